package com.sylelin.android.search;

import static com.sylelin.android.JobHost.waitFor;
import static com.sylelin.android.search.SearchScreens.find;
import static com.sylelin.android.search.SearchScreens.launch;
import static com.sylelin.android.search.SearchScreens.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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

/**
 * The search tab's hot keywords (the most used hashtags of kept posts): the full list opens from
 * the suggestions' hint, a keyword from it searches the posts, and the search history then holds it
 * and searches it again.
 */
@RunWith(RobolectricTestRunner.class)
public class HotKeywordsJobTest {
    @Test
    public void hotKeywordSearchesAndIsKeptInHistory() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = new SylelinServer.Account();
        me.id = server.nextId();
        me.nickName = "kim";
        me.tokenKey = "kim-token";
        me.tokenSecret = "kim-secret";
        me.settings.put("filter_porn", "0");
        server.accounts.add(me);
        StringBuilder many = new StringBuilder("Weekend");
        for (int i = 1; i <= 16; i++) {
            many.append(" #day").append(i);
        }
        TimelineRoutes.keep(server, me, Map.of("content", many.toString()));
        TimelineRoutes.keep(server, me, Map.of("content", "Basil #pesto tonight"));
        TimelineRoutes.keep(server, me, Map.of("content", "More #pesto please"));
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        MainActivity main = launch(app);
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(1).performClick();
        View content = main.findViewById(android.R.id.content);
        // More than 15 keywords: the suggestions' hint, under the shortcuts and over the topics,
        // leads to all of them.
        waitFor(() -> main.findViewById(R.id.first_list) != null);
        RecyclerView suggestions = main.findViewById(R.id.first_list);
        int[] row = {0};
        waitFor(() -> {
            suggestions.scrollToPosition(row[0]++ % Math.max(1, suggestions.getAdapter().getItemCount()));
            View day14 = find(content, "#day14");
            return find(content, main.getString(R.string.search_suggestion_limitation_hint)) != null
                    && day14 != null && day14.getId() != R.id.topic_title;
        });
        // Not among the keywords; a topic's card may show it.
        View day15 = find(content, "#day15");
        assertTrue(day15 == null || day15.getId() == R.id.topic_title);
        find(content, main.getString(R.string.search_suggestion_limitation_hint)).performClick();
        waitFor(() -> find(content, main.getString(R.string.keywords)) != null && find(content, "#day15") != null);
        // The most used hashtag comes first; its card searches it.
        View first = ((ViewGroup) main.findViewById(R.id.items)).getChildAt(0);
        assertTrue(shows(first, "#pesto"));
        first.findViewById(R.id.card).performClick();

        waitFor(() -> shows(content, "Basil #pesto tonight") && shows(content, "More #pesto please"));
        assertFalse(shows(content, "Weekend"));
        assertFalse(shows(content, main.getString(R.string.keywords)));

        // Back on the search page, the input shows the history, which searches the keyword again.
        main.findViewById(R.id.backButton).performClick();
        EditText input = main.findViewById(R.id.search_bar_input);
        input.requestFocus();
        waitFor(() -> find(content, "##pesto") != null);
        find(content, "##pesto").performClick();
        waitFor(() -> shows(content, "Basil #pesto tonight"));
    }
}
