/*
 * Drives the contact-us flow through real screens under Robolectric: DeviceSteps makes a server
 * member, logs in and opens the settings list, the about row leads to the about list, and that
 * list's last row opens the contact screen, whose first fragment holds the form. The test checks
 * that the send button stays off for an empty or blank message, then sends one and waits until the
 * screen finishes. The last message the server kept is then checked against the text, the member's
 * id and the device's model and SDK level.
 */
package com.sylelin.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import app.contactus.ContactUsFragment;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.settings.contact_us.view.ContactUsSettingsActivity;
import com.sylelin.android.ui.setting.about.AboutSetting;

import databinding.FragmentContactUsBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.DeviceRoutes;
import server.SylelinServer;

/** Contact us, from the settings' about page: an empty message can't be sent; a message is, with the device's details. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsJobTest {
    @Test
    public void messageIsSent() throws Exception {
        SylelinServer.Account account = DeviceSteps.member("connie");
        // The settings list's about row (the second of its seventh section); there, the last row.
        DeviceSteps.row(DeviceSteps.settings(DeviceSteps.main(account)).findViewById(R.id.recycler_view), 24).performClick();
        AboutSetting about = DeviceSteps.open(AboutSetting.class);
        RecyclerView rows = about.findViewById(R.id.settings__recycler_view);
        // The last row is taken from the adapter's count, so it is found however many rows the
        // about list has.
        DeviceSteps.row(rows, rows.getAdapter().getItemCount() - 1).performClick();
        ContactUsSettingsActivity screen = DeviceSteps.open(ContactUsSettingsActivity.class);
        FragmentContactUsBinding form = ((ContactUsFragment) screen.getSupportFragmentManager().getFragments().get(0)).getBinding();

        assertFalse(form.sendButton.isEnabled());
        // Three spaces count as no message, so the button must stay off.
        form.input.setText("   ");
        assertFalse(form.sendButton.isEnabled());
        form.input.setText("The timeline doesn't scroll.");
        form.optionSwitch.setChecked(true);
        form.sendButton.performClick();
        // The send call runs on another thread; await keeps running the main looper, for up to 30
        // seconds, until the screen finishes.
        DeviceSteps.await(screen::isFinishing);

        // The feedback list keeps every message sent in the run, so the newest one is at the end.
        JSONObject message = DeviceRoutes.feedback.get(DeviceRoutes.feedback.size() - 1);
        assertEquals("The timeline doesn't scroll.", message.getString("content"));
        assertEquals(account.id, message.getLong("user_id"));
        // Only the start is pinned: with model X and SDK 33 the text must begin "X 33".
        assertTrue(message.getString("model").startsWith(Build.MODEL + " " + Build.VERSION.SDK_INT));
        assertEquals(screen.getString(R.string.gift_sent), ShadowToast.getTextOfLatestToast());
    }
}
