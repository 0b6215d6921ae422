/*
 * Checks that a premium member can turn ads off. The test reaches the ad settings screen through
 * the launcher and the settings list. It waits for the premium text, then taps the switch in row
 * 1. Once the switch is enabled again, the server holds show_ads as "false" and the switch is off.
 * A newly built ad settings screen also shows it off.
 */
package com.sylelin.android.premium;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import app.blocklist.AdSwitchHolder;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.ui.setting.AdSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.PremiumRoutes;
import server.SylelinServer;

/** A premium member turns ads off in the ad settings; the server keeps it and the screen shows it again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AdSettingJobTest {
    @Test
    public void premiumMemberTurnsAdsOff() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "ravi", "Ravi");
        // Gives this account premium standing on the server with the value 3, before the app loads
        // the member.
        PremiumRoutes.give(me, 3);
        Application app = RuntimeEnvironment.getApplication();
        AdSetting ads = PremiumSteps.settingsRow(app, me, app.getString(R.string.common_ad_setting), AdSetting.class);
        // The adapter's position 1 holds the ad switch row. The tall screen from the test's config
        // keeps that row laid out, so the holder is not null.
        AdSwitchHolder row = (AdSwitchHolder) ads.recyclerView.findViewHolderForAdapterPosition(1);
        // The premium text shows that the screen has loaded the member as premium before the
        // switch is tapped.
        waitFor(() -> PremiumSteps.find(ads.recyclerView, app.getString(R.string.ad_setting_premium_text)) != null);

        row.toggle.performClick();
        // The switch being enabled again is the sign that the change has been answered, so the
        // server record can be read.
        waitFor(() -> row.toggle.isEnabled());
        // The server keeps the setting as the string "false", not as a boolean.
        assertEquals("false", me.settings.get("show_ads"));
        assertFalse(row.toggle.isChecked());
        // Opened again, the switch shows ads off.
        AdSetting again = Robolectric.buildActivity(AdSetting.class, new Intent(app, AdSetting.class)).setup().get();
        assertFalse(((AdSwitchHolder) again.recyclerView.findViewHolderForAdapterPosition(1)).toggle.isChecked());
    }
}
