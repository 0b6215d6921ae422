package app.editor.input2;

/** The input shown under an editor: none, the soft keyboard or the emoticon panel (in this order). */
public enum ImMode {
    Hide,
    Keyboard,
    Emotion
}
