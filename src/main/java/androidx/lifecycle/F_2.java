package androidx.lifecycle;

/** MutableLiveData under its other minified name (the b0_2 view models use it); the members are M_2's. */
public class F_2<T> extends M_2<T> {
    public F_2() {
        super();
    }

    public F_2(T value) {
        super(value);
    }
}
