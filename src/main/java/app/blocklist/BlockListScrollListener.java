package app.blocklist;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.ui.setting.IgnoreListActivity;

import coroutines.BuildersKt;

import java.util.ArrayList;

/**
 * The block list of IgnoreListActivity: once its last rows come into view, the next page is
 * loaded (LoadBlockListPage), while no page is loading (loadBlockListPage sets loading to false
 * while it runs) and the last page gave a next token.
 */
public final class BlockListScrollListener extends RecyclerView.OnScrollListener {
    // Rows left below the last visible one when the next page is asked for.
    private static final int PRELOAD_ROWS = 5;

    public final RecyclerView recyclerView;
    public final IgnoreListActivity activity;

    public BlockListScrollListener(RecyclerView recyclerView, IgnoreListActivity activity) {
        this.recyclerView = recyclerView;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        RepositoryViewModel viewModel = activity.getViewModel();
        ArrayList<String> tokens = viewModel.names;
        if (!Boolean.TRUE.equals(viewModel.loading.getValue()) || tokens.get(tokens.size() - 1) == null) {
            return;
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        if (linear.findLastVisibleItemPosition() + PRELOAD_ROWS >= linear.getItemCount()) {
            viewModel.mutableLoading.setValue(false);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new LoadBlockListPage(viewModel, null), 3);
        }
    }
}
