package com.sylelin.android.link;

import static com.sylelin.android.link.LinksJobTest.click;
import static com.sylelin.android.link.LinksJobTest.mainScreenTakes;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.top_timeline.view.EvbeRiaActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SylelinServer;
import server.TimelineRoutes;

/**
 * The site's pages that the app shows, linked in a post or followed in another app, reach their
 * screens through the main screen's link filter (MainActivity's VIEW intent filter).
 */
@RunWith(RobolectricTestRunner.class)
public class SiteLinksJobTest {
    private final SylelinServer server = SylelinServer.start();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void siteLinksGoThroughTheMainScreen() throws Exception {
        SylelinServer.Account me = JobHost.account(server, "lin_you", "You");
        TimelineRoutes.keep(server, me, Map.of("content", "The best: https://www.social.example/top"));
        JobHost.signIn(app, me);
        MainActivity main = JobHost.launchMain(app);

        // The top posts' page is a page of the site; the app's link filter takes it to its screen.
        main.onNewIntent(mainScreenTakes(app, click(main, 0)));
        assertEquals(EvbeRiaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A member's link followed in another app.
        main.onNewIntent(mainScreenTakes(app, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.social.example/lin_bo"))));
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(PlurkerTimelineActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("lin_bo", profile.getStringExtra("PLURKER_NAME"));

        // A campaign page of the site opens in the in-app browser, with the member's web session.
        String campaign = "https://www.social.example/pcm2021";
        main.onNewIntent(mainScreenTakes(app, new Intent(Intent.ACTION_VIEW, Uri.parse(campaign))));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), page.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(WebBrowserActivity.class, page).setup().get().findViewById(R.id.webView_browser);
        waitFor(() -> campaign.equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(CookieManager.getInstance().getCookie(campaign).matches("session=[-0-9a-f]{36}"));
    }

}
