package app.sheet;

/**
 * Where a slide-up window is: HIDING while off screen, EXPANDING and COLLAPSING while it slides in
 * or out, SHOWING at rest on screen.
 */
public enum SlideState {
    HIDING,
    EXPANDING,
    SHOWING,
    COLLAPSING
}
