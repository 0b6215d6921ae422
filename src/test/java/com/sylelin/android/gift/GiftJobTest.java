/*
 * Gives Uma 10 bones, seeds a post of Bo's limited to her, signs her in and opens Bo's timeline
 * from the avatar on that post. From the timeline menu's gift panel she raises the count and sends
 * the gift with a message. The server's balances, the gift log and the app's user object are then
 * checked. The panel is opened again and the server balance is cut without the app's knowledge, so
 * a second send is refused with an error shown in the panel and both balances unchanged. openGift
 * and avatar are the helpers for these steps.
 */
package com.sylelin.android.gift;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.sheet.BonesSylelinPanel;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.PremiumRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * A member sends bones to another from that member's timeline (its menu's gift entry, for premium
 * members): the server checks, then moves the bones; a gift the balance no longer covers is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftJobTest {
    @Test
    public void bonesGoToTheMemberAndAGiftTooBigIsRefused() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "uma", "Uma");
        SylelinServer.Account bo = JobHost.account(server, "bo", "Bo");
        // Uma starts with 10 bones on the server, and Bo is given none.
        PremiumRoutes.give(me, 10);
        // limited_to holds Uma's id as a one-element array string, such as "[5]" for id 5.
        TimelineRoutes.keep(server, bo, Map.of("content", "Thanks for the tea", "limited_to", "[" + me.id + "]"));
        Application app = RuntimeEnvironment.getApplication();
        JobHost.signIn(app, me);
        MainActivity main = JobHost.launchMain(app);

        // Bo's avatar on his post in the main timeline opens his timeline.
        waitFor(() -> User.INSTANCE.isPremium() && avatar(main.getWindow().getDecorView()) != null);
        avatar(main.getWindow().getDecorView()).performClick();
        PlurkerTimelineActivity timeline = Robolectric.buildActivity(PlurkerTimelineActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        BonesSylelinPanel panel = openGift(app, timeline);
        waitFor(() -> panel.bonesContainer.isShown());
        // The panel's text must equal post_bones_success formatted with 10 and 9.
        assertEquals(app.getString(R.string.post_bones_success, 10, 9), panel.getBonesText().getText().toString());
        // Child 2 of the counter container is the plus control.
        View plus = ((ViewGroup) panel.getRoot().findViewById(R.id.counter_container)).getChildAt(2);
        plus.performClick();
        // Two taps lead to a gift of 3 bones, as the balances below show: the count starts at 1.
        plus.performClick();
        panel.messageEdit.setText("For the tea");
        panel.getRoot().findViewById(R.id.action_button1).performClick();
        // action_button1 leads to the confirmation, and button2 sends the gift.
        panel.buttonContainer.findViewById(R.id.button2).performClick();
        waitFor(() -> app.getString(R.string.post_bones_result).equals(ShadowToast.getTextOfLatestToast()));
        // 10 − 3 leaves 7 for Uma, and Bo goes from 0 to 3.
        assertEquals(7, PremiumRoutes.bones(me));
        assertEquals(3, PremiumRoutes.bones(bo));
        assertEquals("For the tea", PremiumRoutes.gifts.get(PremiumRoutes.gifts.size() - 1).message);
        // The app's user object also reports the new total of 7.
        assertEquals(7, User.INSTANCE.getUserObject().getTotalBonesCounts());

        // Meanwhile the bones are spent elsewhere: the server refuses what the balance can't pay.
        openGift(app, timeline);
        waitFor(() -> panel.bonesContainer.isShown());
        // The server balance drops to 7 − 6 = 1 while the app still holds 7.
        PremiumRoutes.give(me, -6);
        plus.performClick();
        panel.getRoot().findViewById(R.id.action_button1).performClick();
        panel.buttonContainer.findViewById(R.id.button2).performClick();
        // The refusal is shown as the error text inside the panel.
        waitFor(() -> shownText(panel.getRoot()).contains(app.getString(R.string.sylelin_report_error)));
        // Neither balance moves: Uma keeps 1 and Bo keeps 3.
        assertEquals(1, PremiumRoutes.bones(me));
        assertEquals(3, PremiumRoutes.bones(bo));
    }

    /** The timeline menu's gift entry, which opens the gift panel for the member. */
    private static BonesSylelinPanel openGift(Application app, PlurkerTimelineActivity timeline) throws Exception {
        // Taps the menu once it is shown, then waits for the gift entry and taps its parent row.
        // The panel is read from sendGiftWindow after that tap.
        View menu = timeline.findViewById(R.id.share_menu_text);
        waitFor(menu::isShown);
        menu.performClick();
        String entry = app.getString(R.string.action_sheet_send_gift);
        waitFor(() -> JobHost.find(timeline.itemsSlideUpWindow.getRoot(), entry) != null);
        ((View) JobHost.find(timeline.itemsSlideUpWindow.getRoot(), entry).getParent()).performClick();
        return timeline.sendGiftWindow;
    }

    /** The avatar of the shown post (the timeline cell's photo_info_avatar). */
    private static View avatar(View view) {
        // Only a shown view with this id matches. The search is depth-first, so the first shown
        // avatar in tree order is returned, or null when there is none.
        if (view.getId() == R.id.photo_info_avatar && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = avatar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
