/*
 * Editor tools; declaration order is their order in the tool strip.
 */
package unnamed;

/**
 * The kinds of thing the editor adds; the tool strip offers one tool for each.
 */
public enum EditorViewType {
    BRUSH, STICKER, EMOJI
}
