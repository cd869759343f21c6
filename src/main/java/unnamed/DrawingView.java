/*
 * Finger-painting view: a press starts a Path in currentPath, moves extend it, and a lift pushes
 * it onto drawnPaths and then tells changeListener, so the owner can record the stroke for undo.
 * onDraw paints the stored paths and then the one in progress with one shared red, round-capped,
 * 12-pixel stroke paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

/**
 * Brush layer over the photo. While it is enabled (brush mode), each finger stroke is drawn and,
 * when the finger lifts, pushed onto drawnPaths and reported to the changeListener.
 */
public class DrawingView extends View {
    public Stack<Path> drawnPaths = new Stack<>();
    public Stack<Path> redoPaths = new Stack<>();
    public DrawingChangeListener changeListener;
    public Path currentPath;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        super(context);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stack iterates bottom first, so newer strokes paint over older ones.
        for (Path path : drawnPaths) {
            canvas.drawPath(path, paint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the touch pass to the view underneath.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                drawnPaths.push(currentPath);
                currentPath = null;
                if (changeListener != null) {
                    changeListener.onViewAdd(this);
                }
                break;
        }
        // Redrawing after every event keeps the line under the finger.
        invalidate();
        return true;
    }
}
