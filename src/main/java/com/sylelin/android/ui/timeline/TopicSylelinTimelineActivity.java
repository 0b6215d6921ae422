package com.sylelin.android.ui.timeline;

import lib.core.main.task.PlurkLoadTask;
import lib.core.main.task.BaseLoadTask;
import lib.core.main.ui.timeline.TimelineFragment;
import lib.core.main.ui.timeline.TimelineView;
import lib.core.main.util.ToolbarHelper;
import lib.core.main.util.image.GifLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import c.b.k.h_2;
import c.m.a.j_2;

import com.sylelin.android.R;
import com.sylelin.android.data.EventTopic;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;

import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/*
 * This activity shows a list of Plurks associated with specific topic.
 */
public class TopicSylelinTimelineActivity extends h_2 implements TimelineView.OnSylelinSelectedListener {
	public final List<Sylelin> plurks = new LinkedList<>();

	public EventTopic eventTopic;
	public GifImageView loadingView;

	public int offset = 0;
	public boolean hasMore = true;
	public PlurkLoadTask loadTask = null;

	/**
	 * A page fetch is retried with the same offset when task.code is not 0, because neither offset
	 * nor hasMore changes. An empty page ends paging.
	 */
	public BaseLoadTask.Listener loadListener = new BaseLoadTask.Listener() {
		@Override
		public void onFinish(BaseLoadTask task) {
			// This tag must match the one given when the fragment is added in onCreate. If the
			// lookup returns null, the plurks are still kept and shown by the next successful
			// load.
			TimelineFragment fragment = (TimelineFragment)w().b("topicTimeline");

			if (task.code == 0) {
				final List<Sylelin> newPlurks = loadTask.plurks;
				if (newPlurks.isEmpty()) {
					hasMore = false;
				} else {
					plurks.addAll(newPlurks);

					if (fragment != null) {
						LongSparseArray<Plurker> newPlurkers = loadTask.plurkers;
						for (int i = 0; i < newPlurkers.size(); ++i) {
							Plurker plurker = newPlurkers.valueAt(i);
							fragment.plurkerMap.put(plurker.id, plurker);
						}

						// The whole accumulated list is passed each time, not only the new page.
						fragment.showPlurks(plurks, false, null);
					}

					// The step must equal the limit of 30 passed to PlurkLoadTask. For example,
					// two loaded pages give offset 60.
					offset += 30;
				}
			}

			if (fragment != null) {
				fragment.setRefreshing(false);

				fragment.refreshView();
			}

			loadingView.setVisibility(View.GONE);
			// Clearing this lets refresh, loadMore and onStart start the next request, so only one
			// task runs at a time.
			loadTask = null;
		}
	};

	// Methods of TimelineView.OnSylelinSelectedListener
	@Override
	public void onSylelinSelected(Sylelin sylelin) {
	}

	// End of methods for TimelineView.

	public static void start(Context context, EventTopic eventTopic){
		Intent intent = new Intent();
		intent.setClass(context, TopicSylelinTimelineActivity.class);
		intent.putExtra("topic", eventTopic);
		context.startActivity(intent);
	}

	@Override
	public void refresh(){
		// A refresh is ignored while any load is still running.
		if (loadTask == null) {
			plurks.clear();
			hasMore = true;
			offset = 0;

			loadTask = new PlurkLoadTask(this, eventTopic.id, offset, 30,
					loadListener);
			loadTask.execute();

			loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean loadMore() {
		boolean processed = false;

		// Returns true only when a new request was started.
		if (hasMore && loadTask == null) {
			loadTask = new PlurkLoadTask(this, eventTopic.id, offset, 30,
					loadListener);
			loadTask.execute();

			processed = true;
		}

		return processed;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Expects the "topic" extra that start() puts in the intent.
		eventTopic = intent.getParcelableExtra("topic");

		setContentView(R.layout.single_page_timeline_layout);

		ToolbarHelper toolbarHelper = new ToolbarHelper(this, 0);
		String title = eventTopic.name;
		toolbarHelper.titleView.setText(title);

		// Place the timeline.
		EventTopic topic = eventTopic;

		TimelineFragment fragment = new TimelineFragment();
		EnumSet<TimelineView.Operation> operationMask = EnumSet.of(
				TimelineView.Operation.REFRESH,
				TimelineView.Operation.SHOW_DATE_ON_TIMELINE,
				TimelineView.Operation.SHOW_DATE_ON_SYLELIN,
				TimelineView.Operation.SHOW_HEADER_VIEW);

		Bundle arguments = new Bundle();
		arguments.putSerializable("operations", operationMask);
		arguments.putParcelable("topic", topic);
		fragment.J0(arguments);

		j_2 manager = (j_2) w();

		c.m.a.q transaction = new c.m.a.a_2(manager);
        // The tag "topicTimeline" is what loadListener uses to find this fragment.
        transaction.g(R.id.fragment_content, (Fragment) fragment, "topicTimeline", 1);

		transaction.e();

		loadingView = (GifImageView) findViewById(R.id.loading);
	}

	@Override
	public void onStart() {
		super.onStart();
		GifLoader.get(this).load(loadingView);

		// Loads only the first page, and only when nothing is loaded yet, so returning to the
		// activity keeps the existing list.
		if (plurks.isEmpty() && hasMore && loadTask == null) {
			loadTask = new PlurkLoadTask(this, eventTopic.id, offset, 30,
					loadListener);
			loadTask.execute();

			loadingView.setVisibility(View.VISIBLE);
		}
	}
}
