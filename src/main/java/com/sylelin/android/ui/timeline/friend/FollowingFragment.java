/*
 * Loads, page by page through Friend.getFollowing, the users that the signed-in user follows, and
 * opens a tapped user's timeline. onCreateView binds the views and attaches the adapter, the click
 * listener and a FollowingScrollListener. d() makes the first loadFollowing call.
 * FollowingLoadCallback is built on this fragment and receives each result. The loading flag
 * blocks a second request while one is pending.
 */
package com.sylelin.android.ui.timeline.friend;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelin.android.PlurkerTimeline;
import com.sylelin.android.R;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.data.plurker.Plurker;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FollowingFragment extends Fragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.loading)
    GifImageView loadingView;
    @Bind(R.id.list)
    ListView list;

    FollowingAdapter adapter = new FollowingAdapter(this);
    List<Plurker> following = new ArrayList<>();

    /**
     * Set true only by loadFollowing in the code here and not cleared here. While it is true,
     * loadFollowing returns without a request.
     */
    boolean loading = false;
    boolean hasMore = true;

    final void loadFollowing() {
        if (loading) {
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        loading = true;
        // The offset is the number of entries already held. With 40 loaded, the next page starts
        // at 40.
        Friend.getFollowing(g(), following.size(), new FollowingLoadCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.friend_clique_following, container, false);
        ButterKnife.bind(this, view);

        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnScrollListener(new FollowingScrollListener(this));
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        loadFollowing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header is added, so position indexes following directly.
        Plurker friend = following.get(position);
        PlurkerTimeline.start(g(), friend.id);
    }

}
