/*
 * Robolectric tests of the editor activity: each test starts a fresh editor on a frame drawable
 * sent as the "image" extra, then drives it with clicks, touches and direct onActivityResult calls
 * and checks the photo, photoEditor's overlay lists, the sticker layout and the saved files. The
 * helpers choose a tool by strip position, send one touch event, or click a view by id.
 */
package com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;

import unnamed.EditorViewType;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private repu_elmenia_Edit_Activity editor;

    @Before
    public void open() {
        Intent intent = new Intent().putExtra("image", R.drawable.janr5);
        editor = Robolectric.buildActivity(repu_elmenia_Edit_Activity.class, intent).setup().get();
        // Runs work posted to the main looper during setup, so each test starts from a settled
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tool(EditorViewType tool) {
        // A tool's strip position is its ordinal, as the adapter lists values() in order; the
        // label check confirms the choice reached the editor.
        editor.toolRecycler.findViewHolderForAdapterPosition(tool.ordinal()).itemView.performClick();
        assertEquals(tool.name(), editor.currentToolText.getText().toString());
    }

    private void touch(View view, int action, float x, float y) {
        // Down and event times are 0 and so is meta state; x and y are in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    @Test
    public void showsTheChosenFrameAndLoadsItsAd() {
        assertEquals(R.drawable.janr5, shadowOf(editor.imageView.getDrawable()).getCreatedFromResId());
        assertTrue(editor.interstitialAd.isReady());
    }

    @Test
    public void galleryAndCameraReplaceThePhotoAndClearOverlays() {
        tool(EditorViewType.EMOJI);
        editor.gallery.performItemClick(null, 0, 0);
        // A cancelled result with code 53 must leave the one emoji in place.
        editor.onActivityResult(53, Activity.RESULT_CANCELED, null);
        assertEquals(1, editor.photoEditor.addedViews.size());
        Uri uri = Uri.parse("content://media/photo/1");
        // Lets the content resolver open the URI, with a one-byte body.
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1}));
        editor.onActivityResult(53, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(0, editor.photoEditor.addedViews.size());
        assertTrue(editor.editorView.getSource().getDrawable() instanceof BitmapDrawable);
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Code 52 carries a bitmap in the "data" extra, and that same object must become the
        // source.
        editor.onActivityResult(52, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(photo, ((BitmapDrawable) editor.editorView.getSource().getDrawable()).getBitmap());
    }

    @Test
    public void aDragMovesThePhoto() {
        touch(editor.editorView, MotionEvent.ACTION_DOWN, 50, 50);
        touch(editor.editorView, MotionEvent.ACTION_MOVE, 80, 90);
        // From (50,50) to (80,90): translation 30 and 40.
        assertEquals(30, editor.editorView.getTranslationX(), 0);
        assertEquals(40, editor.editorView.getTranslationY(), 0);
    }

    @Test
    public void brushStrokeUndoAndRedo() {
        tool(EditorViewType.BRUSH);
        View drawing = editor.photoEditor.drawingView;
        touch(drawing, MotionEvent.ACTION_DOWN, 10, 10);
        touch(drawing, MotionEvent.ACTION_MOVE, 40, 40);
        touch(drawing, MotionEvent.ACTION_UP, 40, 40);
        assertEquals(1, editor.photoEditor.drawingView.drawnPaths.size());
        // Undo moves the stroke from drawnPaths to redoViews; redo moves it back and leaves one
        // entry on addedViews.
        click(R.id.repu_elmenia_back);
        assertEquals(0, editor.photoEditor.drawingView.drawnPaths.size());
        assertEquals(1, editor.photoEditor.redoViews.size());
        click(R.id.repu_elmenia_forwad);
        assertEquals(1, editor.photoEditor.drawingView.drawnPaths.size());
        assertEquals(0, editor.photoEditor.redoViews.size());
        assertEquals(1, editor.photoEditor.addedViews.size());
    }

    @Test
    public void emojiUndoAndRedo() {
        tool(EditorViewType.EMOJI);
        assertEquals(View.VISIBLE, editor.gallery.getVisibility());
        editor.gallery.performItemClick(null, 1, 1);
        View emoji = editor.photoEditor.addedViews.get(0);
        // An emoji's parent is editorView itself; undo detaches it and redo reattaches it there.
        assertEquals(editor.editorView, emoji.getParent());
        click(R.id.repu_elmenia_back);
        assertEquals(null, emoji.getParent());
        click(R.id.repu_elmenia_forwad);
        assertEquals(editor.editorView, emoji.getParent());
    }

    @Test
    public void stickerHandlesAndSortLayoutTap() {
        tool(EditorViewType.STICKER);
        editor.gallery.performItemClick(null, 0, 0);
        // The new sticker is the last child of photoSortLayout.
        StickerView sticker = (StickerView) editor.photoSortLayout.getChildAt(editor.photoSortLayout.getChildCount() - 1);
        sticker.flipHandle.performClick();
        assertEquals(-1, sticker.image.getScaleX(), 0);
        // A tap on the layout hides handles as INVISIBLE, keeping their space, and closes the
        // strip as GONE.
        editor.photoSortLayout.performClick();
        assertEquals(View.INVISIBLE, sticker.deleteHandle.getVisibility());
        assertEquals(View.GONE, editor.gallery.getVisibility());
        sticker.deleteHandle.performClick();
        assertEquals(null, sticker.getParent());
    }

    @Test
    public void saveWritesTheLayoutAndAsksForAScan() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Republic Day Photo Frame");
        // A plain file named like the folder blocks the save: failure is reported and no scan is
        // broadcast.
        assertTrue(folder.createNewFile());
        click(R.id.repu_elmenia_Save);
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().isEmpty());
        folder.delete();
        // After the file is removed the save succeeds, making the folder.
        click(R.id.repu_elmenia_Save);
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Cake \\d+\\.jpg") && saved[0].length() > 0);
        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scan broadcast names the saved file, so it can be indexed as media.
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void backLeavesTheEditor() {
        // Tapping the back control finishes the editor.
        click(R.id.repu_elmenia_bandh);
        assertTrue(editor.isFinishing());
    }
}
