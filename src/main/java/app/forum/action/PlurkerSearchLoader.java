/*
 * Search controller for the PLURKER tab. It issues one RedeemOrUserSearchRequest at a time, built
 * from the view model's keyword and the current pageIndex. cancelLoad cancels that request and
 * resets paging. The items list is the view model's own results list, so results added there
 * affect isInitialLoad here.
 */
package app.forum.action;

import androidx.lifecycle.M_2;
import app.model5.SylelinRequest;
import com.sylelin.android.data.TaskManager;
import java.util.ArrayList;
import java.util.Map;
import app.dispatch2.TaggedCallback;
import sylelin.request.RedeemOrUserSearchRequest;

public final class PlurkerSearchLoader extends SearchTabController {

    public final SearchViewModel viewModel;

    public RedeemOrUserSearchRequest requestJob;

    /**
     * Same list object as searchViewModel.results, not a copy taken here.
     */
    public final ArrayList items;

    public int pageIndex;

    public final TaggedCallback callback;

    public PlurkerSearchLoader(final SearchViewModel searchViewModel) {
        super(SearchCategory.PLURKER);
        this.viewModel = searchViewModel;
        this.items = searchViewModel.results;
        this.callback = new TaggedCallback(this, searchViewModel);
    }

    @Override
    public boolean isInitialLoad() {
        // Starts a first load, with the loading state shown, only when there are no results and no
        // page has been requested; otherwise it reports false and does nothing.
        if (this.items.isEmpty() && this.pageIndex == 0) {
            loadPage(false, true);
            return true;
        }
        return false;
    }

    @Override
    public void loadPage(boolean autoScroll, boolean showLoadingState) {
        // A non-null requestJob means a request already exists, and the call is then ignored;
        // autoScroll is not read here.
        if (this.requestJob == null) {
            final SearchViewModel searchViewModel = this.viewModel;
            this.requestJob = new RedeemOrUserSearchRequest(searchViewModel.getApplication(), (String) searchViewModel.keyword.d(), this.pageIndex, this.callback);
            this.requestJob.execute();
            if (showLoadingState) {
                // The Loading state goes to this tab's entry in loadMoreStates; if the tab has no
                // entry, nothing is written.
                final M_2 mutableLiveData = (M_2) ((Map) searchViewModel.loadMoreStates).get(this.tab);
                if (mutableLiveData != null) {
                    mutableLiveData.k(LoadMoreMode.Loading);
                }
            }
        }
    }

    @Override
    public void cancelLoad() {
        // Resets the page, cancels the pending task by its id through TaskManager, then clears
        // requestJob so the next loadPage can start a new request.
        this.pageIndex = 0;
        final SylelinRequest searchRequest = this.requestJob;
        if (searchRequest != null) {
            TaskManager.shared.cancelTask(searchRequest.taskId);
        }
        this.requestJob = null;
    }
}
