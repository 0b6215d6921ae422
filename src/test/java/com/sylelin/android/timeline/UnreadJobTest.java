package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;

import android.view.View;

import app.timeline5.FilterFragment;

import com.sylelin.android.R;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * A member marks one post read from its action sheet, which the unread count follows, then opens
 * the unread view (the count's button) and marks all of it read. The screen is tall enough to show
 * all three posts, since posts made within one second may list in either order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class UnreadJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void markReadAndUnreadView() throws Exception {
        SylelinServer.Account me = screens.account("read_me"), ann = screens.account("read_ann");
        FriendsRoutes.befriend(me, ann);
        long first = screens.post(ann, "Jasmine"), second = screens.post(ann, "Rooibos"), third = screens.post(ann, "Earl grey");
        screens.start(me);
        View page = screens.page(0).requireView();
        waitFor(() -> "3".equals(TimelineScreens.text(page, R.id.btn_response)));

        screens.cell("Jasmine").findViewById(R.id.sylelin_more_button).performClick();
        TimelineScreens.sheet(screens.main, R.id.action_sheet_set_as_read).performClick();
        waitFor(() -> TimelineRoutes.read.get(me.id) != null && TimelineRoutes.read.get(me.id).containsKey(first));
        waitFor(() -> "2".equals(TimelineScreens.text(page, R.id.btn_response)));

        page.findViewById(R.id.btn_response).performClick();
        FilterFragment all = screens.page(0);
        waitFor(() -> Set.of("Earl grey", "Rooibos").equals(Set.copyOf(TimelineScreens.posts(all))));
        page.findViewById(R.id.btn_reload).performClick();
        TimelineScreens.confirm();
        waitFor(() -> TimelineRoutes.read.get(me.id).keySet().equals(Set.of(first, second, third)));
        waitFor(() -> TimelineScreens.text(page, R.id.btn_response) == null);
    }
}
