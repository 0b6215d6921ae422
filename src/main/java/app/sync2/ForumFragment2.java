package app.sync2;

/**
 * The filtered timeline's items before any have been loaded: SharedStateViewModel.itemsState
 * starts with it.
 */
public final class ForumFragment2 {
    public static final ForumFragment2 INSTANCE = new ForumFragment2();

    private ForumFragment2() {
    }

    @Override
    public String toString() {
        return "NotLoaded";
    }
}
