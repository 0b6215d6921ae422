/*
 * Plays out, under Robolectric, one account viewing another's timeline, then follows that account.
 * Two accounts are set up on the SylelinServer, the second is given a stored post, and the first
 * is signed in before PlurkerTimelineActivity opens with the second's id. The test waits on the
 * view tree, the first page's adapter, the profile header and FriendsRoutes.fans. Every wait goes
 * through await, which idles the main looper until a condition holds. shows and below search the
 * view tree depth first for a TextView that contains the given text.
 */
package com.sylelin.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.profile.model.SylelinEntity;
import app.profile.more.ProfileHeader;
import app.timeline3.TimelineFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.FriendsRoutes;
import server.ProfileRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A logged-in member opens another member's timeline, sees their name and post below their card, and follows them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    @Test
    public void otherMembersProfileShowsPostsAndFollows() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        // Each account gets a fresh id from server.nextId and is added to server.accounts, so both
        // exist before any request.
        SylelinServer.Account me = account(server, "viewer", "Viewer"), bo = account(server, "bochen", "Bo Chen");
        TimelineRoutes.keep(server, bo, Map.of("content", "Tea at five"));
        // Signs in with the viewer's token pair and the profile string from ProfileRoutes.me; it
        // runs before the activity is built so the screen opens signed in.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        // As a post's owner opens it (ResponseActivityClickListener).
        Intent intent = new Intent(app, PlurkerTimelineActivity.class).putExtra("PLURKER_ID", bo.id);
        // setup() drives the activity through create, start and resume and makes it visible, so
        // its views are laid out for the checks below.
        PlurkerTimelineActivity timeline = Robolectric.buildActivity(PlurkerTimelineActivity.class, intent).setup().get();
        View screen = timeline.getWindow().getDecorView();
        // The name shows over the pages; the post reaches the first page's list.
        TimelineFragment page = timeline.getTimelinePresenter().getPagers()[0];
        // All three must hold in one pass: the name is shown, the page is attached, and an adapter
        // item cast to SylelinEntity has contentRaw equal to the post text.
        await(() -> shows(screen, "Bo Chen") && page.isAdded() && page.getTimelineAdapter().getCurrentList().stream()
                .anyMatch(post -> ((SylelinEntity) post).contentRaw.equals("Tea at five")));

        // Its row comes under the profile card; scrolled up, it shows below the card.
        View card = timeline.findViewById(R.id.container), list = page.getBinding().getTimelineList();
        // Scrolling by exactly the card's height, for example 300 px for a 300 px card, moves the
        // row up under the card's bottom edge, which below then checks.
        list.scrollBy(0, card.getHeight());
        await(() -> below(card, list, "Tea at five"));

        ProfileHeader header = timeline.getTimelinePresenter().getHeaderView();
        // Index 1 of actionButtons is taken as the follow button, and its child at index 1 as its
        // label TextView.
        ViewGroup follow = (ViewGroup) header.actionButtons.getChildAt(1);
        assertEquals(app.getString(R.string.userprofile_follow_user), ((TextView) follow.getChildAt(1)).getText().toString());
        follow.performClick();
        // fans holds id pairs with the follower first, so the pair is [viewer id, followed id].
        await(() -> FriendsRoutes.fans.contains(List.of(me.id, bo.id)));
        // The label is awaited rather than asserted because it may change on a later looper pass
        // than the one that sent the call.
        await(() -> ((TextView) follow.getChildAt(1)).getText().toString()
                .equals(app.getString(R.string.userprofile_following_user)));
    }

    /**
     * Builds an account from a nickname: "viewer" gets token key "viewer-token" and secret
     * "viewer-secret", and its settings carry filter_porn "0".
     */
    private static SylelinServer.Account account(SylelinServer server, String nick, String name) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = name;
        account.tokenKey = nick + "-token";
        account.tokenSecret = nick + "-secret";
        account.settings.put("filter_porn", "0");
        server.accounts.add(account);
        return account;
    }

    /**
     * The condition is checked first, so one that already holds returns without idling; otherwise
     * the test fails with "timed out" after 15000 ms.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !condition.call(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs 50 ms of main-looper time and then sleeps 50 ms of real time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Whether text shows on the screen in view, below the card. */
    private static boolean below(View card, View view, String text) {
        // Only a TextView whose text contains the string counts as a match, and that match decides
        // the result for this branch.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            int[] at = new int[2], cardAt = new int[2];
            view.getLocationOnScreen(at);
            card.getLocationOnScreen(cardAt);
            // The match must have a visible area, and its top must be at or under the card's
            // bottom: for a card at y 100 with height 300, at[1] must be at least 400.
            return view.getGlobalVisibleRect(new Rect()) && at[1] >= cardAt[1] + card.getHeight();
        }
        // Views that are not groups skip the loop; the first child subtree that matches ends the
        // search with true.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (below(card, ((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            // A match that is hidden returns false for this branch only, so the parent's loop goes
            // on to search later siblings.
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
