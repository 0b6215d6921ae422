package app.editor.privacy;

/**
 * Hears AdultContentState's flag when it changes; AdultContentState holds its listeners weakly.
 */
public interface AdultContentListener {
    void onAdultContentChanged(boolean enabled);
}
