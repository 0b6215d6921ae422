package app.response.coroutine;

/**
 * What LoadingViewModel's actions flow holds: InitialAction until a load starts, then StartLoading
 * with whether the loading view shows.
 */
public abstract class ReportTask {
}
