package listeners;

import app.browser.ItemActions;
import app.forum.action.LoadMoreMode;
import app.forum.action.SearchResultFragment;

/**
 * The list callbacks of a screen, chosen by kind. Kind 2 is a search result tab
 * (SearchResultFragment): reaching the end of its list loads the next page while more results load
 * automatically, and pull-to-refresh runs the keyword's search again.
 */
public final class ListenerDispatcher implements ItemActions {
    public final int kind;
    public final Object target;

    public ListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean isActive() {
        switch (kind) {
            case 2: {
                SearchResultFragment fragment = (SearchResultFragment) target;
                // Returns whether a page was asked for, so the footer shows its loading state.
                if (fragment.pageState != LoadMoreMode.LoadMoreAuto) {
                    return false;
                }
                fragment.getViewModel().loadMore(fragment.searchType);
                return true;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    @Override
    public final void update() {
        switch (kind) {
            case 2:
                ((SearchResultFragment) target).getViewModel().performSearch();
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
