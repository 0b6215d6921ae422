package app.forum.action;

/**
 * Wraps SearchSuggestionsFragment; passed to the shortcut list and history adapters.
 */
public final class FragmentHolder {
    public final SearchSuggestionsFragment fragment;

    public FragmentHolder(SearchSuggestionsFragment searchFragment3) {
        this.fragment = searchFragment3;
    }
}
