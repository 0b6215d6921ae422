/*
 * A member search runs end to end against an in-process server: three members are registered, one
 * signs in, and "chen" is searched on the search result screen. On the third tab only the matching
 * member may show, and tapping that member's row must start the timeline activity for that
 * member's id. Recreating the screen must leave one child in the fragment container. The private
 * find helper walks the view tree depth-first for a visible TextView whose whole text matches.
 */
package com.sylelin.android.search;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;
import com.sylelin.android.ui.search.SearchResultActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SylelinServer;

/** A logged-in member searches members by name on the users tab and opens one's timeline. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    @Test
    public void searchShowsMatchingMembersOnly() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        // "mei" and "Bo Chen" are kept for later use; "fanny" is only the member that does not
        // match.
        SylelinServer.Account me = account(server, "mei", "Mei"), bo = account(server, "bochen", "Bo Chen");
        account(server, "fanny", "Fanny");
        // The stored user is a profile JSON built by hand from the account's id, nick and display
        // name.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, new JSONObject()
                .put("id", me.id).put("nick_name", me.nickName).put("display_name", me.displayName).toString());

        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        View content = search.findViewById(android.R.id.content);
        EditText input = search.findViewById(R.id.search_bar_input);
        input.setText("chen");
        // Firing the IME search action runs the search the way the keyboard's search key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The tab layout is waited for, since it may not exist until the search has run.
        waitFor(() -> search.findViewById(R.id.tab_layout) != null);
        // The layout's first child holds the tab views, so index 2 picks the third tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) search.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(2).performClick();

        waitFor(() -> find(content, "Bo Chen") != null);
        // Fanny matches "chen" by neither nick nor name, so she must not be listed.
        assertNull(find(content, "Fanny"));
        View row = find(content, "Bo Chen");
        // The climb stops at the RecyclerView's direct child, the row itself, which is what gets
        // clicked; it needs a RecyclerView ancestor, or the cast to View fails at the root.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Robolectric records started activities instead of running them, so the next one is the
        // timeline's intent.
        Intent timeline = shadowOf(search).getNextStartedActivity();
        assertEquals(PlurkerTimelineActivity.class.getName(), timeline.getComponent().getClassName());
        // The extra must carry the tapped member's id, not the signed-in member's.
        assertEquals(bo.id, timeline.getLongExtra("PLURKER_ID", 0));

        // Turning the phone brings back one search screen, not two stacked ones.
        ViewGroup turned = Robolectric.buildActivity(SearchResultActivity.class).setup().recreate().get().findViewById(R.id.fragment_container);
        assertEquals(1, turned.getChildCount());
    }

    /**
     * Takes the server's next id and derives the tokens from the nickname, e.g. "bochen" gets
     * "bochen-token" and "bochen-secret"; adding it to the server's accounts makes it findable by
     * search and login.
     */
    private static SylelinServer.Account account(SylelinServer server, String nick, String name) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = name;
        account.tokenKey = nick + "-token";
        account.tokenSecret = nick + "-secret";
        server.accounts.add(account);
        return account;
    }

    /** The shown TextView with this text under view. */
    private static View find(View view, String text) {
        // A view that is not VISIBLE ends the search of its whole subtree, so text under a hidden
        // parent is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text: "Chen" alone would not match "Bo Chen".
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // Children are searched in order and the first match wins; for a plain view the loop
        // condition fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
