package com.sylelin.android.setting;

import static com.sylelin.android.setting.SettingsHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.setting.NotificationSettings;
import com.sylelin.android.kotlin.ui.setting.NotificationSetting;
import com.sylelin.android.ui.setting.EmailNotificationSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.DeviceRoutes;

/** Push notifications: the new-friend ones are turned off; then, by e-mail, the new-fan ones. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingJobTest {
    @Test
    public void notificationChoicesAreKept() throws Exception {
        SettingsHost host = new SettingsHost();
        NotificationSetting screen = host.openRow(host.openSettings(), 15, NotificationSetting.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        String newFriend = host.app.getString(R.string.setting_notification_notification_friendadded);
        int row = 0;
        while (!newFriend.equals(screen.getItems().get(row).titleText)) {
            row++;
        }
        row(list, row).performClick();
        assertFalse(NotificationSettings.INSTANCE.getNotiNewFriend());
        // The device registers its push token again with the settings changed.
        JobHost.waitFor(() -> DeviceRoutes.devices.values().stream().anyMatch(d -> d.optLong("user_id") == host.account.id
                && "enabled".equals(d.optString("status"))));
        // Back on the screen, the list is built again from what is kept.
        host.screen.pause().stop().restart().start().resume();
        assertFalse(((CompoundButton) row(list, row).findViewById(2131297402)).isChecked());

        // The last row opens the e-mail notifications, loaded from the server.
        row(list, screen.getItems().size() - 1).performClick();
        EmailNotificationSetting mail = host.open(EmailNotificationSetting.class);
        JobHost.waitFor(() -> mail.loadingView.getVisibility() == View.GONE);
        // Under the untitled header, the first row is the new-fan mail.
        CompoundButton newFan = (CompoundButton) SettingsHost.find(row(mail.recyclerView, 1), CompoundButton.class);
        assertTrue(newFan.isChecked());
        newFan.performClick();
        JobHost.waitFor(() -> "new_friend,private_message,mentioned,digest".equals(host.account.settings.get("mail_notifications")));
        assertFalse(newFan.isChecked());
    }
}
