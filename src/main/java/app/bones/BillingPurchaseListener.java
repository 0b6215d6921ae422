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
 * One object serves several callbacks. In onResult, kind 0 handles the product list and any other
 * kind handles a receipt result.
 */
public final class BillingPurchaseListener implements ResultCallback, OnFinishListener {
   public final int kind;
   public final BoneManagerActivity activity;

   public BillingPurchaseListener(BoneManagerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * A billingResult.b of 0 shows the success dialog. Any other value shows the failure text with
    * its message and code, and logs an exception.
    */
   public void onConsumeResponse(Mc.a_2 billingResult, String token) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      Intrinsics.checkNotNullParameter(token, "<unused var>");
      if (billingResult.b == 0) {
         String message = activity.getString(2131887437);
         String buttonText = activity.getString(2131886318);
         DialogUtils.showSimpleDialog(activity, (String)null, message, buttonText);
         // Only a 0 result clears purchaseToConsume. On any other value it stays set.
         activity.purchaseToConsume = null;
      } else {
         String failureText = activity.getString(2131887436);
         String debugMessage = billingResult.c;
         int responseCode = billingResult.b;
         StringBuilder builder = new StringBuilder();
         StringBuilder details = builder.append("\n                              ").append(failureText).append("\n                              (message: ").append(debugMessage).append(")\n                              (response: ").append(responseCode).append(")\n                              ");
         String dialogMessage = qd.m_2.R(details.toString());
         String buttonText = activity.getString(2131886318);
         DialogUtils.showSimpleDialog(activity, (String)null, dialogMessage, buttonText);
         CrashReporter reporter = CrashReporter.getInstance();
         int code = billingResult.b;
         String reportedMessage = billingResult.c;
         StringBuilder report = new StringBuilder();
         report.append("Transaction receipt failure message: ").append(reportedMessage).append(", response: ").append(code);
         reporter.logException(new Exception(report.toString()));
      }
   }

   /**
    * Copies currency, price and priceInMicro onto the matching ProductItem, then drops every item
    * that received no details.
    */
   public void onSkuDetailsResponse(Mc.a_2 billingResult, ArrayList detailsList) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      if (billingResult.b == 0) {
         Iterator iterator = detailsList.iterator();

         while(iterator.hasNext()) {
            f3.d_2 details = (f3.d_2)iterator.next();
            Objects.toString(details);
            ProductItem item = (ProductItem)activity.productItems.get(details.c);
            // Details that match no key in productItems are skipped.
            if (item != null) {
               f3.c_2 offer = details.a();
               // A null here throws out of the method. billingSetupDone is then left unchanged and
               // the UI-thread follow-up never runs.
               if (offer == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               String currency = offer.c;
               Intrinsics.checkNotNullParameter(currency, "<set-?>");
               item.currency = currency;
               // details.a() is called again for each field, and every call is null-checked on its
               // own.
               offer = details.a();
               if (offer == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               String price = offer.a;
               Intrinsics.checkNotNullParameter(price, "<set-?>");
               item.price = price;
               offer = details.a();
               if (offer == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               item.priceInMicro = offer.b;
               item.productDetails = details;
            }
         }

         // Products without details from the store are not offered
         Iterator entries = activity.productItems.entrySet().iterator();

         while(entries.hasNext()) {
            if (((ProductItem)((Map.Entry)entries.next()).getValue()).productDetails == null) {
               entries.remove();
            }
         }

         BoneStoreFragment storeFragment = (BoneStoreFragment)activity.storeFragment.getValue();
         // Only an attached store fragment is refreshed.
         if (storeFragment.isAdded()) {
            storeFragment.adapter.notifyDataSetChanged();
         }

         // Set to true only on a 0 result. updateBuyButton in the wallet fragment reads this flag.
         activity.billingSetupDone = true;
      } else {
         activity.billingSetupDone = false;
      }

      // Runs on the UI thread in both cases and is passed the billing result.
      activity.runOnUiThread(new TaskRunnable(6, activity, billingResult));
   }

   @Override
   public void onResult(FlingState state) {
      BoneManagerActivity activity = this.activity;
      switch(this.kind) {
         case 0: {
            int requestCode = BoneManagerActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // On failure nothing is parsed, but the queries below still run with whatever
            // productItems already holds.
            boolean success = state.success;
            LinkedHashMap productItems = activity.productItems;
            if (success) {
               JSONObject data = (JSONObject)state.data;
               Iterator<String> keys = data.keys();

               // Each key is a product id. A missing object, or a quantity for which qd.s_2.b0
               // returns null, is logged and the key is skipped.
               while(keys.hasNext()) {
                  String productId = keys.next();
                  JSONObject product = data.optJSONObject(productId);
                  String quantityText;
                  Integer quantity;
                  if (product != null && (quantityText = product.optString("quantity")) != null) {
                     quantity = qd.s_2.b0(quantityText);
                  } else {
                     quantity = null;
                  }

                  if (quantity != null) {
                     Intrinsics.checkNotNull(productId);
                     int count = quantity;
                     // put replaces an existing item with the same id, so its earlier price fields
                     // are lost.
                     productItems.put(productId, new ProductItem(productId, count));
                  } else {
                     String message = "Parse product purchase list item quantity value failed!\n" + data;
                     CrashReporter.getInstance().logException(new Exception(message));
                  }
               }
            } else {
               activity.hideLoadingAndShowError(false);
            }

            // Computed before the queries start. updateBuyButton reads this flag.
            activity.productsEmpty = productItems.isEmpty();
            // Query existing in-app purchases; failures are reported to the history listener
            f3.a_2 billingClient = activity.getBillingClient();
            boolean ready = billingClient.a();
            BillingPurchaseListener historyListener = activity.purchaseHistoryListener;
            // Each branch that cannot start the history query calls the history listener directly
            // with a failure result.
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

            ArrayList productList = new ArrayList<>();

            // Every id is queried as an "inapp" product. A null id throws.
            for (String productId : (Set<String>)productItems.keySet()) {
               ProductParamsBuilder builder = new ProductParamsBuilder(12);
               builder.productId = productId;
               builder.productType = "inapp";
               if (productId == null) {
                  throw new IllegalArgumentException("Product id must be provided.");
               }

               productList.add(new f3.e_2(builder));
            }

            DetailsQueryBuilder queryBuilder = new DetailsQueryBuilder(27, false);
            // This throws when productItems is empty, for example after a failed request on a
            // first load. The exception leaves onResult before the details query runs.
            if (productList.isEmpty()) {
               throw new IllegalArgumentException("Product list cannot be empty.");
            }

            HashSet productTypes = new HashSet<>();

            for (f3.e_2 product : (ArrayList<f3.e_2>)productList) {
               // "play_pass_subs" entries are left out of the type check. Since every entry here
               // is "inapp", the set holds one value.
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
            TaggedDelegate queryParams = new TaggedDelegate(queryBuilder);
            boolean detailsReady = detailsClient.a();
            BillingPurchaseListener detailsListener = activity.skuDetailsListener;
            // Each branch that cannot start the details query calls the details listener directly
            // with an empty list.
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

            return;
         }
         default: {
            int requestCode = BoneManagerActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (state.success) {
               String status = ((JSONObject)state.data).optString("status");
               // "success" consumes the purchase and starts a user refresh. "already-settled" only
               // consumes it. Any other status, or a failed request, shows the failure dialog and
               // logs an exception.
               if (Intrinsics.areEqual(status, "success")) {
                  activity.consumePurchase();
                  // A value of 0 or more means a refresh is already running. onFinish resets it to
                  // -1, so only one refresh runs at a time.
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
               String message = activity.getString(2131887436);
               String buttonText = activity.getString(2131886318);
               DialogUtils.showSimpleDialog(activity, (String)null, message, buttonText);
               CrashReporter reporter = CrashReporter.getInstance();
               String report = "Pass IAP failed: " + (JSONObject)state.data;
               reporter.logException(new Exception(report));
            }

            // Every path of this branch clears billingInProgress and hides the loading view (8 is
            // View.GONE).
            activity.billingInProgress = false;
            MultiTypeHolder binding = activity.viewBinding;
            if (binding == null) {
               // An uninitialised viewBinding throws here, before the loading view is hidden.
               Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
               throw null;
            }

            ((SylelinLoadingView)binding.value).setVisibility(8);
            return;
         }
      }
   }

   public void onPurchasesUpdated(Mc.a_2 billingResult, List purchases) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      // Only the first purchase is handled, and any others are ignored. A nonzero result, a null
      // list or an empty list ends the purchase flow without a receipt.
      if (billingResult.b == 0 && purchases != null && !purchases.isEmpty()) {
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
    * Stores the result of Tc.m_2.d0 and, when it is not null, asks to consume it. A nonzero result
    * changes nothing.
    */
   public void onPurchaseHistoryResponse(Mc.a_2 billingResult, List purchases) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      Intrinsics.checkNotNullParameter(purchases, "list");
      if (billingResult.b == 0) {
         activity.purchaseToConsume = (Purchase)Tc.m_2.d0(purchases);
         Purchase purchase = activity.purchaseToConsume;
         if (purchase != null) {
            purchase.toString();
            activity.showConsumeDialog(purchase);
         }
      }

   }

   @Override
   public void onFinish(SylelinRequest request) {
      int requestCode = BoneManagerActivity.REQUEST_CODE;
      BoneManagerActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Skipped while the activity is finishing or destroyed. userUpdateTaskId then keeps its
      // value, so this activity starts no further refresh.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
         UserObject userObject = User.INSTANCE.getUserObject();
         int totalBonesCounts;
         if (userObject != null) {
            totalBonesCounts = userObject.getTotalBonesCounts();
         } else {
            // With no user object, 0 is shown.
            totalBonesCounts = 0;
         }

         TextView countView = ((BoneWalletFragment)activity.walletFragment.getValue()).bonesCountView;
         // The count view is null until the wallet fragment has created its view.
         if (countView != null) {
            countView.setText(String.valueOf(totalBonesCounts));
         }

         BoneStoreFragment storeFragment = (BoneStoreFragment)activity.storeFragment.getValue();
         // The count is stored even when the store fragment is detached. Only the adapter refresh
         // waits for it to be attached.
         storeFragment.bonesCount = totalBonesCounts;
         if (storeFragment.isAdded()) {
            storeFragment.adapter.notifyDataSetChanged();
         }

         // Resetting to -1 lets the next successful receipt start another refresh.
         activity.userUpdateTaskId = -1;
      }
   }
}
