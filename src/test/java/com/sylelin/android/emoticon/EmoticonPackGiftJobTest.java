/*
 * Checks that bones sent as a gift from a pack's page leave the member and reach the pack's
 * author, and that the server refuses a later gift the balance can no longer pay. The member
 * starts with 10 bones and finds pack 8 among the manager's popular packs. The pack's install page
 * is built from the intent the row's click records. openGift taps the page's gift button and waits
 * for a gift sheet, and it is called once per gift. Between the two gifts the balance is lowered
 * on the server only, so the refusal has to come from the server's own check.
 */
package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.SendGiftLayoutBinding;
import app.emoticon.EmoticonPackDialogFragment;
import app.emoticon.EmoticonPackHomeFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.PremiumRoutes;
import server.SylelinServer;
import server.UserEmoticonsRoutes;

/**
 * A member sends bones to a pack's author from the pack's page (its gift button): the server checks,
 * then moves the bones; a gift the balance no longer covers is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EmoticonPackGiftJobTest {
    @Test
    public void bonesGoToThePackAuthorAndAGiftTooBigIsRefused() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = EmoticonSteps.signIn(server, app, "pat", false);
        // Gives the member 10 bones. The wait at 155 and the sheet's hint both expect this
        // balance.
        PremiumRoutes.give(me, 10);
        UserEmoticonsRoutes.Pack pack = new UserEmoticonsRoutes.Pack();
        pack.id = 8;
        pack.title = "Dogs";
        // The author is a separate account, so the bones it receives can be counted on their own.
        pack.author = JobHost.account(server, "ann", "Ann");
        pack.emoticons.add(EmoticonSteps.emoticon("a7a7a7a7", "dog"));
        UserEmoticonsRoutes.packs.put(pack.id, pack);

        // The popular packs of the emoticon manager's packs tab; the pack opens on its own page.
        EmoticonManagerActivity manager = EmoticonSteps.openManager(app, EmoticonSteps.openPicker(app));
        ((ViewPager2) manager.findViewById(R.id.viewpager)).setCurrentItem(2);
        // A one-element array lets the lambda hand out the fragment it found.
        EmoticonPackHomeFragment[] home = new EmoticonPackHomeFragment[1];
        // Waits until the packs home fragment for pager position 2 exists and has added its
        // popular-packs child under "hotEmoPackTag".
        waitFor(() -> (home[0] = (EmoticonPackHomeFragment) manager.getSupportFragmentManager().findFragmentByTag("f2")) != null
                && home[0].getChildFragmentManager().findFragmentByTag("hotEmoPackTag") != null);
        Fragment hot = home[0].getChildFragmentManager().findFragmentByTag("hotEmoPackTag");
        RecyclerView list = hot.requireView().findViewById(R.id.emoticon_pack_list);
        // Only pack 8 is kept, so the popular list is complete once it shows a single row.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Robolectric records the started activity instead of launching it, so the test builds the
        // install page from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        EmoticonPackInstallActivity page = Robolectric.buildActivity(EmoticonPackInstallActivity.class, intent).setup().get();
        // The gift flow reads the balance from the signed-in user object, so the test waits until
        // that object reports all 10 bones.
        waitFor(() -> User.INSTANCE.getUserObject() != null && User.INSTANCE.getUserObject().getTotalBonesCounts() == 10);

        SendGiftLayoutBinding sheet = openGift(page);
        assertEquals(app.getString(R.string.gift_bones_hint, 10, 9), sheet.hintText.getText().toString());
        // After two plus taps the gift is 3 bones, as the balances checked below show: 10 - 3 = 7
        // for the member, 0 + 3 for the author.
        sheet.plusIcon.performClick();
        sheet.plusIcon.performClick();
        sheet.messageInput.setText("Lovely dogs");
        // The sheet needs both buttons, in this order, before the server is asked. Success shows
        // up as the gift_sent toast.
        sheet.secondButton.performClick();
        sheet.thirdButton.performClick();
        waitFor(() -> app.getString(R.string.gift_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, PremiumRoutes.bones(me));
        assertEquals(3, PremiumRoutes.bones(pack.author));
        assertEquals("Lovely dogs", PremiumRoutes.gifts.get(PremiumRoutes.gifts.size() - 1).message);
        // The pack's own coin count grows by the same 3 bones.
        assertEquals(3, pack.coins);

        // Meanwhile the bones are spent elsewhere: the server refuses what the balance can't pay.
        SendGiftLayoutBinding again = openGift(page);
        // 7 - 6 = 1 bone left, which the server sees but the open sheet was not told about.
        PremiumRoutes.give(me, -6);
        again.plusIcon.performClick();
        again.secondButton.performClick();
        again.thirdButton.performClick();
        // A refusal is reported in the sheet's messageText rather than by a toast.
        waitFor(() -> app.getString(R.string.gift_send_error).equals(again.messageText.getText().toString()));
        // Balances are unchanged after the refusal: 1 bone for the member and still 3 for the
        // author.
        assertEquals(1, PremiumRoutes.bones(me));
        assertEquals(3, PremiumRoutes.bones(pack.author));
    }

    /** The page's gift button, which opens the gift sheet for the pack once the server allows a gift. */
    private static SendGiftLayoutBinding openGift(EmoticonPackInstallActivity page) throws Exception {
        // Waits until the header's gift button is both present and shown before tapping it.
        waitFor(() -> page.findViewById(R.id.pack_header_gift) != null && page.findViewById(R.id.pack_header_gift).isShown());
        page.findViewById(R.id.pack_header_gift).performClick();
        EmoticonPackDialogFragment[] sheet = new EmoticonPackDialogFragment[1];
        waitFor(() -> {
            // The sheet from the first gift may still be in the fragment manager. The loop keeps
            // the last matching fragment with a view, and that match is expected to be the newest
            // sheet.
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof EmoticonPackDialogFragment && fragment.getView() != null) {
                    sheet[0] = (EmoticonPackDialogFragment) fragment;
                }
            }
            // A visible infoLayout marks the sheet as ready for input.
            return sheet[0] != null && sheet[0].getViewBinding().infoLayout.isShown();
        });
        return sheet[0].getViewBinding();
    }
}
