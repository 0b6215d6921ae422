/*
 * Runs one of several background jobs chosen by taskId, casting target and argument to the types
 * that kind expects. The jobs are a measurement store query, an app instance id lookup gated by
 * analytics consent, two crash-session steps, paging the owned in-app purchases out of the billing
 * service for a listener, three Room write transactions, a cursor query, and deciding whether
 * unsent crash reports are sent or deleted. Both fields are fixed at construction and nothing
 * checks them, so a target or argument of the wrong type surfaces as a ClassCastException only
 * when call runs. finalize pairs with kind 9 by releasing that job's Query argument.
 */
package app.consent;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.measurement.internal.zzq;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import app.ads2.AdResult;
import app.billing.BillingClientImpl;
import app.billing.BillingEvents;
import app.billing.BillingResults;
import app.bones.BillingPurchaseListener;
import app.checks.PreconditionUtils;
import app.common2.TaggedHolder;
import app.config.ConfigSnapshot;
import app.crash.CrashTaskRunner;
import app.data2.ContactStore;
import app.data2.EmoticonCustomDao;
import app.data2.EmoticonStore;
import app.data2.UserStore;
import app.db.Database;
import app.db.EntityAdapter;
import app.db.Query;
import app.emoticon3.CustomEmoticonEntity;
import app.emoticon3.EmoticonPackSearchHistoryEntity;
import kotlin.Unit;
import app.upsert.UpsertAdapter;
import app.widget.ScrollChangeListener;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import app.binding.EmoticonPackInstallBinding;
import app.crash.CrashController;
import app.crashfiles.FileStore;
import app.crashfiles.ReportPersistence;
import com.google.android.gms.tasks.Task;
import app.tasks.TaskSource;

/**
 * The jobs of BackgroundTask that are libraries' internals: Play Billing (5: BillingClientImpl's
 * query of the owned in-app purchases, now the public BillingClient.queryPurchasesAsync), Firebase
 * measurement (0: a stored query, 1: the app instance id under consent), Crashlytics (2: sending or deleting the unsent
 * reports once data collection is decided; 3, 4: session processing); and the Room jobs that
 * nothing in the app constructs (7, 8, 9 and the default: batch, user and emoticon removals, the
 * search-history query, with finalize releasing kind 9's query). Nothing in the app constructs
 * BackgroundTask with these kinds; it stays out of the build (tools/left-out.txt).
 */
public final class BackgroundTaskInternals implements Callable {

  /**
   * Selects the branch in both call and finalize; 6 and any value outside 0–5 and 7–9 fall to the
   * default EmoticonStore removal.
   */
  public final int taskId;
  /**
   * Receiver of the job; its required type depends on taskId, for example MeasurementBinder for 0,
   * BillingClientImpl for 5, ContactStore for 9.
   */
  public final Object target;
  /**
   * Per-kind input: a query string, a zzq request, a ConfigSnapshot, a BillingPurchaseListener, id
   * lists, a Query (kind 9, released in finalize) or a Boolean (kind 2).
   */
  public final Object argument;

  /**
   * Stores the three values without validation; a mismatch between taskId and the argument types
   * shows up only when call runs.
   */
  public BackgroundTaskInternals(int taskId, Object target, Object argument) {
    this.taskId = taskId;
    this.target = target;
    this.argument = argument;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object call() {
    // Case 2 sits after default in the source, yet the switch still matches it by value; only
    // unlisted kinds reach default.
    switch (taskId) {
      case 0:
        {
          MeasurementBinder owner = (MeasurementBinder) target;
          // Runs before the store field is read so the service is prepared first; checkInitialized
          // then guards the store before the query.
          owner.service.ensureReady();
          MeasurementStore store = owner.service.store;
          MeasurementService.checkInitialized(store);
          return store.query((String) argument);
        }
      case 1:
        {
          zzq request = (zzq) argument;
          String packageName = request.t_2;
          // The request's package name must be non-empty before any consent lookup is made.
          PreconditionUtils.checkNotEmpty(packageName);
          MeasurementService owner = (MeasurementService) target;
          String appInstanceId;
          ConsentSettings settings = owner.getConsentSettings(packageName);
          ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
          // Both the stored settings for the package and the settings serialized in the request
          // must grant ANALYTICS_STORAGE; if either denies, for example stored granted but request
          // "denied", the code logs and returns null instead of an id.
          if (settings.isGranted(consentType)) {
            if (ConsentSettings.fromSerialized(request.O).isGranted(consentType)) {
              appInstanceId = owner.loadAppInfo(request).getAppInstanceId();
              return appInstanceId;
            }
          }
          owner.logger().debug.log("Analytics storage consent denied. Returning null app instance id");
          return null;
        }
      case 3:
        // Kind 3 runs only for its side effect and always returns null.
        CrashController.processSession((CrashController) target, (String) argument);
        return null;
      case 4:
        {
          CrashTaskRunner owner = (CrashTaskRunner) target;
          return CrashTaskRunner.run(owner, (ConfigSnapshot) argument);
        }
      case 5:
        {
          BillingClientImpl client = (BillingClientImpl) target;
          com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Querying owned items, item type: inapp");
          List<Purchase> owned = new ArrayList<>();
          // This one flag decides both whether enablePendingPurchases goes into the extras and
          // which of the two call shapes the loop uses.
          boolean subscriptionsSupported = client.extraParamsSupported;
          client.config.getClass();
          client.config.getClass();
          // Built once and written unchanged into every page's request.
          Bundle queryExtraParams = new Bundle();
          queryExtraParams.putString("playBillingLibraryVersion", client.libraryVersion);
          if (subscriptionsSupported) {
            queryExtraParams.putBoolean("enablePendingPurchases", true);
          }
          // Null asks for the first page; afterwards it holds INAPP_CONTINUATION_TOKEN from the
          // previous reply.
          String nextPageToken = null;
          // Every way out of the loop sets this pair: failures with a null list, the final page
          // with the accumulated owned list, so it is non-null once the loop ends.
          TaggedHolder pair = null;
          // Loop flag: cleared on error or when a page carries no continuation token.
          boolean token = true;
          // Pages through the owned items until no continuation token is returned.
          queryLoop:
          while (token) {
            Bundle ownedBundle = null;
            try {
              if (client.extraParamsSupported) {
                com.google.android.gms.internal.play_billing.O0_2 billingService = client.service;
                // The newer call shape sends API version 19 or 9 depending on supportsApi19, plus
                // the extras bundle.
                int apiVersion = client.supportsApi19 ? 19 : 9;
                String packageName = client.context.getPackageName();
                com.google.android.gms.internal.play_billing.M0_2 raw = (com.google.android.gms.internal.play_billing.M0_2) billingService;
                Parcel input = raw.e();
                input.writeInt(apiVersion);
                input.writeString(packageName);
                input.writeString("inapp");
                input.writeString(nextPageToken);
                int parcelFlag = com.google.android.gms.internal.play_billing.P0_2.a;
                // The 1 is the non-null marker that precedes a parcelable in the parcel layout,
                // followed by the bundle itself.
                input.writeInt(1);
                queryExtraParams.writeToParcel(input, 0);
                Parcel output = raw.f(input, 11);
                Bundle resultBundle = (Bundle) com.google.android.gms.internal.play_billing.P0_2.a(output, Bundle.CREATOR);
                // Only the reply parcel is recycled here, after the Bundle has been read out of
                // it.
                output.recycle();
                ownedBundle = resultBundle;
              } else {
                com.google.android.gms.internal.play_billing.O0_2 billingService = client.service;
                String packageName = client.context.getPackageName();
                com.google.android.gms.internal.play_billing.M0_2 raw = (com.google.android.gms.internal.play_billing.M0_2) billingService;
                Parcel input = raw.e();
                input.writeInt(3);
                input.writeString(packageName);
                input.writeString("inapp");
                input.writeString(nextPageToken);
                Parcel output = raw.f(input, 4);
                Bundle resultBundle = (Bundle) com.google.android.gms.internal.play_billing.P0_2.a(output, Bundle.CREATOR);
                output.recycle();
                ownedBundle = resultBundle;
              }
            } catch (Exception e) {
              AdResult errorResult = BillingResults.SERVICE_ERROR;
              client.logFailure(BillingEvents.failure(52, 9, errorResult));
              com.google.android.gms.internal.play_billing.o_2.f("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
              pair = new TaggedHolder(13, errorResult, null, false);
              token = false;
              continue;
            }

            // The result shared by every malformed-bundle case below; only a non-zero response
            // code reports the service's own code and message.
            AdResult userCancelledBillingResult = BillingResults.INTERNAL_ERROR;
            ScrollChangeListener validatorData;
            // Validation order: null bundle, then non-zero response code, then missing keys, then
            // each list null. The first problem found decides the logged failure code.
            if (ownedBundle == null) {
              com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "getPurchase() got null owned items list");
              validatorData = new ScrollChangeListener(userCancelledBillingResult, 54, 8);
            } else {
              int responseCode = com.google.android.gms.internal.play_billing.o_2.a("BillingClient", ownedBundle);
              String billingResultDebugMessage = com.google.android.gms.internal.play_billing.o_2.c("BillingClient", ownedBundle);
              AdResult resultBuilder = AdResult.newBuilder();
              resultBuilder.responseCode = responseCode;
              resultBuilder.debugMessage = billingResultDebugMessage;
              AdResult mergedBillingResult = resultBuilder.build();
              // The merged result is a new object, so it can never be identical to
              // BillingResults.OK at the check below.
              if (responseCode != 0) {
                com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                validatorData = new ScrollChangeListener(mergedBillingResult, 23, 8);
              } else if (!ownedBundle.containsKey("INAPP_PURCHASE_ITEM_LIST") || !ownedBundle.containsKey("INAPP_PURCHASE_DATA_LIST") || !ownedBundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                validatorData = new ScrollChangeListener(userCancelledBillingResult, 55, 8);
              } else {
                ArrayList<String> purchasesList = ownedBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> list2 = ownedBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> list3 = ownedBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                if (purchasesList == null) {
                  com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                  validatorData = new ScrollChangeListener(userCancelledBillingResult, 56, 8);
                } else if (list2 == null) {
                  com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                  validatorData = new ScrollChangeListener(userCancelledBillingResult, 57, 8);
                } else if (list3 == null) {
                  com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                  validatorData = new ScrollChangeListener(userCancelledBillingResult, 58, 8);
                } else {
                  // The only place OK is chosen, which is why the identity comparison below can
                  // tell success apart.
                  validatorData = new ScrollChangeListener(BillingResults.OK, 1, 8);
                }
              }
            }

            AdResult billingResult = (AdResult) validatorData.result;
            // Any failure logs once and ends paging with a null list in the pair.
            if (billingResult != BillingResults.OK) {
              client.logFailure(BillingEvents.failure(validatorData.code, 9, billingResult));
              pair = new TaggedHolder(13, billingResult, null, false);
              token = false;
            } else {
              ArrayList<String> purchasesList = ownedBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
              ArrayList<String> list2 = ownedBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
              ArrayList<String> list3 = ownedBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
              boolean error = false;
              // The three lists are treated as parallel: entry i of each belongs to one purchase,
              // and the loop runs over the purchase-data list's length.
              for (int i = 0; i < list2.size(); i++) {
                String purchaseData = list2.get(i);
                String signature = list3.get(i);
                String sku = (String) purchasesList.get(i);
                com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Sku is owned: ".concat(String.valueOf(sku)));
                Purchase purchase;
                try {
                  // A purchase whose JSON cannot be parsed aborts the whole query with
                  // INTERNAL_ERROR through the labelled break; nothing gathered so far is
                  // returned.
                  purchase = new Purchase(purchaseData, signature);
                } catch (JSONException e) {
                  com.google.android.gms.internal.play_billing.o_2.f("BillingClient", "Got an exception trying to decode the purchase!", e);
                  AdResult errorResult = BillingResults.INTERNAL_ERROR;
                  client.logFailure(BillingEvents.failure(51, 9, errorResult));
                  pair = new TaggedHolder(13, errorResult, null, false);
                  break queryLoop;
                }
                JSONObject json = purchase.c;
                // Reads "token", falling back to "purchaseToken"; a purchase missing both is still
                // added, but it marks the page so one failure is logged after the loop.
                if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                  com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "BUG: empty/null token!");
                  error = true;
                }
                owned.add(purchase);
              }
              if (error) {
                client.logFailure(BillingEvents.failure(26, 9, BillingResults.INTERNAL_ERROR));
              }
              // Example: page one returns token "abc", so the loop asks again with it; page two
              // returns none, so the pair gets OK with the purchases of both pages.
              nextPageToken = ownedBundle.getString("INAPP_CONTINUATION_TOKEN");
              com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Continuation token: ".concat(String.valueOf(nextPageToken)));
              if (TextUtils.isEmpty(nextPageToken)) {
                pair = new TaggedHolder(13, BillingResults.OK, owned, false);
                token = false;
              }
            }
          }

          ArrayList<Purchase> resultList = (ArrayList<Purchase>) pair.first;
          // On failure the listener receives a list constant from the library instead of null,
          // together with the failure result.
          if (resultList != null) {
            ((BillingPurchaseListener) argument).onPurchaseHistoryResponse((AdResult) pair.second, resultList);
          } else {
            BillingPurchaseListener listener = (BillingPurchaseListener) argument;
            AdResult resultBillingResult = (AdResult) pair.second;
            com.google.android.gms.internal.play_billing.c_2 emptyListFactory = com.google.android.gms.internal.play_billing.e_2.u;
            listener.onPurchaseHistoryResponse(resultBillingResult, com.google.android.gms.internal.play_billing.h_2.x);
          }
          return null;
        }
      case 7:
        {
          // Kind 7 applies the whole batch in one transaction; setTransactionSuccessful is reached
          // only if applyAll returns, so a throw leaves the transaction unmarked, and
          // endTransaction in finally always closes it.
          EmoticonCustomDao owner = (EmoticonCustomDao) target;
          Database db = owner.database;
          db.beginTransaction();
          try {
            java.util.List list = (java.util.List) argument;
            owner.batchAdapter.applyAll(list);
            db.setTransactionSuccessful();
            Unit u = Unit.INSTANCE;
            return u;
          } finally {
            db.endTransaction();
          }
        }
      case 8:
        {
          // Same transaction shape as kind 7, removing the given user ids.
          UserStore owner = (UserStore) target;
          Database db = owner.database;
          db.beginTransaction();
          try {
            ArrayList ids = (ArrayList) argument;
            owner.dao.removeAll(ids);
            db.setTransactionSuccessful();
            Unit u = Unit.INSTANCE;
            return u;
          } finally {
            db.endTransaction();
          }
        }
      case 9:
        {
          // Kind 9 maps each row to a search-history entity; column indexes are looked up once by
          // name and the list is presized from the row count.
          ContactStore owner = (ContactStore) target;
          Cursor cursor = null;
          try {
            Database db = owner.database;
            Query statement = (Query) argument;
            cursor = com.bumptech.glide.d_2.w(db, statement);
            int keywordIdx = com.bumptech.glide.c_2.r(cursor, "keyword");
            int lastUpdatedIdx = com.bumptech.glide.c_2.r(cursor, "last_updated");
            ArrayList resultList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
              String keyword = cursor.getString(keywordIdx);
              long lastUpdated = cursor.getLong(lastUpdatedIdx);
              EmoticonPackSearchHistoryEntity entity = new EmoticonPackSearchHistoryEntity(lastUpdated, keyword);
              resultList.add(entity);
            }
            return resultList;
          } finally {
            // The cursor is null only if the query itself threw, so it is closed whenever it was
            // opened; the Query object is left for finalize.
            if (cursor != null) {
              cursor.close();
            }
          }
        }
      default:
        {
          // Default kind: same transaction shape, removing emoticon ids.
          EmoticonStore owner = (EmoticonStore) target;
          Database db = owner.database;
          db.beginTransaction();
          try {
            ArrayList ids = (ArrayList) argument;
            owner.dao.removeAll(ids);
            db.setTransactionSuccessful();
            Unit u = Unit.INSTANCE;
            return u;
          } finally {
            db.endTransaction();
          }
        }
      // The Boolean argument decides: false deletes the session files and every report directory,
      // then resolves reportActionSource; true resolves the data-collection source and chains
      // sending after owner.u.
      case 2:
        {
          boolean result = (Boolean) argument;
          com.google.android.gms.internal.measurement.e1_2 owner = (com.google.android.gms.internal.measurement.e1_2) target;
          Task crashTasksJtn = null;
          if (!result) {
            Log.isLoggable("FirebaseCrashlytics", 2);
            for (File file : (List<File>) FileStore.safeList(((CrashController) owner.v).files.rootDir.listFiles(CrashController.SESSION_FILE_FILTER))) {
              file.delete();
            }
            CrashController crashController = (CrashController) owner.v;
            FileStore fileStore = ((ReportPersistence) crashController.reportingCoordinator.persistence).fileStore;
            ReportPersistence.deleteAll(FileStore.safeList(fileStore.reportsDir.listFiles()));
            ReportPersistence.deleteAll(FileStore.safeList(fileStore.priorityReportsDir.listFiles()));
            ReportPersistence.deleteAll(FileStore.safeList(fileStore.nativeReportsDir.listFiles()));
            crashController.reportActionSource.trySetResult(null);
            // The decline path returns a task built from null rather than waiting on other work.
            crashTasksJtn = com.google.android.gms.internal.play_billing.y_2.s(null);
          } else {
            Log.isLoggable("FirebaseCrashlytics", 3);
            CrashController crashController = (CrashController) owner.v;
            EmoticonPackInstallBinding dataCollectionArbiter = crashController.dataCollectionArbiter;
            Boolean isGlobalEnabledObj = (Boolean) argument;
            boolean isGlobalEnabled = isGlobalEnabledObj.booleanValue();
            if (!isGlobalEnabled) {
              dataCollectionArbiter.getClass();
              throw new IllegalStateException("An invalid data collection token was used.");
            }
            // Resolving this source with null happens before the send chain is attached.
            TaskSource crashesPromise = (TaskSource) dataCollectionArbiter.dataCollectionSource;
            crashesPromise.trySetResult(null);
            ExecutorService executorService = (ExecutorService) ((CrashController) owner.v).backgroundWorker.executor;
            // The continuation receives this task and the background executor, and runs on that
            // executor only once owner.u succeeds.
            com.google.android.gms.internal.atv_ads_framework.f0_2 sendChainConsumer = new com.google.android.gms.internal.atv_ads_framework.f0_2(24, this, executorService, false);
            Task pendingTask = (Task) owner.u;
            crashTasksJtn = pendingTask.onSuccessTask(executorService, sendChainConsumer);
          }
          return crashTasksJtn;
        }
    }
  }

  /**
   * Only kind 9 releases its Query here, and that branch does not call super.finalize; every other
   * kind goes to super.finalize.
   */
  @Override
  @SuppressWarnings("MissingSuperCall")
  public void finalize() throws Throwable {
    switch (taskId) {
      case 9:
        ((Query) argument).release();
        break;
      default:
        super.finalize();
    }
  }
}
