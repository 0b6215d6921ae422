/*
 * Builds a purchase request for one product and opens ProxyBillingActivity for it from a
 * BoneManagerActivity. launchBillingFlow wraps the product and its one-time offer token in a
 * ProductOffer, checks the offer list for nulls, one product type and one package name, and packs
 * it into flow params. The activity's billing client checks its connection and capabilities,
 * submits a buy-intent task with a 5000 ms limit, waits for the returned Bundle and starts the
 * activity with its BUY_INTENT. Failures the client finds are logged and, except a missing
 * listener, passed to notifyResult; bad params throw to the caller instead.
 */
package app.store;

import app.consent.ResponseAdapterCallbacks;

import app.util.WrappedList;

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
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.ui.bone.BoneManagerActivity;

import app.billing.BillingConnection;
import app.billing.BillingLogEntries;
import app.billing.BillingResults;
import app.billing.BuyIntentExtraParamsTask;
import app.billing.BuyIntentTask;
import app.billing.ProductInfo;
import app.billing.ProductOffer;

import app.builder.ParamsBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.render.DrawUtils;

import app.ads2.AdResult;

import app.analytics.AnalyticsHelper;

import app.bones.BillingPurchaseListener;

import app.io.Sink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;


/**
 * Library code that R8 inlined into ProductViewHolder.onClick, kept here out of the build: Play
 * Billing's BillingFlowParams.ProductDetailsParams.Builder (setProductDetails, build),
 * BillingFlowParams.Builder.build and BillingClientImpl.launchBillingFlow. The click handler now
 * makes the public calls these lines implement (com.android.billingclient.api, 7.1.1).
 */
final class ProductViewHolderInternals {

    /**
     * Nothing is returned: the outcome reaches others only through the billing client's
     * logBillingEvent and notifyResult, or as an exception thrown by the parameter checks.
     * productDetails must be non-null, since getOneTimeOffer is called on it before any check. The
     * calling thread blocks for up to 5000 ms while it waits for the buy intent, and the result is
     * started from activity itself.
     */
    static void launchBillingFlow(BoneManagerActivity activity, ProductInfo productDetails) {
                ParamsBuilder paramsBuilder = new ParamsBuilder(15, false);
                // The builder holds the product and, below, the offer token; the ProductOffer made
                // from it later carries both.
                paramsBuilder.details = productDetails;
                // The offer token is copied only when a one-time offer with a non-null token
                // exists.
                if (productDetails.getOneTimeOffer() != null) {
                    productDetails.getOneTimeOffer().getClass();
                    String offerToken = productDetails.getOneTimeOffer().offerToken;
                    // Since the token is taken only from the one-time offer, a product whose
                    // subscriptionOffers is set gets past the check below only if it also has a
                    // one-time offer with a token.
                    if (offerToken != null) {
                        paramsBuilder.offerToken = offerToken;
                    }
                }
                // The details are read back from the builder rather than from productDetails, so
                // the checks below see exactly what ProductOffer will be built from.
                ProductInfo builderDetails = (ProductInfo) paramsBuilder.details;
                if (builderDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // A product with subscription offers but no offer token throws here.
                if (builderDetails.subscriptionOffers != null && ((String) paramsBuilder.offerToken) == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                // The offer is later read for its details and offerToken; offerToken is null here
                // when no one-time offer token was found, which the checks above allow only when
                // subscriptionOffers is null.
                ProductOffer productOffer = new ProductOffer(paramsBuilder);
                // The list always holds exactly one offer, so the checks below compare that offer
                // with itself.
                WrappedList wrappedList = new WrappedList(Arrays.asList(productOffer));
                // The checks and the flow params below all work on this modifiable copy; isEmpty
                // is kept for the hasExtraParams rule further down.
                ArrayList arrayList = new ArrayList(wrappedList);
                boolean isEmpty = arrayList.isEmpty();
                if (isEmpty) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                // firstOffer is the reference for both the product type check and the package name
                // check.
                ProductOffer firstOffer = (ProductOffer) arrayList.get(0);
                // Offers after the first must share the first offer's product type, with
                // play_pass_subs exempt.
                for (int index = 0; index < arrayList.size(); index++) {
                    ProductOffer offer = (ProductOffer) arrayList.get(index);
                    // The null check runs at every index, the first included, before the type
                    // comparison that starts at index 1.
                    if (offer == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (index != 0) {
                        ProductInfo offerDetails = offer.details;
                        // For example, a first offer of type inapp and a second of type subs
                        // throws; a second offer of type play_pass_subs passes whatever the first
                        // type is.
                        if (!offerDetails.productType.equals(firstOffer.details.productType) && !offerDetails.productType.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                // The package-name match is skipped when either side is play_pass_subs. optString
                // returns "" for a missing key, so two offers without packageName match.
                String optString = firstOffer.details.json.optString("packageName");
                // The iteration starts at the first offer, which matches its own packageName, so
                // only later offers can fail.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ProductOffer offer = (ProductOffer) it.next();
                    // For example, packageName pkgA on the first offer and pkgB on another throws,
                    // unless either of the two product types is play_pass_subs.
                    if (!firstOffer.details.productType.equals("play_pass_subs") && !offer.details.productType.equals("play_pass_subs") && !optString.equals(offer.details.json.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                // flowParams gathers what the launch reads back further down: hasExtraParams,
                // updateParams, skuDetails and productParams.
                ResponseAdapterCallbacks flowParams = new ResponseAdapterCallbacks(8, (byte) 0);
                // Extra params count as needed when the first offer carries a non-empty
                // packageName.
                flowParams.hasExtraParams = !isEmpty && !((ProductOffer) arrayList.get(0)).details.json.optString("packageName").isEmpty();
                boolean bothEmpty = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
                boolean isEmpty2 = TextUtils.isEmpty(null);
                if (!bothEmpty && !isEmpty2) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // Later steps call getClass on updateParams, which throws NullPointerException if
                // it is null, so it is set before the launch starts.
                flowParams.updateParams = new Sink(24);
                // skuDetails is left empty, so below the first-element check and the multi-item
                // check do not fire, and on the extra-params path the Bundle is filled from
                // productParams.
                flowParams.skuDetails = new ArrayList();
                // productParams is made from the checked list; the launch reads the product id,
                // type, tokens and doc ids of each offer from it.
                flowParams.productParams = e_2.v(arrayList);
                // The client comes from the activity; its connection, its feature flags and its
                // executor decide every step below.
                BillingConnection billingClient = activity.getBillingClient();
                launch: {
                    // A missing listener is only logged; the other failures below are also passed
                    // to notifyResult. Each failure stops the flow.
                    if (billingClient.updatesReceiver == null || ((BillingPurchaseListener) billingClient.updatesReceiver.listener) == null) {
                        billingClient.logBillingEvent(BillingLogEntries.build(12, 2, BillingResults.listenerMissing));
                    } else if (!billingClient.isReady()) {
                        // A client that is not ready reports serviceDisconnected, logged with code
                        // 2, and no task is submitted.
                        AdResult adResult = BillingResults.serviceDisconnected;
                        billingClient.logBillingEvent(BillingLogEntries.build(2, 2, adResult));
                        billingClient.notifyResult(adResult);
                    } else {
                        // skuDetailsList is a copy of flowParams.skuDetails, so it is empty here
                        // as set above.
                        ArrayList skuDetailsList = new ArrayList();
                        skuDetailsList.addAll((ArrayList) flowParams.skuDetails);
                        e_2 productParams = (e_2) flowParams.productParams;
                        Iterator skuIterator = skuDetailsList.iterator();
                        if ((skuIterator.hasNext() ? skuIterator.next() : null) != null) {
                            throw new ClassCastException();
                        }
                        Iterator productIterator = productParams.iterator();
                        // The first offer supplies the product id and type sent with the buy
                        // intent.
                        ProductOffer launchOffer = (ProductOffer) (productIterator.hasNext() ? productIterator.next() : null);
                        // launchOffer is dereferenced without a null check, so productParams must
                        // yield at least one offer; its id and type go to whichever task is
                        // submitted.
                        ProductInfo launchDetails = launchOffer.details;
                        String launchProductId = launchDetails.productId;
                        String productType = launchDetails.productType;
                        // Capabilities are checked in order: subscriptions, extra params,
                        // multi-item, product details. The first unsupported one is reported and
                        // the flow stops.
                        if (productType.equals("subs") && !billingClient.subscriptionsSupported) {
                            o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                            AdResult adResult2 = BillingResults.subscriptionsNotSupported;
                            billingClient.logBillingEvent(BillingLogEntries.build(9, 2, adResult2));
                            // Only products of type subs need subscription support; a product of
                            // any other type passes this check.
                            billingClient.notifyResult(adResult2);
                        } else {
                            ((Sink) flowParams.updateParams).getClass();
                            // Since hasExtraParams follows the first offer's packageName, a
                            // product with a packageName stops here on a client without
                            // extra-params support. The multi-item check after it cannot fire, as
                            // skuDetailsList is empty.
                            if (flowParams.hasExtraParams && !billingClient.extraParamsSupported) {
                                o_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                AdResult adResult3 = BillingResults.extraParamsNotSupported;
                                billingClient.logBillingEvent(BillingLogEntries.build(18, 2, adResult3));
                                billingClient.notifyResult(adResult3);
                            } else if (skuDetailsList.size() > 1 && !billingClient.multiItemSupported) {
                                o_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                AdResult adResult4 = BillingResults.multiItemNotSupported;
                                billingClient.logBillingEvent(BillingLogEntries.build(19, 2, adResult4));
                                billingClient.notifyResult(adResult4);
                            } else if (!productParams.isEmpty() && !billingClient.productDetailsSupported) {
                                o_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                AdResult adResult5 = BillingResults.productDetailsNotSupported;
                                billingClient.logBillingEvent(BillingLogEntries.build(20, 2, adResult5));
                                billingClient.notifyResult(adResult5);
                            } else {
                                Activity launchActivity;
                                Future future;
                                int errorCode;
                                // Extra-params clients get a full Bundle. Others use BuyIntentTask
                                // with only the id and type.
                                if (billingClient.extraParamsSupported) {
                                    // pendingPurchases and alternativeBilling are read once into
                                    // locals for the Bundle flags added below.
                                    boolean pendingPurchases = billingClient.pendingPurchasesEnabled;
                                    billingClient.settings.getClass();
                                    billingClient.settings.getClass();
                                    boolean alternativeBilling = billingClient.alternativeBillingEnabled;
                                    String libraryVersion = billingClient.libraryVersion;
                                    Bundle bundle = new Bundle();
                                    // The Bundle starts with the client's libraryVersion under
                                    // playBillingLibraryVersion, before any product data is added.
                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                    ((Sink) flowParams.updateParams).getClass();
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("obfuscatedProfileId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    ((Sink) flowParams.updateParams).getClass();
                                    if (!TextUtils.isEmpty(null)) {
                                        ((Sink) flowParams.updateParams).getClass();
                                        bundle.putString("oldSkuPurchaseToken", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    ((Sink) flowParams.updateParams).getClass();
                                    if (!TextUtils.isEmpty(null)) {
                                        ((Sink) flowParams.updateParams).getClass();
                                        bundle.putString("originalExternalTransactionId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // These keys are added only when the feature is on; an absent
                                    // key means off.
                                    if (pendingPurchases) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    // skuDetailsList is empty on this path, so the else branch
                                    // below fills the Bundle from productParams.
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator pendingSkus = skuDetailsList.iterator();
                                        if (pendingSkus.hasNext()) {
                                            throw DrawUtils.castFailure(pendingSkus);
                                        }
                                        if (!detailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            if (1 < skuDetailsList.size()) {
                                                skuDetailsList.get(1).getClass();
                                                throw new ClassCastException();
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                        launchActivity = activity;
                                    } else {
                                        // Per offer: the offer token is always added, even when
                                        // null. Details tokens and doc ids are added only when
                                        // non-empty. Offers after the first go to additionalSkus.
                                        // For example, offers A and B give offer tokens [tA, tB]
                                        // and additionalSkus [B]. With one offer the additional
                                        // lists stay empty and are left out.
                                        ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        launchActivity = activity;
                                        // Each offer adds one entry to offerTokens, so its size
                                        // equals productParams.size(); the other lists may be
                                        // shorter.
                                        for (int index = 0; index < productParams.size(); index++) {
                                            ProductOffer paramsOffer = (ProductOffer) productParams.get(index);
                                            ProductInfo paramsDetails = paramsOffer.details;
                                            // detailsToken is checked with isEmpty directly and so
                                            // must be non-null, while serializedDocId goes through
                                            // TextUtils.isEmpty and may be null.
                                            if (!paramsDetails.detailsToken.isEmpty()) {
                                                detailsTokens.add(paramsDetails.detailsToken);
                                            }
                                            offerTokens.add(paramsOffer.offerToken);
                                            if (!TextUtils.isEmpty(paramsDetails.serializedDocId)) {
                                                serializedDocIds.add(paramsDetails.serializedDocId);
                                            }
                                            // Only offers after the first become additional items;
                                            // the first is sent as the main product id with the
                                            // task.
                                            if (index > 0) {
                                                additionalSkus.add(((ProductOffer) productParams.get(index)).details.productId);
                                                additionalSkuTypes.add(((ProductOffer) productParams.get(index)).details.productType);
                                            }
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                        if (!detailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // This branch always adds SKU_OFFER_ID_TOKEN_LIST, so a client
                                    // without offer-token support stops here.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokenSupported) {
                                        // Code 21 is logged and notifyResult called before break
                                        // launch skips the submission and every step after it.
                                        AdResult adResult6 = BillingResults.offerTokenNotSupported;
                                        billingClient.logBillingEvent(BillingLogEntries.build(21, 2, adResult6));
                                        billingClient.notifyResult(adResult6);
                                        break launch;
                                    }
                                    boolean hasSkuPackage;
                                    // hasSkuPackage records whether skuPackageName was set; it
                                    // feeds the request version choice below.
                                    if (!TextUtils.isEmpty(launchOffer.details.json.optString("packageName"))) {
                                        bundle.putString("skuPackageName", launchOffer.details.json.optString("packageName"));
                                        hasSkuPackage = true;
                                    } else {
                                        hasSkuPackage = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // The proxy package comes from the launching activity's
                                    // intent. A package that is not installed records "package not
                                    // found" as its version.
                                    Intent intent = launchActivity.getIntent();
                                    // A null intent is only logged; the launch goes on without the
                                    // proxy keys.
                                    if (intent == null) {
                                        o_2.e("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        // The PROXY_PACKAGE extra names the package whose
                                        // installed versionName is looked up next.
                                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", stringExtra);
                                        try {
                                            bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException unused) {
                                            // The lookup failure is recorded in the Bundle instead
                                            // of thrown, so a missing proxy package does not stop
                                            // the launch.
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Picks the highest version the client supports: 17 with
                                    // product details and at least one offer, 15 with a package
                                    // name, 9 with pending purchases, otherwise 6. For example,
                                    // productDetailsSupported with one offer gives 17.
                                    int requestVersion = billingClient.productDetailsSupported && !productParams.isEmpty() ? 17 : billingClient.packageNameSupported && hasSkuPackage ? 15 : billingClient.pendingPurchasesEnabled ? 9 : 6;
                                    // Submitted with a 5000 ms limit; get below waits the same
                                    // 5000 ms.
                                    future = billingClient.submit(new BuyIntentExtraParamsTask(billingClient, requestVersion, launchProductId, productType, flowParams, bundle), 5000L, null, billingClient.handler);
                                    // Used as the log code when a non-zero response comes back
                                    // without a bundle: 78 on this path, 80 on the other.
                                    errorCode = 78;
                                } else {
                                    launchActivity = activity;
                                    // Without extra-params support no Bundle is built, so pending
                                    // purchases, alternative billing, offer tokens and the proxy
                                    // package are not passed to this task.
                                    future = billingClient.submit(new BuyIntentTask(billingClient, launchProductId, productType, 2), 5000L, null, billingClient.handler);
                                    errorCode = 80;
                                }
                                Exception timeoutException;
                                // A break out of this block falls through to the timeout report
                                // after it; the other paths end with break launch and skip that
                                // report.
                                timeout: {
                                    try {
                                        try {
                                            // A null future means the task could not be submitted;
                                            // it is reported as a disconnected service.
                                            if (future == null) {
                                                AdResult adResult7 = BillingResults.serviceDisconnected;
                                                billingClient.logBillingEvent(BillingLogEntries.build(25, 2, adResult7));
                                                billingClient.notifyResult(adResult7);
                                                break launch;
                                            }
                                            // get blocks this thread for up to 5000 ms; a late
                                            // result throws TimeoutException and a cancelled task
                                            // CancellationException, both caught below.
                                            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            // responseCode and debugMessage are read from the
                                            // returned Bundle; only 0 goes on to start the
                                            // activity.
                                            int responseCode = o_2.a("BillingClient", buyIntentBundle);
                                            String debugMessage = o_2.c("BillingClient", buyIntentBundle);
                                            if (responseCode != 0) {
                                                o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                // The result wraps the returned code and message, so
                                                // notifyResult gets the error the buy request itself
                                                // gave.
                                                AdResult errorResult = BillingResults.of(responseCode, debugMessage);
                                                // Logs 23 when a bundle came back, otherwise the
                                                // path's code.
                                                billingClient.logBillingEvent(BillingLogEntries.build(buyIntentBundle != null ? 23 : errorCode, 2, errorResult));
                                                billingClient.notifyResult(errorResult);
                                                break launch;
                                            }
                                            // The purchase UI is started through
                                            // ProxyBillingActivity with the pending intent from
                                            // the bundle.
                                            Intent launchIntent = new Intent(launchActivity, ProxyBillingActivity.class);
                                            // Any exception thrown while reading the Bundle or
                                            // starting the activity, other than a timeout or
                                            // cancellation, is caught by the outer handler and
                                            // reported as serviceDisconnected with code 5.
                                            launchIntent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                            // launchActivity is the activity passed in on both
                                            // task paths.
                                            launchActivity.startActivity(launchIntent);
                                        } catch (TimeoutException e) {
                                            // Timeout and cancellation both go to the timeout
                                            // report below. Any other exception is reported as
                                            // disconnected.
                                            timeoutException = e;
                                            break timeout;
                                        } catch (CancellationException e) {
                                            timeoutException = e;
                                            break timeout;
                                        }
                                    } catch (Exception e) {
                                        // Any other exception, from get or from building and
                                        // starting the launch intent, is treated as a lost
                                        // connection and logged with code 5.
                                        o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                        AdResult adResult9 = BillingResults.serviceDisconnected;
                                        billingClient.logBillingEvent(BillingLogEntries.build(5, 2, adResult9));
                                        billingClient.notifyResult(adResult9);
                                        break launch;
                                    }
                                    // On success nothing is logged or notified here.
                                    AdResult okResult = BillingResults.ok;
                                    break launch;
                                }
                                // timeoutException holds whichever of TimeoutException or
                                // CancellationException ended the wait; both are reported as
                                // serviceTimeout, logged with code 4.
                                o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutException);
                                AdResult adResult10 = BillingResults.serviceTimeout;
                                billingClient.logBillingEvent(BillingLogEntries.build(4, 2, adResult10));
                                billingClient.notifyResult(adResult10);
                            }
                        }
                    }
                }
    }
}
