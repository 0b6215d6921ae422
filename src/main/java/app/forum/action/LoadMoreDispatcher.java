/*
 * Connects list callbacks to the owning PlurkerSearchFragment's SearchViewModel. isActive asks for
 * the next page only in automatic load-more mode, and update repeats the search.
 */
package app.forum.action;

import app.browser.ItemActions;
import lazy.LazyHolder;

public final class LoadMoreDispatcher implements ItemActions {

    public final PlurkerSearchFragment owner;

    public LoadMoreDispatcher(PlurkerSearchFragment plurkerSearchFragment) {
        this.owner = plurkerSearchFragment;
    }

    @Override
    public final boolean isActive() {
        PlurkerSearchFragment plurkerSearchFragment = owner;
        // Any other mode returns false with no request, and so does a pageState that is still
        // null. A true result means loadMore was called for the owner's searchType.
        if (plurkerSearchFragment.pageState != LoadMoreMode.LoadMoreAuto) {
            return false;
        }
        Object obj = plurkerSearchFragment.viewModel;
        // The first access through LazyHolder creates the view model.
        SearchViewModel searchViewModel = (SearchViewModel) ((LazyHolder) obj).getValue();
        searchViewModel.loadMore(plurkerSearchFragment.searchType);
        return true;
    }

    /** Refresh: runs the current keyword's search again from the first page. */
    @Override
    public final void update() {
        SearchViewModel searchViewModel = (SearchViewModel) ((LazyHolder) owner.viewModel).getValue();
        searchViewModel.performSearch();
    }
}
