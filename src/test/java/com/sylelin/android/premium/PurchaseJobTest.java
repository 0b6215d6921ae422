/*
 * Checks that the server settles purchases. The test opens the bones screen from the settings list
 * and reports billing as set up. It waits until the screen's products match the server's, then
 * reports two purchases through the screen's purchase listener. The first purchase's token is
 * unknown to the server as paid: it ends with a dialog and no bones. The second token is added to
 * the server's paid set first: the member's balance then reaches 10 and the token is recorded as
 * settled.
 */
package com.sylelin.android.premium;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.DelegatingHandler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.bone.BoneManagerActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.PremiumRoutes;
import server.SylelinServer;

/**
 * A purchase that Play Billing reports goes to the server with its receipt (PremiumTask); the
 * server turns only a paid one into bones, and the member's balance follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PurchaseJobTest {
    @Test
    public void reportedPurchaseIsSettledByTheServer() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "quinn", "Quinn");
        Application app = RuntimeEnvironment.getApplication();
        // The customize row of the settings list is the one that opens the bones screen.
        BoneManagerActivity bones = PremiumSteps.settingsRow(app, me, app.getString(R.string.preference_customize),
                BoneManagerActivity.class);

        // What Play would report through billing's listeners: set up, then a purchase of 10 bones.
        new DelegatingHandler(16, bones).onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build());
        // The products are loaded once their keys equal the server's product keys. Only after that
        // are the purchases reported.
        waitFor(() -> bones.productItems.keySet().equals(PremiumRoutes.products.keySet()));
        // Clearing the dialogs means the later wait can only be met by a dialog the unpaid
        // purchase brought up.
        ShadowDialog.reset();
        bones.purchasesUpdatedListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                List.of(purchase("unpaid-token")));
        // The server doesn't know the purchase as paid: nothing is given.
        waitFor(() -> !bones.billingInProgress && ShadowDialog.getLatestDialog() != null);
        // The unpaid purchase gives the member no bones on the server.
        assertEquals(0, PremiumRoutes.bones(me));

        // Marking the token as paid is what lets the server turn this purchase into bones.
        PremiumRoutes.paidPurchases.add("paid-token");
        bones.purchasesUpdatedListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                List.of(purchase("paid-token")));
        // The app's own user balance reaching 10 shows that the client took up the server's
        // answer.
        waitFor(() -> User.INSTANCE.getUserObject().getTotalBonesCounts() == 10);
        assertEquals(10, PremiumRoutes.bones(me));
        assertTrue(PremiumRoutes.settledPurchases.contains("paid-token"));
    }

    /**
     * Builds a purchase in Play's JSON form for the product bones_10 with quantity 1. The token
     * also makes the order id and the signature, so each purchase is told apart by its token.
     */
    private static Purchase purchase(String token) throws Exception {
        return new Purchase(new JSONObject().put("orderId", "GPA." + token).put("packageName", "com.sylelin.android")
                .put("productId", "bones_10").put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", token).put("quantity", 1).toString(), "signature-" + token);
    }
}
