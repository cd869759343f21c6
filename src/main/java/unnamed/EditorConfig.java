package unnamed;

/**
 * Editor settings. The editor creates one and keeps nothing in it.
 */
public class EditorConfig {
}
