package com.sylelin.android.link;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;
import com.sylelin.android.ui.timeline.PasteViewer;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PastesRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * The links in a post open where the app sends them: a web page in the device's browser, a post in
 * its responses, a member in their profile, a paste in the paste viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksJobTest {
    private final SylelinServer server = SylelinServer.start();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void linksInAPostOpenTheirScreens() throws Exception {
        SylelinServer.Account me = JobHost.account(server, "lin_me", "Lin"), ana = JobHost.account(server, "lin_ana", "Ana");
        long post = TimelineRoutes.keep(server, ana, Map.of("content", "Ana's post")).getLong("sylelin_id");
        PastesRoutes.pastes.put("c0de" + post, "print('hi')");
        TimelineRoutes.keep(server, me, Map.of("content", "Read https://example.org/page then https://www.social.example/p/"
                + Long.toString(post, 36) + " by https://www.social.example/lin_ana code https://paste.social.example/show/c0de" + post
                + " topics https://www.social.example/topic"));
        JobHost.signIn(app, me);
        MainActivity main = JobHost.launchMain(app);

        Intent web = click(main, 0);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.org/page"), web.getData());
        // No screen of the app takes a web page: the device's browser does.
        assertNull(app.getPackageManager().resolveActivity(web.setPackage(app.getPackageName()), 0));
        // The browser keeps the pages that it has open: its task is not cleared.
        assertEquals(0, web.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent response = click(main, 1);
        assertEquals(ResponseActivity.class.getName(), response.getComponent().getClassName());
        assertEquals(post, response.getLongExtra("SYLELIN_ID", 0));
        Intent profile = click(main, 2);
        assertEquals(PlurkerTimelineActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("lin_ana", profile.getStringExtra("PLURKER_NAME"));
        // The topics page, with no topic named, opens as a page, not as a member named "topic".
        assertEquals(Uri.parse("https://www.social.example/topic"), click(main, 4).getData());

        PasteViewer paste = Robolectric.buildActivity(PasteViewer.class, click(main, 3)).setup().get();
        waitFor(() -> shownText(paste.findViewById(R.id.textView_pasteContent)).equals("print('hi')\n"));
    }

    /** The intent, once the system has found that the main screen's link filter takes it. */
    static Intent mainScreenTakes(Application app, Intent link) {
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        Intent resolved = new Intent(link).setPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(resolved, 0).activityInfo.name);
        return resolved.setClass(app, MainActivity.class);
    }

    /** Taps the index-th link of the post on the timeline; the screen that it starts. */
    static Intent click(MainActivity main, int index) throws InterruptedException {
        Application app = main.getApplication();
        waitFor(() -> post(main.getWindow().getDecorView()) != null);
        TextView post = post(main.getWindow().getDecorView());
        Spanned text = (Spanned) post.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        shadowOf(app).clearNextStartedActivities();
        links[index].onClick(post);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The shown text of the post with the links. */
    private static TextView post(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains("://")) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = post(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
