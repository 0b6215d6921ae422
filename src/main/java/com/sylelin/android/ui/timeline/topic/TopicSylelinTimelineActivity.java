/*
 * Shows a timeline of posts for one topic and fetches it page by page. onCreate resolves
 * TopicTimelineActivityViewModel, reads the "url" extra, and attaches a PlurksObserver (holding a
 * SylelinListController) and a StateObserver to the view model's plurks and loadState fields.
 * onStart, onRefresh and onLoadMore share the offset, hasMore and loader fields: each builds a
 * PlurkLoader from offset and the view model's topic, and a non-null loader blocks any other load.
 * start launches the activity with "topic" and "url" extras.
 */
package com.sylelin.android.ui.timeline.topic;

import timeline.TimelineListener;

import observers.PlurksObserver;

import observers.StateObserver;

import plurklist.SylelinListController;

import images.ImageRequests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import loaders.PlurkLoader;

import com.bumptech.glide.f_2;
import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;

import dagger.hilt.android.internal.managers.b_2;

import inject.ContextAvailableListener;

import base.BaseActivity;

import component.GeneratedComponentManager;

import java.util.LinkedList;

import pl.droidsonroids.gif.GifImageView;

import callbacks.LoadCallback;

import viewmodel.ViewModelResolver;

public class TopicSylelinTimelineActivity extends BaseActivity implements TimelineListener, GeneratedComponentManager {
    public static final int DEFAULT_OFFSET = 0;

    /**
     * Declared volatile so the double-checked lock in generatedComponent never hands another
     * thread a half-built manager.
     */
    public volatile b_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public GifImageView loadingView;

    public String url;

    public TopicTimelineActivityViewModel viewModel;

    public boolean hasMore = true;
    /**
     * Paging position given to each new PlurkLoader; onRefresh sets it back to DEFAULT_OFFSET.
     */
    public int offset = DEFAULT_OFFSET;
    public final LoadCallback loadCallback = new LoadCallback(23, this);
    /**
     * Holds the load in flight, or null when none is running; every load path here checks it is
     * null first, and none of these methods clear it again.
     */
    public PlurkLoader loader = null;

    public final LinkedList<Sylelin> pendingPlurks = new LinkedList<>();

    public TopicSylelinTimelineActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 5));
    }

    public static void start(Context context, String topic, String url) {
        Intent intent = new Intent();
        intent.setClass(context, TopicSylelinTimelineActivity.class);
        intent.putExtra("topic", topic);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager, guarded by a double-checked lock
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new b_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.k(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sylelin_timeline);

        viewModel = new ViewModelResolver(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()).resolve(TopicTimelineActivityViewModel.class);

        url = getIntent().getStringExtra("url");

        var listController = new SylelinListController(this, findViewById(android.R.id.content), 0);

        viewModel.plurks.e(this, new PlurksObserver(this, listController));

        viewModel.loadState.e(this, new StateObserver(0, this));

        loadingView = findViewById(R.id.main_loading_progressbar);
    }

    @Override
    public final void onStart() {
        super.onStart();

        ImageRequests.with(this).into(loadingView);

        // A first load starts only when nothing is pending, more data may exist and no loader is
        // running, so calling onStart again while a load runs starts no second loader.
        if (pendingPlurks.isEmpty() && hasMore && loader == null) {
            String topic = viewModel.topic;
            loader = new PlurkLoader(offset, this, loadCallback, topic);
            loader.load();

            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRefresh() {
        // A refresh requested while a load is in flight is dropped, not queued.
        if (loader == null) {
            // Clearing pending posts and resetting hasMore and offset makes the new load begin at
            // the first page, e.g. offset goes from whatever value it reached back to 0.
            pendingPlurks.clear();

            hasMore = true;
            offset = DEFAULT_OFFSET;

            String topic = viewModel.topic;
            loader = new PlurkLoader(offset, this, loadCallback, topic);
            loader.load();

            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onLoadMore() {
        // Returns true only when it started a new load; unlike onStart and onRefresh, this path
        // leaves the loading view's visibility unchanged.
        if (hasMore && loader == null) {
            String topic = viewModel.topic;
            loader = new PlurkLoader(offset, this, loadCallback, topic);
            loader.load();

            return true;
        }
        return false;
    }

    @Override
    public final void onSylelinClick(Sylelin sylelin) {
    }

}
