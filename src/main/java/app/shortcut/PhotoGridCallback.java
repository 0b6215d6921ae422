package app.shortcut;

/**
 * The photo grid's way back to the screen that shows it: PhotoAdapter hands it to every cell, and
 * the cells' click listeners reach the PhotoSelectorFragment (target) through it.
 */
public final class PhotoGridCallback {
    public final int kind;
    public final Object target;

    public PhotoGridCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
