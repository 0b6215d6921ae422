/*
 * Shows plurker search results in a BaseListFragment. The SearchViewModel is created lazily on
 * first use. Each onResume registers resultCallback for the PLURKER category. LoadMoreDispatcher
 * reads pageState and the view model from this fragment.
 */
package app.forum.action;

import java.util.LinkedList;

import app.ui.handlers.ObserverDispatcher;
import loader.BitmapLoader;
import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import app.timeline2.MultiStepTask;
import app.timeline5.ViewModelFactoryLambda;

public final class PlurkerSearchFragment extends BaseListFragment {

    public static final int CLASS_INIT;
    public final LinkedList plurkers = new LinkedList();
    public final SearchCategory searchType = SearchCategory.PLURKER;
    public final Object viewModel;
    /**
     * This has no initial value, so it stays null until something assigns it, and
     * LoadMoreDispatcher.isActive returns false until then.
     */
    public LoadMoreMode pageState;
    public final ObserverDispatcher resultCallback;
    public final LoadMoreDispatcher loadMoreCallback;

    static {
        CLASS_INIT = 0;
    }

    public PlurkerSearchFragment() {
        MultiStepTask ownerProducer = new MultiStepTask(18, this);
        // LazyThreadSafetyMode.NONE does no synchronization, so the first access has to happen on
        // a single thread.
        this.viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, ownerProducer, 9));
        this.resultCallback = new ObserverDispatcher(5, this);
        this.loadMoreCallback = new LoadMoreDispatcher(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Object obj = this.viewModel;
        SearchViewModel searchViewModel = (SearchViewModel) ((LazyHolder) obj).getValue();
        ObserverDispatcher callback = this.resultCallback;
        // Registration runs again on every resume, with this fragment as the lifecycle owner.
        searchViewModel.observeResults(this.searchType, this, callback);
    }
}
