/*
 * Builds a Custom Tabs launch intent once the browser's Custom Tabs service connects, and stores
 * it on the activity. onServiceConnected turns the binder into a service, warms it up and opens a
 * session with a new callback stub. It then fills a VIEW intent with the session, a toolbar colour
 * from the theme, title visibility, instant apps, share state and an Accept-Language header.
 * applicationContext must be set before the service connects, or the connection throws
 * IllegalStateException. The result goes to activity.customTabsIntent.
 */
package app.bones;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.sylelin.android.ui.bone.BoneManagerActivity;

import app.customtabs.CustomTabsCallbackStub;
import app.customtabs.LocaleHeaders;

import app.editor.input2.ThemeColors2;

import app.provider2.TraceSerializer;

import app.ranking.SessionPair;

import app.shortcut4.CallbackDispatcher;

import app.tabservice.CustomTabsServiceApi;
import app.tabservice.CustomTabsServiceConstants;
import app.tabservice.CustomTabsServiceProxy;


/**
 * Library code that R8 inlined into CustomTabsConnection, kept here out of the build: androidx.browser's
 * CustomTabsServiceConnection (its application context and onServiceConnected, which wraps the
 * binder in a CustomTabsClient), CustomTabsClient.warmup and newSession, and CustomTabsIntent.Builder
 * (its session, colour, title, instant-app, share-state and Accept-Language extras, build). The
 * connection now extends the real CustomTabsServiceConnection and makes the public calls
 * (androidx.browser 1.8.0).
 */
abstract class CustomTabsConnectionInternals implements ServiceConnection {
    public Context applicationContext;

    public BoneManagerActivity activity;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Context applicationContext = this.applicationContext;
        if (applicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an application" +
                    "context has been provided.");
        } else {
            int protocolVersion = CustomTabsServiceConstants.protocolVersion;
            // Use the in-process service if there is one, otherwise wrap the binder in a proxy.
            CustomTabsServiceApi service;
            if (iBinder == null) {
                service = null;
            } else {
                // queryLocalInterface returns an implementation only when the service lives in
                // this process; a remote binder is held by a new CustomTabsServiceProxy.
                IInterface localInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                if (localInterface != null && localInterface instanceof CustomTabsServiceApi) {
                    service = (CustomTabsServiceApi) localInterface;
                } else {
                    CustomTabsServiceProxy proxy = new CustomTabsServiceProxy();
                    service = proxy;
                    proxy.remote = iBinder;
                }
            }

            // A RemoteException from warmup is dropped, so a failed warm-up does not stop the
            // session request.
            try {
                ((CustomTabsServiceProxy) service).warmup();
            } catch (RemoteException ignored) {
            }

            CustomTabsCallbackStub callback = new CustomTabsCallbackStub();
            // Attaching the stub under the callback descriptor makes queryLocalInterface on it
            // return the stub itself.
            callback.attachInterface(callback, "android.support.customtabs.ICustomTabsCallback");
            new Handler(Looper.getMainLooper());
            SessionPair session = null;
            try {
                // session stays null when newSession returns false or throws; the intent then gets
                // no package and no session binder in the block below.
                if (((CustomTabsServiceProxy) service).newSession(callback)) {
                    session = new SessionPair(callback, componentName);
                }
            } catch (RemoteException e) {
                session = null;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(26);
            if(session!=null) {

                // Setting the package sends the intent to the browser whose service connected, not
                // to any app that handles VIEW.
                intent.setPackage(((ComponentName) session.componentName).getPackageName());
                CustomTabsCallbackStub sessionCallback = (CustomTabsCallbackStub) session.binder;
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", sessionCallback);
                intent.putExtras(bundle);
            }
            // ORing in 0xFF000000 makes the colour fully opaque: a theme value of 0x00336699
            // becomes 0xFF336699.
            callbackDispatcher.target = ThemeColors2.theme.getColor("header.background") | 0xFF000000;
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

            // Custom Tabs browsers recognise the intent by the presence of the SESSION extra, so a
            // null binder is put when no session was made.
            if(!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Integer customTabColor = (Integer) callbackDispatcher.target;
            Bundle bundle = new Bundle();
            // target was set from the theme above, so this check only keeps the toolbar colour
            // optional.
            if (customTabColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", customTabColor);
            }
            intent.putExtras(bundle);
            int customTabsShare = 0;
            // 0 is androidx.browser's default share state.
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", customTabsShare);
            // The header is added only on API 24 and above, and only when LocaleHeaders gives a
            // non-empty value.
            if (Build.VERSION.SDK_INT >= 24) {
                String acceptLanguage = LocaleHeaders.acceptLanguage();
                if (!TextUtils.isEmpty(acceptLanguage)) {
                    Bundle headers;
                    // An existing headers bundle is reused, and an Accept-Language it already
                    // holds is kept rather than replaced.
                    if (intent.hasExtra("com.android.browser.headers")) {
                        headers = intent.getBundleExtra("com.android.browser.headers");
                    }
                    else {
                        headers = new Bundle();
                    }
                    if (!headers.containsKey("Accept-Language")) {
                        headers.putString("Accept-Language", acceptLanguage);
                        intent.putExtra("com.android.browser.headers", headers);
                    }
                }
            }

            TraceSerializer traceSerializer
            = new TraceSerializer(2,intent);
            this.activity.customTabsIntent = traceSerializer;
        }
    }
}
