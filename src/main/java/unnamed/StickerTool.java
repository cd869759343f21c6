/*
 * Adapter and item-click handler for the sticker strip: each sticker drawable is shown as an image
 * 144 pixels wide filling the strip's height, and a tap decodes that drawable and passes the
 * bitmap to listener. The object must be both adapter and click listener of the same view, with
 * listener set before a tap.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

/**
 * The gallery strip's stickers. A tap on one hands its bitmap to the listener.
 */
public class StickerTool extends BaseAdapter implements AdapterView.OnItemClickListener {
    public interface StickerToolListener {
        void onStickerClick(Bitmap bitmap);
    }

    public StickerToolListener listener;
    public int[] stickers = {R.drawable.sticker_sun, R.drawable.sticker_hill, R.drawable.sticker_block};

    @Override
    public int getCount() {
        return stickers.length;
    }

    @Override
    public Object getItem(int position) {
        return stickers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new Gallery.LayoutParams(144, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageResource(stickers[position]);
        return imageView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Decoding at tap time gives each tap a new bitmap, not one shared with the strip's cell.
        listener.onStickerClick(BitmapFactory.decodeResource(parent.getResources(), stickers[position]));
    }
}
