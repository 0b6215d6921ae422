package app.editor.privacy;

/**
 * Receives whether the editor text matches the URL pattern, only when that changes.
 */
public interface OnMatchChangedListener {
    void onMatchChanged(boolean match);
}
