package topic.timeline;

/** The meta data load has ended. One instance; equal only to itself. */
public final class Stop extends DismissClickListener {
    public static final Stop INSTANCE = new Stop();

    private Stop() {
    }

    @Override
    public String toString() {
        return "Stop";
    }
}
