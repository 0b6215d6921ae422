/*
 * Tracks through activity lifecycle callbacks whether any activity is started and whether the app
 * stayed in the background. The started and stopped callbacks keep a count: onFirstStart runs when
 * the count leaves zero and onLastStop runs when it returns to zero. Each pause posts
 * backgroundTimeout, a kind 0 DeferredAction, five seconds ahead. A resume within that time
 * cancels it; otherwise it records the time and sets inBackground. A resume with inBackground set
 * runs onReturnFromBackground if more than an hour has passed since that recorded time.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import prefs.AppPreferences;
import sequence.AnalyticsLambda;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Count of activities started and not yet stopped; onActivityStopped clamps it at zero.
     */
    public int startedCount;
    public final AnalyticsLambda onReturnFromBackground;
    public final ReminderFlagAction onFirstStart;
    public final ReminderFlagAction onLastStop;
    public final Handler handler;
    public final DeferredAction backgroundTimeout;
    /**
     * Limits onFirstStart to one call per foreground stretch; it is cleared when the count reaches
     * zero.
     */
    public boolean foregroundNotified;
    /**
     * Set only by the timeout action and cleared on every pause.
     */
    public boolean inBackground;

    public ForegroundTracker(AnalyticsLambda analyticsLambda, ReminderFlagAction reminderFlagAction, ReminderFlagAction reminderFlagAction2) {

        this.onReturnFromBackground = analyticsLambda;
        this.onFirstStart = reminderFlagAction;
        this.onLastStop = reminderFlagAction2;
        // Uses the main looper, so the timeout runs on the thread that delivers these callbacks.
        this.handler = new Handler(Looper.getMainLooper());
        this.backgroundTimeout = new DeferredAction(0,this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLocalClassName();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLocalClassName();
        // Cancels the pending timeout only while some activity is still started; at a count of
        // zero it is left to fire.
        if (this.startedCount > 0) {
            this.handler.removeCallbacks(this.backgroundTimeout);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLocalClassName();
        // Example: a pause at time t with no resume before t + 5000 ms lets the timeout store
        // about t + 5000 and set inBackground. A quick pause and resume, as when switching
        // activities, cancels it first.
        this.handler.postDelayed(this.backgroundTimeout, 5000L);
        // Clearing the flag here means a resume right after this pause cancels the timeout instead
        // of reading the stored time. inBackground stays true after such a resume until the next
        // pause.
        this.inBackground = false;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLocalClassName();
        // Example: with a stored time of 1,000,000 ms and a current time of 4,700,000, the gap of
        // 3,700,000 exceeds 3,600,000 and the callback runs. At 4,500,000 it does not. A stored
        // value of 0, used when nothing was written, makes any current time pass.
        if (this.inBackground) {
            long j2 = AppPreferences.prefs.getLong("APP_PAUSE_TO_BACKGROUND_TIME", 0);
            // back after more than an hour in the background
            if (System.currentTimeMillis() - j2 > 3600000) {
                AnalyticsLambda analyticsLambda = this.onReturnFromBackground;
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                analyticsLambda.invoke(applicationContext);
                return;
            }
            return;
        }
        this.handler.removeCallbacks(this.backgroundTimeout);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLocalClassName();
        this.startedCount++;
        if (!this.foregroundNotified) {
            this.foregroundNotified = true;
            this.onFirstStart.invoke();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLocalClassName();
        int i = this.startedCount - 1;
        this.startedCount = i;
        // Using <= 0 and resetting to 0 keeps extra stop calls from pushing the count below zero.
        if (i <= 0) {
            this.startedCount = 0;
            this.foregroundNotified = false;
            this.onLastStop.invoke();
        }
    }
}
