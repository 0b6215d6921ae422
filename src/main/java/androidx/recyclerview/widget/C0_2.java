package androidx.recyclerview.widget;

/** RecyclerView.State under its minified name, as the app's item decorations are handed it. */
public final class C0_2 {
    public final RecyclerView.State state;

    public C0_2(RecyclerView.State state) {
        this.state = state;
    }
}
