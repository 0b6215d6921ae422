package app.sheet;

/**
 * Where a slide-up window's sheet is sent: SHOWING to its resting top on screen, SCREEN_BOTTOM
 * below the bottom of the screen.
 */
public enum SlideTarget {
    SHOWING,
    SCREEN_BOTTOM
}
