/*
 * Provides one search category's timeline. onCreate installs a LoadingFooterViewHolder as both
 * presenter and load-more footer, a TimelineEmptyViewFactory as the header provider, and
 * scrollCallback as the listener. onViewCreated starts three state-collecting coroutines. onResume
 * registers resultCallback for searchType. onResultsLoaded records whether a batch was empty and
 * passes it to the timeline.
 */
package app.forum.action;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import app.ui.handlers.ObserverDispatcher;
import kotlin.jvm.internal.Intrinsics;
import listeners.ListenerDispatcher;
import loader.BitmapLoader;
import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import app.timeline2.MultiStepTask;
import app.timeline3.TimelineFragment;
import app.timeline5.ViewModelFactoryLambda;

/**
 * Timeline tab for one search category. The tab adapter sets searchType after construction;
 * getSubtitle (the value that the timeline rows get beside the title "type") and onResume both read it.
 */
public final class SearchResultFragment extends TimelineFragment {
    public static final int CLASS_INIT;
    public final Object viewModel;
    /**
     * This is the same instance assigned to loadMoreFooter in onCreate.
     */
    public LoadingFooterViewHolder presenter;
    public SearchCategory searchType;
    /**
     * Starts at Initial here, whereas PlurkerSearchFragment leaves its pageState null.
     */
    public LoadMoreMode pageState;
    /**
     * Stays true until the first onResultsLoaded call, which reflects that call's list.
     */
    public boolean resultsEmpty;
    public final ObserverDispatcher resultCallback;
    public final ListenerDispatcher scrollCallback;

    static {
        CLASS_INIT = 0;
    }

    public SearchResultFragment() {
        MultiStepTask ownerProducer = new MultiStepTask(17, this);
        // The lazy holder uses no synchronization, and the view model is created on the first
        // getViewModel call.
        viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, ownerProducer, 8));
        pageState = LoadMoreMode.Initial;
        resultsEmpty = true;
        resultCallback = new ObserverDispatcher(4, this);
        scrollCallback = new ListenerDispatcher(2, this);
    }

    /**
     * list must not be null, because isEmpty is called on it. The empty flag is updated before the
     * list is submitted.
     */
    public static final void onResultsLoaded(SearchResultFragment fragment, List list) {
        fragment.resultsEmpty = list.isEmpty();
        fragment.submitPlurks(list, false, null);
    }

    @Override
    public final String getTitle() {
        return "type";
    }

    @Override
    public final String getSubtitle() {
        // A missing searchType, or any category other than SYLELIN, MYSELF or IMAGE, gives a null
        // "type" value.
        SearchCategory type = searchType;
        if (type == null) {
            return null;
        }
        // The null check has to come first, because switching on a null enum throws
        // NullPointerException.
        switch (type) {
            case SYLELIN:
                return "sylelin";
            case MYSELF:
                return "my_sylelin";
            case IMAGE:
                return "image";
            default:
                return null;
        }
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) ((LazyHolder) viewModel).getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LoadingFooterViewHolder footer = new LoadingFooterViewHolder(this);
        this.presenter = footer;
        this.loadMoreFooter = footer;
        this.headerProvider = new TimelineEmptyViewFactory();
        // These assignments run after super.onCreate, so the base class has already created its
        // state before the footer, header provider and listener are installed.
        this.listener = this.scrollCallback;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If searchType was never set, null is passed as the category.
        this.getViewModel().observeResults(this.searchType, this, this.resultCallback);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A new set of three coroutines starts each time a view is created, and each receives this
        // fragment.
        CollectFirstStateCoroutine firstState = new CollectFirstStateCoroutine(this, null);
        com.bumptech.glide.e_2.v(this, firstState);
        CollectQueryStateCoroutine queryState = new CollectQueryStateCoroutine(this, null);
        com.bumptech.glide.e_2.v(this, queryState);
        CollectListStateCoroutine listState = new CollectListStateCoroutine(this, null);
        com.bumptech.glide.e_2.v(this, listState);
    }
}
