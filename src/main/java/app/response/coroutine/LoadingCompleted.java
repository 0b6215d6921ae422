package app.response.coroutine;

/**
 * The one event of LoadingViewModel's event channel (eventFlow): a load has completed. The loading
 * timeline screen collects it (ErrorCollector, EmptyStateCollector); compare by identity with
 * INSTANCE.
 */
public final class LoadingCompleted {
    public static final LoadingCompleted INSTANCE = new LoadingCompleted();

    private LoadingCompleted() {
    }
}
