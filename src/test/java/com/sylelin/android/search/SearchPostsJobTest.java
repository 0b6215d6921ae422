/*
 * A post search runs from the launcher: one account keeps two posts, only one of which holds the
 * word, and signs in with its server profile. The main screen is reached through
 * SearchScreens.launch, the second tab is chosen, "Pesto" is typed and searched, and the shown
 * texts are checked.
 */
package com.sylelin.android.search;

import static com.sylelin.android.JobHost.waitFor;
import static com.sylelin.android.search.SearchScreens.launch;
import static com.sylelin.android.search.SearchScreens.shows;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ProfileRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** From the launcher, the main screen's search tab finds the kept posts that hold a word, and no others. */
@RunWith(RobolectricTestRunner.class)
public class SearchPostsJobTest {
    @Test
    public void searchTabFindsPostsWithTheWord() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = new SylelinServer.Account();
        me.id = server.nextId();
        me.nickName = "sam";
        me.tokenKey = "sam-token";
        me.tokenSecret = "sam-secret";
        me.settings.put("filter_porn", "0");
        server.accounts.add(me);
        TimelineRoutes.keep(server, me, Map.of("content", "Basil pesto tonight"));
        TimelineRoutes.keep(server, me, Map.of("content", "Lemon tart tonight"));
        // The stored user is the profile the server builds for the account.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        MainActivity main = launch(app);
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(1).performClick();
        // The search bar is built after the tab click, so the test waits for it.
        waitFor(() -> main.findViewById(R.id.search_bar_input) != null);
        EditText input = main.findViewById(R.id.search_bar_input);
        // "Pesto" differs in case from the post's "pesto", so the search must match regardless of
        // case.
        input.setText("Pesto");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        View content = main.findViewById(android.R.id.content);
        // shows matches a substring of any shown TextView, so the post is found within its card.
        waitFor(() -> shows(content, "Basil pesto tonight"));
        // The other post shares "tonight" but not "pesto"; it is checked only once results are in.
        assertFalse(shows(content, "Lemon tart tonight"));
    }
}
