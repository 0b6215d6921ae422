/*
 * Shows three tabs of plurks in a ViewPager, each page a TimelineFragment held by
 * TopPlurkPagerAdapter. onStart and onRefresh call loadTab for the current page. loadTab starts a
 * TabPlurkTask only when loadTask is empty, records the tab in selectedTab and shows the loading
 * icon. pageCache maps a tab index to its list. onStart loads only when the current tab has no
 * list or an empty one, and onRefresh drops the entry first.
 */
package com.sylelin.android.ui.timeline;

import loading.TabLoadCallback;

import timeline.PageChangeListener;
import timeline.TimelineFragment;
import timeline.TimelineListener;
import timeline.TopPlurkPagerAdapter;

import theme.ThemeColors;
import theme.ToolbarHelper;

import images.ImageRequests;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import async.PlurkTask;

import com.google.android.material.tabs.TabLayout;
import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.user.User;

import base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import tasks.TabPlurkTask;

import pl.droidsonroids.gif.GifImageView;

/**
 * Display the Top plurks.
 */
public class EvbeRia extends BaseActivity implements TimelineListener {
  public static final int DEFAULT_INT = 0;

  /**
   * Pager adapter for the fragments.
   */
  public TopPlurkPagerAdapter pagerAdapter;
  /**
   * Cache storage for each page loaded.
   */
  public final HashMap<Integer, List<Sylelin>> pageCache = new HashMap<>();
  /**
   * The ViewPager.
   */
  public ViewPager viewPager;
  /**
   * Animated loading icon: ImageRequests loads into it in onCreate, and loadTab makes it visible
   * when a task starts.
   */
  public GifImageView loadingView;
  /**
   * Task that loads the sylelin list.
   */
  public PlurkTask loadTask;
  /**
   * The tab that's being loaded.
   */
  public int selectedTab = -1;
  /**
   * The callback for the load task.
   */
  public final TabLoadCallback loadCallback = new TabLoadCallback(21, this);

  /**
   * Does nothing.
   * @param sylelin The sylelin object that's selected.
   */
  @Override
  public void onSylelinSelected(final Sylelin sylelin) {

  }

  @Override
  public void onRefresh() {
    // Removing the cache entry makes the next onStart reload this tab, even if the load below does
    // not start.
    int tab = viewPager.getCurrentItem();
    pageCache.remove(tab);
    // The adapter's fragment list is indexed by page, and the entry must be a TimelineFragment for
    // this cast.
    final TimelineFragment fragment = (TimelineFragment) pagerAdapter.fragments.get(tab);
    fragment.refresh();
    // While a task is stored in loadTask, loadTab returns at once. A refresh during a load then
    // clears the fragment and cache entry without starting a new task.
    loadTab(viewPager.getCurrentItem());
  }

  @Override
  public boolean onLoadMore() {
    // Returns false without starting a task.
    return false;
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {

  }

  /**
   * Loads the plurks for the specified tab.
   * @param tabIndex The tab index to be loaded.
   */
  public final void loadTab(final int tabIndex) {
    // One task at a time: a stored loadTask blocks every new load, whatever the tab.
    if (loadTask != null) return;

    // The tab index maps to the task's first argument: 0 to 1, 1 to 0, 2 to 2. Any other index
    // starts nothing and leaves selectedTab unchanged.
    switch (tabIndex) {
      case 0:
        final PlurkTask popularTask = new TabPlurkTask(1, this, loadCallback);
        popularTask.g();
        loadTask = popularTask;
        selectedTab = 0;
        loadingView.setVisibility(View.VISIBLE);
        break;
      case 1:
        final PlurkTask responseTask = new TabPlurkTask(0, this, loadCallback);
        responseTask.g();
        loadTask = responseTask;
        selectedTab = 1;
        loadingView.setVisibility(View.VISIBLE);
        break;
      case 2:
        final PlurkTask mutedTask = new TabPlurkTask(2, this, loadCallback);
        mutedTask.g();
        loadTask = mutedTask;
        selectedTab = 2;
        loadingView.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_popular);

    loadingView = (GifImageView) findViewById(R.id.loading);
    viewPager = (ViewPager) findViewById(R.id.popular);
    ImageRequests.with(this).into(loadingView);
    User.INSTANCE.getUserObject();
    final ToolbarHelper header = new ToolbarHelper(this, findViewById(android.R.id.content), 0);
    header.setTitle(getString(R.string.timeline_top_sylelin));
    pagerAdapter = new TopPlurkPagerAdapter(this, getSupportFragmentManager());
    // The adapter is set before setupWithViewPager, which builds the tabs from the pager's
    // adapter.
    viewPager.setAdapter(pagerAdapter);
    viewPager.b(new PageChangeListener(2, this));
    final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
    tabLayout.setTabTextColors(ColorStateList.valueOf(ThemeColors.tabText));
    tabLayout.setBackgroundColor(ThemeColors.current.getColor("toolbar.background"));
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.setSelectedTabIndicatorColor(ThemeColors.current.getColor("timeline.action.foreground"));
  }

  @Override
  public void onStart() {
    super.onStart();
    int tab = viewPager.getCurrentItem();
    final List<?> plurks = pageCache.get(tab);
    // A missing entry (null) and an empty list both count as not loaded, as after onRefresh
    // removed the entry.
    if (plurks == null || plurks.isEmpty()) {
      loadTab(viewPager.getCurrentItem());
    }
  }
}
