/*
 * Runnable that NotificationSettingsListener posts with a delay as the app's startupHelper. For a
 * logged-in user, it adds an EventRouter of kind 22, holding this refresher, as the completion
 * listener of the task from FirebaseMessaging.c().e().
 */
package app.core2;

import android.content.Context;

import app.register.EventRouter;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sylelin.android.data.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserNotificationRefresher implements Runnable {
    public final Context context;

    public UserNotificationRefresher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final void run() {
        boolean isLogin = User.INSTANCE.isLogin();
        // With no logged-in user, run does nothing and no listener is added.
        if (isLogin) {
            FirebaseMessaging.c().e().addOnCompleteListener(new EventRouter(22,this));
        }
    }
}
