package app.flow;

/** The sharing start policies as the app's code calls them under this name; see Bd.m0_2. */
public final class SharingStarted {
    private SharingStarted() {
    }

    /** WhileSubscribed(stopTimeoutMillis); mask bit 1 leaves the stop timeout to its default, 0. */
    public static kotlinx.coroutines.flow.SharingStarted whileSubscribed(long stopTimeoutMillis, int mask) {
        return Bd.m0_2.a(stopTimeoutMillis, mask);
    }
}
