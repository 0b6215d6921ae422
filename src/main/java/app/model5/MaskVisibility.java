package app.model5;

/**
 * How adult plurks are shown: as they are, behind a mask, or not at all; value is the server's
 * filter_porn number.
 */
public enum MaskVisibility {
    SHOWING(0),
    SHOWING_WITH_MASK(1),
    Hiding(2);

    public final int value;

    MaskVisibility(int value) {
        this.value = value;
    }
}
