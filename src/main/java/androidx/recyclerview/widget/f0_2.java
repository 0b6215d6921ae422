package androidx.recyclerview.widget;

/** RecyclerView.Adapter under its minified name, for adapters whose holders are G0_2. */
public abstract class f0_2 extends RecyclerView.Adapter<G0_2> {
}
