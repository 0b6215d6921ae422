package app.forum.action;

/**
 * Wraps SearchSuggestionsFragment; passed to ShortcutAdapter and KeywordAdapter.
 */
public final class FragmentRef {
    public final SearchSuggestionsFragment fragment;

    public FragmentRef(SearchSuggestionsFragment searchFragment3) {
        this.fragment = searchFragment3;
    }
}
