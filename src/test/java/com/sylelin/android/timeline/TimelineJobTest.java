/*
 * Runs a logged-in cold start through the splash screen to the main screen, writes a post in the
 * editor reached from the bottom bar, and checks both the server and the timeline. An account is
 * put on the server and logged in before the splash is launched, so that the splash passes on to
 * MainActivity. Activities are started only as intents, so each one is built by hand from the
 * intent its caller started. The post is created off the test thread, so await polls the static
 * post list on the server and then the main window's views, which shows searches.
 */
package com.sylelin.android.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.start.SplashActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ProfileRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A logged-in start opens the main timeline; a post written in the editor is kept and shown there. */
@RunWith(RobolectricTestRunner.class)
public class TimelineJobTest {
    @Test
    public void postFromEditorShowsInTimeline() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account account = new SylelinServer.Account();
        // The id comes from the server's nextId, and the post's owner_id is later compared against
        // it.
        account.id = server.nextId();
        account.nickName = "timeline_tester";
        account.tokenKey = "timeline-key";
        account.tokenSecret = "timeline-secret";
        // The member already answered the adult-content notice.
        account.settings.put("filter_porn", "0");
        server.accounts.add(account);

        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        // The login's success path, with the user the server answers for the account.
        AccountManagerController.newInstance(app).loginAccount(account.tokenKey, account.tokenSecret,
                ProfileRoutes.me(account).toString());
        // Drops any activities started during the login, so the next started activity read below
        // is the one the splash starts.
        shadowOf(app).clearNextStartedActivities();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Moves the main looper's clock forward 900 ms so the work the splash posts in that time
        // runs; if no activity is started, next is null and the line below throws.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the splash started, so any extras it carries reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The middle tab of the bottom bar opens the editor.
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(2).performClick();
        // The click only records the intent, so the editor is built from it on the next line.
        Intent editorIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SylelinEditorActivity.class.getName(), editorIntent.getComponent().getClassName());
        SylelinEditorActivity editor = Robolectric.buildActivity(SylelinEditorActivity.class, editorIntent).setup().get();
        editor.editorLayoutController.getEditText().setText("Hello from the timeline test");
        editor.findViewById(R.id.send_btn).performClick();

        // Sending finishes asynchronously; once the list holds a post, the last entry is this
        // test's, since no other post is kept.
        await(() -> !TimelineRoutes.posts.isEmpty());
        JSONObject post = TimelineRoutes.posts.get(TimelineRoutes.posts.size() - 1);
        assertEquals("Hello from the timeline test", post.getString("content_raw"));
        // Shows that the post was kept under the logged-in account's id.
        assertEquals(account.id, post.getLong("owner_id"));
        // Passes only after the main screen's views show the new text in a view that is shown.
        await(() -> shows(main.getWindow().getDecorView(), "Hello from the timeline test"));
        assertTrue(editor.isFinishing());
    }

    /**
     * Checks the condition first, so one that already holds returns without idling; otherwise it
     * idles 50 ms of looper time and sleeps 50 ms of real time per round, failing with "timed out"
     * after about 15 s of real time; exceptions from the condition propagate.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !condition.call(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Walks the tree depth first; a matching but hidden TextView yields false for that branch, and
     * the search goes on with its siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
