package com.sylelin.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylelin.android.MainActivity;
import com.sylelin.android.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.DeviceRoutes;

/**
 * The version check as the main screen opens: a newer build than this one (6.74.2, build 942) is
 * announced and its upgrade button leads to the store; a forced upgrade ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckJobTest {
    @Test
    public void newerBuildIsAnnounced() throws Exception {
        try {
            DeviceRoutes.releases.add(new JSONObject().put("build", 943).put("version", "6.75.0"));
            MainActivity main = DeviceSteps.main(DeviceSteps.member("vera"));
            AlertDialog optional = dialog(null);
            assertEquals("A new version is available: 6.75.0", message(optional));
            optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("market://details?id=com.sylelin.android", String.valueOf(viewed(main).getData()));
            assertTrue(main.isFinishing());

            DeviceRoutes.releases.add(new JSONObject().put("build", 944).put("version", "6.76.0").put("force_upgrade", true));
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            AlertDialog forced = dialog(optional);
            assertTrue(message(forced).endsWith(again.getString(R.string.force_upgrade)));
            forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(again.isFinishing());
        } finally {
            // The server serves every test of the run.
            DeviceRoutes.releases.clear();
        }
    }

    /** The dialog shown after previous, once it shows. */
    private static AlertDialog dialog(Dialog previous) throws InterruptedException {
        DeviceSteps.await(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The page the screen opened (other starts, such as the permission request, are dropped). */
    private static Intent viewed(MainActivity main) {
        Intent viewed = null;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            viewed = Intent.ACTION_VIEW.equals(next.getAction()) ? next : viewed;
        }
        return viewed;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
