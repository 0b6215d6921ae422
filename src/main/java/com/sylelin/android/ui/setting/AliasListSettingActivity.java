/*
 * Lists the user's aliases in a pull-to-refresh RecyclerView and loads them with a
 * UserActionRequest. onCreate wires the views: pull gestures go to refreshListener, and rows are
 * drawn by an AliasListAdapter. onStart starts the request only when aliasList is empty and
 * aliasLoader is null. It then shows the loading view and passes loadCallback to the request. The
 * callback and the refresh listener are both given this activity, so they can reach the same
 * fields.
 */
package com.sylelin.android.ui.setting;

import api.request.UserActionRequest;

import app.notification.feed.ReloadTask;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.common.view.custom.GifRefreshLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.shortcut4.CallbackDispatcher;

import app.blocklist.AliasListAdapter;
import app.blocklist.SlideTransitionActivity;

import java.util.ArrayList;

import app.editor.input2.TopBarController;

public class AliasListSettingActivity extends SlideTransitionActivity {
    public GifRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SylelinLoadingView loadingView;
    public AliasListAdapter aliasAdapter;
    /**
     * Created once in the constructor and final, so every holder of this reference sees the same
     * list for the activity's lifetime.
     */
    public final ArrayList aliasList;
    /**
     * Null until onStart starts a request; while it is non-null, onStart starts no new one.
     */
    public UserActionRequest aliasLoader;
    /**
     * Field initializers run before the constructor body, so this dispatcher exists before any
     * request can be started.
     */
    public final CallbackDispatcher loadCallback = new CallbackDispatcher(2, this);

    public final ReloadTask refreshListener;

    public AliasListSettingActivity() {
        this.aliasList = new ArrayList();
        this.aliasLoader = null;

        refreshListener = new ReloadTask(1, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_alias_list_setting);
        View rootView = (View)this.findViewById(16908290);
        TopBarController topBar = new TopBarController(this, rootView, 0);
        topBar.setTitle(this.getString(R.string.filter_alias));
        this.refreshLayout = (GifRefreshLayout)this.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = (RecyclerView)this.findViewById(2131296869);
        this.loadingView = (SylelinLoadingView)this.findViewById(R.id.loading_view);
        // refreshListener is built in the constructor, so it already exists when onCreate attaches
        // it here.
        this.refreshLayout.setOnRefreshListener(this.refreshListener);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.aliasAdapter = new AliasListAdapter(this);
        this.recyclerView.setAdapter(this.aliasAdapter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Load only once, while nothing is loaded yet and no request is running.
        if (this.aliasList.isEmpty() && this.aliasLoader == null) {
            this.aliasLoader = new UserActionRequest(this, this.loadCallback);
            this.aliasLoader.execute();
            this.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
