package app.forum.action;

/**
 * Wraps SearchFragment3; passed to the shortcut list and history adapters.
 */
public final class FragmentHolder {
    public final SearchFragment3 fragment;

    public FragmentHolder(SearchFragment3 searchFragment3) {
        this.fragment = searchFragment3;
    }
}
