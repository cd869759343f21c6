/*
 * Touch handler, one per view: one finger moves the view by the change in raw position since the
 * last event; more fingers scale it by current span over the span when the second finger landed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a finger drag the view it is set on, and two fingers pinch-scale it while scalable.
 */
public class TouchListener implements View.OnTouchListener {
    public boolean scalable = true;
    public float lastX, lastY, startSpan, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (scalable && startSpan > 0) {
                        // E.g. start span 100 at scale 1.5, current span 200: scale 1.5 × 200 /
                        // 100 = 3.
                        float scale = startScale * span(event) / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                break;
        }
        // Kept on every event, the press included, so the first move is measured from where the
        // finger went down.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
