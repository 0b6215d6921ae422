/*
 * Shows one user's friends, fans, followings, blocked accounts or cliques on a screen that slides
 * in from the right. start() puts the category and user id into the intent; onCreate reads them,
 * sets the title and empty-state text for that category, and places either a FriendListFragment or
 * a CliqueListFragment. onResume calls loadFriends until syncState becomes -1. For the signed-in
 * user's own friends, loadFriends uses FriendController's data; for other categories it sends one
 * request, and the loading flag blocks repeat calls. The activity listens on the EventBus only
 * between onStart and onStop, and an ActionReorder with code 0 received in that window fills the
 * list.
 */
package com.sylelin.android.ui.friend;

import app.event.model.ActionReorder;

import app.delegate.TaggedDelegate;

import app.friends.FriendCategory;

import app.cliques.CliqueListFragment;

import app.ui.list.FriendListFragment;

import app.common2.IdListFormatter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sylelin.android.R;
import com.sylelin.android.data.friends.FriendController;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.blocklist.SlideTransitionActivity;

import app.friends.FriendListCallback;

import app.dispatch3.AppDispatcher;

import app.friends.request.BlocksRequest;
import app.friends.request.FansRequest;
import app.friends.request.FollowingRequest;
import app.friends.request.FriendsRequest;

import java.util.LinkedList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

public class FriendListActivity extends SlideTransitionActivity {
    /**
     * Filled from FriendController.getFriends(); this class only appends to it, in onMessageEvent
     * and in the own-friends branch of loadFriends.
     */
    public final LinkedList friends = new LinkedList();

    public TopBarController header;
    public FriendController friendController;
    public FriendCategory type;
    public CliqueListFragment pageFragment;
    public FriendListFragment listFragment;
    public ViewGroup emptyView;

    public long plurkerId;
    /**
     * Passed to every request; 0 at first, and set to -1 once data has been shown so onResume
     * stops calling loadFriends.
     */
    public int syncState = 0;
    /**
     * Set to true when a request is sent, so later loadFriends calls return early instead of
     * sending a second request.
     */
    public boolean loading = false;
    public SylelinLoadingView loadingView;

    /**
     * The intent carries the extras TYPE, PLURKER_ID and IS_SLIDE_TRANSITION_ENABLED. The slide
     * animation is applied only when context is an Activity, because overridePendingTransition
     * exists only on Activity.
     */
    public static void start(Context context, FriendCategory type, long plurkerId) {
        Intent intent = new Intent();
        intent.setClass(context, FriendListActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("PLURKER_ID", plurkerId);
        intent.putExtra("IS_SLIDE_TRANSITION_ENABLED", true);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        friendController = FriendController.getInstance(this);
        Intent intent = getIntent();
        type = (FriendCategory) intent.getSerializableExtra("TYPE");
        // Defaults to -1 when the extra is missing.
        plurkerId = intent.getLongExtra("PLURKER_ID", -1);

        setContentView(R.layout.activity_friend_list);

        loadingView = (SylelinLoadingView) findViewById(R.id.loading_view);

        // setup empty view for user no friend data
        emptyView = (ViewGroup) findViewById(R.id.empty_indicator);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        emptyText.setTextColor(ThemeColors2.theme.getColor("body.foreground"));

        header = new TopBarController(this, findViewById(android.R.id.content), 0);

        // setup title
        switch (type) {
            case FRIEND:
                header.setTitle(getString(R.string.friend_category_all));
                emptyText.setText(R.string.empty_friend_list_all);
                listFragment = new FriendListFragment();
                break;
            case FAN:
                header.setTitle(getString(R.string.friend_category_fans));
                emptyText.setText(R.string.empty_fan_list);
                listFragment = new FriendListFragment();
                break;
            case FOLLOWING:
                header.setTitle(getString(R.string.friend_category_following));
                emptyText.setText(R.string.empty_following_list);
                listFragment = new FriendListFragment();
                break;
            case CLIQUE:
                header.setTitle(getString(R.string.friend_category_clique));
                pageFragment = new CliqueListFragment();
                break;
            case BLOCK:
                header.setTitle(getString(R.string.friend_list_blocked));
                listFragment = new FriendListFragment();
                break;
        }

        View contentView = findViewById(2131296512);
        contentView.setBackgroundColor(ThemeColors2.theme.getColor("body.background"));

        {
            // After the switch exactly one of the two fragments is non-null, and that one is
            // placed into R.id.content_fragment.
            if (listFragment != null) {
                FragmentManager manager = getSupportFragmentManager();
                androidx.fragment.app.a_2 transaction = IdListFormatter.newTransaction(manager, manager);
                transaction.d(R.id.content_fragment, listFragment, null, 1);
                transaction.g(false);
            } else if (pageFragment != null) {
                FragmentManager manager = getSupportFragmentManager();
                androidx.fragment.app.a_2 transaction = IdListFormatter.newTransaction(manager, manager);
                transaction.d(R.id.content_fragment, pageFragment, null, 1);
                transaction.g(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionReorder event) {
        // Only code 0 is handled; any other code leaves the loading view as it is.
        if (event.code == 0) {
            friends.addAll(friendController.getFriends());
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
            // Marks the list as loaded so the next onResume does not call loadFriends again.
            syncState = -1;
            listFragment.notifyDataChanged();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (syncState != -1)
            loadFriends();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the screen
        // is stopped never reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void loadFriends() {
        // A request already in flight makes this a no-op until loading is cleared.
        if (loading)
            return;
        switch (type) {
            case BLOCK:
                // The blocked list takes no user id, only syncState, so it is always the signed-in
                // user's list.
                new BlocksRequest(this, syncState, new FriendListCallback(this, 1)).execute();
                loadingView.setVisibility(View.VISIBLE);
                loading = true;
                break;

            case FOLLOWING:
                new FollowingRequest(this, syncState, new TaggedDelegate(6, this)).execute();
                loadingView.setVisibility(View.VISIBLE);
                loading = true;
                break;

            case FAN:
                new FansRequest(this, plurkerId, syncState, new AppDispatcher(3, this)).execute();
                loadingView.setVisibility(View.VISIBLE);
                loading = true;
                break;

            case FRIEND:
                // For the signed-in user's own list, cached data is shown at once when
                // checkFriendData returns true. Otherwise only the loading view is shown and the
                // data arrives later through onMessageEvent. loading is not set in this branch.
                long userId = User.INSTANCE.getUser().id;
                if (plurkerId == userId) {
                    if (friendController.checkFriendData(this)) {
                        friends.addAll(friendController.getFriends());
                        emptyView.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
                        listFragment.notifyDataChanged();
                        syncState = -1;
                    } else
                        loadingView.setVisibility(View.VISIBLE);
                } else {
                    // Another user's friends are always fetched with a request keyed by plurkerId.
                    new FriendsRequest(this, plurkerId, syncState, new FriendListCallback(this, 0)).execute();
                    loadingView.setVisibility(View.VISIBLE);
                    loading = true;
                }
                break;
        }
    }

}
