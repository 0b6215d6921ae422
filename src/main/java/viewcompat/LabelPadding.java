package viewcompat;

/**
 * The colours of a tag label drawn by LabelSpan: the rounded background behind it, the text on
 * it, and the padding (dp) its caller asks for around the label.
 */
public final class LabelPadding {
    public final int backgroundColor;
    public final int textColor;
    public final int padding;

    public LabelPadding(int backgroundColor, int textColor, int padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.padding = padding;
    }
}
