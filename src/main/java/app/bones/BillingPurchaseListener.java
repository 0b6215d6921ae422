/*
 * Handles the billing and server callbacks of the BoneManagerActivity it was built with, reading
 * and updating state on that activity. The kind field matters only in onResult. Kind 0 turns the
 * server's product list into productItems, then asks the billing client for existing in-app
 * purchases and for product details. Any other kind handles the server's answer to a sent receipt.
 * onProductDetailsResponse copies prices onto the items and prunes unpriced ones,
 * onPurchasesUpdated sends the first new purchase as a receipt, onQueryPurchasesResponse offers a
 * purchase for consumption, onConsumeResponse reports the consume outcome, and onFinish refreshes
 * bone counts after a user update.
 */
package app.bones;

import android.text.TextUtils;
import android.widget.TextView;

import app.adapter.DialogUtils;
import crash.CrashReporter;
import app.dispatch2.MultiTypeHolder;
import app.emoticon.TaskRunnable;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.store.BoneStoreFragment;
import app.store.ProductItem;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.sylelin.android.data.ResultCallback;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.ui.bone.BoneManagerActivity;

import kotlin.jvm.internal.Intrinsics;

import pagefetch.FlingState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public final class BillingPurchaseListener implements ResultCallback, OnFinishListener, PurchasesUpdatedListener, ConsumeResponseListener, ProductDetailsResponseListener, PurchasesResponseListener {
   /**
    * Picks the onResult branch: 0 handles the product list and any other value handles the receipt
    * result. The other callbacks ignore it, so one instance per role is enough.
    */
   public final int kind;
   public final BoneManagerActivity activity;

   public BillingPurchaseListener(BoneManagerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * A response code of 0 shows the success dialog. Any other value shows the failure text with
    * its message and code, and logs an exception.
    */
   @Override
   public void onConsumeResponse(BillingResult billingResult, String token) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      // Throws if the listener was built with a null activity, before any dialog or state change
      // happens.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      Intrinsics.checkNotNullParameter(token, "<unused var>");
      // Response code 0 is the billing library's OK code. On any other code purchaseToConsume is
      // left as it was.
      if (billingResult.getResponseCode() == 0) {
         String message = activity.getString(2131887437);
         String buttonText = activity.getString(2131886318);
         DialogUtils.showSimpleDialog(activity, (String)null, message, buttonText);
         // Cleared only after a successful consume; onPurchasesUpdated and
         // onQueryPurchasesResponse are the places that set it.
         activity.purchaseToConsume = null;
      } else {
         String failureText = activity.getString(2131887436);
         String debugMessage = billingResult.getDebugMessage();
         int responseCode = billingResult.getResponseCode();
         StringBuilder builder = new StringBuilder();
         // The padded newlines let trimIndent strip the shared indent, so failure text F, debug
         // message m and code 5 become the three lines "F", "(message: m)" and "(response: 5)".
         StringBuilder details = builder.append("\n                              ").append(failureText).append("\n                              (message: ").append(debugMessage).append(")\n                              (response: ").append(responseCode).append(")\n                              ");
         String dialogMessage = kotlin.text.StringsKt.trimIndent(details.toString());
         String buttonText = activity.getString(2131886318);
         DialogUtils.showSimpleDialog(activity, (String)null, dialogMessage, buttonText);
         // Besides the dialog, the failure is logged as a non-fatal exception with the same debug
         // message and response code.
         CrashReporter reporter = CrashReporter.getInstance();
         int code = billingResult.getResponseCode();
         String reportedMessage = billingResult.getDebugMessage();
         StringBuilder report = new StringBuilder();
         report.append("Transaction receipt failure message: ").append(reportedMessage).append(", response: ").append(code);
         reporter.logException(new Exception(report.toString()));
      }
   }

   /**
    * Copies currency, formatted price and micro price from each returned ProductDetails onto the
    * ProductItem with the same product id. A listed product whose one-time offer details are null
    * makes the method throw before billingSetupDone or the UI task are touched.
    */
   @Override
   public void onProductDetailsResponse(BillingResult billingResult, List detailsList) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      if (billingResult.getResponseCode() == 0) {
         Iterator iterator = detailsList.iterator();

         while(iterator.hasNext()) {
            ProductDetails details = (ProductDetails)iterator.next();
            Objects.toString(details);
            // Details whose id is not a key of productItems are skipped.
            ProductItem item = (ProductItem)activity.productItems.get(details.getProductId());
            if (item != null) {
               ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
               if (offer == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               String currency = offer.getPriceCurrencyCode();
               Intrinsics.checkNotNullParameter(currency, "<set-?>");
               item.currency = currency;
               // getOneTimePurchaseOfferDetails() is called again for each field, and every call is null-checked on its
               // own.
               offer = details.getOneTimePurchaseOfferDetails();
               if (offer == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               String price = offer.getFormattedPrice();
               Intrinsics.checkNotNullParameter(price, "<set-?>");
               item.price = price;
               offer = details.getOneTimePurchaseOfferDetails();
               if (offer == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               // Price in micro-units of the currency, e.g. a price of 1.99 is stored as 1990000.
               item.priceInMicro = offer.getPriceAmountMicros();
               // A non-null productDetails marks the item as priced, which is what the pruning
               // loop below checks.
               item.productDetails = details;
            }
         }

         // Products without details from the store are not offered
         Iterator entries = activity.productItems.entrySet().iterator();

         // Removal goes through the iterator so the map can change while it is walked. An item
         // priced by an earlier response keeps its details and is not removed.
         while(entries.hasNext()) {
            if (((ProductItem)((Map.Entry)entries.next()).getValue()).productDetails == null) {
               entries.remove();
            }
         }

         // Reading the lazy value creates the fragment on first access; its adapter is refreshed
         // only while the fragment is attached.
         BoneStoreFragment storeFragment = (BoneStoreFragment)activity.storeFragmentLazy.getValue();
         if (storeFragment.isAdded()) {
            storeFragment.adapter.notifyDataSetChanged();
         }

         // billingSetupDone is one of the flags BoneWalletFragment.updateBuyButton checks, so a
         // failed query keeps buying disabled.
         activity.billingSetupDone = true;
      } else {
         activity.billingSetupDone = false;
      }

      // Runs after both branches, so the UI-thread follow-up sees the result whether the query
      // succeeded or not.
      activity.runOnUiThread(new TaskRunnable(6, activity, billingResult));
   }

   /**
    * Receives a server response as a FlingState holding a success flag and a data object; kind
    * chooses how it is read.
    */
   @Override
   public void onResult(FlingState state) {
      BoneManagerActivity activity = this.activity;
      switch(this.kind) {
         case 0: {
            int requestCode = BoneManagerActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            boolean success = state.success;
            LinkedHashMap productItems = activity.productItems;
            if (success) {
               // On success, data is a JSON object keyed by product id, each value holding a
               // quantity string that is passed to qd.s_2.b0.
               JSONObject data = (JSONObject)state.data;
               Iterator<String> keys = data.keys();

               while(keys.hasNext()) {
                  String productId = keys.next();
                  JSONObject product = data.optJSONObject(productId);
                  String quantityText;
                  Integer quantity;
                  // A key whose value is not a JSON object gives a null quantity and is logged
                  // like a bad quantity.
                  if (product != null && (quantityText = product.optString("quantity")) != null) {
                     quantity = qd.s_2.b0(quantityText);
                  } else {
                     quantity = null;
                  }

                  // put replaces an item already stored under the same id, so a repeated response
                  // does not create duplicates.
                  if (quantity != null) {
                     Intrinsics.checkNotNull(productId);
                     int count = quantity;
                     productItems.put(productId, new ProductItem(productId, count));
                  } else {
                     // A product whose quantity is missing is logged together with the whole data
                     // object and skipped; the other products still load.
                     String message = "Parse product purchase list item quantity value failed!\n" + data;
                     CrashReporter.getInstance().logException(new Exception(message));
                  }
               }
            } else {
               // On failure nothing is added, yet the billing queries below still run with
               // whatever productItems already holds.
               activity.hideLoadingAndShowError(false);
            }

            // Recomputed after every product-list response; an empty map keeps the wallet's buy
            // button disabled.
            activity.productsEmpty = productItems.isEmpty();
            // Query existing in-app purchases; failures are reported to the history listener
            activity.getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), activity.purchaseHistoryListener);

            // One in-app product entry per known id; with no ids the list stays empty.
            ArrayList productList = new ArrayList<>();

            for (String productId : (Set<String>)productItems.keySet()) {
               productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build());
            }

            // The details query is built only after productItems is final, because
            // onProductDetailsResponse looks items up by these ids.
            QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            // Query product details; failures are reported to the details listener
            activity.getBillingClient().queryProductDetailsAsync(queryParams, activity.skuDetailsListener);

            return;
         }
         // Receipt branch: the status values "success" and "already-settled" both lead to
         // consumePurchase; any other status, or a failed request, shows the failure dialog.
         default: {
            int requestCode = BoneManagerActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (state.success) {
               String status = ((JSONObject)state.data).optString("status");
               if (Intrinsics.areEqual(status, "success")) {
                  activity.consumePurchase();
                  // A negative userUpdateTaskId means no user update is running. The stored task
                  // id keeps a second receipt from starting another, and onFinish of the kind-3
                  // listener resets it to -1.
                  if (activity.userUpdateTaskId < 0) {
                     activity.userUpdateTaskId = User.INSTANCE.updateUser(activity, false, new BillingPurchaseListener(activity, 3));
                  }
               } else if (Intrinsics.areEqual(status, "already-settled")) {
                  activity.consumePurchase();
               } else {
                  String message = activity.getString(2131887436);
                  String buttonText = activity.getString(2131886318);
                  DialogUtils.showSimpleDialog(activity, (String)null, message, buttonText);
                  CrashReporter reporter = CrashReporter.getInstance();
                  String report = "Transaction receipt failure: " + (JSONObject)state.data;
                  reporter.logException(new Exception(report));
               }
            } else {
               // A failed request shows the same dialog as a bad status but logs under a different
               // prefix.
               String message = activity.getString(2131887436);
               String buttonText = activity.getString(2131886318);
               DialogUtils.showSimpleDialog(activity, (String)null, message, buttonText);
               CrashReporter reporter = CrashReporter.getInstance();
               String report = "Pass IAP failed: " + (JSONObject)state.data;
               reporter.logException(new Exception(report));
            }

            // Every path of this branch ends here: billing is marked idle and the loading view is
            // set to View.GONE (8).
            activity.billingInProgress = false;
            MultiTypeHolder binding = activity.viewBinding;
            // Reaching this before viewBinding is assigned throws
            // UninitializedPropertyAccessException instead of hiding the loader.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
               throw null;
            }

            ((SylelinLoadingView)binding.value).setVisibility(8);
            return;
         }
      }
   }

   /**
    * Only the first purchase of a successful update is stored and sent as a receipt; the rest of
    * the list is ignored. An error code, a null list or an empty list ends the billing flow and
    * hides the loading view.
    */
   @Override
   public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      if (billingResult.getResponseCode() == 0 && purchases != null && !purchases.isEmpty()) {
         activity.purchaseToConsume = (Purchase)purchases.get(0);
         Purchase purchase = activity.purchaseToConsume;
         if (purchase != null) {
            activity.sendReceipt(purchase);
         }
      } else {
         activity.billingInProgress = false;
         MultiTypeHolder binding = activity.viewBinding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         } else {
            ((SylelinLoadingView)binding.value).setVisibility(8);
         }
      }
   }

   /**
    * On success, purchaseToConsume is replaced by what Tc.m_2.d0 returns for the list, which may
    * be null; only a non-null purchase opens the consume dialog. A failed query changes nothing.
    */
   @Override
   public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      Intrinsics.checkNotNullParameter(purchases, "list");
      if (billingResult.getResponseCode() == 0) {
         activity.purchaseToConsume = (Purchase)Tc.m_2.d0(purchases);
         Purchase purchase = activity.purchaseToConsume;
         if (purchase != null) {
            purchase.toString();
            activity.showConsumeDialog(purchase);
         }
      }

   }

   /**
    * Passed as the callback of User.updateUser in onResult. If the activity is finishing or
    * destroyed nothing runs, so userUpdateTaskId is not reset.
    */
   @Override
   public void onFinish(SylelinRequest request) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (!activity.isFinishing() && !activity.isDestroyed()) {
         UserObject userObject = User.INSTANCE.getUserObject();
         int totalBonesCounts;
         // A missing user object shows 0 bones.
         if (userObject != null) {
            totalBonesCounts = userObject.getTotalBonesCounts();
         } else {
            totalBonesCounts = 0;
         }

         // bonesCountView is null until the wallet fragment has created its view, so the text is
         // set only once it exists.
         TextView countView = ((BoneWalletFragment)activity.walletFragmentLazy.getValue()).bonesCountView;
         if (countView != null) {
            countView.setText(String.valueOf(totalBonesCounts));
         }

         BoneStoreFragment storeFragment = (BoneStoreFragment)activity.storeFragmentLazy.getValue();
         // The count is stored even when the store fragment is not attached; only the adapter
         // refresh waits for attachment.
         storeFragment.bonesCount = totalBonesCounts;
         if (storeFragment.isAdded()) {
            storeFragment.adapter.notifyDataSetChanged();
         }

         // Resetting to -1 lets the next successful receipt start a new user update.
         activity.userUpdateTaskId = -1;
      }
   }
}
