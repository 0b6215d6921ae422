package topic.timeline;

/** Loading the topic's plurks failed. One instance; equal only to itself. */
public final class LoadPlurksFailure extends TopicEvent {
    public static final LoadPlurksFailure INSTANCE = new LoadPlurksFailure();

    private LoadPlurksFailure() {
    }

    @Override
    public String toString() {
        return "LoadPlurksFailure";
    }
}
