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
 * The likers list of LikeUsersDialog: once its last rows come into view, the next page of the
 * article's likers is loaded, while no page is loading (isCancelable) and pages are left (the
 * dialog's isExpandable is set once the last page came). The view model's likers observer clears
 * the loading mark again.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    // Rows left below the last visible one when the next page is asked for.
    private static final int PRELOAD_ROWS = 5;

    public final RecyclerView recyclerView;
    public final LikeUsersDialog dialog;

    public PaginationScrollListener(RecyclerView recyclerView, LikeUsersDialog dialog) {
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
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
