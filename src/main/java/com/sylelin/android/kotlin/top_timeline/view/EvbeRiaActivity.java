/*
 * Sets up a tabbed pager screen. onCreate looks up the loading view, tab strip and pager, binds
 * the tabs and pager, themes a top bar, and links tabs to pager pages with TabLayoutMediator.
 * update and reloadPlurks both pass work to the lazily created ResponseStore in its view-model
 * scope: update sends the current page index, and reloadPlurks first clears the store's cache.
 * isActive always returns false, and each resume logs a screen view.
 */
package com.sylelin.android.kotlin.top_timeline.view;

import app.analytics.AnalyticsHelper;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;
import app.flow7.EventEmitLambda;
import app.flow7.ResponseStore;
import app.flow7.SignalEmitLambda;
import app.timeline2.MultiStepTask;
import app.timeline3.TimelineListener;
import app.evberia.EvbeRiaActivityCallbacks;
import app.nordera.EvbeRiaPagerAdapter;
import reload.ReloadListener;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import com.google.android.material.tabs.TabLayoutMediator;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.material.tabs.TabLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import base.BaseActivity;

import prefs.AppPreferences;

import loader.BitmapLoader;

/**
 * Tabbed screen backed by a ViewPager2 with EvbeRiaPagerAdapter. Its ResponseStore view model is
 * created on first use.
 */
public final class EvbeRiaActivity extends BaseActivity implements TimelineListener, ReloadListener {
    public static final int PAGE_INDEX_DEFAULT = 0;
    /**
     * Its u and v fields hold the TabLayout and ViewPager2, which the code below casts back out.
     */
    public e1_2 viewBinding;
    /**
     * The first getValue call, from update or reloadPlurks, creates the ResponseStore;
     * LazyThreadSafetyMode.NONE means that creation is not synchronized.
     */
    public final Object viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new MultiStepTask(26, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492912, null, false);
        // i tracks the id being checked, so the exception below reports which required view was
        // missing.
        int i = 2131296883;
        SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findOptionalView(view, 2131296883);
        if (loadingView != null) {
            i = 2131297406;
            TabLayout tabs = (TabLayout) AppPreferences.findOptionalView(view, 2131297406);
            if (tabs != null) {
                i = 2131297630;
                ViewPager2 pager = (ViewPager2) AppPreferences.findOptionalView(view, 2131297630);
                if (pager != null) {
                    // The loading view must be present but is not stored in the binding.
                    this.viewBinding = new e1_2((RelativeLayout) view, tabs, pager);
                    setContentView((RelativeLayout) view);
                    View content = findViewById(android.R.id.content);
                    TopBarController controller = new TopBarController(this, content, 1);
                    controller.setTitle(getString(2131887428));
                    controller.setBadge(2131231216);
                    controller.actionListener = new EvbeRiaActivityCallbacks(this);
                    controller.applyTheme(ThemeColors2.theme);
                    ((ViewPager2) this.viewBinding.v).setAdapter(new EvbeRiaPagerAdapter(this));
                    // A second EvbeRiaActivityCallbacks instance acts as the mediator's tab
                    // configuration strategy, separate from the one used as the top bar's action
                    // listener.
                    TabLayoutMediator tabLayoutMediator = new TabLayoutMediator((TabLayout) this.viewBinding.u, (ViewPager2) this.viewBinding.v, new EvbeRiaActivityCallbacks(this));
                    // attach() needs the pager's adapter already set, which is why setAdapter runs
                    // first; the tabs are then built from the adapter's pages.
                    tabLayoutMediator.attach();
                    ((TabLayout) this.viewBinding.u).setTabTextColors(ColorStateList.valueOf(ThemeColors2.subtleColor));
                    ((TabLayout) this.viewBinding.u).setBackgroundColor(ThemeColors2.theme.getColor("toolbar.background"));
                    ((TabLayout) this.viewBinding.u).setSelectedTabIndicatorColor(ThemeColors2.theme.getColor("timeline.action.foreground"));
                    return;
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void update() {
        // The page index is read when update is called, so a later swipe doesn't change the index
        // passed to EventEmitLambda.
        int currentPosition = ((ViewPager2) this.viewBinding.v).getCurrentItem();
        ResponseStore vm = (ResponseStore) ((LazyHolder) this.viewModelLazy).getValue();
        yd.z_2.w(ViewModelKt.getViewModelScope(vm), null, null, new EventEmitLambda(vm, currentPosition, null), 3);
    }

    @Override
    public final boolean isActive() {
        // This screen never reports itself as active, whatever its state.
        return false;
    }

    @Override
    public final void reloadPlurks(String str) {
        ResponseStore vm = (ResponseStore) ((LazyHolder) this.viewModelLazy).getValue();
        // The cache is cleared on the calling thread before SignalEmitLambda is handed off, so the
        // clear always happens first.
        vm.cache.clear();
        yd.z_2.w(ViewModelKt.getViewModelScope(vm), null, null, new SignalEmitLambda(vm, null), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, not only the first.
        AnalyticsHelper.logScreenView("top_sylelin", null);
    }
}
