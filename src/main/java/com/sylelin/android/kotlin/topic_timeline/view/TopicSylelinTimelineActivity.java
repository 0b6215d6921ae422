/*
 * Activity that shows one topic's timeline. The static start method packs the topic name and URL
 * into the intent, and the lazily built TopicInfoViewModel supplies them back. onCreate then sets
 * the top bar title and creates a TopicTimelineFragment carrying the name, the URL and a fixed set
 * of timeline operations. Through the TimelineListener methods it launches UpdateTopicBlock and
 * LoadMoreBlock coroutines in the view model's scope.
 */
package com.sylelin.android.kotlin.topic_timeline.view;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import app.editor.input2.TopBarController;
import app.flow9.DependencyProvider;
import kotlin.jvm.internal.Intrinsics;
import app.home.TopicTimelineFragment;
import app.timeline3.TimelineListener;
import timeline.TimelineOperation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.R;

import layouts.TopicTimelineBinding;

import base.BaseActivity;

import java.util.EnumSet;

import topic.LoadMoreBlock;
import topic.timeline.TopicInfoViewModel;
import topic.UpdateTopicBlock;

import loader.BitmapLoader;

import coroutines.BuildersKt;

/**
 * Shows the sylelin timeline of one topic by hosting a TopicTimelineFragment under the topic's name.
 */
public final class TopicSylelinTimelineActivity extends BaseActivity implements TimelineListener {

	public static final int DEFAULT_INDEX = 0;
	/**
	 * Built on the first getValue with no synchronisation (LazyThreadSafetyMode.NONE); the same
	 * instance is then returned to every later access in this activity.
	 */
	public final Object viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(6, this));

	/** Opens the timeline of a topic; the view model reads both extras back by these keys. */
	public static void start(Context context, String topicName, String url) {
		Intent intent = new Intent(context, TopicSylelinTimelineActivity.class);
		intent.putExtra("topic_name", topicName);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	@Override
	public final void update() {
		TopicInfoViewModel viewModel = (TopicInfoViewModel) ((LazyHolder)viewModelLazy).getValue();
		// The coroutine runs in the view model's scope, so it is tied to the view model's lifetime
		// rather than to this activity's.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateTopicBlock(viewModel, null), 3);
	}

	@Override
	public final boolean isActive() {
		TopicInfoViewModel viewModel = (TopicInfoViewModel) ((LazyHolder)viewModelLazy).getValue();
		// Starts loading the next page and returns false whatever the launch does.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadMoreBlock(viewModel, null), 3);
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((RelativeLayout) TopicTimelineBinding.inflate(getLayoutInflater()).root);

		TopBarController topBarController = new TopBarController(
			this, findViewById(android.R.id.content), 0);
		// Reading the lazy value here forces the view model to exist before the fragment arguments
		// are built.
		topBarController.setTitle(((TopicInfoViewModel) ((LazyHolder)viewModelLazy).getValue()).topicName);

		FragmentManager fragmentManager =
			getSupportFragmentManager();
		fragmentManager.getClass();
		a_2 transaction = new a_2(fragmentManager);
		String topicName = ((TopicInfoViewModel) ((LazyHolder)viewModelLazy).getValue()).topicName;
		String topicIcon = ((TopicInfoViewModel) ((LazyHolder)viewModelLazy).getValue()).url;
		int defaultIndex =
			TopicTimelineFragment.NO_INDEX;
		// These operations reach the fragment under the OPERATIONS key. The topic_name and url
		// keys below reuse the extra names that start puts on the intent.
		EnumSet<TimelineOperation> timelineOperations = EnumSet.of(TimelineOperation.REFRESH, TimelineOperation.SHOW_DATE_ON_TIMELINE,
			TimelineOperation.SHOW_DATE_ON_SYLELIN, TimelineOperation.SHOW_HEADER_VIEW, TimelineOperation.APPEND_LOADING_MORE_CELL);
		
		// Rejects a null topic name before it goes into the fragment arguments; the url is not
		// checked and may be null.
		Intrinsics.checkNotNullParameter(topicName, "topicName");
		Fragment fragment = new TopicTimelineFragment();
		Bundle arguments = new Bundle();
		arguments.putSerializable("OPERATIONS", timelineOperations);
		arguments.putString("SCREEN_NAME", "topic_timeline");
		arguments.putString("topic_name", topicName);
		arguments.putString("url", topicIcon);
		fragment.setArguments(arguments);
		transaction.e(R.id.fragmentContainerView, fragment, "topicTimeline");
		transaction.g(false);
	}
}
