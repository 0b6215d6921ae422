/*
 * Runs one of five deferred actions, picked by the action code, on objects held in untyped fields
 * that run() casts back to the types each case needs. The general constructor takes any code,
 * while the two typed constructors fix codes 0 and 1. Case 2 builds permission results by checking
 * the current grant state of each permission, then hands them to the owning activity's callback.
 */
package app.task;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import permission.PermissionResultCallback;

import result.ActivityResultListener;

public final class ActionRunnable implements Runnable {
    // Selects which of the bundled actions run() performs
    public final int action;
    public final Object payload;
    public final Object owner;
    public final int number;

    /**
     * What payload, owner and number mean depends on action; if the objects don't match the casts
     * in run(), it throws ClassCastException when it runs.
     */
    public ActionRunnable(int number,
                          int action,
                          Object payload,
                          Object owner) {
        this.action = action;
        this.payload = payload;
        this.owner = owner;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Posts the payload notification with number as its id through the service's x field.
            case 0:
                ((SystemForegroundService) this.owner).x.notify(this.number,
                        (Notification) this.payload);
                return;
            case 1:
                ((BottomSheetBehavior) this.owner).N((View)
                        this.payload, this.number, false);
                return;
            case 2:
                // grantResults runs parallel to permissions, so an empty array gives an empty
                // result array and the callback still fires.
                String[] permissions = (String[]) this.payload;
                int[] grantResults = new int[permissions.length];
                // The owner must be an Activity that also implements PermissionResultCallback, or
                // the later cast fails.
                final Activity requesterActivity = (Activity) this.owner;
                PackageManager packageManager = requesterActivity.getPackageManager();
                String packageName = requesterActivity.getPackageName();
                int count = permissions.length;
                for (
                        int i = 0; i < count; i++) {
                    // checkPermission reports the grant state now, PERMISSION_GRANTED or
                    // PERMISSION_DENIED, without asking the user.
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((PermissionResultCallback) requesterActivity).onRequestPermissionsResult(this
                        .number, permissions, grantResults);
                return;
            case 3:
                ((TextView) this.payload).setTypeface((Typeface) this.owner, this.number);
                return;
            // Every code other than 0 to 3 lands here; payload must be the listener and owner the
            // Intent, with number passed first.
            default:
                ((ActivityResultListener) this.payload).onResult(this.number,
                        (Intent) this.owner);
                return;
        }
    }

    /**
     * Fixes action 0, so run() posts the notification with id i.
     */
    public ActionRunnable(SystemForegroundService systemForegroundService, int i,
                          Notification notification) {
        this.action = 0;
        this.owner = systemForegroundService;
        this.number = i;
        this.payload = notification;
    }

    /**
     * Fixes action 1, so run() passes the view and i to the behavior's N method.
     */
    public ActionRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.action = 1;
        this.owner = bottomSheetBehavior;
        this.payload = view;
        this.number = i;
    }
}
