/*
 * Loads the signed-in user's fans page by page through Friend.getFan and opens a tapped user's
 * timeline. onCreateView binds the views and attaches the adapter, the click listener and a
 * FanScrollListener. d() then calls loadFans. FanLoadCallback is built on this fragment and
 * receives each result. The loading flag keeps requests from overlapping.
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
import com.sylelin.android.data.user.User;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FanFragment extends Fragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.loading)
    GifImageView loadingView;
    @Bind(R.id.list)
    ListView list;

    FanAdapter adapter = new FanAdapter(this);
    List<Plurker> fans = new ArrayList<>();

    /**
     * Only loadFans sets this true in the code here, and it is not cleared here. Until something
     * resets it, further loadFans calls return at once.
     */
    boolean loading = false;
    boolean hasMore = true;

    final void loadFans() {
        if (loading) {
            return;
        }
        loading = true;
        loadingView.setVisibility(View.VISIBLE);

        final String userId = User.getInstance(g()).getUser().id;
        // The offset is fans.size(), so with 20 fans held the next request starts at 20.
        Friend.getFan(g(), userId, fans.size(), new FanLoadCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.friend_clique_fan, container, false);
        ButterKnife.bind(this, view);

        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnScrollListener(new FanScrollListener(this));
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        loadFans();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so position indexes fans directly.
        Plurker friend = fans.get(position);
        PlurkerTimeline.start(g(), friend.id);
    }
}
