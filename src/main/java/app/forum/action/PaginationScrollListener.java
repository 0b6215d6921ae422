package app.forum.action;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ForumResponseViewModel;
import app.article.LoadReactionsContinuation;
import app.forum.article.LikeUsersDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Loads the next page of a list once its last rows come into view. The likers list of
 * LikeUsersDialog: the next page of the article's likers is loaded, while no page is loading
 * (isCancelable) and pages are left (the dialog's isExpandable is set once the last page came); the
 * view model's likers observer clears the loading mark again. The forum tab of the search results
 * (ForumSearchResultFragment): the tab's next page is asked for, which its ForumTabController
 * starts only while no page is loading and more results are left.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    // Rows left below the last visible one when the next page is asked for.
    private static final int PRELOAD_ROWS = 5;

    public final RecyclerView recyclerView;
    public final LikeUsersDialog dialog;
    public final ForumSearchResultFragment searchResults;

    public PaginationScrollListener(RecyclerView recyclerView, LikeUsersDialog dialog) {
        this.recyclerView = recyclerView;
        this.dialog = dialog;
        this.searchResults = null;
    }

    public PaginationScrollListener(RecyclerView recyclerView, ForumSearchResultFragment searchResults) {
        this.recyclerView = recyclerView;
        this.dialog = null;
        this.searchResults = searchResults;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (searchResults != null) {
            if (layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() + PRELOAD_ROWS >= layoutManager.getItemCount()) {
                ((SearchViewModel) ((kotlin.Lazy) searchResults.forumViewModel$delegate).getValue()).loadMore(searchResults.tab);
            }
            return;
        }
        if (!(layoutManager instanceof LinearLayoutManager) || dialog.isCancelable || dialog.isExpandable) {
            return;
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        if (linear.findLastVisibleItemPosition() + PRELOAD_ROWS >= linear.getItemCount()) {
            dialog.isCancelable = true;
            ForumResponseViewModel viewModel = dialog.listener.getSylelinViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new LoadReactionsContinuation(viewModel, null));
        }
    }
}
