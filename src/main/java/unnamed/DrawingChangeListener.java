/*
 * Callback through which a drawing view reports each stroke it adds.
 */
package unnamed;

public interface DrawingChangeListener {
    /** A stroke was finished on the drawing view, or brought back by redo. */
    void onViewAdd(DrawingView drawingView);
}
