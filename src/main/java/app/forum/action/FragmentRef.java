package app.forum.action;

/**
 * Wraps SearchFragment3; passed to ShortcutAdapter and KeywordAdapter.
 */
public final class FragmentRef {
    public final SearchFragment3 fragment;

    public FragmentRef(SearchFragment3 searchFragment3) {
        this.fragment = searchFragment3;
    }
}
