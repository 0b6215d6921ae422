package app.editor.input2;

/** A width and height in pixels, as measured for popups, images and icons. */
public final class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
