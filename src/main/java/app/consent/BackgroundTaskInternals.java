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
 * The jobs of BackgroundTask that are libraries' internals: Firebase measurement (0: a stored
 * query, 1: the app instance id under consent), Crashlytics (2: sending or deleting the unsent
 * reports once data collection is decided; 3, 4: session processing); and the Room jobs that
 * nothing in the app constructs (7, 8, 9 and the default: batch, user and emoticon removals, the
 * search-history query, with finalize releasing kind 9's query). Nothing in the app constructs
 * BackgroundTask with these kinds; it stays out of the build (tools/left-out.txt).
 */
public final class BackgroundTaskInternals implements Callable {

  public final int taskId;
  public final Object target;
  public final Object argument;

  public BackgroundTaskInternals(int taskId, Object target, Object argument) {
    this.taskId = taskId;
    this.target = target;
    this.argument = argument;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object call() {
    switch (taskId) {
      case 0:
        {
          MeasurementBinder owner = (MeasurementBinder) target;
          owner.service.ensureReady();
          MeasurementStore store = owner.service.store;
          MeasurementService.checkInitialized(store);
          return store.query((String) argument);
        }
      case 1:
        {
          zzq request = (zzq) argument;
          String packageName = request.t_2;
          PreconditionUtils.checkNotEmpty(packageName);
          MeasurementService owner = (MeasurementService) target;
          String appInstanceId;
          // Both the stored settings for the package and the consent serialized in the request
          // must allow analytics storage. Because isGranted treats an unset status as granted,
          // only an explicit denial on either side returns null.
          ConsentSettings settings = owner.getConsentSettings(packageName);
          ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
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
        CrashController.processSession((CrashController) target, (String) argument);
        return null;
      case 4:
        {
          CrashTaskRunner owner = (CrashTaskRunner) target;
          return CrashTaskRunner.run(owner, (ConfigSnapshot) argument);
        }
      case 7:
        {
          EmoticonCustomDao owner = (EmoticonCustomDao) target;
          Database db = owner.database;
          // The batch is applied atomically and is rolled back if applyAll throws.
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
          UserStore owner = (UserStore) target;
          Database db = owner.database;
          // The removal commits only if removeAll returns normally.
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
          ContactStore owner = (ContactStore) target;
          Cursor cursor = null;
          try {
            Database db = owner.database;
            Query statement = (Query) argument;
            // The cursor is closed in finally, whether the read succeeds or throws.
            cursor = com.bumptech.glide.d_2.w(db, statement);
            int keywordIdx = com.bumptech.glide.c_2.r(cursor, "keyword");
            int lastUpdatedIdx = com.bumptech.glide.c_2.r(cursor, "last_updated");
            // The list is presized to the row count, and column indexes are resolved by name once.
            ArrayList resultList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
              String keyword = cursor.getString(keywordIdx);
              long lastUpdated = cursor.getLong(lastUpdatedIdx);
              // The constructor takes lastUpdated before keyword.
              EmoticonPackSearchHistoryEntity entity = new EmoticonPackSearchHistoryEntity(lastUpdated, keyword);
              resultList.add(entity);
            }
            return resultList;
          } finally {
            if (cursor != null) {
              cursor.close();
            }
          }
        }
      default:
        {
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
      case 2:
        {
          // Unboxing means a null argument throws NullPointerException before either branch runs.
          boolean result = (Boolean) argument;
          com.google.android.gms.internal.measurement.e1_2 owner = (com.google.android.gms.internal.measurement.e1_2) target;
          Task crashTasksJtn = null;
          // On false, session files and every file in the three report directories are deleted
          // before reportActionSource is completed.
          if (!result) {
            Log.isLoggable("FirebaseCrashlytics", 2);
            // listFiles returns null when the directory cannot be listed, so its result goes
            // through FileStore.safeList before being iterated.
            for (File file : (List<File>) FileStore.safeList(((CrashController) owner.v).files.rootDir.listFiles(CrashController.SESSION_FILE_FILTER))) {
              file.delete();
            }
            CrashController crashController = (CrashController) owner.v;
            FileStore fileStore = ((ReportPersistence) crashController.reportingCoordinator.persistence).fileStore;
            ReportPersistence.deleteAll(FileStore.safeList(fileStore.reportsDir.listFiles()));
            ReportPersistence.deleteAll(FileStore.safeList(fileStore.priorityReportsDir.listFiles()));
            ReportPersistence.deleteAll(FileStore.safeList(fileStore.nativeReportsDir.listFiles()));
            crashController.reportActionSource.trySetResult(null);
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
            TaskSource crashesPromise = (TaskSource) dataCollectionArbiter.dataCollectionSource;
            // dataCollectionSource is completed before the continuation is chained onto owner.u.
            // The continuation runs on the background worker's executor.
            crashesPromise.trySetResult(null);
            ExecutorService executorService = (ExecutorService) ((CrashController) owner.v).backgroundWorker.executor;
            com.google.android.gms.internal.atv_ads_framework.f0_2 sendChainConsumer = new com.google.android.gms.internal.atv_ads_framework.f0_2(24, this, executorService, false);
            Task pendingTask = (Task) owner.u;
            crashTasksJtn = pendingTask.onSuccessTask(executorService, sendChainConsumer);
          }
          return crashTasksJtn;
        }
    }
  }

  @Override
  @SuppressWarnings("MissingSuperCall")
  public void finalize() throws Throwable {
    // Only a case 9 task releases its Query when collected, and that path skips super.finalize.
    switch (taskId) {
      case 9:
        ((Query) argument).release();
        break;
      default:
        super.finalize();
    }
  }
}
