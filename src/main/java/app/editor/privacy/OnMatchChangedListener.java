package app.editor.privacy;

/**
 * Receives whether the editor text matches the mature-content pattern, only when that changes.
 */
public interface OnMatchChangedListener {
    void onMatchChanged(boolean match);
}
