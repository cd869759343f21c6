/*
 * Builds the album screen once, in onCreate: every file in the save folder under external storage
 * is decoded into a reduced bitmap kept in images, and an anonymous adapter then shows element i
 * of that list in grid cell i. The list is filled before the adapter is set and never changed
 * afterwards, so the adapter only reads it.
 */
package com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures that the editor saved in the "Republic Day Photo Frame" folder at the
 * external storage root. An empty or absent folder gives an empty grid.
 */
public class repu_elmenia_MyAlbum_Gridview extends Activity {
    public GridView gridView;
    /**
     * Order is that of listFiles, which the platform does not sort.
     */
    public List<Bitmap> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        gridView = findViewById(R.id.repu_elmenia_AlbumGrid);

        File[] files = new File(Environment.getExternalStorageDirectory(), "Republic Day Photo Frame").listFiles();
        if (files != null) {
            // Decoded at a quarter of their size: a cell is small.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Each side is divided by four: a 2000×1600 picture decodes as 500×400, a sixteenth of
            // the pixels.
            options.inSampleSize = 4;
            for (File file : files) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                // decodeFile gives null for a file it cannot read as an image, and such files are
                // left out of the grid.
                if (bitmap != null) {
                    images.add(bitmap);
                }
            }
        }
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = new ImageView(repu_elmenia_MyAlbum_Gridview.this);
                // A fresh cell is made on every call, full width and 320 pixels tall.
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 320));
                imageView.setImageBitmap(images.get(position));
                return imageView;
            }
        });
    }
}
