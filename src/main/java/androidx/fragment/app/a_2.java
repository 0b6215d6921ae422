package androidx.fragment.app;

/** A fragment transaction (BackStackRecord) under its minified name, with the members the callers use. */
public final class a_2 {
    private final BackStackRecord record;

    /** Animations of the operations added after they are set: enter, exit, pop enter, pop exit. */
    public int d;
    public int e;
    public int f;
    public int g;

    /** The transition (e.g. 4097, TRANSIT_FRAGMENT_OPEN) that the commit runs with. */
    public int h;

    public a_2(FragmentManager manager) {
        this.record = new BackStackRecord(manager);
    }

    /** addToBackStack(name) */
    public a_2 c(String name) {
        record.addToBackStack(name);
        return this;
    }

    /** The add operation (opcmd 1 = add) of a fragment into a container, under a tag. */
    public a_2 d(int containerViewId, Fragment fragment, String tag, int opcmd) {
        record.setCustomAnimations(d, e, f, g);
        record.doAddOp(containerViewId, fragment, tag, opcmd);
        return this;
    }

    /** replace(containerViewId, fragment, tag) */
    public a_2 e(int containerViewId, Fragment fragment, String tag) {
        record.setCustomAnimations(d, e, f, g);
        record.replace(containerViewId, fragment, tag);
        return this;
    }

    /** Commits: commit() for false, commitAllowingStateLoss() for true. */
    public int g(boolean allowStateLoss) {
        record.setTransition(h);
        return record.commitInternal(allowStateLoss);
    }

    /** hide(fragment) */
    public a_2 i(Fragment fragment) {
        record.setCustomAnimations(d, e, f, g);
        record.hide(fragment);
        return this;
    }

    /** show(fragment) */
    public a_2 l(Fragment fragment) {
        record.setCustomAnimations(d, e, f, g);
        record.show(fragment);
        return this;
    }
}
