/*
 * Edits the member's bookmark tags from the tag search's editor popup: one tag is renamed and
 * another deleted, and each edit is checked on the shown suggestions and on the server's stored
 * tags. Three bookmarks are seeded, with breakfast and Breakfast on different ones, and the rename
 * turns both into Brunch. That shows the rename reaches tags that differ only in case. The same
 * popup object serves both edits.
 */
package com.sylelin.android.bookmark;

import static com.sylelin.android.JobHost.waitFor;
import static com.sylelin.android.bookmark.BookmarkScreens.account;
import static com.sylelin.android.bookmark.BookmarkScreens.bookmark;
import static com.sylelin.android.bookmark.BookmarkScreens.openBookmarks;
import static com.sylelin.android.bookmark.BookmarkScreens.tag;
import static com.sylelin.android.search.SearchScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import app.adapter.SearchSuggestView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BookmarksRoutes;
import server.ProfileRoutes;
import server.SylelinServer;

/** The bookmarks' tag editing, from the launcher: a tag is renamed on every bookmark, another is taken off them. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTagEditJobTest {
    @Test
    public void tagIsRenamedAndRemoved() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "noa");
        bookmark(server, me, "Granola recipe", "food", "breakfast");
        bookmark(server, me, "Hill walk", "sport");
        bookmark(server, me, "Pancakes", "Breakfast");
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        BookmarkTimelineActivity bookmarks = openBookmarks(app);
        View content = bookmarks.findViewById(android.R.id.content);
        waitFor(() -> shows(content, "Hill walk"));
        // The tag search's selector label turns the suggestions into the tags to edit.
        bookmarks.findViewById(R.id.bookmark_search_input).requestFocus();
        bookmarks.findViewById(R.id.bookmark_selector).performClick();
        TextView tags = bookmarks.findViewById(R.id.bookmark_suggestions);
        waitFor(() -> tag(tags, "sport") != null);
        // The popup is taken from the activity's lazy value once the suggestions show, and its
        // fields are read in both edits.
        SearchSuggestView popup = (SearchSuggestView) bookmarks.tagsLazy.getValue();

        // A tag's popup renames it.
        tag(tags, "breakfast").onClick(tags);
        waitFor(() -> popup.searchInput != null && popup.searchInput.isShown());
        // The popup opens with the clicked tag's own name in its input.
        assertEquals("breakfast", popup.searchInput.getText().toString());
        popup.actionBar.findViewById(R.id.send_gift_back_button).performClick();
        popup.searchInput.setText("Brunch");
        popup.inputContainer.findViewById(R.id.tag_edit_save).performClick();
        // The wait also needs the popup closed, so the save has gone through before the server's
        // tags are read.
        waitFor(() -> tag(tags, "Brunch") != null && !popup.showing);
        // Indexes follow the seeding order: 0 Granola recipe, 1 Hill walk, 2 Pancakes; Granola's
        // food and breakfast become food and Brunch.
        assertEquals("[\"food\",\"Brunch\"]", BookmarksRoutes.bookmarks.get(me.id).get(0).getJSONArray("tags").toString());
        // Pancakes held Breakfast with a capital B, yet it is renamed too.
        assertEquals("[\"Brunch\"]", BookmarksRoutes.bookmarks.get(me.id).get(2).getJSONArray("tags").toString());

        // Another's popup takes it off its bookmarks.
        tag(tags, "sport").onClick(tags);
        waitFor(() -> popup.showing && popup.actionBar.isShown());
        popup.actionBar.findViewById(R.id.send_gift_next_button).performClick();
        // Brunch still showing means the removal touched only sport.
        waitFor(() -> tag(tags, "Brunch") != null && tag(tags, "sport") == null && !popup.showing);
        assertEquals("[]", BookmarksRoutes.bookmarks.get(me.id).get(1).getJSONArray("tags").toString());
        // The old name is gone from the suggestions as well as from the server.
        assertNull(tag(tags, "breakfast"));
    }
}
