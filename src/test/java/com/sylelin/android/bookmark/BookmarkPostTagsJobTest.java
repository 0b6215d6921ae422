/*
 * Opens a bookmarked post from its row in the bookmarks and adds a tag through the post screen's
 * bookmark editor. The member has one bookmark tagged sport. After the edit, the server's copy
 * must hold sport then Hills and keep its id, and the screen's view model must show both tags.
 * Together these show that the edit changes the existing bookmark instead of adding one.
 */
package com.sylelin.android.bookmark;

import static com.sylelin.android.JobHost.waitFor;
import static com.sylelin.android.bookmark.BookmarkScreens.account;
import static com.sylelin.android.bookmark.BookmarkScreens.bookmark;
import static com.sylelin.android.bookmark.BookmarkScreens.openBookmarks;
import static com.sylelin.android.bookmark.BookmarkScreens.row;
import static com.sylelin.android.search.SearchScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.sheet.TagSelectorView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BookmarksRoutes;
import server.ProfileRoutes;
import server.SylelinServer;

/** A bookmarked post opened from the bookmarks: its bookmark button edits the tags of its bookmark. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkPostTagsJobTest {
    @Test
    public void bookmarkedPostEditsItsBookmarkTags() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "eli");
        bookmark(server, me, "Hill walk", "sport");
        // Sign-in uses the token pair the account was given and the profile JSON that
        // ProfileRoutes builds for it.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        // The id is read before any editing, so the check at the end can prove that the same
        // bookmark was changed.
        long bookmarkId = BookmarksRoutes.bookmarks.get(me.id).get(0).getLong("id");
        BookmarkTimelineActivity bookmarks = openBookmarks(app);
        waitFor(() -> shows(bookmarks.findViewById(android.R.id.content), "Hill walk"));
        row(bookmarks, "Hill walk").itemView.findViewById(R.id.avatar_holder).performClick();
        // Under Robolectric the avatar click only records the next activity, so the post screen is
        // built by hand from that intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        ResponseActivity post = Robolectric.buildActivity(ResponseActivity.class, next).setup().get();

        // The editor opens on the bookmark, with its tag chosen; one more is added and saved.
        waitFor(() -> post.getViewModel().bookmark != null && post.findViewById(R.id.response_bookmark_button) != null);
        post.findViewById(R.id.response_bookmark_button).performClick();
        TagSelectorView editor = post.bookmarkEditorMenu;
        waitFor(() -> editor.isVisible() && editor.tagRequest == null);
        // The editor starts with the bookmark's one tag, sport, already chosen.
        assertEquals(1, editor.selectedTags.size());
        editor.inputView.setText("Hills");
        editor.getContentView().findViewById(R.id.search_tag_add).performClick();

        waitFor(() -> BookmarksRoutes.bookmarks.get(me.id).get(0).optJSONArray("tags").length() == 2);
        // Order matters in this string: the existing tag comes first, then the added one.
        assertEquals("[\"sport\",\"Hills\"]", BookmarksRoutes.bookmarks.get(me.id).get(0).getJSONArray("tags").toString());
        assertEquals(bookmarkId, BookmarksRoutes.bookmarks.get(me.id).get(0).getLong("id"));
        // The screen's own bookmark must catch up as well as the server's.
        waitFor(() -> post.getViewModel().bookmark.getTagList().size() == 2);
    }
}
