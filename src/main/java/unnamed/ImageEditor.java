/*
 * Editing layer over a PhotoEditorView: the constructor adds one DrawingView covering the whole
 * parent and listens to it, addEmoji puts draggable text views at the centre, and both kinds are
 * recorded on addedViews in the order made. Every stroke is recorded as that same drawing view, so
 * it can appear many times in the lists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Keeps what is added over the photo area: emoji views, and brush strokes on one drawing view.
 * addedViews and redoViews are the undo and redo stacks; a stroke stands in them as the drawing
 * view.
 */
public class ImageEditor implements DrawingChangeListener {
    /**
     * Carries the constructor's inputs; pinchTextScalable is false unless set, and is read once
     * when the editor is built.
     */
    public static class Builder {
        public Context context;
        public PhotoEditorView parentView;
        public boolean pinchTextScalable;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }

    public Context context;
    public PhotoEditorView parentView;
    public boolean pinchTextScalable;
    public DrawingView drawingView;
    public List<View> addedViews = new ArrayList<>();
    public List<View> redoViews = new ArrayList<>();

    public ImageEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        pinchTextScalable = builder.pinchTextScalable;
        drawingView = new DrawingView(context);
        drawingView.changeListener = this;
        // Disabled at first, so the drawing view declines touches until brush mode is turned on.
        drawingView.setEnabled(false);
        parentView.addView(drawingView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The drawing view takes touches only while brush mode is on. */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        drawingView.setEnabled(brushDrawingMode);
    }

    public void addEmoji(String emoji) {
        TextView textView = new TextView(context);
        textView.setText(emoji);
        textView.setTextSize(48);
        TouchListener touchListener = new TouchListener();
        // A listener of its own per emoji keeps each view's drag state apart.
        touchListener.scalable = pinchTextScalable;
        textView.setOnTouchListener(touchListener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentView.addView(textView, params);
        addedViews.add(textView);
    }

    /** A stroke was drawn, or redone, in which case the redo stack gives it up. */
    @Override
    public void onViewAdd(DrawingView drawingView) {
        // A redone stroke is reported as the drawing view; if it tops redoViews it is popped
        // there, so the step is not in both lists: [emoji, drawing] becomes [emoji].
        if (redoViews.size() > 0 && redoViews.get(redoViews.size() - 1) == drawingView) {
            redoViews.remove(redoViews.size() - 1);
        }
        addedViews.add(drawingView);
    }

    public void clearAllViews() {
        for (View view : addedViews) {
            // The drawing view stays attached for later strokes; its paths are cleared below
            // instead.
            if (view != drawingView) {
                parentView.removeView(view);
            }
        }
        addedViews.clear();
        redoViews.clear();
        drawingView.drawnPaths.clear();
        drawingView.redoPaths.clear();
        drawingView.invalidate();
    }
}
