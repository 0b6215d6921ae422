/*
 * Static helpers for startup work that runs only while a user is logged in, plus access to the
 * application singleton. runStartupTasks calls refreshUser with the application context. It then
 * sends a QualifiersOrRegistrationRequest for each of two locale-derived values that is not null
 * or empty, and finally sends a UserActionRequest. refreshUser updates the user, sets
 * KoinAccess.koinApp only if Koin has not started, and adds a completion callback to a Firebase
 * messaging task.
 */
package app.core2;

import android.app.Application;
import android.content.Context;

import app.api.QualifiersOrRegistrationRequest;
import api.request.UserActionRequest;
import app.common.EmoticonCollector;
import app.common.KoinAccess;
import loader.BitmapLoader;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sylelin.android.SylelinApplication;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserTaskCallback;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;

import yd.z_2;

public abstract class AppUtils {

    /**
     * Does nothing when no user is logged in. updateUser gets a UserTaskCallback of kind 2 and the
     * Firebase task gets one of kind 3, so both completions reach the same callback class, told
     * apart by that number.
     */
    public static void refreshUser(Context context) {
        boolean isLogin = User.INSTANCE.isLogin();
        if (isLogin) {
            User.INSTANCE.updateUser(context, true, new UserTaskCallback(context,2));
            // koinApp is assigned only while isKoinStarted is false, so repeated refreshes keep
            // the existing value.
            if(!KoinAccess.isKoinStarted()){
                KoinAccess.koinApp = z_2.w(GlobalScope.INSTANCE, null, null, new EmoticonCollector(2,null), 3);
            }
            FirebaseMessaging.c().e().addOnCompleteListener(new UserTaskCallback(context,3));
        }
    }

    /**
     * Throws on a null context before the login check. With no logged-in user, nothing below runs
     * and no request is sent.
     */
    public static void runStartupTasks(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean isLogin = User.INSTANCE.isLogin();
        if (isLogin) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // refreshUser receives the application context, while the requests below get the
            // caller's context.
            refreshUser(applicationContext);
            // The US locale and the device default locale are checked separately. A null or empty
            // result skips that request, so zero, one or two such requests are sent.
            if (!BitmapLoader.isNullOrEmpty(com.bumptech.glide.f_2.v(Locale.US))) {
                new QualifiersOrRegistrationRequest(context, com.bumptech.glide.f_2.v(Locale.US)).send();
            }
            if (!BitmapLoader.isNullOrEmpty(com.bumptech.glide.f_2.v(Locale.getDefault()))) {
                new QualifiersOrRegistrationRequest(context, com.bumptech.glide.f_2.v(Locale.getDefault())).send();
            }
            new UserActionRequest(context).send();
        }
    }

    public static Application getApplication() {
        SylelinApplication sylelinApplication = SylelinApplication.instance;
        if (sylelinApplication == null) {
            // Throws an UninitializedPropertyAccessException naming INSTANCE when the application
            // singleton has not been set.
            Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
            throw null;
        }
        return sylelinApplication;
    }
}
