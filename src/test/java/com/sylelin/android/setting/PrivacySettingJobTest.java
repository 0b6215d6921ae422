/*
 * Drives the privacy settings screen end to end. It turns on the profile switch and taps one
 * choice in each of two pickers, then waits until the server's account settings hold all three
 * values and the cached user object holds the two audience choices. Finally it builds the screen
 * anew from the same intent to check that the choices are read back.
 */
package com.sylelin.android.setting;

import static com.sylelin.android.setting.SettingsHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.setting.PrivacySetting;

import app.model5.AudienceLevel;
import app.model5.SylelinPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SylelinServer;

/** Privacy: who sees the profile and the friend list, and who may send private posts. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingJobTest {
    @Test
    public void privacyChoicesAreKept() throws Exception {
        SettingsHost host = new SettingsHost();
        SylelinServer.Account account = host.account;
        // Row 4 of the settings list, headers counted, must start PrivacySetting, since open()
        // fails the test if the app started any other screen.
        PrivacySetting screen = host.openRow(host.openSettings(), 4, PrivacySetting.class);
        RecyclerView rows = screen.recyclerView;
        // Under their headers: the profile switch 1, private posts from 4, the friend list 6; a
        // choice's row has its index for id.
        ((CompoundButton) row(rows, 1).findViewById(2131296338)).setChecked(true);
        row(rows, 4).findViewById(1).performClick();
        // Choice id 1 in the private-posts picker is expected to arrive as friends, and choice id
        // 2 in the friend-list picker as only_me, as the waits below check.
        row(rows, 6).findViewById(2).performClick();
        JobHost.waitFor(() -> "friends".equals(account.settings.get("accept_private_sylelin_from"))
                && "only_me".equals(account.settings.get("friend_list_privacy")) && "only_friends".equals(account.settings.get("privacy")));
        JobHost.waitFor(() -> User.INSTANCE.getUserObject().getPrivateSylelinPrivacy() == AudienceLevel.FRIENDS
                && User.INSTANCE.getUserObject().getFriendListPrivacy() == SylelinPrivacy.ONLY_ME);
        // A fresh activity built from the same intent can't reuse the old screen's views, so
        // selected indexes 1 and 2 must come from stored state and match the choice ids tapped
        // above.
        PrivacySetting again = Robolectric.buildActivity(PrivacySetting.class, screen.getIntent()).setup().get();
        assertEquals(1, again.sylelinPrivacyPicker.selectedIndex);
        assertEquals(2, again.friendListPicker.selectedIndex);
        assertTrue(((CompoundButton) row(again.recyclerView, 1).findViewById(2131296338)).isChecked());
    }
}
