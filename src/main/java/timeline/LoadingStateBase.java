package timeline;

/** What a screen shows of a request in flight (see app.sylelin.timeline.LoadingState). */
public interface LoadingStateBase {
}
