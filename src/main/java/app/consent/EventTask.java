/*
 * Runs one of three measurement actions, chosen by kind. Owner and the three generic slots are
 * cast to different types for each kind. Kind 0 updates the service's current screen app id and
 * screen. Kind 1 forwards a property and the time to a PropertyRecorder. Any other kind turns a
 * Bundle into a screen_view event and logs it through a ScreenTracker.
 */
package app.consent;

import android.os.Bundle;

public final class EventTask implements Runnable {

  public final Object owner;
  public final Object first;
  public final Object second;
  public final Object third;
  public final long time;
  public final int kind;

  public EventTask(Object owner, Object first, Object second, Object third, long time, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.first = first;
    this.second = second;
    this.third = third;
    this.time = time;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      {
        String otherPackageName = (String) second;
        MeasurementBinder owner = (MeasurementBinder) this.owner;
        String referrer = (String) first;
        // A null referrer only clears the current screen, and only when no app id is set or the
        // set one equals the given package; otherwise nothing changes.
        if (referrer == null) {
          MeasurementService target = owner.service;
          target.scheduler().assertOnWorkerThread();
          String packageName = target.currentScreenAppId;
          if (packageName == null || packageName.equals(otherPackageName)) {
            target.currentScreenAppId = otherPackageName;
            target.currentScreen = null;
          }

        } else {
          String origin = (String) third;
          long timestamp = time;
          ScreenInfo installReferrer = new ScreenInfo(timestamp, origin, referrer);
          MeasurementService target = owner.service;
          target.scheduler().assertOnWorkerThread();
          String packageName = target.currentScreenAppId;
          if (packageName != null) {
            packageName.equals(otherPackageName);
          }

          // With a referrer, the given package and a new ScreenInfo built from time, third and
          // first replace the current screen, whatever app id was set before.
          target.currentScreenAppId = otherPackageName;
          target.currentScreen = installReferrer;
        }
        return;
      }

      case 1:
      {
        Object installReferrer = third;
        long timestamp = time;
        PropertyRecorder recorder = (PropertyRecorder) owner;

        recorder.recordProperty(timestamp, installReferrer, (String) first, (String) second);
        return;
      }

      default:
      {
        Bundle params = (Bundle) first;

        // The keys are removed from the caller's own Bundle before conversion, so the caller also
        // sees them gone afterwards.
        params.remove("screen_name");
        params.remove("screen_class");
        ScreenTracker tracker = (ScreenTracker) owner;
        MeasurementUtils utils = ((MeasurementHost) tracker.host).utils;
        MeasurementHost.checkInitialized(utils);
        Bundle eventParams = utils.toEventBundle("screen_view", params, null, false);
        // second and third are cast to ScreenInfo and passed together with time and the converted
        // event bundle.
        tracker.logScreenView(
            (ScreenInfo) second, (ScreenInfo) third, time, true, eventParams);
      }
    }
  }
}
