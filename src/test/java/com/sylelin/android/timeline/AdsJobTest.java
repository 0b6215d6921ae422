package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.timeline5.FilterFragment;

import com.squareup.picasso.Picasso;
import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.common.view.custom.GifRefreshLayout;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.koin.core.context.GlobalContext;
import org.robolectric.shadows.ShadowToast;

import server.AdsRoutes;
import server.FriendsRoutes;
import server.SylelinServer;

/**
 * Ads in the timeline and the responses: the app asks its server which networks to use as it
 * starts, then for the service's own ads, then the networks, whose stand-ins have none; the lists
 * show the posts and responses, no ad row and no error.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void listsShowNoAdRow() throws Exception {
        SylelinServer.Account me = screens.account("ads_me"), ann = screens.account("ads_ann");
        FriendsRoutes.befriend(me, ann);
        List<String> teas = new ArrayList<>();
        // More posts than the first ad's place (the seventh row) holds; posted in one second, in any order.
        for (int i = 0; i < 8; i++) {
            screens.post(ann, "Tea " + i);
            teas.add("Tea " + i);
        }
        // The app asks which networks to use when it starts with a member signed in.
        JobHost.signIn(screens.app, me);
        restart(screens.app);
        waitFor(() -> AdsRoutes.calls.contains("/APP/Ads/getAllocation ads_me"));
        screens.start(me);
        FilterFragment page = screens.page(0);
        waitFor(() -> AdsRoutes.calls.contains("/APP/Ads/getNativeAds ads_me"));
        waitFor(() -> TimelineScreens.posts(page).stream().sorted().toList().equals(teas));
        // The list that the pull to refresh brings, once the ads are asked for, has no ad row either.
        screens.post(ann, "Tea 8");
        teas.add("Tea 8");
        ((GifRefreshLayout) page.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> TimelineScreens.posts(page).stream().sorted().toList().equals(teas));

        screens.cell(TimelineScreens.posts(page).get(0)).findViewById(R.id.sylelin_cell_container).performClick();
        Intent open = shadowOf(screens.main).getNextStartedActivity();
        ResponseActivity post = Robolectric.buildActivity(ResponseActivity.class, open).setup().get();
        waitFor(() -> post.sylelinInfo != null && post.loadRequestId == 0 && post.adapter.header != null);
        // No response and no ad: the networks' no fill adds no row after the post.
        assertEquals(1, post.adapter.getItemCount());
        assertNull(ShadowToast.getLatestToast());
    }

    /** The process's next start: Robolectric started the application once, before the test signed in. */
    static void restart(Application app) throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        app.onCreate();
    }
}
