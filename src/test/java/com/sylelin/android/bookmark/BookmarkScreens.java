/*
 * Helpers shared by the bookmark job tests: they make an account and its bookmarks directly in the
 * server's tables, reach the bookmarks screen the way a user would from the launcher's search tab,
 * and find a row's view holder or a tag span by its shown text. Tests seed accounts and bookmarks
 * before the app signs in and opens the screen, so the first load already sees them. Bookmarks are
 * appended to the member's list in call order, which the tests rely on when they index it by 0, 1
 * or 2.
 */
package com.sylelin.android.bookmark;

import static com.sylelin.android.JobHost.waitFor;
import static com.sylelin.android.search.SearchScreens.find;
import static com.sylelin.android.search.SearchScreens.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.span.TagClickSpan;
import app.sylelin.cell.PlurkerItemViewHolder;

import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import server.BookmarksRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** What the bookmark job tests share: a member with bookmarks, and the bookmarks screen as the launcher leads to it. */
final class BookmarkScreens {
    private BookmarkScreens() {
    }

    /**
     * The token key and secret come from the nick, e.g. eli-token and eli-secret for eli, and
     * tests sign in with these same values.
     */
    static SylelinServer.Account account(SylelinServer server, String nick) {
        SylelinServer.Account me = new SylelinServer.Account();
        me.id = server.nextId();
        me.nickName = nick;
        me.tokenKey = nick + "-token";
        me.tokenSecret = nick + "-secret";
        me.settings.put("filter_porn", "0");
        server.accounts.add(me);
        return me;
    }

    /** A post of account's, bookmarked by it with the given tags. */
    static void bookmark(SylelinServer server, SylelinServer.Account account, String content, String... tags) throws Exception {
        long postId = TimelineRoutes.keep(server, account, Map.of("content", content)).getLong("sylelin_id");
        // The member's list is created on its first bookmark; the bookmark's own id and the
        // account's id both come from server.nextId.
        BookmarksRoutes.bookmarks.computeIfAbsent(account.id, id -> new ArrayList<>()).add(new JSONObject()
                .put("id", server.nextId()).put("sylelin_id", postId).put("tags", new JSONArray(List.of(tags))));
    }

    /** From the launcher: the search tab's bookmarks shortcut. */
    static BookmarkTimelineActivity openBookmarks(Application app) throws Exception {
        MainActivity main = launch(app);
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(1).performClick();
        View content = main.findViewById(android.R.id.content);
        waitFor(() -> find(content, main.getString(R.string.pm_history)) != null);
        View shortcut = find(content, main.getString(R.string.pm_history));
        // The found text may not be clickable itself, so the walk climbs to the nearest ancestor
        // that has a click listener.
        while (!shortcut.hasOnClickListeners()) {
            shortcut = (View) shortcut.getParent();
        }
        shortcut.performClick();
        // peek leaves the intent in place, so getNextStartedActivity can take it on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BookmarkTimelineActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(BookmarkTimelineActivity.class, next).setup().get();
    }

    /** The holder of the bookmark row that shows text. */
    static PlurkerItemViewHolder row(BookmarkTimelineActivity bookmarks, String text) {
        View view = find(bookmarks.findViewById(android.R.id.content), text, false);
        // getChildViewHolder needs a direct child of the RecyclerView, so the walk stops at the
        // view whose parent is the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (PlurkerItemViewHolder) ((RecyclerView) view.getParent()).getChildViewHolder(view);
    }

    /** The tag label shown in view that reads label. */
    static TagClickSpan tag(TextView view, String label) {
        for (TagClickSpan span : ((Spanned) view.getText()).getSpans(0, view.length(), TagClickSpan.class)) {
            // The match is exact and case-sensitive, so food and Food are different labels; null
            // means no span reads label.
            if (span.label.equals(label)) {
                return span;
            }
        }
        return null;
    }
}
