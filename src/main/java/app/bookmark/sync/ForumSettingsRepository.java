package app.bookmark.sync;

/**
 * The settings repository type that the timeline and sylelin detail view models are given (bound
 * by IndexedLambda case 27); they call nothing on it.
 */
public interface ForumSettingsRepository {
}
