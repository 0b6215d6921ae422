package androidx.recyclerview.widget;

/** ListAdapter under its minified name: a list adapter of any items whose holders are G0_2. */
public abstract class X_2 extends ListAdapter<Object, G0_2> {
    public X_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
