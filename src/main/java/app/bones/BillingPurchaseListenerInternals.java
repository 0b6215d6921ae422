/*
 * Queries Play Billing for the user's in-app purchase history and for the details of a set of
 * in-app products, reporting each outcome to a listener held on the BoneManagerActivity. Both
 * methods take the activity's billing client and check a() for readiness. They then either hand
 * the request to e, or record a result through f and call the listener at once.
 * queryProductDetailsAsync first turns the map's keys into a validated product list.
 */
package app.bones;

import android.text.TextUtils;
import android.widget.TextView;

import app.adapter.DialogUtils;
import app.consent.BackgroundTask;
import crash.CrashReporter;
import app.delegate.TaggedDelegate;
import app.dispatch2.MultiTypeHolder;
import app.emoticon.TaskRunnable;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.params.ProductParamsBuilder;
import app.query.DetailsQueryBuilder;
import app.store.BoneStoreFragment;
import app.store.ProductItem;
import app.tasks.RefreshRunnable;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o_2;
import com.sylelin.android.data.ResultCallback;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.ui.bone.BoneManagerActivity;

import kotlin.jvm.internal.Intrinsics;

import pagefetch.FlingState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Library code that R8 inlined into BillingPurchaseListener.onResult (kind 0), kept here out of the
 * build: Play Billing's BillingClientImpl.queryPurchasesAsync, QueryProductDetailsParams.Product.Builder
 * (build), QueryProductDetailsParams.Builder (setProductList, build) and
 * BillingClientImpl.queryProductDetailsAsync. onResult now makes the public calls these lines
 * implement (com.android.billingclient.api, 7.1.1).
 */
final class BillingPurchaseListenerInternals {

   /**
    * Each failure branch calls f before the listener and passes 9 as the middle argument of j_2.a,
    * where queryProductDetailsAsync passes 7.
    */
   static void queryPurchasesAsync(BoneManagerActivity activity) {
            f3.a_2 billingClient = activity.getBillingClient();
            boolean ready = billingClient.a();
            BillingPurchaseListener historyListener = activity.purchaseHistoryListener;
            if (!ready) {
               Mc.a_2 disconnected = f3.l_2.h;
               billingClient.f(f3.j_2.a(2, 9, disconnected));
               com.google.android.gms.internal.play_billing.c_2 listHolder = com.google.android.gms.internal.play_billing.e_2.u;
               historyListener.onPurchaseHistoryResponse(disconnected, com.google.android.gms.internal.play_billing.h_2.x);
            } else if (TextUtils.isEmpty("inapp")) {
               o_2.e("BillingClient", "Please provide a valid product type.");
               Mc.a_2 invalidType = f3.l_2.d;
               billingClient.f(f3.j_2.a(50, 9, invalidType));
               com.google.android.gms.internal.play_billing.c_2 listHolder = com.google.android.gms.internal.play_billing.e_2.u;
               historyListener.onPurchaseHistoryResponse(invalidType, com.google.android.gms.internal.play_billing.h_2.x);
            } else if (billingClient.e(new BackgroundTask(5, billingClient, historyListener), 30000L, new RefreshRunnable(29, billingClient, historyListener, false), billingClient.b()) == null) {
               Mc.a_2 failure = billingClient.d();
               billingClient.f(f3.j_2.a(25, 9, failure));
               com.google.android.gms.internal.play_billing.c_2 listHolder = com.google.android.gms.internal.play_billing.e_2.u;
               historyListener.onPurchaseHistoryResponse(failure, com.google.android.gms.internal.play_billing.h_2.x);
            }
   }

   /**
    * Only the map's keys are used, in insertion order. For example, keys "coin_a" and "coin_b"
    * give two f3.e_2 entries, each built with type "inapp". Every argument check throws
    * IllegalArgumentException before the billing client is touched, so no listener hears of it.
    */
   static void queryProductDetailsAsync(BoneManagerActivity activity, LinkedHashMap productItems) {
            ArrayList productList = new ArrayList<>();

            for (String productId : (Set<String>)productItems.keySet()) {
               ProductParamsBuilder builder = new ProductParamsBuilder(12);
               builder.productId = productId;
               builder.productType = "inapp";
               // The id is checked after it is stored in the builder, so a null key throws before
               // any entry is added.
               if (productId == null) {
                  throw new IllegalArgumentException("Product id must be provided.");
               }

               productList.add(new f3.e_2(builder));
            }

            DetailsQueryBuilder queryBuilder = new DetailsQueryBuilder(27, false);
            // An empty map reaches here with no entries and throws.
            if (productList.isEmpty()) {
               throw new IllegalArgumentException("Product list cannot be empty.");
            }

            HashSet productTypes = new HashSet<>();

            // Values of b equal to "play_pass_subs" are left out of the set. Any two other
            // distinct values make its size exceed one and throw.
            for (f3.e_2 product : (ArrayList<f3.e_2>)productList) {
               if (!"play_pass_subs".equals(product.b)) {
                  productTypes.add(product.b);
               }
            }

            if (productTypes.size() > 1) {
               throw new IllegalArgumentException("All products should be of the same product type.");
            }

            queryBuilder.productList = com.google.android.gms.internal.play_billing.e_2.v(productList);
            // Query product details; failures are reported to the details listener
            f3.a_2 detailsClient = activity.getBillingClient();
            // The builder holding the validated list goes to the scheduled f3.f_2 task wrapped in
            // this TaggedDelegate.
            TaggedDelegate queryParams = new TaggedDelegate(queryBuilder);
            boolean detailsReady = detailsClient.a();
            BillingPurchaseListener detailsListener = activity.skuDetailsListener;
            if (!detailsReady) {
               Mc.a_2 disconnected = f3.l_2.h;
               detailsClient.f(f3.j_2.a(2, 7, disconnected));
               detailsListener.onSkuDetailsResponse(disconnected, new ArrayList<>());
            } else if (!detailsClient.p) {
               o_2.e("BillingClient", "Querying product details is not supported.");
               Mc.a_2 unsupported = f3.l_2.m;
               detailsClient.f(f3.j_2.a(20, 7, unsupported));
               detailsListener.onSkuDetailsResponse(unsupported, new ArrayList<>());
            } else if (detailsClient.e(new f3.f_2(detailsClient, queryParams, detailsListener, 1), 30000L, new f3.g_2(0, detailsClient, detailsListener), detailsClient.b()) == null) {
               Mc.a_2 failure = detailsClient.d();
               detailsClient.f(f3.j_2.a(25, 7, failure));
               detailsListener.onSkuDetailsResponse(failure, new ArrayList<>());
            }
   }
}
