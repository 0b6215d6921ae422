package scheduling;

/** The app's dispatchers under the names its code reads: DEFAULT and IO. */
public final class Dispatchers {
    public static final DefaultDispatcher DEFAULT = DefaultDispatcher.INSTANCE;
    public static final IoDispatcher IO = IoDispatcher.INSTANCE;

    private Dispatchers() {
    }
}
