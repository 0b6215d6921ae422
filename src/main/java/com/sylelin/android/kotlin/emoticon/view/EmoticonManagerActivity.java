/*
 * Builds a tabbed emoticon screen: onCreate inflates a toolbar, a TabLayout and a ViewPager2,
 * links the tabs and pages through TabLayoutMediator, and colors everything from the current
 * theme. When the launch intent or a later one carries EXTRA_SEARCH_EMO_URL, a TaskRunnable
 * holding that URL is posted to the pager. onStart launches a prefetch coroutine on the lazily
 * created view model. refreshInactiveTab looks up the fragment of the tab that is not shown by its
 * tag and reloads it. Every method depends on the binding field, which is set only in onCreate, so
 * none of them may run before onCreate.
 */
package com.sylelin.android.kotlin.emoticon.view;

import app.core.TaggedLambda;

import A2.ActivityEmoticonManagerBinding;

import app.glide.ClickHandler;

import app.callback.DelayedCallback;

import app.common.KoinAccess;

import app.emoticon.EmoticonHost;
import app.emoticon.FragmentPagerAdapter;
import app.emoticon.TaskRunnable;

import app.account2.EmoticonManagerViewModel;
import app.account2.PrefetchCoroutine;

import app.emoticon2.EmoticonDbFetcher;
import app.emoticon2.EmoticonManagerFragment;
import app.emoticon2.HotEmoticonsFragment;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import com.google.android.material.tabs.TabLayoutMediator;

import android.app.ComponentCaller;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import base.BaseActivity;

import prefs.AppPreferences;

import loader.BitmapLoader;

import androidx.core.content.ContextCompat;

import app.editor.input2.ThemeColors2;

import coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class EmoticonManagerActivity extends BaseActivity implements EmoticonHost {
    public static final int DEFAULT_TAB;
    /**
     * Null until onCreate builds it from the inflated layout. Every access re-reads it and throws
     * UninitializedPropertyAccessException for "viewBinding" if it is still unset.
     */
    public ActivityEmoticonManagerBinding binding;
    /**
     * Creates its value on the first getValue call, with no locking (LazyThreadSafetyMode.NONE),
     * so it must be read from one thread only. onStart reads it and casts the value to
     * EmoticonManagerViewModel.
     */
    public final Object searchBarLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new TaggedLambda(8, this));

    static {
        DEFAULT_TAB = 0;
    }

    // Refreshes the fragment of the tab that is not currently shown.
    public final void refreshInactiveTab() {
        ActivityEmoticonManagerBinding binding = this.binding;
        HotEmoticonsFragment hotFragment = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // When currentItem is 0, the first tab is shown, so the fragment tagged "f1" is refreshed;
        // when it is 1, the fragment tagged "f0" is refreshed. Any other index refreshes nothing.
        int currentItem = ((ViewPager2) binding.viewPager).getCurrentItem();
        if (currentItem != 0) {
            if (currentItem == 1) {
                // If no fragment has this tag, or it has another type, or it is not added, the
                // method does nothing.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("f0");
                EmoticonManagerFragment managerFragment;
                if (fragment instanceof EmoticonManagerFragment) {
                    managerFragment = (EmoticonManagerFragment) fragment;
                } else {
                    managerFragment = null;
                }
                if (managerFragment != null && managerFragment.isAdded()) {
                    // Any job left in the static KoinAccess.koinApp field is cancelled and the
                    // field cleared before the new fetch starts, so an earlier job does not keep
                    // running alongside it.
                    Job job = KoinAccess.koinApp;
                    if (job != null) {
                        job.cancel(null);
                    }
                    KoinAccess.koinApp = null;
                    new EmoticonDbFetcher(0, managerFragment).fetchEmoticons();
                    // 0 is View.VISIBLE, so the fragment's loading view shows once the fetch has
                    // been started.
                    managerFragment.loadingView.setVisibility(0);
                }
            }
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("f1");
            if (fragment instanceof HotEmoticonsFragment) {
                hotFragment = (HotEmoticonsFragment) fragment;
            }
            if (hotFragment != null && hotFragment.isAdded()) {
                // Only a HotEmoticonsFragment that is currently added is reloaded; a missing or
                // detached one is skipped.
                hotFragment.loadEmoticons(true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated without a parent; its root is later cast to ConstraintLayout and
        // becomes the content view.
        View view = getLayoutInflater().inflate(2131492899, null, false);
        // i always holds the ID being looked up, so if a lookup returns null, the exception at the
        // end names that missing view.
        int i = 2131297404;
        TabLayout tabLayout = (TabLayout) AppPreferences.findChildViewById(view, 2131297404);
        if (tabLayout != null) {
            i = 2131297515;
            MaterialToolbar toolbar = (MaterialToolbar) AppPreferences.findChildViewById(view, 2131297515);
            if (toolbar != null) {
                i = 2131297630;
                ViewPager2 viewPager = (ViewPager2) AppPreferences.findChildViewById(view, 2131297630);
                if (viewPager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new ActivityEmoticonManagerBinding(root, tabLayout, toolbar, viewPager);
                    setContentView(root);
                    Intent intent = getIntent();
                    // The search URL is handled by a TaskRunnable posted to the pager. It runs on
                    // a later main-thread pass, after onCreate has set the adapter below.
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("EXTRA_SEARCH_EMO_URL");
                        if (stringExtra != null) {
                            ActivityEmoticonManagerBinding binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            TaskRunnable taskRunnable = new TaskRunnable(0, this, stringExtra);
                            ((ViewPager2) binding.viewPager).post(taskRunnable);
                        }
                    }
                    ActivityEmoticonManagerBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // Clicks on the toolbar's navigation button go to ClickHandler, which is given
                    // this activity.
                    ClickHandler clickHandler = new ClickHandler(5, this);
                    ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(clickHandler);
                    ActivityEmoticonManagerBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(this);
                    ViewPager2 pager = (ViewPager2) binding1.viewPager;
                    // Keeps up to two pages on each side of the current one alive, so the inactive
                    // tab's fragment normally stays added for refreshInactiveTab to find.
                    pager.setOffscreenPageLimit(2);
                    pager.setAdapter(pagerAdapter);
                    ActivityEmoticonManagerBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    DelayedCallback tabConfiguration = new DelayedCallback(3, this);
                    TabLayout tabs = (TabLayout) binding2.tabLayout;
                    ViewPager2 tabsPager = (ViewPager2) binding2.viewPager;
                    // The mediator keeps the selected tab and the pager position in step, and
                    // calls DelayedCallback for each tab to configure it.
                    new TabLayoutMediator(tabs, tabsPager, tabConfiguration).attach();
                    int color = ContextCompat.getColor(this, 2131100469);
                    // The status bar mixes opaque black (-16777216 is 0xFF000000) with the
                    // toolbar's resource color using a 0.2 factor, so its shade is derived from
                    // the toolbar color.
                    getWindow().setStatusBarColor(ThemeColors2.blendColors(-16777216, 0.2F, color));
                    ActivityEmoticonManagerBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // header.foreground colors both the title and the navigation icon; the icon is
                    // tinted only if the toolbar has one.
                    int foreground = ThemeColors2.theme.getColor("header.foreground");
                    MaterialToolbar headerToolbar = (MaterialToolbar) binding3.toolbar;
                    headerToolbar.setTitleTextColor(foreground);
                    headerToolbar.setBackgroundColor(color);
                    Drawable navigationIcon = headerToolbar.getNavigationIcon();
                    if (navigationIcon != null) {
                        navigationIcon.setTint(foreground);
                    }
                    ActivityEmoticonManagerBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    int background = ThemeColors2.theme.getColor("body.background");
                    ((ConstraintLayout) binding4.root).setBackgroundColor(background);
                    ActivityEmoticonManagerBinding binding5 = this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // The tab text uses one color for every state, so selected and unselected tabs
                    // look alike; only the indicator, in the toolbar color, marks the selection.
                    ColorStateList textColors = ColorStateList.valueOf(ThemeColors2.theme.getColor("toolbar.item.foreground"));
                    TabLayout themedTabs = (TabLayout) binding5.tabLayout;
                    themedTabs.setTabTextColors(textColors);
                    themedTabs.setBackgroundColor(ThemeColors2.theme.getColor("toolbar.background"));
                    themedTabs.setSelectedTabIndicatorColor(color);
                    return;
                }
            }
        }
        // Reached only when one of the three required views is missing from the layout; the
        // message gives that view's resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    @Override
    public final void onNewIntent(Intent intent, ComponentCaller caller) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(caller, "caller");
        super.onNewIntent(intent, caller);
        // An intent delivered to the running activity gets the same search handling as the launch
        // intent, again posted to the pager.
        String stringExtra = intent.getStringExtra("EXTRA_SEARCH_EMO_URL");
        if (stringExtra != null) {
            ActivityEmoticonManagerBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            TaskRunnable taskRunnable = new TaskRunnable(0, this, stringExtra);
            ((ViewPager2) binding.viewPager).post(taskRunnable);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reading the lazy value creates the view model on the first start. Each onStart then
        // launches a new PrefetchCoroutine in the view model's viewModelScope, which is cancelled
        // when the view model is cleared.
        EmoticonManagerViewModel viewModel = (EmoticonManagerViewModel) ((LazyHolder) searchBarLazy).getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PrefetchCoroutine(viewModel, null), 3);
    }
}
