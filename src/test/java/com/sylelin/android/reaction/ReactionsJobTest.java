/*
 * Sets up a post by the signed-in member that another account has already reacted to with a stored
 * emoticon, opens ResponseActivity for it, and taps the reaction to join it. Both sides are
 * checked: ReactionsRoutes.reactions must list both ids under "tea" in order, and the screen must
 * then show a count of 2. count searches the view tree for a shown reaction_count view with exact
 * text. waitFor idles the main looper until a condition holds.
 */
package com.sylelin.android.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.report.ErrorReporter;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ReactionsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;
import server.UserEmoticonsRoutes;

/** A logged-in member opens a post that a friend reacted to and taps the reaction to join it. */
@RunWith(RobolectricTestRunner.class)
public class ReactionsJobTest {
    @Test
    public void reactionIsKeptAndCounted() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "mei"), ann = account(server, "ann");
        // The profile JSON gives the signed-in member's id and names, with email_confirmed and
        // show_reaction both set to true.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, new JSONObject()
                .put("id", me.id).put("nick_name", me.nickName).put("display_name", me.displayName)
                .put("email_confirmed", true).put("show_reaction", true).toString());
        // The post's id is read from the sylelin_id field of the JSON that keep returns.
        long postId = TimelineRoutes.keep(server, me, Map.of("content", "Tea time")).getLong("sylelin_id");
        // Ann keeps an emoticon and has reacted with it.
        UserEmoticonsRoutes.groups.put(ann.id, Map.of(1, List.of(new JSONObject().put("hash_id", "tea")
                .put("keyword", "tea").put("url", "http://localhost/tea.png"))));
        // Map.of and List.of cannot change, so they are copied into a LinkedHashMap and an
        // ArrayList that the server can append the second id to.
        ReactionsRoutes.reactions.put(postId, new LinkedHashMap<>(Map.of("tea", new ArrayList<>(List.of(ann.id)))));

        // The screen is opened with the intent built by ErrorReporter.responseIntent for the post,
        // plus the isFromTimeline extra.
        ResponseActivity screen = Robolectric.buildActivity(ResponseActivity.class,
                ErrorReporter.responseIntent(app, postId).putExtra("isFromTimeline", true)).setup().get();
        View root = screen.getWindow().getDecorView();
        // A count of "1" stands for Ann's single reaction being loaded and shown.
        waitFor(() -> count(root, "1") != null);
        View chip = count(root, "1");
        // The count text may have no listener of its own, so the loop climbs to the nearest
        // ancestor that has one.
        while (!chip.hasOnClickListeners()) {
            chip = (View) chip.getParent();
        }
        chip.performClick();

        waitFor(() -> ReactionsRoutes.reactions.get(postId).get("tea").size() == 2);
        // The tap appends the viewer's id after Ann's, giving the order [ann, me].
        assertEquals(List.of(ann.id, me.id), ReactionsRoutes.reactions.get(postId).get("tea"));
        waitFor(() -> count(root, "2") != null);
    }

    /**
     * Same as the other account builders, but with no settings: the name serves as nickname,
     * display name and token prefix, for example "ann-token".
     */
    private static SylelinServer.Account account(SylelinServer server, String name) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = name;
        account.displayName = name;
        account.tokenKey = name + "-token";
        account.tokenSecret = name + "-secret";
        server.accounts.add(account);
        return account;
    }

    /** The shown reaction count view with this text. */
    private static View count(View view, String text) {
        // The id is checked first, so the cast to TextView happens only on reaction_count views;
        // the text must match exactly, so "1" does not match "12".
        if (view.getId() == R.id.reaction_count && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // Depth first: the first matching descendant is returned, and null comes back when no
        // subtree has a match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = count(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs up to 200 rounds of idling plus a 50 ms sleep, about 10 s. It then idles once more and
     * asserts, so a condition that never holds fails only at the end.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
