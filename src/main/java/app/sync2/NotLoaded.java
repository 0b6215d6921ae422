package app.sync2;

/**
 * The filtered timeline's items before any have been loaded. Nothing refers to it:
 * SharedStateViewModel.itemsState starts with SyncNone.
 */
public final class NotLoaded {
    public static final NotLoaded INSTANCE = new NotLoaded();

    private NotLoaded() {
    }

    @Override
    public String toString() {
        return "NotLoaded";
    }
}
