package app.model5;

/**
 * Whether anonymous plurks are shown on the timeline; value is the server's filter_anonymous number.
 */
public enum VisibilityState {
    SHOWING(0),
    Hiding(1);

    public final int value;

    VisibilityState(int value) {
        this.value = value;
    }
}
