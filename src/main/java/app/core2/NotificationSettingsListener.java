/*
 * Preference listener that debounces a notification refresh. On each change to a key that
 * NotificationSettings recognises, it removes any pending startupHelper runnable from the app's
 * mainHandler and posts it again one second later. A burst of changes therefore runs the refresher
 * once, one second after the last change.
 */
package app.core2;

import android.content.SharedPreferences;
import android.os.Handler;

import com.sylelin.android.SylelinApplication;
import com.sylelin.android.data.setting.NotificationSettings;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SylelinApplication app;

    public NotificationSettingsListener(SylelinApplication sylelinApplication) {
        this.app = sylelinApplication;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SylelinApplication sylelinApplication = SylelinApplication.instance;
        SylelinApplication sylelinApplication2 = this.app;
        Intrinsics.checkNotNullParameter(sylelinApplication2, "this$0");
        // A null key, or one that isNotificationSettings rejects, leaves any pending refresh
        // untouched.
        if (str != null && NotificationSettings.INSTANCE.isNotificationSettings(str)) {
            Handler handler = sylelinApplication2.mainHandler;
            UserNotificationRefresher userNotificationRefresher = sylelinApplication2.startupHelper;
            handler.removeCallbacks(userNotificationRefresher);
            // Example: changes at 0 ms and 600 ms cancel the first post, so the refresher runs
            // once at about 1600 ms.
            sylelinApplication2.mainHandler.postDelayed(userNotificationRefresher, (long) 1000);
        }
    }
}
