/*
 * Opens the emoticon manager for a member whose settings mark the e-mail as unconfirmed, and moves
 * to the third tab. There it waits for the confirmation fragment, taps its action and checks that
 * the account settings screen is started.
 */
package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.emoticon.EmailVerificationFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.ui.setting.account.AccountSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SylelinServer;

/** A member whose e-mail address isn't confirmed is asked to confirm it in the packs tab, and led to the account settings. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonEmailJobTest {
    @Test
    public void unconfirmedMemberIsAskedToConfirm() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = JobHost.account(server, "uma", "Uma");
        me.email = "uma@example.com";
        // Set before signIn, so the signed-in account already carries the unconfirmed state.
        me.settings.put("email_confirmed", "false");
        JobHost.signIn(app, me);

        EmoticonManagerActivity manager = EmoticonSteps.openManager(app, EmoticonSteps.openPicker(app));
        ((ViewPager2) manager.findViewById(R.id.viewpager)).setCurrentItem(2);
        // A one-element array lets the lambda hand the fragment it finds to the code after the
        // wait.
        Fragment[] ask = new Fragment[1];
        // ViewPager2's adapter tags each page fragment "f" plus the item id, here 2; the nested
        // fragment must also be resumed before its view is clicked.
        waitFor(() -> manager.getSupportFragmentManager().findFragmentByTag("f2") != null
                && (ask[0] = manager.getSupportFragmentManager().findFragmentByTag("f2").getChildFragmentManager()
                        .findFragmentByTag("emailVerificationTag")) instanceof EmailVerificationFragment && ask[0].isResumed());

        // Clearing first makes the next started activity the one that the tap launched.
        shadowOf(app).clearNextStartedActivities();
        ask[0].requireView().findViewById(R.id.email_verification_action).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountSetting.class.getName(), next.getComponent().getClassName());
    }
}
