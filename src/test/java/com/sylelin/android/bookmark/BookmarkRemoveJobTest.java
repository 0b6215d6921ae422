/*
 * Removes one of two bookmarks through a post's more menu and its confirmation dialog. The list
 * must lose that row and keep the other, and the server must keep just one bookmark for the
 * member.
 */
package com.sylelin.android.bookmark;

import static com.sylelin.android.JobHost.waitFor;
import static com.sylelin.android.bookmark.BookmarkScreens.account;
import static com.sylelin.android.bookmark.BookmarkScreens.bookmark;
import static com.sylelin.android.bookmark.BookmarkScreens.openBookmarks;
import static com.sylelin.android.bookmark.BookmarkScreens.row;
import static com.sylelin.android.search.SearchScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.sylelin.cell.PlurkerItemViewHolder;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BookmarksRoutes;
import server.ProfileRoutes;
import server.SylelinServer;

/** The bookmarks, opened from the search tab's shortcut: a bookmark taken back from its menu leaves the list and the server. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkRemoveJobTest {
    @Test
    public void removedBookmarkLeavesTheList() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "rae");
        bookmark(server, me, "Granola recipe", "food");
        bookmark(server, me, "Hill walk", "sport");
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        BookmarkTimelineActivity bookmarks = openBookmarks(app);
        View content = bookmarks.findViewById(android.R.id.content);
        waitFor(() -> shows(content, "Granola recipe") && shows(content, "Hill walk"));

        // The post's menu takes the bookmark back, once confirmed.
        PlurkerItemViewHolder row = row(bookmarks, "Hill walk");
        // The more button is clicked first so that the sheet behind reactionHelper holds the
        // bookmark entry clicked next.
        row.moreButton.performClick();
        row.reactionHelper.getContentView().findViewById(R.id.action_sheet_bookmark).performClick();
        // Waits for a showing AlertDialog, since until the click is handled the latest dialog may
        // be absent or of another kind.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> !shows(content, "Hill walk"));
        // Checked after the wait, so only the chosen row left and the other bookmark was not taken
        // with it.
        assertTrue(shows(content, "Granola recipe"));
        // One of the two seeded bookmarks is left on the server.
        assertEquals(1, BookmarksRoutes.bookmarks.get(me.id).size());
    }
}
