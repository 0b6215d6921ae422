package topic.timeline;

/** Load the next page of the timeline. One instance; equal only to itself. */
public final class LoadMore extends TimelineAction {
    public static final LoadMore INSTANCE = new LoadMore();

    private LoadMore() {
    }

    @Override
    public String toString() {
        return "LoadMore";
    }
}
