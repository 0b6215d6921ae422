package app.layout;

/**
 * One object that a list row and its listeners reach back to through content: the screen behind
 * an adapter, the adapter behind a row, or the RecyclerView a row shows. kind names which.
 */
public final class LoadingBinding {
    public final int kind;
    public final Object content;

    public LoadingBinding(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }
}
