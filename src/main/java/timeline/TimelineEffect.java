package timeline;

/** The effects of the contact-us request: leave the screen, show the error dialog, or the "sent" toast. */
public enum TimelineEffect implements TimelineEffectBase {
    FINISH,
    SHOW_ERROR,
    SHOW_TOAST
}
