package app.ui.spacing;

/**
 * The direction a list runs in, which picks the side that gets the spacing between its items:
 * HORIZONTAL spaces on the left, VERTICAL on the top.
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
