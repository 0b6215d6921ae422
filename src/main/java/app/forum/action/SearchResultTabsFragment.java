/*
 * Shows search results as a tab strip over a pager of category pages, and keeps the shared
 * SearchViewModel told which category is on screen. onCreateView builds the binding, attaches a
 * SearchTabAdapter backed by the child fragment manager, themes the tabs and starts observing the
 * view model's category state. onResume turns the pager's current position into a category by
 * indexing tabTypes.
 */
package app.forum.action;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylelin.android.R;

import app.binding.TabPagerBinding;
import app.viewbinding.ViewBindingProperty;
import app.editor.input2.ThemeColors2;
import app.tabbar.PageChangeDispatcher;
import app.timeline2.MultiStepTask;
import app.timeline5.ViewModelFactoryLambda;
import app.ui.handlers.ObserverDispatcher;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import lazyinit.LazyFactory;

public final class SearchResultTabsFragment extends Fragment {
    /**
     * Holds the single property reference used as the key when reading and writing the view
     * binding delegate.
     */
    public static final kotlin.reflect.KProperty[] viewBindingProperties;
    public SearchTabAdapter pagerAdapter;
    public final ViewBindingProperty viewBindingDelegate;
    /**
     * Created on first access with LazyThreadSafetyMode.NONE, so it is unsynchronized and should
     * only be touched from the main thread.
     */
    public final Object viewModel$delegate;
    public final ObserverDispatcher tabObserver = new ObserverDispatcher(6, this);
    /**
     * Category for each pager position, from SYLELIN at index 0 to IMAGE at index 4. A position of
     * 5 or more would make onResume throw ArrayIndexOutOfBoundsException.
     */
    public final SearchCategory[] tabTypes = {SearchCategory.SYLELIN, SearchCategory.FORUM, SearchCategory.PLURKER, SearchCategory.MYSELF, SearchCategory.IMAGE};

    static {
        id.m_2 propertyReference = new id.m_2(SearchResultTabsFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/SearchResultWithTabsLayoutBinding;", 0);
        id.v_2.a.getClass();
        viewBindingProperties = new kotlin.reflect.KProperty[]{propertyReference};
    }

    public SearchResultTabsFragment() {
        MultiStepTask multiStepTask = new MultiStepTask(20, this);
        this.viewModel$delegate = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, multiStepTask, 10));
        this.viewBindingDelegate = com.bumptech.glide.e_2.J(this);
    }

    public final TabPagerBinding getBinding() {
        kotlin.reflect.KProperty property = viewBindingProperties[0];
        return (TabPagerBinding) this.viewBindingDelegate.getValue(this, property);
    }

    @Override
    public void onResume() {
        // After super.onResume, the category at the current pager position goes to selectType, so
        // returning to this screen announces the visible tab again. This step needs the binding
        // stored in onCreateView.
        super.onResume();
        ((SearchViewModel) ((Lazy) this.viewModel$delegate).getValue()).selectType(this.tabTypes[getBinding().viewPager.getCurrentItem()]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.search_result_with_tabs_layout, viewGroup, false);
        // i is set to each id just before its lookup, so when a lookup comes back null the thrown
        // exception names the missing view.
        int i = R.id.view_pager;
        ViewPager viewPager = (ViewPager) kd.a_2.w(inflate, R.id.view_pager);
        if (viewPager != null) {
            i = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) kd.a_2.w(inflate, R.id.tab_layout);
            if (tabLayout != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.viewBindingDelegate.setValue(this, viewBindingProperties[0], new TabPagerBinding(linearLayout, viewPager, tabLayout));
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // The adapter gets the child fragment manager, so its pages are children of this
                // fragment.
                this.pagerAdapter = new SearchTabAdapter(this, childFragmentManager);
                getBinding().viewPager.addOnPageChangeListener(new PageChangeDispatcher(6, this));
                getBinding().viewPager.setAdapter(this.pagerAdapter);
                TabLayout tabLayout2 = getBinding().tabLayout;
                // Tab colours come from the theme: a subtle text colour, the toolbar background,
                // and the timeline action colour for the selection indicator.
                tabLayout2.setTabTextColors(ColorStateList.valueOf(ThemeColors2.subtleColor));
                tabLayout2.setBackgroundColor(ThemeColors2.theme.getColor("toolbar.background"));
                tabLayout2.setupWithViewPager(getBinding().viewPager);
                tabLayout2.setSelectedTabIndicatorColor(ThemeColors2.theme.getColor("timeline.action.foreground"));
                SearchViewModel viewModel = (SearchViewModel) ((Lazy) this.viewModel$delegate).getValue();
                ObserverDispatcher observer = this.tabObserver;
                if (observer != null) {
                    // The observer uses the fragment, not its view, as lifecycle owner. It
                    // therefore stays registered across view rebuilds until the fragment is
                    // destroyed.
                    viewModel.categoryState.observe(this, observer);
                } else {
                    viewModel.getClass();
                }
                LinearLayout linearLayout2 = getBinding().tabContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                return linearLayout2;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
