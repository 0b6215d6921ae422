/*
 * Seeds a friend and a fan for a member and logs in with a hand-built profile JSON. It opens the
 * friend, fan and clique lists from a plain host activity, as the profile's counts would. On the
 * clique list it creates "Tea club". The create row starts the manage screen, the add-friends row
 * starts the multi-selector, and the selector's result is handed back to the manage screen by
 * hand. The save is checked in the server's clique map. The clique list is then cycled through
 * stop and restart so that it loads again and shows the new clique.
 */
package com.sylelin.android.friend;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.friends.FriendCategory;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.ui.friend.FriendListActivity;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.FriendsRoutes;
import server.SylelinServer;

/**
 * A logged-in member sees a friend and a fan in the profile's lists, then creates a clique with
 * the friend in it from the clique list.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobTest {
    @Test
    public void cliqueWithFriendIsKeptAndListed() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "mei", "Mei"), bo = account(server, "bochen", "Bo Chen");
        FriendsRoutes.befriend(me, bo);
        // follow(fanny, me) makes Fanny a follower of Mei, which is why the fan list below shows
        // her.
        FriendsRoutes.follow(account(server, "fanny", "Fanny"), me);
        // The profile JSON is built here from the id, nick_name and display_name fields rather
        // than with ProfileRoutes.me.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, new JSONObject()
                .put("id", me.id).put("nick_name", me.nickName).put("display_name", me.displayName).toString());

        // The profile's counts open the lists (ProfileClickListener).
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        FriendListActivity friends = open(profile, FriendCategory.FRIEND, me.id).get();
        waitFor(() -> row(friends.findViewById(R.id.content_fragment), "Bo Chen") != null);
        FriendListActivity fans = open(profile, FriendCategory.FAN, me.id).get();
        waitFor(() -> row(fans.findViewById(R.id.content_fragment), "Fanny") != null);

        // The controller is kept, not only the activity, so the list's lifecycle can be cycled at
        // the end.
        ActivityController<FriendListActivity> cliques = open(profile, FriendCategory.CLIQUE, me.id);
        // The list view is looked up once. After the restart, this same view must show the
        // reloaded cliques.
        View list = cliques.get().findViewById(R.id.cliques_list);
        waitFor(() -> row(list, app.getString(R.string.clique_create)) != null);
        row(list, app.getString(R.string.clique_create)).performClick();
        CliqueInfoManageActivity manage = Robolectric.buildActivity(CliqueInfoManageActivity.class,
                shadowOf(cliques.get()).getNextStartedActivity()).setup().get();
        // Once the add-friends row appears, an empty text passed to row() picks the first EditText
        // row, which is the name field filled next.
        waitFor(() -> row(manage.recyclerView, app.getString(R.string.clique_add_friends)) != null);
        ((EditText) row(manage.recyclerView, "")).setText("Tea club");

        row(manage.recyclerView, app.getString(R.string.clique_add_friends)).performClick();
        // The intent that the manage screen started for the selector is kept, so the result can be
        // delivered against it.
        Intent pick = shadowOf(manage).getNextStartedActivity();
        MultiFriendSelectorActivity selector = Robolectric.buildActivity(MultiFriendSelectorActivity.class, pick)
                .setup().get();
        waitFor(() -> row(selector.resultList, "Bo Chen") != null);
        row(selector.resultList, "Bo Chen").performClick();
        // header_action confirms the pick and sets the selector's result.
        selector.findViewById(R.id.header_action).performClick();
        // The selector's result code and intent are passed to the manage screen with
        // receiveResult, matched to the pick intent.
        shadowOf(manage).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        waitFor(() -> row(manage.recyclerView, "Bo Chen") != null);

        // Saving finishes the screen. The server stores the member ids under the owner's id and
        // then the clique name, here [bo.id].
        manage.findViewById(R.id.header_action).performClick();
        waitFor(manage::isFinishing);
        assertEquals(List.of(bo.id), FriendsRoutes.cliques.get(me.id).get("Tea club"));

        // Back on the clique list, which loads the cliques again.
        cliques.pause().stop().restart().resume();
        // After the restart, the list must show the new clique's name.
        waitFor(() -> row(list, "Tea club") != null);
    }

    /**
     * Builds and registers an account. Its id comes from server.nextId() and its tokens are
     * derived from the nick. Unlike the helpers in the sibling tests, it sets no settings.
     */
    private static SylelinServer.Account account(SylelinServer server, String nick, String name) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = name;
        account.tokenKey = nick + "-token";
        account.tokenSecret = nick + "-secret";
        server.accounts.add(account);
        return account;
    }

    /**
     * Starts the list from the given activity for the category and member id, then builds the
     * activity from the next intent started on that activity's shadow. setup() has already run
     * when the controller is returned.
     */
    private static ActivityController<FriendListActivity> open(Activity from, FriendCategory type, long id) {
        FriendListActivity.start(from, type, id);
        return Robolectric.buildActivity(FriendListActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** The list row that shows text (an empty text: the first EditText row). */
    private static View row(View list, String text) {
        // In a RecyclerView only a direct child is returned as the row. A child matches when any
        // view inside it shows the text, or, for an empty text, when the child is itself an
        // EditText. So searching "Bo Chen" returns the whole row, and performClick taps the row,
        // not just its label.
        if (list instanceof RecyclerView) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                View child = ((ViewGroup) list).getChildAt(i);
                if (text.isEmpty() ? child instanceof EditText : row(child, text) != null) {
                    return child;
                }
            }
            return null;
        }
        // Outside a RecyclerView, the match is the TextView with exactly this text. An EditText
        // also counts, since it is a TextView.
        if (list instanceof TextView && ((TextView) list).getText().toString().equals(text)) {
            return list;
        }
        // Depth-first search. A RecyclerView deeper in the tree, such as the one under
        // content_fragment, takes the first branch and returns its row.
        for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
            View found = row(((ViewGroup) list).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
