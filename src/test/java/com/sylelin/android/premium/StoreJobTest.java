package com.sylelin.android.premium;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bones.BoneWalletFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.ui.bone.BoneManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.PremiumRoutes;
import server.SylelinServer;

/**
 * The bones screen, from the settings list: a premium member's wallet shows the bones and the days
 * of premium left; Play Billing answers unpaid, so the app says so and buying can't start.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough for the whole settings list.
@Config(qualifiers = "h2000dp")
public class StoreJobTest {
    @Test
    public void walletShowsTheBalanceAndBillingAnswersUnpaid() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "pia", "Pia");
        PremiumRoutes.give(me, 12);
        me.settings.put("premium_until", String.valueOf(System.currentTimeMillis() + 10L * 24 * 60 * 60 * 1000 - 60_000));
        Application app = RuntimeEnvironment.getApplication();
        PremiumSteps.installPlayStore(app);
        BoneManagerActivity bones = PremiumSteps.settingsRow(app, me, app.getString(R.string.preference_customize),
                BoneManagerActivity.class);

        BoneWalletFragment wallet = (BoneWalletFragment) bones.walletFragmentLazy.getValue();
        waitFor(() -> wallet.isResumed() && ShadowDialog.getLatestDialog() != null);
        assertEquals("12", wallet.bonesCountView.getText().toString());
        assertEquals(app.getString(R.string.premium_days_left, 10), wallet.expiryView.getText().toString());
        // Play has no billing service here: the app says so and offers nothing to buy.
        String said = shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(said, said.contains(app.getString(R.string.billing_may_failed)));
        assertFalse(wallet.buyButton.isEnabled());
    }
}
