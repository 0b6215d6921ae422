/*
 * Moves a SystemForegroundService into the foreground with a given notification id and
 * notification when run. It passes the foreground service type only on platforms that accept it.
 */
package app.task;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
    public final int notificationId;
    public final Notification notification;
    public final SystemForegroundService service;
    /**
     * Used only on API 29 and later, and it must match a type declared for the service.
     */
    public final int serviceType;

    public ForegroundStarter(SystemForegroundService systemForegroundService,
                             int i, Notification notification, int i2) {
        this.service = systemForegroundService;
        this.notificationId = i;
        this.notification = notification;
        this.serviceType = i2;
    }

    @Override
    public final void run() {
        int i = this.notificationId;
        // The overload taking a foreground service type exists from API 29 on
        if (Build.VERSION.SDK_INT >= 29) {
            this.service.startForeground(i, this.notification, this.serviceType);
        } else {
            // Below API 29 the service type is dropped.
            this.service.startForeground(i, this.notification);
        }
    }
}
