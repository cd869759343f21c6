/*
 * Photo editor that layers a chosen frame drawable over a user photo, with brush, emoji and
 * sticker tools, undo and redo, and saving of the composed layout as an image file. onCreate reads
 * the frame id from the launching intent, routes buttons to the shared onClick, builds the
 * ImageEditor over editorView and fills the tool strip. Camera and gallery picks return through
 * onActivityResult, which clears overlays and swaps the base photo. Tool choices arrive in
 * onToolSelected, which switches brush mode and points the gallery at the sticker or emoji source,
 * whose picks come back through onStickerClick and onEmojiClick.
 */
package com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.BaseEditActivity;
import unnamed.DrawingChangeListener;
import unnamed.DrawingView;
import unnamed.EditSdkInitListener;
import unnamed.EditorConfig;
import unnamed.EditorViewType;
import unnamed.EmojiTool;
import unnamed.ImageEditor;
import unnamed.StickerTool;
import unnamed.StickerView;
import unnamed.ToolAdapter;
import unnamed.ToolSelectionListener;
import unnamed.TouchListener;

public class repu_elmenia_Edit_Activity extends BaseEditActivity
        implements ToolSelectionListener, View.OnClickListener, StickerTool.StickerToolListener, EmojiTool.EmojiToolListener, ToolAdapter.ToolAdapterListener, MoPubInterstitial.InterstitialAdListener {

    public static final String TAG = repu_elmenia_Edit_Activity.class.getSimpleName();
    public MoPubInterstitial interstitialAd;
    /**
     * Created during field initialization with this activity, before onCreate runs; onCreate
     * attaches it to toolRecycler.
     */
    public ToolAdapter toolAdapter = new ToolAdapter(this);

    // the instance is created but not kept
    {
        new EditorConfig();
    }

    public ImageView imageView, saveButton;
    public SeekBar opacitySeekBar;
    public PhotoEditorView editorView;
    public TextView currentToolText;
    public RecyclerView toolRecycler;
    public ImageEditor photoEditor;
    public StickerTool stickerTool;
    public EmojiTool emojiTool;
    public Gallery gallery;
    public RelativeLayout photoSortLayout;
    public Button actionButton;
    public EditText editText;
    public ViewGroup mainLayout;
    public int maxSize = 1000;
    public String[] fontFiles = {"f.ttf", "b.ttf", "c.ttf", "n.OTF", "o.TTF", "j.TTF", "e.TTF", "g.TTF", "h.TTF", "k.TTF", "m.TTF", "d.TTF", "l.TTF", "a.ttf"};
    public int selectedFontIndex = -1;

    @Override
    public void onClick(View v) {

        // Dispatches the buttons registered with this listener in onCreate; there is no save case
        // because the save button's listener is replaced later in onCreate.
        switch (v.getId()) {
            case R.id.repu_elmenia_imgGallery:
                Intent galintent = new Intent();
                galintent.setType("image/*");
                galintent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 53 is matched in onActivityResult, where the picked image becomes
                // the base photo.
                startActivityForResult(Intent.createChooser(galintent, "Select Picture"), 53);
                break;


            case R.id.repu_elmenia_bandh:
                onBackPressed();
                break;


            case R.id.repu_elmenia_Camera:

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Request code 52: with no output extra, the camera app returns a small thumbnail
                // bitmap in the result's "data" extra, which onActivityResult reads.
                startActivityForResult(intent, 52);
                break;
            case R.id.repu_elmenia_back: {
                // undo: take back the last added view, or the last brush stroke
                ImageEditor editor = photoEditor;
                // With an empty history there is nothing to undo and the click does nothing.
                if (editor.addedViews.size() > 0) {
                    List<View> addedViews = editor.addedViews;
                    View lastView = addedViews.get(addedViews.size() - 1);
                    // A DrawingView entry stands for brush strokes, so undo takes back one stroke
                    // instead of removing the whole drawing layer.
                    if (lastView instanceof DrawingView) {
                        DrawingView drawingView = editor.drawingView;
                        if (drawingView != null) {
                            if (!drawingView.drawnPaths.empty()) {
                                // Moving the path to redoPaths instead of discarding it is what
                                // lets redo restore it; invalidate redraws the layer without it.
                                drawingView.redoPaths.push(drawingView.drawnPaths.pop());
                                drawingView.invalidate();
                            }
                            DrawingChangeListener changeListener = drawingView.changeListener;
                            if (changeListener != null) {
                                // The listener is cast to ImageEditor, so it must be one; its last
                                // added view moves to redoViews, and a DrawingView stays attached
                                // to the layout because it still holds the remaining strokes.
                                ImageEditor listenerEditor = (ImageEditor) changeListener;
                                if (listenerEditor.addedViews.size() > 0) {
                                    List<View> listenerViews = listenerEditor.addedViews;
                                    View removedView = listenerViews.remove(listenerViews.size() - 1);
                                    if (!(removedView instanceof DrawingView)) {
                                        listenerEditor.parentView.removeView(removedView);
                                    }
                                    listenerEditor.redoViews.add(removedView);
                                }
                            }
                        }
                        // This break skips the generic removal below, so the drawing layer itself
                        // stays in the layout.
                        break;
                    }
                    // Any other view leaves both the history and the layout and is kept in
                    // redoViews. Example: add emoji A, then B; undo removes B, and redo re-adds B.
                    addedViews.remove(addedViews.size() - 1);
                    editor.parentView.removeView(lastView);
                    editor.redoViews.add(lastView);
                }
                break;
            }

            case R.id.repu_elmenia_forwad: {
                // redo: bring back the last undone view, or the last undone brush stroke
                ImageEditor editor = photoEditor;
                // An empty redo history leaves everything unchanged.
                if (editor.redoViews.size() > 0) {
                    List<View> redoViews = editor.redoViews;
                    View lastView = redoViews.get(redoViews.size() - 1);
                    if (lastView instanceof DrawingView) {
                        DrawingView drawingView = editor.drawingView;
                        if (drawingView != null) {
                            if (!drawingView.redoPaths.empty()) {
                                // Restores the most recently undone stroke, so strokes return in
                                // the reverse order of their undo.
                                drawingView.drawnPaths.push(drawingView.redoPaths.pop());
                                drawingView.invalidate();
                            }
                            DrawingChangeListener changeListener = drawingView.changeListener;
                            // Hands the drawing layer to the editor's onViewAdd; the undo branch
                            // removed it from that editor's addedViews.
                            if (changeListener != null) {
                                ((ImageEditor) changeListener).onViewAdd(drawingView);
                            }
                        }
                        break;
                    }
                    // A non-drawing view is re-attached with addView, which appends it on top of
                    // its siblings, and goes back into addedViews so it can be undone again.
                    redoViews.remove(redoViews.size() - 1);
                    editor.parentView.addView(lastView);
                    editor.addedViews.add(lastView);
                }
                break;
            }
            default:
                break;

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_elmenia_repu);
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.red_bannerid_mpub)).build(), new EditSdkInitListener(this));


        imageView = findViewById(R.id.repu_elmenia_Image);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; MainActivity puts the tapped drawable id under
        // "image".
        int frameImage = intent.getIntExtra("image", 0);


        imageView.setImageResource(frameImage);


        opacitySeekBar = findViewById(R.id.repu_elmenia_opacity);


        editorView = findViewById(R.id.repu_elmenia_photoEditorView);

        currentToolText = findViewById(R.id.repu_elmenia_CurrentTool);

        toolRecycler = findViewById(R.id.repu_elmenia_ConstraintTool);

        // repu_elmenia_back is undo and repu_elmenia_forwad is redo, and onClick handles both.
        ImageView imgUndo = findViewById(R.id.repu_elmenia_back);
        imgUndo.setOnClickListener(this);

        ImageView imgRedo = findViewById(R.id.repu_elmenia_forwad);
        imgRedo.setOnClickListener(this);

        ImageView imgCamera = findViewById(R.id.repu_elmenia_Camera);
        imgCamera.setOnClickListener(this);

        ImageView imgGallery = findViewById(R.id.repu_elmenia_imgGallery);
        imgGallery.setOnClickListener(this);

        ImageView imgsave = findViewById(R.id.repu_elmenia_Save);
        // This listener is replaced below, because saveButton is looked up by the same id and
        // setOnClickListener keeps only the last listener set.
        imgsave.setOnClickListener(this);

        ImageView imgback = findViewById(R.id.repu_elmenia_bandh);
        imgback.setOnClickListener(this);
        photoSortLayout = findViewById(R.id.repu_elmenia_PhotoSortr);
        gallery = findViewById(R.id.repu_elmenia_GrideView);
        mainLayout = findViewById(R.id.main_relative);


        saveButton = findViewById(R.id.repu_elmenia_Save);
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        saveButton.setAnimation(fadeOutAnimation);
        fadeOutAnimation.start();
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Enabling and reading the drawing cache renders mainLayout, frame and
                    // overlays included, into one bitmap the size of the layout.
                    mainLayout.setDrawingCacheEnabled(true);
                    Bitmap bitmap = mainLayout.getDrawingCache();
                    // Saves into a fixed folder at the root of shared external storage; mkdirs
                    // does nothing when the folder already exists.
                    File file = new File(Environment.getExternalStorageDirectory(), "Republic Day Photo Frame");
                    file.mkdirs();
                    // The millisecond timestamp gives each save its own name, so the exists/delete
                    // check below matters only for two saves in the same millisecond.
                    file = new File(file, "Cake " + System.currentTimeMillis() + ".jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // PNG is lossless, so compress ignores the quality value 10; a false
                        // result means encoding failed and is turned into an IOException below.
                        boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
                        fileOutputStream.close();
                        // Turning the cache off after the write makes the next save render the
                        // current layout instead of an old cache.
                        mainLayout.setDrawingCacheEnabled(false);
                        if (!written) {
                            throw new IOException("Image not written: " + file);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed write leaves no broken file, no scan and no success toast.
                        file.delete();
                        Toast.makeText(getApplicationContext(), "Save Failed", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Asks the media scanner to index the new file so it shows in gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    sendBroadcast(intent);
                    Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_LONG).show();
                } catch (OutOfMemoryError e2) {
                    Toast.makeText(getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
                }

                // Reached after a successful save or an OutOfMemoryError, but not after a failed
                // write, which returns early; it leaves the drawing cache enabled and filled.
                mainLayout.setDrawingCacheEnabled(true);
                mainLayout.getDrawingCache();

            }

        });

        stickerTool = new StickerTool();
        emojiTool = new EmojiTool();
        // Both tools report picks back to this activity through onStickerClick and onEmojiClick.
        emojiTool.listener = this;
        stickerTool.listener = this;
        LinearLayoutManager llmanager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolRecycler.setLayoutManager(llmanager);
        toolRecycler.setAdapter(toolAdapter);

        ImageEditor.Builder builder = new ImageEditor.Builder(this, editorView);
        builder.pinchTextScalable = true;
        // photoEditor serves undo, redo, brush mode, emoji and activity results, so it is built
        // here before any of those can run.
        photoEditor = new ImageEditor(builder);
        editorView.setOnTouchListener(new TouchListener());
        photoSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty sticker area deselects every sticker by hiding its four
                // handles and border, and closes the picker gallery; other children are left
                // alone.
                for (int i = 0; i < photoSortLayout.getChildCount(); i++) {
                    if (photoSortLayout.getChildAt(i) instanceof StickerView) {
                        StickerView stickerView = (StickerView) photoSortLayout.getChildAt(i);
                        stickerView.deleteHandle.setVisibility(View.INVISIBLE);
                        stickerView.rotateHandle.setVisibility(View.INVISIBLE);
                        stickerView.scaleHandle.setVisibility(View.INVISIBLE);
                        stickerView.flipHandle.setVisibility(View.INVISIBLE);
                        stickerView.borderFrame.setVisibility(View.INVISIBLE);
                    }
                }
                gallery.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled pick leaves the current photo and overlays untouched.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 52:

                    // Clears every overlay first, then shows the camera thumbnail as the base
                    // photo.
                    photoEditor.clearAllViews();
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    editorView.getSource().setImageBitmap(imageBitmap);
                    break;


                case 53:
                    try {
                        photoEditor.clearAllViews();
                        Uri uri = data.getData();
                        // Decodes the image scaled down to about the screen's size, so a camera-size
                        // photo fits in memory. On IOException the overlays are already cleared but
                        // the old photo remains.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // The first pass fills only the dimensions in options without allocating
                        // pixels; the stream is opened again for the second pass because the first
                        // one consumed it.
                        try (InputStream in = getContentResolver().openInputStream(uri)) {
                            BitmapFactory.decodeStream(in, null, options);
                        }
                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        // Example: a 4000x3000 photo on a 1080x2340 screen gives max(3, 1) = 3,
                        // which BitmapFactory rounds down to a power of two, so it decodes at half
                        // size, 2000x1500. Integer division makes any image smaller than the
                        // screen decode at full size.
                        options.inSampleSize = Math.max(1, Math.max(options.outWidth / metrics.widthPixels, options.outHeight / metrics.heightPixels));
                        options.inJustDecodeBounds = false;
                        Bitmap bitmap;
                        try (InputStream in = getContentResolver().openInputStream(uri)) {
                            bitmap = BitmapFactory.decodeStream(in, null, options);
                        }
                        editorView.getSource().setImageBitmap(bitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }

    /**
     * These two callbacks only log the view type and change nothing.
     */
    public void onStartViewChangeListener(EditorViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    public void onStopViewChangeListener(EditorViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onToolSelected(EditorViewType toolType) {
        // Shows the tool's enum name as the label; brush drawing is on only while BRUSH is
        // selected, so picking any other tool turns it off.
        currentToolText.setText(toolType.name());
        photoEditor.setBrushDrawingMode(toolType == EditorViewType.BRUSH);
        // Sticker and emoji share one gallery, each tool acting as both its adapter and its click
        // listener; other tools leave the gallery as it was.
        if (toolType == EditorViewType.STICKER) {
            gallery.setAdapter(stickerTool);
            gallery.setOnItemClickListener(stickerTool);
            gallery.setVisibility(View.VISIBLE);
        } else if (toolType == EditorViewType.EMOJI) {
            gallery.setAdapter(emojiTool);
            gallery.setOnItemClickListener(emojiTool);
            gallery.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStickerClick(Bitmap bitmap) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each sticker is centered in photoSortLayout at its natural size, and tapping that layout
        // deselects it.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoSortLayout.addView(new StickerView(this, bitmap), params);
    }

    @Override
    public void onEmojiClick(String emoji) {
        // Emoji go through the editor, unlike stickers, which are added directly to
        // photoSortLayout.
        photoEditor.addEmoji(emoji);
    }

    @Override
    public void onResume() {
        super.onResume();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 2000);


    }


    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Shows the interstitial only when it reports ready; the remaining ad callbacks have empty
        // bodies.
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }


}
