/*
 * Checks that the most responded tab of the top posts screen lists posts in the order the server
 * ranks them. Login uses a user JSON built by hand. Two posts are kept with response lists of 1
 * and 3 entries, which are written straight into the server's static response map. The screen is
 * opened with an explicit intent, and the third tab is clicked. The fragment's text is collected
 * as shown views in tree order. The test then waits for the less responded post and asserts that
 * the more responded one comes earlier.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sylelin.android.JobHost;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.top_timeline.view.EvbeRiaActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ResponsesRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A logged-in member opens the top posts; the most responded tab ranks posts as the server does. */
@RunWith(RobolectricTestRunner.class)
public class TopTimelineJobTest {
    @Test
    public void mostRespondedPostsShowInServerOrder() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "tova"), ana = account(server, "ana"), bo = account(server, "bo");
        // The user JSON carries email_confirmed true along with the account's id and names.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, new JSONObject()
                .put("id", me.id).put("nick_name", me.nickName).put("display_name", me.displayName)
                .put("email_confirmed", true).toString());
        respond(server, TimelineRoutes.keep(server, ana, Map.of("content", "A quiet morning")), 1);
        // Three responses against one, so "A busy evening" must be listed before "A quiet
        // morning".
        respond(server, TimelineRoutes.keep(server, bo, Map.of("content", "A busy evening")), 3);

        // As the search page's shortcut (ActionClickListener kind 9) opens the top posts; the
        // third tab is the most responded.
        EvbeRiaActivity top = Robolectric.buildActivity(EvbeRiaActivity.class,
                new Intent().setClass(app, EvbeRiaActivity.class)).setup().get();
        ((TabLayout) top.viewBinding.u).getTabAt(2).view.performClick();
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f2" is
        // the third page; the lower-ranked post is awaited, so both posts have been bound by then.
        waitFor(() -> text(top.getSupportFragmentManager().findFragmentByTag("f2")).contains("A quiet morning"));
        String shown = text(top.getSupportFragmentManager().findFragmentByTag("f2"));
        // The first check makes sure the busy post appears at all, since indexOf returns -1 when
        // it is missing; the message prints the whole collected text on failure.
        assertTrue(shown, shown.indexOf("A busy evening") >= 0 && shown.indexOf("A busy evening") < shown.indexOf("A quiet morning"));
    }

    /**
     * Registers an account on the server with tokens derived from nick, for example "ana-token"
     * and "ana-secret"; no settings are put.
     */
    private static SylelinServer.Account account(SylelinServer server, String nick) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = nick;
        account.tokenKey = nick + "-token";
        account.tokenSecret = nick + "-secret";
        server.accounts.add(account);
        return account;
    }

    /**
     * Builds count responses, each with a fresh id, pointing at the post's sylelin_id and owner;
     * put replaces any earlier list for that post. For count 3 the post's list holds three "yes"
     * responses.
     */
    private static void respond(SylelinServer server, JSONObject post, int count) throws Exception {
        List<JSONObject> kept = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            kept.add(new JSONObject().put("id", server.nextId()).put("sylelin_id", post.getLong("sylelin_id"))
                    .put("user_id", post.getLong("owner_id")).put("content_raw", "yes").put("content", "yes"));
        }
        ResponsesRoutes.responses.put(post.getLong("sylelin_id"), kept);
    }

    /** The texts that a fragment's page shows, in the order of its views. */
    private static String text(Fragment fragment) {
        StringBuilder text = new StringBuilder();
        // A fragment not yet added, or with no view, gives an empty string, so waitFor keeps
        // polling instead of throwing.
        collect(fragment == null ? null : fragment.getView(), text);
        return text.toString();
    }

    /**
     * Pre-order walk: each shown TextView adds its text and a newline, so position in the string
     * follows position in the view tree.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
