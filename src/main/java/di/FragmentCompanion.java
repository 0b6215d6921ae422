package di;

/**
 * The companion object of a fragment class (its static side): the minifier merged the companions
 * of several fragments into this one class, and kind tells whose companion an instance is.
 */
public final class FragmentCompanion {
    public final int kind;

    public FragmentCompanion(int kind) {
        this.kind = kind;
    }
}
