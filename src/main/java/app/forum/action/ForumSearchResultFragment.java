/*
 * Shows forum article search results in a list, themed from ThemeColors2 keys. The constructor
 * only sets up lazy values: two view models, each built by a factory that is given a provider of
 * the host activity, plus the adapter, the result launcher and the binding delegate. onCreateView
 * must run first, because it stores the inflated binding that getBinding later reads back. It also
 * wires the list, the action button and pull-to-refresh. onViewCreated then ties each observer to
 * the view lifecycle, so updates reach the adapter and toasts only while a view exists.
 */
package app.forum.action;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0_2;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RefreshLayoutBinding;
import app.viewbinding.ViewBindingProperty;
import app.clicks.FunctionObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;
import app.editor.input2.ThemeColors2;
import app.forum.articles.ArticleAdapter;
import app.glide.ClickHandler;
import kotlin.reflect.KProperty1;
import app.timeline5.ViewModelFactoryLambda;
import app.ui.handlers.ObserverDispatcher;
import app.ui.list3.SpacingItemDecoration;
import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;
import app.callback.DelayedCallback;
import loader.BitmapLoader;
import androidx.activity.result.ActivityResultLauncher;
import di.FragmentCompanion;

public final class ForumSearchResultFragment extends Fragment {
    /**
     * Holds one property reference, the key that getBinding and onCreateView pass to
     * bindingDelegate; only index 0 is used.
     */
    public static final KProperty1[] delegatedProperties;

    public static final FragmentCompanion Companion;

    /**
     * Declared as Object and cast to LazyHolder where it is read; onViewCreated uses it as the
     * SearchViewModel for results and events.
     */
    public final Object forumViewModel$delegate;

    public final Object searchViewModel$delegate;

    /**
     * Passed to observeResults in onViewCreated as the category this fragment observes.
     */
    public final SearchCategory tab;

    public final ViewBindingProperty bindingDelegate;

    public final LazyValue adapter$delegate;

    public final ActivityResultLauncher activityLauncher;

    public final ArticleActionHandler scrollListener;

    static {
        // Describes the viewBinding property so the delegate can be addressed through the Kotlin
        // property API.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(ForumSearchResultFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/FragmentForumSearchResultBinding;", 0);
        Reflection.factory.getClass();
        delegatedProperties = new KProperty1[]{propertyReference};
        Companion = new FragmentCompanion(17);
    }

    public ForumSearchResultFragment() {
        RequireActivityProvider requireActivityProvider = new RequireActivityProvider(this, 0);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        // LazyThreadSafetyMode.NONE adds no locking, so the view model is created without
        // synchronization on its first read.
        this.forumViewModel$delegate = BitmapLoader.lazy(lazyMode, new ViewModelFactoryLambda(this, requireActivityProvider, 4));
        RequireActivityProvider requireActivityProvider2 = new RequireActivityProvider(this, 1);
        this.searchViewModel$delegate = BitmapLoader.lazy(lazyMode, new ViewModelFactoryLambda(this, requireActivityProvider2, 5));
        this.tab = SearchCategory.FORUM;
        this.bindingDelegate = com.bumptech.glide.e_2.J(this);
        // Uses the default lazy mode; the adapter is built on the first getValue, which
        // onCreateView or the article observer makes.
        this.adapter$delegate = BitmapLoader.lazy(new SearchActions(this, 1));
        // AndroidX only accepts this registration before the fragment is created, so it is done in
        // the constructor rather than in a view callback.
        ActivityResultLauncher launcher = registerForActivityResult(new b0_2(3), new DelayedCallback(24, this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.activityLauncher = launcher;
        this.scrollListener = new ArticleActionHandler(this);
    }

    /**
     * Reads back the binding that onCreateView stored, so it is valid only after that call has
     * run.
     */
    public final RefreshLayoutBinding getBinding() {
        KProperty1 property = delegatedProperties[0];
        return (RefreshLayoutBinding) this.bindingDelegate.getValue(this, property);
    }

    public final ForumSearchResultViewModel getViewModel() {
        // Casts the value of searchViewModel$delegate to ForumSearchResultViewModel and creates it
        // on the first call; ScopeLauncher and SearchResultObserver reach the view model through
        // this method.
        return (ForumSearchResultViewModel) ((LazyHolder) this.searchViewModel$delegate).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RefreshLayoutBinding refreshLayoutBinding = RefreshLayoutBinding.inflate(layoutInflater, viewGroup);
        KProperty1 property = delegatedProperties[0];
        // The binding must be stored here, before the getBinding call on the next line reads it.
        this.bindingDelegate.setValue(this, property, refreshLayoutBinding);
        RefreshLayoutBinding binding = getBinding();
        int themeColor = ThemeColors2.theme.getThemeColor("timeline.background");
        binding.root.setBackgroundColor(themeColor);
        ArticleAdapter articleAdapter = (ArticleAdapter) this.adapter$delegate.getValue();
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(articleAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, com.bumptech.glide.f_2.p(4), 0, 0));
        // Paging is driven from scrolling: the listener gets both the list and this fragment.
        recyclerView.addOnScrollListener(new PaginationScrollListener(recyclerView, this));
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(ThemeColors2.theme.getThemeColor("tint"));
        Button button = binding.actionButton;
        button.setBackgroundTintList(colorStateListValueOf);
        int themeColor2 = ThemeColors2.theme.getThemeColor("header.foreground");
        button.setTextColor(themeColor2);
        // The button's tint and text color are set before its click handler is attached.
        button.setOnClickListener(new ClickHandler(17, this));
        SearchActions searchActions = new SearchActions(this, 0);
        // Kind 0 of SearchActions serves as the pull-to-refresh handler; kind 1 built the adapter.
        binding.refreshLayout.setOnRefreshListener(searchActions);
        int themeColor3 = ThemeColors2.theme.getThemeColor("sylelinContent.foreground");
        binding.messageText.setTextColor(themeColor3);
        // Returns the root of the stored binding, the same binding inflated above.
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The first two subscriptions go to the view model held in forumViewModel$delegate. The
        // article and role subscriptions go to getViewModel. All four use the view lifecycle
        // owner, not the fragment, so they end with the view. Role values go to
        // SearchResultObserver kind 2, which falls into its default branch and shows a toast for
        // ShowToastEvent values.
        super.onViewCreated(view, bundle);
        Object forumViewModel = this.forumViewModel$delegate;
        ((SearchViewModel) ((LazyHolder) forumViewModel).getValue()).observeResults(this.tab, getViewLifecycleOwner(), new ObserverDispatcher(3, this));
        ((SearchViewModel) ((LazyHolder) forumViewModel).getValue()).events.observe(getViewLifecycleOwner(), new FunctionObserver(2, new SearchResultObserver(this, 0)));
        getViewModel().articles.observe(getViewLifecycleOwner(), new FunctionObserver(2, new SearchResultObserver(this, 1)));
        getViewModel().role.observe(getViewLifecycleOwner(), new FunctionObserver(2, new SearchResultObserver(this, 2)));
    }
}
