package app.flow;

public abstract class FlowDefaults {
    /**
     * Always zero; no other assignment exists in this class.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        // The property is still read, its result is not used.
        Dd.b_2.m("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
