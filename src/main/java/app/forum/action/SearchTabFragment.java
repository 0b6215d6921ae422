/*
 * Main-tab search screen with the screen name MainTab-Search. It adds its result page once and
 * routes both refresh paths to the shared search view model. refreshData ignores the result of
 * reload while canReload returns it, so asking whether a reload is possible also performs one.
 */
package app.forum.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.sylelin.android.R;

import app.common2.IdListFormatter;
import app.core2.BaseFragment;
import app.timeline2.MultiStepTask;
import app.timeline5.ViewModelFactoryLambda;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import lazyinit.LazyFactory;

/**
 * Search tab that hosts SearchPageFragment in R.id.container.
 */
public final class SearchTabFragment extends BaseFragment {
    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so it is unsynchronized.
     */
    public final Object viewModel$delegate = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, new MultiStepTask(21, this), 11));

    @Override // app.core2.BaseFragment
    public final String getScreenName() {
        return "MainTab-Search";
    }

    @Override // app.core2.BaseFragment
    public final void refreshData() {
        ((SearchViewModel) ((Lazy) this.viewModel$delegate).getValue()).reload();
    }

    @Override // app.core2.BaseFragment
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_search_tab, viewGroup, false);
        // The transaction runs only when no child fragment is tagged "search_result", the same tag
        // given to the new SearchPageFragment. Recreating the content view therefore does not add
        // it again.
        if (getChildFragmentManager().findFragmentByTag("search_result") == null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.a_2 beginTransaction = IdListFormatter.beginTransaction(childFragmentManager, childFragmentManager);
            beginTransaction.d(R.id.container, new SearchPageFragment(), "search_result", 1);
            beginTransaction.g(false);
        }
        Intrinsics.checkNotNull(inflate);
        return inflate;
    }

    @Override // app.core2.BaseFragment
    public final boolean canReload() {
        return ((SearchViewModel) ((Lazy) this.viewModel$delegate).getValue()).reload();
    }
}
