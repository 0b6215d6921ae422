/*
 * Filters the bookmarks by a tag chosen in the tag search, then adds a tag to one bookmark from
 * its row's edit button. The seeded tags are food, sport and Food. Choosing food lists both the
 * food and the Food bookmark but not the sport one, so the filter ignores case. The added tag is
 * checked in order on the row's own bookmark, as Tag values, and on the server's JSON.
 */
package com.sylelin.android.bookmark;

import static com.sylelin.android.JobHost.waitFor;
import static com.sylelin.android.bookmark.BookmarkScreens.account;
import static com.sylelin.android.bookmark.BookmarkScreens.bookmark;
import static com.sylelin.android.bookmark.BookmarkScreens.openBookmarks;
import static com.sylelin.android.bookmark.BookmarkScreens.row;
import static com.sylelin.android.bookmark.BookmarkScreens.tag;
import static com.sylelin.android.search.SearchScreens.shows;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import app.bookmark.timeline.BookmarkAdapter;
import app.sheet.TagSelectorView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BookmarksRoutes;
import server.ProfileRoutes;
import server.SylelinServer;

/**
 * The bookmarks from the launcher: a tag chosen in the tag search lists its bookmarks only, and a
 * bookmark's edit button gives it another tag, kept by the server and shown on its row.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTagsJobTest {
    @Test
    public void tagListsItsBookmarksAndTagsABookmark() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "ivy");
        bookmark(server, me, "Granola recipe", "food");
        bookmark(server, me, "Hill walk", "sport");
        bookmark(server, me, "Soup night", "Food");
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        BookmarkTimelineActivity bookmarks = openBookmarks(app);
        View content = bookmarks.findViewById(android.R.id.content);
        waitFor(() -> shows(content, "Hill walk"));

        // The tag search offers the member's tags; the chosen one lists its bookmarks once it closes.
        bookmarks.findViewById(R.id.bookmark_search_input).requestFocus();
        TextView suggestions = bookmarks.findViewById(R.id.bookmark_suggestions);
        waitFor(() -> suggestions.isShown() && tag(suggestions, "sport") != null);
        tag(suggestions, "food").onClick(suggestions);
        // The filtered list is waited for only after the search is closed with its back button.
        bookmarks.findViewById(R.id.bookmark_back).performClick();
        waitFor(() -> shows(content, "Granola recipe") && shows(content, "Soup night") && !shows(content, "Hill walk"));

        // A row's edit button adds a tag to its bookmark.
        row(bookmarks, "Granola recipe").itemView.findViewById(R.id.translate_button).performClick();
        // The editor is reached through the fragment registered under the tag bookmark, cast to
        // BookmarkAdapter.
        TagSelectorView editor = ((BookmarkAdapter) bookmarks.getSupportFragmentManager().findFragmentByTag("bookmark"))
                .getBookmarkEditorMenuWindow();
        // Typing waits until the editor is visible and has no tag request pending.
        waitFor(() -> editor.isVisible() && editor.tagRequest == null);
        editor.inputView.setText("Breakfast");
        editor.getContentView().findViewById(R.id.search_tag_add).performClick();

        // The row is looked up again on each check, so the holder read is the one showing that row
        // at that moment.
        waitFor(() -> !editor.isVisible() && row(bookmarks, "Granola recipe").bookmark.getTagList().size() == 2);
        // List equality compares Tag values in order: food first, then Breakfast.
        assertEquals(List.of(new Tag("food"), new Tag("Breakfast")), row(bookmarks, "Granola recipe").bookmark.getTagList());
        // Index 0 is Granola recipe, the first bookmark seeded.
        assertEquals("[\"food\",\"Breakfast\"]", BookmarksRoutes.bookmarks.get(me.id).get(0).getJSONArray("tags").toString());
    }
}
