/*
 * Search suggestion screen made of two lists: firstList shows category shortcuts, history,
 * keywords and trending topics, and secondList shows past queries; the view model's page state
 * decides which one is visible. Adapters are created lazily through SearchAdapterFactory and
 * filled by the observer fields, which onViewCreated attaches to the view model's LiveData with
 * the view lifecycle as owner. MainViewModel state and events go to two NavigationEventHandler
 * kinds. The observer and callback objects are created once per fragment and reused across view
 * rebuilds.
 */
package app.forum.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

import app.binding.DualListBinding;
import app.clicks.FunctionObserver;
import app.viewbinding.ViewBindingProperty;
import app.editor.input2.ThemeColors2;
import app.emoticon2.EmoticonSpanLookup;
import sylelin.request.EntriesRequest;
import app.searchhistory.SearchHistoryAdapter;
import app.sync3.LoadCollector;
import app.sync3.MainViewModel;
import app.timeline5.ViewModelFactoryLambda;
import app.ui.list3.SpacingItemDecoration;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import lazyinit.LazyFactory;

public final class SearchSuggestionsFragment extends Fragment {
    public static final kotlin.reflect.KProperty[] viewBindingProperties;
    public final ViewBindingProperty binding;
    public final Sc.o_2 categoryAdapter;
    public final Sc.o_2 concatAdapter;
    public final FragmentRef fragmentRef;
    public final Sc.o_2 historyAdapter;
    public final Sc.o_2 keywordAdapter;
    public final Sc.o_2 topicAdapter;
    public final Sc.o_2 queryAdapter;
    public final Object viewModel$delegate;
    public final Object suggestionModel$delegate;
    /**
     * Used by the shortcut list adapter. The history adapter built for queryAdapter gets a new
     * FragmentHolder instead.
     */
    public final FragmentHolder fragmentHolder = new FragmentHolder(this);
    public final SearchNavCallback navCallback = new SearchNavCallback(this);
    /**
     * The two nav callbacks are separate instances of the same class, bound to the same fragment.
     */
    public final SearchNavCallback forumNavCallback = new SearchNavCallback(this);
    public final SearchStateObserver loadStateObserver = new SearchStateObserver(this, 0);
    public final SuggestionObserver keywordObserver = new SuggestionObserver(this, 0);
    public final SuggestionObserver topicObserver = new SuggestionObserver(this, 1);
    public final SearchStateObserver queriesObserver = new SearchStateObserver(this, 1);

    static {
        id.m_2 propertyReference = new id.m_2(SearchSuggestionsFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/FragmentSearchBinding;", 0);
        id.v_2.a.getClass();
        viewBindingProperties = new kotlin.reflect.KProperty[]{propertyReference};
    }

    public SearchSuggestionsFragment() {
        // Each adapter holder gets its own SearchAdapterFactory kind. Nothing is built until a
        // holder is first read, which happens in onCreateView or in an observer.
        this.categoryAdapter = LazyFactory.lazy(new SearchAdapterFactory(this, 0));
        this.historyAdapter = LazyFactory.lazy(new SearchAdapterFactory(this, 1));
        this.keywordAdapter = LazyFactory.lazy(new SearchAdapterFactory(this, 2));
        this.topicAdapter = LazyFactory.lazy(new SearchAdapterFactory(this, 3));
        this.concatAdapter = LazyFactory.lazy(new SearchAdapterFactory(this, 4));
        this.queryAdapter = LazyFactory.lazy(new SearchAdapterFactory(this, 5));
        this.fragmentRef = new FragmentRef(this);
        this.binding = com.bumptech.glide.e_2.J(this);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        // The search view model's holder is given an ActivityProvider that yields the host
        // activity, and the suggestion model's holder below gets one that yields this fragment.
        // Both use LazyThreadSafetyMode.NONE and so are unsynchronized.
        this.viewModel$delegate = LazyFactory.lazy(lazyMode, new ViewModelFactoryLambda(this, new ActivityProvider(this, 0), 2));
        this.suggestionModel$delegate = LazyFactory.lazy(lazyMode, new ViewModelFactoryLambda(this, new ActivityProvider(this, 1), 3));
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) ((Lazy) this.viewModel$delegate).getValue();
    }

    public final DualListBinding getBinding() {
        kotlin.reflect.KProperty property = viewBindingProperties[0];
        return (DualListBinding) this.binding.getValue(this, property);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_search_suggestions, viewGroup, false);
        // i tracks the id being looked up, so the exception below can name the missing list.
        int i = R.id.first_list;
        RecyclerView recyclerView = (RecyclerView) kd.a_2.w(viewInflate, R.id.first_list);
        if (recyclerView != null) {
            i = R.id.second_list;
            RecyclerView recyclerView2 = (RecyclerView) kd.a_2.w(viewInflate, R.id.second_list);
            if (recyclerView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                this.binding.setValue(this, viewBindingProperties[0], new DualListBinding(constraintLayout, recyclerView, recyclerView2, constraintLayout));
                int backgroundColor = ThemeColors2.theme.getColor("search.background");
                getBinding().footer.setBackgroundColor(backgroundColor);
                getBinding().firstList.addItemDecoration(new SpacingItemDecoration(16, 16, 16, 16));
                RecyclerView.LayoutManager layoutManager = getBinding().firstList.getLayoutManager();
                // The span lookup is installed only when the layout manager from the layout file
                // is a GridLayoutManager; any other manager is left as is.
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanSizeLookup(new EmoticonSpanLookup(this, 1));
                }
                // Reading concatAdapter here creates it and, through it, the four section
                // adapters, while the fragment is attached.
                getBinding().firstList.setAdapter((ConcatAdapter) this.concatAdapter.getValue());
                // secondList gets the query history adapter that queriesObserver refills.
                getBinding().secondList.setAdapter((SearchHistoryAdapter) this.queryAdapter.getValue());
                ConstraintLayout root = getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        MainViewModel mainViewModel = (MainViewModel) ((Lazy) this.suggestionModel$delegate).getValue();
        mainViewModel.getClass();
        // This runs on every start, so each return to the started state passes a new LoadCollector
        // along with the MainViewModel's scope.
        yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(mainViewModel), null, null, new LoadCollector(mainViewModel, null), 3);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SearchViewModel viewModel = getViewModel();
        // The entries request runs on every view creation, using the application and the view
        // model's entriesCallback.
        new EntriesRequest(viewModel.getApplication(), viewModel.entriesCallback).execute();
        // Keyword and trending topic suggestions are observed only while the view model's loaded
        // flag is false. Once the flag is true, a rebuilt view registers no observer for them.
        if (!getViewModel().loaded) {
            getViewModel().keywordsData.observe(getViewLifecycleOwner(), this.keywordObserver);
            getViewModel().topicsData.observe(getViewLifecycleOwner(), this.topicObserver);
        }
        getViewModel().queriesData.observe(getViewLifecycleOwner(), this.queriesObserver);
        SearchViewModel viewModel2 = getViewModel();
        SearchStateObserver stateObserver = this.loadStateObserver;
        if (stateObserver != null) {
            // Observed with the view lifecycle as owner, so each view rebuild attaches the
            // observer again and receives the current page state.
            viewModel2.pageState.observe(getViewLifecycleOwner(), stateObserver);
        } else {
            viewModel2.getClass();
        }
        ((MainViewModel) ((Lazy) this.suggestionModel$delegate).getValue()).state.observe(getViewLifecycleOwner(), new FunctionObserver(1, new NavigationEventHandler(this, 0)));
        ((MainViewModel) ((Lazy) this.suggestionModel$delegate).getValue()).events.observe(getViewLifecycleOwner(), new FunctionObserver(1, new NavigationEventHandler(this, 1)));
    }
}
