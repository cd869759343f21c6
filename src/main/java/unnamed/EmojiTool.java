/*
 * Adapter and item-click handler in one object: it shows the fixed emojis array as large text
 * cells and passes the tapped string to listener. It must be set as both the adapter and the click
 * listener of the same view, and listener must be set before the first tap.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The gallery strip's emoji. A tap on one hands its text to the listener.
 */
public class EmojiTool extends BaseAdapter implements AdapterView.OnItemClickListener {
    public interface EmojiToolListener {
        void onEmojiClick(String emoji);
    }

    public EmojiToolListener listener;
    public String[] emojis = {"🇮🇳", "🎉", "❤️", "😀"};

    @Override
    public int getCount() {
        return emojis.length;
    }

    @Override
    public Object getItem(int position) {
        return emojis[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // Size 32 is in scaled pixels, the unit of setTextSize(float).
        textView.setTextSize(32);
        textView.setText(emojis[position]);
        return textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onEmojiClick(emojis[position]);
    }
}
