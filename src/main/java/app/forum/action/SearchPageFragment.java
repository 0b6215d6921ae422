/*
 * Screen that holds the search bar, a back button, an action button and a container for child
 * fragments. onCreateView checks the layout, stores the binding in a view-binding delegate and
 * sizes the header for the status bar. It then creates the search bar controller and adds the
 * suggestions fragment under the tag search_default. onResume connects three SearchObserver
 * instances to the view model's page mode, query and category LiveData, and those observers swap
 * the child fragments and update the header. The view model comes from a lazy delegate and is
 * created on first use.
 */
package app.forum.action;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch4.Dispatcher;
import com.sylelin.android.R;
import databinding.SearchFragmentBinding;
import app.delegate.TaggedDelegate;
import app.timeline5.ViewModelFactoryLambda;
import app.render.DrawUtils;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;
import kotlin.reflect.KProperty;
import app.viewbinding.ViewBindingProperty;
import app.timeline2.MultiStepTask;
import app.report.ErrorReporter;
import app.editor.input2.ThemeColors2;
import prefs.AppPreferences;

public final class SearchPageFragment extends androidx.fragment.app.Fragment {
    /**
     * Holds one property reference that the binding delegate uses as its key in both setValue and
     * getValue.
     */
    public static final KProperty[] viewBindingProperties;
    /**
     * getBinding works only after onCreateView has stored a value in this delegate.
     */
    public final ViewBindingProperty bindingDelegate = com.bumptech.glide.e_2.J(this);
    public final Object viewModelDelegate;
    /**
     * Handed to the search bar controller as its host in onCreateView.
     */
    public final TaggedDelegate searchBarListener;
    public final SearchObserver queryObserver;
    public final SearchObserver typeObserver;
    public final SearchObserver pageModeObserver;
    public MonthYearPickerView pickerView;
    public final Dispatcher pickerCallback;
    public SearchBarController searchBarController;
    /**
     * Written by the page-mode observer and read by the category observer to decide whether the
     * clear button is shown.
     */
    public SearchPage pageMode;

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(SearchPageFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/SearchFragmentBinding;", 0);
        Reflection.factory.getClass();
        viewBindingProperties = new KProperty[]{propertyReference1Impl};
    }

    public SearchPageFragment() {
        MultiStepTask multiStepTask = new MultiStepTask(15, this);
        // LazyThreadSafetyMode.NONE does no locking, so getViewModel should be called from the
        // main thread.
        this.viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, multiStepTask, 6));
        this.searchBarListener = new TaggedDelegate(22, this);
        // Kinds 0, 1 and 2 select the query, category and page-mode branches of SearchObserver.
        this.queryObserver = new SearchObserver(this, 0);
        this.typeObserver = new SearchObserver(this, 1);
        this.pageModeObserver = new SearchObserver(this, 2);
        this.pickerCallback = new Dispatcher(14, this);
    }

    public final SearchFragmentBinding getBinding() {
        return (SearchFragmentBinding) this.bindingDelegate.getValue(this, viewBindingProperties[0]);
    }
    public final SearchViewModel getViewModel() {
        return (SearchViewModel) ((kotlin.Lazy) this.viewModelDelegate).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.search_fragment, viewGroup, false);
        // missingId moves forward before each lookup, so the thrown exception names the view that
        // is absent.
        int missingId = R.id.backButton;
        TextView textView = (TextView) AppPreferences.findView(view, R.id.backButton);
        if (textView != null) {
            missingId = R.id.actionButton;
            TextView textView2 = (TextView) AppPreferences.findView(view, R.id.actionButton);
            if (textView2 != null) {
                missingId = R.id.fragmentContainer;
                if ((FrameLayout) AppPreferences.findView(view, R.id.fragmentContainer) != null) {
                    missingId = R.id.searchBarContainer;
                    FrameLayout frameLayout2 = (FrameLayout) AppPreferences.findView(view, R.id.searchBarContainer);
                    if (frameLayout2 != null) {
                        missingId = R.id.topBarContainer;
                        LinearLayout linearLayout = (LinearLayout) AppPreferences.findView(view, R.id.topBarContainer);
                        if (linearLayout != null) {
                            SearchFragmentBinding searchFragmentBinding = new SearchFragmentBinding((LinearLayout) view, textView, textView2, frameLayout2, linearLayout);
                            KProperty property = viewBindingProperties[0];
                            // The binding must be stored here, before getBinding is called on the
                            // next line.
                            this.bindingDelegate.setValue(this, property, searchFragmentBinding);
                            getBinding().root.requestFocus();
                            SearchFragmentBinding binding = getBinding();
                            // The same status bar adjustment as in KeywordsFragment: with a 63 px
                            // status bar and a 168 px sabHeight, the header becomes 231 px tall
                            // with 63 px more top padding.
                            int statusBarHeight = DrawUtils.getDimensionPixelSizeByName("status_bar_height", "dimen", "android", Resources.getSystem());
                            if (statusBarHeight == 0) {
                                statusBarHeight = com.bumptech.glide.f_2.p(24);
                            }
                            int top = (int) getResources().getDimension(R.dimen.sabHeight);
                            View header = binding.header;
                            header.getLayoutParams().height = top + statusBarHeight;
                            header.requestLayout();
                            header.setPadding(header.getPaddingLeft(), header.getPaddingTop() + statusBarHeight, header.getPaddingRight(), header.getPaddingBottom());
                            header.setBackgroundColor(ThemeColors2.theme.getColor("search.searchBar.background"));
                            // The controller is kept on a field because the observers and click
                            // listeners reach the search field through it, and it is null before
                            // this line.
                            SearchBarController searchBarController = new SearchBarController(getBinding().container);
                            searchBarController.searchHost = this.searchBarListener;
                            this.searchBarController = searchBarController;
                            SearchFragmentBinding binding2 = getBinding();
                            binding2.backButton.setText(ErrorReporter.buildIconText(14, 0, "\uf04e", ""));
                            binding2.backButton.setTextColor(ThemeColors2.theme.getColor("header.foreground"));
                            // Both header buttons start hidden, and the page-mode observer sets
                            // their visibility once a mode arrives.
                            binding2.backButton.setVisibility(8);
                            binding2.backButton.setOnClickListener(new SearchClickListener(this, 0));
                            SearchFragmentBinding binding3 = getBinding();
                            binding3.actionButton.setTextColor(ThemeColors2.theme.getColor("header.foreground"));
                            binding3.actionButton.setVisibility(8);
                            binding3.actionButton.setOnClickListener(new SearchClickListener(this, 1));
                            androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
                            childFragmentManager.getClass();
                            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(childFragmentManager);
                            // SearchObserver finds this fragment later by the tag search_default
                            // in order to swap it with the result fragment.
                            fragmentTransaction.e(R.id.fragmentContainer, new SearchSuggestionsFragment(), "search_default");
                            fragmentTransaction.g(false);
                            LinearLayout root = getBinding().root;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    @Override
    public final void onResume() {
        // Observers are registered with the fragment as lifecycle owner. LiveData ignores a second
        // registration of the same observer with the same owner, so repeated resumes add no
        // duplicates, and an active observer receives the current value if one is set.
        super.onResume();
        SearchViewModel viewModel = getViewModel();
        SearchObserver searchObserver = this.pageModeObserver;
        // Page mode is registered before category, so on the first resume the category observer
        // sees the updated pageMode.
        if (searchObserver != null) {
            viewModel.pageModeLiveData.observe(this, searchObserver);
        } else {
            viewModel.getClass();
        }
        SearchViewModel viewModel2 = getViewModel();
        viewModel2.getClass();
        SearchObserver observer = this.queryObserver;
        if (observer != null) {
            viewModel2.queryLiveData.observe(this, observer);
        }
        SearchViewModel viewModel3 = getViewModel();
        SearchObserver transformObserver = this.typeObserver;
        if (transformObserver != null) {
            viewModel3.typeLiveData.observe(this, transformObserver);
        } else {
            viewModel3.getClass();
        }
    }
}
