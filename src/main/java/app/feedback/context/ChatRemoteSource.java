package app.feedback.context;

/** The remote source type that PlurkerSyncHandler is given; ContextHolder is the one bound. */
public interface ChatRemoteSource {
}
