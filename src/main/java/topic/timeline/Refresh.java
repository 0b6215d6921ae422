package topic.timeline;

/** Reload the timeline from its first page. One instance; equal only to itself. */
public final class Refresh extends TimelineAction {
    public static final Refresh INSTANCE = new Refresh();

    private Refresh() {
    }

    @Override
    public String toString() {
        return "Refresh";
    }
}
