package app.response.coroutine;

/**
 * LoadingViewModel's action while no load runs: before the first load and after a load failed
 * (the loading views are taken down). Compare by identity with INSTANCE.
 */
public final class InitialAction extends ReportTask {
    public static final InitialAction INSTANCE = new InitialAction();

    private InitialAction() {
    }
}
