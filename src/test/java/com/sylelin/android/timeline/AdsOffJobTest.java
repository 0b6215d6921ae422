package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import app.timeline5.FilterFragment;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.common.view.custom.GifRefreshLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AdsRoutes;
import server.FriendsRoutes;
import server.SylelinServer;

/** A premium member who turned the ads off: the timeline asks for no ad, by its start or its refresh. */
@RunWith(RobolectricTestRunner.class)
public class AdsOffJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void premiumWithAdsOffAsksForNone() throws Exception {
        SylelinServer.Account me = screens.account("ads_off_me"), ann = screens.account("ads_off_ann");
        // Premium is paid for; only a test sets it on a kept account.
        me.settings.put("premium", "true");
        me.settings.put("show_ads", "false");
        FriendsRoutes.befriend(me, ann);
        screens.post(ann, "Quiet tea");
        screens.start(me);
        FilterFragment page = screens.page(0);
        waitFor(() -> TimelineScreens.posts(page).equals(List.of("Quiet tea")));
        screens.post(ann, "Quiet coffee");
        ((GifRefreshLayout) page.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> TimelineScreens.posts(page).equals(List.of("Quiet coffee", "Quiet tea")));

        assertEquals(List.of(), AdsRoutes.calls.stream().filter(call -> call.endsWith(" ads_off_me")).toList());
    }
}
