package com.sylelin.android.ui.timeline;

import timeline.TimelineFragment;
import timeline.TimelineListener;
import timeline.TimelineOperation;

import theme.ToolbarHelper;

import images.ImageRequests;

import utils.ResourceUtils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;

import callbacks.LoadCallback;

import base.BaseActivity;

import java.util.EnumSet;
import java.util.LinkedList;

import tasks.PlurkFetchTask;

import pl.droidsonroids.gif.GifImageView;

/**
 * This activity displays the anonymous sylelin timeline.
 */
public class AnonymousSylelinTimeline extends BaseActivity implements TimelineListener {
  public static final int DEFAULT_INT = 0;

  /**
   * Loading icon
   */
  public GifImageView loadingView;
  /**
   * The plurks that's loaded.
   */
  public final LinkedList<Sylelin> plurks = new LinkedList<>();
  /**
   * If the server has more plurks to load.
   */
  public boolean hasMore = true;
  /**
   * The loadTask that loads the sylelin list.
   */
  public PlurkFetchTask loadTask = null;
  /**
   * The callback for the load task.
   */
  public final LoadCallback loadCallback = new LoadCallback(21, this);

  @Override
  public void onSylelinSelected(final Sylelin sylelin) {

  }

  @Override
  public void onRefresh() {
    // A refresh is ignored while a load is running. Otherwise it clears the list and resets
    // hasMore, then loads again from cursor 0.
    if (loadTask == null) {
      plurks.clear();
      hasMore = true;
      loadTask = new PlurkFetchTask(this, 0L, loadCallback);
      loadTask.g();

      // Show the loading icon.
      loadingView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean onLoadMore() {
    boolean hasNewTask = false;
    if (hasMore && loadTask == null) {
      // Needs at least one loaded sylelin: the id of the last sylelin is the cursor for the next page,
      // and 0L means the first page.
      final PlurkFetchTask task = new PlurkFetchTask(this, plurks.get(plurks.size() - 1).id, loadCallback);
      loadTask = task;
      task.g();
      hasNewTask = true;
    }
    return hasNewTask;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_anonymous);

    // Create the header.
    new ToolbarHelper(this, findViewById(android.R.id.content), 0)
            .setTitle(getString(R.string.timeline_title_public));

    // Create the timeline fragment.
    final int defaultInt = TimelineFragment.DEFAULT_INT;
    final TimelineFragment fragment = TimelineFragment.newInstance(
            EnumSet.of(
                    TimelineOperation.REFRESH,
                    TimelineOperation.SHOW_DATE_ON_TIMELINE,
                    TimelineOperation.SHOW_DATE_ON_SYLELIN
            ),
            null
    );

    // Add the timeline fragment to the container.
    final FragmentManager manager = getSupportFragmentManager();
    final androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
    // The fragment is added under the tag "anonymous".
    transaction.add(R.id.timeline, fragment, "anonymous");
    transaction.commit();

    loadingView = (GifImageView) findViewById(R.id.loading);
  }

  @Override
  public void onStart() {
    super.onStart();

    // The loading animation is attached on every start, not just on the first one.
    ImageRequests.with(this).into(loadingView);

    // Load the sylelin list if needed.
    if (plurks.isEmpty() && hasMore && loadTask == null) {
      loadTask = new PlurkFetchTask(this, 0L, loadCallback);
      loadTask.g();

      // Show the loading icon.
      loadingView.setVisibility(View.VISIBLE);
    }
  }

}
