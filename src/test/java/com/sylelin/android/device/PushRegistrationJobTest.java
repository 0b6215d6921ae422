package com.sylelin.android.device;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sylelin.android.R;
import com.sylelin.android.ui.setting.PreferenceSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.DeviceRoutes;
import server.SylelinServer;

/** Push: the device registers its push token for the member who logs in, and drops it at log-out. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationJobTest {
    @Test
    public void deviceIsRegisteredUntilLogOut() throws Exception {
        SylelinServer.Account account = DeviceSteps.member("regina");
        // The device's own id, which names it to the server with the token.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-regina");
        PreferenceSetting settings = DeviceSteps.settings(DeviceSteps.main(account));
        String token = FirebaseMessaging.getInstance().a();
        // The token of the device (one for the whole run) is now the member's.
        DeviceSteps.await(() -> DeviceRoutes.devices.containsKey(token) && DeviceRoutes.devices.get(token).optLong("user_id") == account.id);
        assertEquals("device-regina", DeviceRoutes.devices.get(token).getString("android_uuid"));
        assertEquals("6.74.2", DeviceRoutes.devices.get(token).getString("client_version"));

        // The settings list's last row logs out, once confirmed.
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        DeviceSteps.row(list, list.getAdapter().getItemCount() - 1).performClick();
        DeviceSteps.await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceSteps.await(() -> !DeviceRoutes.devices.containsKey(token));
    }
}
