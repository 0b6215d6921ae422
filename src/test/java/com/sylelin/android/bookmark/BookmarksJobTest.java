/*
 * Bookmarks a post from the post screen with a typed tag, then finds it in the bookmarks screen.
 * The account is built here by hand, the post is kept on the server, and the post screen is
 * started from ErrorReporter.responseIntent with the post's id. The server's stored bookmark must
 * point at that post with the tag Food. The bookmarks screen started by
 * AppUtils.openBookmarkTimeline must show the post's text. The file carries its own shows and
 * waitFor helpers in place of the shared ones.
 */
package com.sylelin.android.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.report.ErrorReporter;
import app.sheet.TagSelectorView;
import app.util3.AppUtils;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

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

import server.BookmarksRoutes;
import server.ProfileRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A logged-in member bookmarks a post from its screen with a tag, then finds it in the bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksJobTest {
    @Test
    public void bookmarkIsKeptAndShown() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = new SylelinServer.Account();
        me.id = server.nextId();
        me.nickName = "bea";
        me.tokenKey = "bea-token";
        me.tokenSecret = "bea-secret";
        server.accounts.add(me);
        // Sign-in comes before the post is kept and before the post screen opens.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());
        long postId = TimelineRoutes.keep(server, me, Map.of("content", "Keep this recipe")).getLong("sylelin_id");

        // isFromTimeline is added as an extra on the intent that responseIntent builds.
        ResponseActivity screen = Robolectric.buildActivity(ResponseActivity.class,
                ErrorReporter.responseIntent(app, postId).putExtra("isFromTimeline", true)).setup().get();
        waitFor(() -> screen.sylelinInfo != null && screen.findViewById(R.id.response_bookmark_button) != null);
        // The post's bookmark button opens the tag picker; a typed tag is added and saved.
        screen.findViewById(R.id.response_bookmark_button).performClick();
        TagSelectorView picker = screen.bookmarkEditorMenu;
        // The tag is typed only once the picker has no tag request pending.
        waitFor(() -> picker.tagRequest == null);
        picker.inputView.setText("Food");
        picker.getContentView().findViewById(R.id.search_tag_add).performClick();

        // getOrDefault keeps the check false, instead of throwing, while the member has no list
        // yet.
        waitFor(() -> !BookmarksRoutes.bookmarks.getOrDefault(me.id, List.of()).isEmpty());
        JSONObject kept = BookmarksRoutes.bookmarks.get(me.id).get(0);
        assertEquals(postId, kept.getLong("sylelin_id"));
        assertEquals("Food", kept.getJSONArray("tags").getString(0));

        AppUtils.openBookmarkTimeline(screen);
        // Robolectric only records the started activity, so the bookmarks screen is built from the
        // recorded intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        BookmarkTimelineActivity bookmarks = Robolectric.buildActivity(BookmarkTimelineActivity.class, next).setup().get();
        // The whole window is searched, since the text can sit anywhere in the list.
        waitFor(() -> shows(bookmarks.getWindow().getDecorView(), "Keep this recipe"));
    }

    /**
     * Searches view and its children depth-first for a TextView whose text contains text; a
     * substring is enough, so a longer post text still matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of draining the main looper and then sleeping 50 ms, about ten
        // seconds, and stops as soon as the condition holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One more drain runs work posted in the last round, and the assert turns a timeout into a
        // test failure; a condition true at once skips the loop and is only drained and asserted.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
