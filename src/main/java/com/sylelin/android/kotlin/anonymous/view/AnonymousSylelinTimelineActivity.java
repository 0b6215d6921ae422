/*
 * Shows the anonymous timeline: onCreate sets up a themed top bar, adds a TimelineFragment under
 * the tag "anonymous" on first creation, starts the first load and attaches three collectors to
 * the activity. The AnonymousTimelineViewModel is created lazily and holds the state shared across
 * calls: the running load job, the refreshing flag and the paging offset. The TimelineListener
 * callbacks map onto it. search and update cancel any running job, reset refreshing and offset,
 * and reload in REPLACE mode. isActive asks for an APPEND load. onResume logs a screen view under
 * the same screen name passed to the fragment.
 */
package com.sylelin.android.kotlin.anonymous.view;

import app.core.FunctionalAction;

import app.callback.DelayedCallback;

import layouts.AnonymousTimelineBinding;

import app.friendlist.ClearAnonymousTimelineJob;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import app.common2.IdListFormatter;

import app.timeline3.TimelineListener;
import app.timeline3.TimelineFragment;
import timeline.TimelineOperation;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.sheets.SheetHost;

import base.BaseActivity;

import java.util.EnumSet;

import loader.BitmapLoader;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import kotlinx.coroutines.Job;
import coroutines.BuildersKt;

import app.timeline.TimelineStateCollector;
import app.timeline.TimelineRefreshCollector;
import app.timeline.TimelineErrorCollector;

import app.analytics.AnalyticsHelper;

import app.friendlist.AnonymousTimelineViewModel;

import app.load.LoadMode;

public final class AnonymousSylelinTimelineActivity extends BaseActivity implements TimelineListener, SheetHost {
    public static final int INITIAL_INDEX = 0;
    /**
     * Built with LazyThreadSafetyMode.NONE, so the first getValue has no locking and the holder
     * must only be read from one thread (the main thread, in every shown caller).
     */
    public final Object viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new FunctionalAction(20, this));

    /**
     * Finds the fragment by the tag onCreate adds it under. It returns null if the fragment has
     * not been added yet or if something else holds that tag.
     */
    public static final TimelineFragment findTimelineFragment(AnonymousSylelinTimelineActivity anonymousSylelinTimelineActivity) {
        Fragment fragment = anonymousSylelinTimelineActivity.getSupportFragmentManager().findFragmentByTag("anonymous");
        if (fragment instanceof TimelineFragment) {
            return (TimelineFragment) fragment;
        }
        return null;
    }

    /**
     * Unlike update, this also launches ClearAnonymousTimelineJob in the view-model scope before
     * reloading, and passes true as the second load argument.
     */
    @Override
    public final void search(String str) {
        AnonymousTimelineViewModel viewModel = getViewModel();
        Job loadJob = viewModel.loadJob;
        // Cancelling first stops an in-flight load from running on next to the new one, which
        // restarts at offset 0.
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        viewModel.refreshing = true;
        viewModel.offset = 0L;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ClearAnonymousTimelineJob(viewModel, null), 3);
        viewModel.load(LoadMode.REPLACE, true);
    }

    @Override
    public final void update() {
        AnonymousTimelineViewModel viewModel = getViewModel();
        Job loadJob = viewModel.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        viewModel.refreshing = true;
        viewModel.offset = 0L;
        viewModel.load(LoadMode.REPLACE, false);
    }

    @Override
    public final boolean isActive() {
        AnonymousTimelineViewModel viewModel = getViewModel();
        // The result is whatever the view model's APPEND load returns, so the fragment learns
        // whether loading more was accepted.
        return viewModel.load(LoadMode.APPEND, false);
    }

    public final AnonymousTimelineViewModel getViewModel() {
        return (AnonymousTimelineViewModel) ((LazyHolder) this.viewModelLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((RelativeLayout) AnonymousTimelineBinding.inflate(getLayoutInflater()).root);
        View contentView = findViewById(android.R.id.content);
        TopBarController topBarController = new TopBarController(this, contentView, 1);
        topBarController.setTitle(getString(2131886185));
        topBarController.setBadge(2131231216);
        topBarController.actionListener = new DelayedCallback(13, this);
        topBarController.applyTheme(ThemeColors2.theme);
        EnumSet operations = EnumSet.of(TimelineOperation.REFRESH, TimelineOperation.SHOW_DATE_ON_TIMELINE, TimelineOperation.SHOW_DATE_ON_SYLELIN, TimelineOperation.APPEND_LOADING_MORE_CELL);
        // A non-null bundle means the fragment manager restores the fragment itself, so adding it
        // again here would put a second copy in the container.
        if (savedInstanceState == null) {
            TimelineFragment timelineFragment = new TimelineFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("OPERATIONS", operations);
            bundle.putString("SCREEN_NAME", "anonymous_timeline");
            timelineFragment.setArguments(bundle);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.a_2 transaction = IdListFormatter.newTransaction(supportFragmentManager, supportFragmentManager);
            transaction.d(2131296695, timelineFragment, "anonymous", 1);
            transaction.g(false);
        }
        AnonymousTimelineViewModel viewModel = getViewModel();
        // Runs on every creation, including after recreation, so the list is always reloaded in
        // REPLACE mode.
        viewModel.load(LoadMode.REPLACE, true);
        com.bumptech.glide.c_2.B(this, new TimelineStateCollector(this, null));
        com.bumptech.glide.c_2.B(this, new TimelineRefreshCollector(this, null));
        com.bumptech.glide.c_2.B(this, new TimelineErrorCollector(this, null));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        AnalyticsHelper.logScreenView("anonymous_timeline", null);
    }
}
