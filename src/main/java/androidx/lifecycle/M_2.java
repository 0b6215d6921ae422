package androidx.lifecycle;

/** MutableLiveData under its minified name: d() reads, e() observes, j() and post() set, k() posts from any thread. */
public class M_2<T> extends MutableLiveData<T> {
    public M_2() {
        super();
    }

    public M_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void j(T value) {
        setValue(value);
    }

    public void k(T value) {
        postValue(value);
    }

    /** Sets the value from the main thread, as the screens' click handlers post their events. */
    public void post(T value) {
        setValue(value);
    }
}
