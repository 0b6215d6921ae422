/*
 * Two callbacks that EditorToggleClickListener invokes on a PosterInputView's mentionHelper.
 */
package app.editor;

public interface EditorActionListener {
    void onDismiss();
    void onShow();
}
