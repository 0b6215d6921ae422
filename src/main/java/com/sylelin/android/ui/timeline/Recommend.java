/*
 * Shows recommended accounts to follow. onCreate binds the list and loading views, sets the title,
 * and sets up a vertical RecyclerView backed by RecommendAdapter. It then shows the progress bar
 * and asks Friend.getRecommendFollowing to deliver the results to RecommendCallback.
 */
package com.sylelin.android.ui.timeline;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelin.android.R;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.util.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class Recommend extends AppCompatActivity  {

    @Bind(R.id.list)       RecyclerView  list;
    @Bind(R.id.loading)    ProgressBar   loading;

    RecommendAdapter adapter;
    List<Plurker>    plurkers = new ArrayList<>();

    private void initViews() {
        setupTitle();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecommendAdapter(this);
        list.setAdapter(adapter);
    }

    private void setupTitle() {
        TitleBar titleBar = new TitleBar(this, 0);
        titleBar.setTitle(getString(R.string.recommend_follow));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend);
        // Binding must come before initViews, because setupRecyclerView uses list and the next
        // step uses loading.
        ButterKnife.bind(this);
        initViews();
        loading.setVisibility(View.VISIBLE);
        // The spinner is visible before the request starts; the callback receives this activity.
        Friend.getRecommendFollowing(this, new RecommendCallback(this));
    }

}
