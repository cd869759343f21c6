/*
 * Sticker widget: a FrameLayout holding the image at child index 0, then the border and four
 * corner handles. deleteHandle and flipHandle act on click, while the image, rotateHandle and
 * scaleHandle feed onTouch, which shows border and handles on each press and then moves, turns or
 * scales the whole widget. startX and startY carry a gesture's starting value from its press to
 * the moves that follow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A sticker on the sort layout: its image, a border and four handles. Dragging the image moves
 * it, and touching it shows the handles and border; deleteHandle removes it, flipHandle mirrors
 * it, and dragging rotateHandle or scaleHandle turns or scales it about its centre.
 */
public class StickerView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {
    public ImageView image;
    public View borderFrame;
    public TextView deleteHandle, rotateHandle, scaleHandle, flipHandle;
    /** Where the gesture started: an offset for a drag, an angle or a span for a handle. */
    public float startX, startY;

    public StickerView(Context context, Bitmap bitmap) {
        super(context);
        image = new ImageView(context);
        image.setImageBitmap(bitmap);
        image.setOnTouchListener(this);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        GradientDrawable border = new GradientDrawable();
        border.setStroke(3, Color.WHITE);
        borderFrame = new View(context);
        borderFrame.setBackground(border);
        addView(borderFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        deleteHandle = handle("X", Color.RED, Gravity.TOP | Gravity.LEFT);
        rotateHandle = handle("R", Color.BLUE, Gravity.TOP | Gravity.RIGHT);
        flipHandle = handle("F", Color.MAGENTA, Gravity.BOTTOM | Gravity.LEFT);
        scaleHandle = handle("S", Color.rgb(0, 128, 0), Gravity.BOTTOM | Gravity.RIGHT);
        deleteHandle.setOnClickListener(this);
        flipHandle.setOnClickListener(this);
        rotateHandle.setOnTouchListener(this);
        scaleHandle.setOnTouchListener(this);
    }

    /**
     * Added after the image, so each 48×48 handle draws above it.
     */
    private TextView handle(String word, int color, int gravity) {
        TextView handle = new TextView(getContext());
        handle.setText(word);
        handle.setTextColor(Color.WHITE);
        handle.setBackgroundColor(color);
        handle.setGravity(Gravity.CENTER);
        addView(handle, new LayoutParams(48, 48, gravity));
        return handle;
    }

    @Override
    public void onClick(View view) {
        if (view == deleteHandle) {
            ((ViewGroup) getParent()).removeView(this);
        } else {
            // Only the image's horizontal scale is negated, so the handles are not mirrored; taps
            // toggle it 1, -1, 1.
            image.setScaleX(-image.getScaleX());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean down = event.getActionMasked() == MotionEvent.ACTION_DOWN;
        if (down) {
            // Starting at 1 skips the image at index 0 and shows the border and all four handles.
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
        if (view == image) {
            if (down) {
                // Raw screen coordinates are used because local ones shift as the view moves.
                // Pressing at raw x 200 with translation 30 stores -170; a move to 260 gives
                // translation 90.
                startX = getTranslationX() - event.getRawX();
                startY = getTranslationY() - event.getRawY();
            } else {
                setTranslationX(startX + event.getRawX());
                setTranslationY(startY + event.getRawY());
            }
            return true;
        }
        int[] parentAt = new int[2];
        ((View) getParent()).getLocationOnScreen(parentAt);
        // Finger offset from the sticker's centre in the parent's coordinates; getX and getY
        // include translation, so the centre follows drags.
        float dx = event.getRawX() - parentAt[0] - getX() - getWidth() / 2f;
        float dy = event.getRawY() - parentAt[1] - getY() - getHeight() / 2f;
        if (view == rotateHandle) {
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            if (down) {
                // Subtracting the current rotation stops a jump on press; afterwards the sticker
                // turns exactly as far as the finger swings around its centre.
                startX = angle - getRotation();
            } else {
                setRotation(angle - startX);
            }
        } else {
            float span = (float) Math.hypot(dx, dy);
            if (down) {
                // Span over current scale lets the scale continue: at scale 2 a press 100 pixels
                // out stores 50, and dragging out to 150 gives 150 / 50 = 3.
                startX = span / getScaleX();
            } else if (startX > 0) {
                setScaleX(span / startX);
                setScaleY(span / startX);
            }
        }
        return true;
    }
}
