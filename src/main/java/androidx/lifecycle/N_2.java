package androidx.lifecycle;

/** Observer under its minified name: the observers that M_2.e takes. */
public interface N_2<T> extends Observer<T> {
}
