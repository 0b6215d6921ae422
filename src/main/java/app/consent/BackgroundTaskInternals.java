package app.consent;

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
 * The job of BackgroundTask that is a crash reporting library's internal (Crashlytics: sending or
 * deleting the unsent reports once data collection is decided). Nothing in the app constructs
 * BackgroundTask(2, ...); it stays out of the build (tools/left-out.txt).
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
      default:
        throw new IllegalArgumentException("BackgroundTaskInternals taskId " + taskId);
    }
  }
}
