package activityresults;

import androidx.activity.result.ActivityResultCallback;

import app.core2.AppUtils;
import app.core2.UserNotificationRefresher;

/**
 * Results of the app's permission requests, by kind. Kind 13 is the main screen's request to post
 * notifications: once granted, the push registration is sent again so that the server starts
 * notifying this device.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Object> {
    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 13:
                if (Boolean.TRUE.equals(result)) {
                    new UserNotificationRefresher(AppUtils.getApplication()).run();
                }
                return;
            default:
                throw new IllegalStateException("no permission result of kind " + kind);
        }
    }
}
