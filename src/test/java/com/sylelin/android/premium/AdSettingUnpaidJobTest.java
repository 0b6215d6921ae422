/*
 * Checks that an unpaid member cannot turn ads off. The test sends real touch events to the ad
 * switch and runs the main looper. The switch then stays checked and enabled, and the server never
 * receives a show_ads setting.
 */
package com.sylelin.android.premium;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.blocklist.AdSwitchHolder;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.ui.setting.AdSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;

/** An unpaid member's ad switch takes no taps: ads stay on, and the screen offers premium instead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AdSettingUnpaidJobTest {
    @Test
    public void unpaidMemberCantTurnAdsOff() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "sami", "Sami");
        Application app = RuntimeEnvironment.getApplication();
        AdSetting ads = PremiumSteps.settingsRow(app, me, app.getString(R.string.common_ad_setting), AdSetting.class);
        // Waits for the free-member text, so the screen has loaded the unpaid state before the row
        // is read and touched.
        waitFor(() -> PremiumSteps.find(ads.recyclerView, app.getString(R.string.ad_setting_free_text)) != null);
        AdSwitchHolder row = (AdSwitchHolder) ads.recyclerView.findViewHolderForAdapterPosition(1);

        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same point go through the switch's own touch handling.
        // performClick would skip that handling and change the switch anyway.
        row.toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.toggle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs the work the touch posted to the main thread, so any click it caused has happened
        // before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(row.toggle.isChecked() && row.toggle.isEnabled());
        // No show_ads key means the app never sent the change to the server.
        assertNull(me.settings.get("show_ads"));
    }
}
