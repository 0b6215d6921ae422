/*
 * Checks that a post's hashtag leads to a search for its word. Three posts are kept: two by
 * another member and one by the signed-in member with "#jam". The test finds the shown post text
 * on the main screen, clicks its first hashtag span, confirms the started activity is
 * SearchResultActivity and builds it from that intent. The results must show both posts holding
 * "jam" and not the lemon post.
 */
package com.sylelin.android.search;

import static com.sylelin.android.JobHost.waitFor;
import static com.sylelin.android.search.SearchScreens.find;
import static com.sylelin.android.search.SearchScreens.launch;
import static com.sylelin.android.search.SearchScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.ui.search.SearchResultActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ProfileRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A post's hashtag on the timeline opens the search screen, which finds the public posts with that word. */
@RunWith(RobolectricTestRunner.class)
public class HashtagSearchJobTest {
    @Test
    public void hashtagOfAPostSearchesIt() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = new SylelinServer.Account();
        me.id = server.nextId();
        me.nickName = "lou";
        me.tokenKey = "lou-token";
        me.tokenSecret = "lou-secret";
        me.settings.put("filter_porn", "0");
        server.accounts.add(me);
        // This member gets no token, since only me signs in.
        SylelinServer.Account ann = new SylelinServer.Account();
        ann.id = server.nextId();
        ann.nickName = "ann";
        server.accounts.add(ann);
        TimelineRoutes.keep(server, ann, Map.of("content", "Plum jam on toast"));
        TimelineRoutes.keep(server, ann, Map.of("content", "Lemon tart"));
        TimelineRoutes.keep(server, me, Map.of("content", "Our #jam session"));
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        // The hashtag of a post on the timeline opens the search screen with it.
        MainActivity main = launch(app);
        waitFor(() -> find(main.findViewById(android.R.id.content), "Our #jam session", false) != null);
        TextView post = (TextView) find(main.findViewById(android.R.id.content), "Our #jam session", false);
        // Hashtag spans are picked out by their HashTagClickSpan class; tags[0] is the first one
        // in the text.
        ClickableSpan[] tags = ((Spanned) post.getText()).getSpans(0, post.length(), SylelinContent.HashTagClickSpan.class);
        // Calls the span's click handler directly instead of dispatching a touch at the word's
        // position.
        tags[0].onClick(post);
        // Robolectric records the started intent rather than launching it, so the search activity
        // is built by hand from that intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();

        View content = search.findViewById(android.R.id.content);
        waitFor(() -> shows(content, "Our #jam session") && shows(content, "Plum jam on toast"));
        // Checked after the wait, the missing lemon post shows that the results are filtered by
        // the word rather than listing every post.
        assertFalse(shows(content, "Lemon"));
    }
}
