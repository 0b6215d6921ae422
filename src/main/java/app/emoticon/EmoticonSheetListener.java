/*
 * Receives sheet events: shown, dismissed, and a chosen SelectedEmoticon.
 */
package app.emoticon;

public interface EmoticonSheetListener {
    void onDismiss();

    void onEmoticonSelected(SelectedEmoticon emoticon);

    void onSheetShown();
}
