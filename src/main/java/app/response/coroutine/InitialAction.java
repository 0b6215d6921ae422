package app.response.coroutine;

/** LoadingViewModel's action before any load has started; compare by identity with INSTANCE. */
public final class InitialAction extends ReportTask {
    public static final InitialAction INSTANCE = new InitialAction();

    private InitialAction() {
    }
}
