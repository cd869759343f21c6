/*
 * Callbacks for the start and stop of a tool type's use.
 */
package unnamed;

public interface ToolSelectionListener {
    void onStartViewChangeListener(EditorViewType viewType);

    void onStopViewChangeListener(EditorViewType viewType);
}
