/*
 * Holds one store product row and keeps its title, subtitle, price and buy views by child
 * position. Clicking the row looks up the product by productId in the activity's productItems. If
 * details exist and no purchase is in progress, it launches a Play Billing flow and logs a
 * begin_checkout event to Firebase Analytics.
 */
package app.store;

import com.android.billingclient.api.BillingFlowParams;

import com.android.billingclient.api.ProductDetails;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.ui.bone.BoneManagerActivity;

import kotlin.jvm.internal.Intrinsics;

import app.render.DrawUtils;

import app.ads2.AdResult;

import app.analytics.AnalyticsHelper;

import app.bones.BillingPurchaseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ProductViewHolder extends G0_2 implements View.OnClickListener {
    public final BoneStoreAdapter adapter;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Mutable so that a reused holder can point at another product. A click whose id has no entry
     * in productItems does nothing.
     */
    public String productId;
    public final View buyButton;

    public ProductViewHolder(BoneStoreAdapter adapter, RelativeLayout layout) {
        super(layout);
        this.adapter = adapter;
        this.productId = "";
        // The children are taken by position, so the layout must keep title, subtitle, price and
        // buy button in slots 0 to 3.
        this.titleView = (TextView) layout.getChildAt(0);
        this.subtitleView = (TextView) layout.getChildAt(1);
        this.priceView = (TextView) layout.getChildAt(2);
        this.buyButton = layout.getChildAt(3);
        // The whole row is the click target, not just buyButton.
        layout.setOnClickListener(this);
    }

    // Builds the purchase parameters for the clicked product and launches the billing flow.
    @Override
    public final void onClick(View view) {
        BoneManagerActivity activity = this.adapter.fragment.activity;
        String productId = this.productId;
        activity.getClass();
        Intrinsics.checkNotNullParameter(productId, "productId");
        ProductItem boneRepository = (ProductItem) activity.productItems.get(productId);
        if (boneRepository != null) {
            ProductDetails productDetails = boneRepository.productDetails;
            // billingInProgress is set before the flow launches, so a second click during a
            // purchase is ignored. Missing product details also skip the purchase silently.
            if (productDetails != null && !activity.billingInProgress) {
                productDetails.toString();
                activity.billingInProgress = true;
                BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Arrays.asList(productParams)).build();
                // A failed launch is answered through the purchases-updated listener, which clears
                // billingInProgress again.
                activity.getBillingClient().launchBillingFlow(activity, flowParams);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                Bundle bundle3 = new Bundle();
                bundle3.putString("currency", boneRepository.currency);
                // Play Billing prices are in micros, and dividing by one million gives currency
                // units: 1,990,000 becomes 1.99.
                bundle3.putDouble("value", boneRepository.priceInMicro / 1E06);
                Bundle bundle4 = new Bundle();
                bundle4.putString("item_id", boneRepository.productId);
                // The items array holds a single bundle carrying the product id.
                bundle3.putParcelableArray("items", (Parcelable[]) new Bundle[]{bundle4});
                AnalyticsHelper.logEvent("begin_checkout", bundle3);
            }
        }
    }
}
