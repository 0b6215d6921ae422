/*
 * Static helpers that drive a billing client's connection, the consuming of a purchase, and the
 * binding of a custom tabs service. startConnection sets connectionState to 1 while it binds and
 * puts it back to 0 when the bind cannot start, and endConnection leaves it at 3, after which
 * startConnection refuses to connect again. consumeAsync needs a ready client and otherwise
 * answers its listener at once with an error. Each failure path in consumeAsync and
 * startConnection both logs an event on the client and reports its result to the caller's listener
 * or delegate.
 */
package com.sylelin.android.ui.bone;

import app.core.DelegatingHandler;

import tasks.RetryRunnable;

import ads.AdInfo;

import factory.InstanceFactory;

import handles.ReceiverHandle;

import lazy.LazyValue;

import app.account.DialogConfirmListener;
import app.blocklist.SlideTransitionActivity;
import app.bones.BillingPurchaseListener;
import app.bones.BoneHelpFragment;
import bones.BoneInitializer;
import app.bones.BoneWalletFragment;
import app.bones.CustomTabsConnection;
import app.common2.IdListFormatter;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.MultiTypeHolder;
import app.provider2.TraceSerializer;
import app.store.BoneStoreFragment;
import app.store.ProductItem;

import app.adapter.DialogUtils;

import billing.BillingConnection;
import billing.BillingEvents;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.ConsumeTask;

import results.BillingOutcome;

import crash.CrashReporter;

import receivers.ReceiverRegistration;

import prefs.AppPreferences;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o_2;
import com.sylelin.android.R;
import com.sylelin.android.data.PremiumTask;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import loader.BitmapLoader;


/**
 * Library code that R8 inlined into BoneManagerActivity, kept here out of the build: Play
 * Billing's Purchase.getPurchaseToken, ConsumeParams.Builder.build and BillingClientImpl.consumeAsync
 * (consumePurchase), BillingClientImpl.startConnection (onCreate) and BillingClientImpl.endConnection
 * (onDestroy); and androidx.browser's CustomTabsClient.bindCustomTabsService (onStart). The activity
 * now makes the public calls these lines implement (com.android.billingclient.api 7.1.1,
 * androidx.browser 1.8.0).
 */
final class BoneManagerActivityInternals {

    static void consumeAsync(BoneManagerActivity activity, Purchase purchase, BillingPurchaseListener consumeListener) {
            // The token comes from the purchase's token key and falls back to purchaseToken when
            // the first key is absent.
            String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            AdInfo params = new AdInfo(4);
            params.token = token;

            // Readiness is checked on each call; a client that is not ready gets nothing
            // submitted, and the listener hears errorResult right away together with the token.
            BillingConnection client = getBillingClient();
            if (!client.isReady()) {
                BillingOutcome error = BillingResults.errorResult;
                client.logEventWithResult(BillingEvents.create(2, 4, error));
                consumeListener.onConsumeResponse(error, params.token);
            } else {
                // The consume work is submitted through the client with a 30000 ms (30 s) limit on
                // the client's handler, and the RetryRunnable gets the same listener and params.
                Object result = client.submitWithTimeout(
                    new ConsumeTask(client, params, consumeListener, 0), 30000L,
                    new RetryRunnable(client, consumeListener, params, 16, false),
                    client.getHandler()
                );
                // A null return counts as a failed submission: the client's current error result
                // is logged and passed to the listener, so the listener still hears back.
                if (result == null) {
                    BillingOutcome error = client.getErrorResult();
                    client.logEventWithResult(BillingEvents.create(25, 4, error));
                    consumeListener.onConsumeResponse(error, params.token);
                }
            }
    }

    static void startConnection(BillingConnection client, DelegatingHandler delegate) {
            // A client that is already ready is not bound again, and the delegate is told at once
            // that setup is finished.
            if (client.isReady()) {
                o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                client.logSimpleEvent(BillingEvents.createSimple(6));
                delegate.onBillingSetupFinished(BillingResults.readyResult);
                return;
            }

            // State 1 is set below while a bind is under way, so a second call in that window gets
            // connectingResult instead of binding twice.
            if (client.connectionState == 1) {
                o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                BillingOutcome result = BillingResults.connectingResult;
                client.logEventWithResult(BillingEvents.create(37, 6, result));
                delegate.onBillingSetupFinished(result);
                return;
            }

            // State 3 is set only by endConnection, so a closed client is never reconnected and a
            // new instance is needed.
            if (client.connectionState == 3) {
                o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                BillingOutcome result = BillingResults.errorResult;
                client.logEventWithResult(BillingEvents.create(38, 6, result));
                delegate.onBillingSetupFinished(result);
                return;
            }

            // Marked as connecting before the bind so the check above sees it; every path that
            // fails to bind resets it to 0.
            client.connectionState = 1;
            o_2.d("BillingClient", "Starting in-app billing setup.");

            // The delegate goes into the new service connection, which outlives this call;
            // endConnection later cancels that connection under its lock.
            client.serviceConnection = new BillingServiceConnection(client, delegate);

            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service for the billing intent, limited to the
            // com.android.vending package, is considered.
            List services = client.context.getPackageManager().queryIntentServices(intent, 0);

            // Records the cause for the logged event: 41 when no service resolves, 40 when it is
            // in another package or has no class name, and 39 when bindService refuses. It stays 1
            // when the first entry has no serviceInfo.
            int resultCode = 1;
            if (services != null && !services.isEmpty()) {
                ServiceInfo service = ((ResolveInfo) services.get(0)).serviceInfo;
                if (service != null) {
                    String pkg = service.packageName;
                    String cls = service.name;
                    if (!"com.android.vending".equals(pkg) || cls == null) {
                        o_2.e("BillingClient", "The device doesn't have valid Play Store.");
                        resultCode = 40;
                    } else {
                        ComponentName cn = new ComponentName(pkg, cls);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(cn);
                        bindIntent.putExtra("playBillingLibraryVersion", client.billingLibraryVersion);

                        // Flag 1 is Context.BIND_AUTO_CREATE. After a successful bind the method
                        // returns without calling the delegate, which still sits in
                        // serviceConnection.
                        if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                            o_2.d("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        o_2.e("BillingClient", "Connection to Billing service is blocked.");
                        resultCode = 39;
                    }
                }
            } else {
                resultCode = 41;
            }

            // Reset to 0, not 3, so startConnection may be called again after the service was
            // unavailable.
            client.connectionState = 0;
            o_2.d("BillingClient", "Billing service unavailable on device.");
            BillingOutcome result = BillingResults.unavailableResult;
            client.logEventWithResult(BillingEvents.create(resultCode, 6, result));
            delegate.onBillingSetupFinished(result);
    }

    static void endConnection(BoneManagerActivity activity) {
            BillingConnection client = getBillingClient();
            client.logSimpleEvent(BillingEvents.createSimple(12));
            try {
                if (client.receiverRegistration != null) {
                    ReceiverRegistration reg = client.receiverRegistration;
                    ((ReceiverHandle) reg.primaryReceiver).unregister((Context) reg.context);
                    ((ReceiverHandle) reg.secondaryReceiver).unregister((Context) reg.context);
                }
                if (client.serviceConnection != null) {
                    BillingServiceConnection sc = client.serviceConnection;
                    // Clearing the listener and setting canceled while holding sc.lock makes both
                    // changes visible together to any code that takes the same lock.
                    synchronized (sc.lock) {
                        sc.listener = null;
                        sc.canceled = true;
                    }
                }
                // Unbinding happens only when a binder was received; with no binder,
                // serviceConnection stays set.
                if (client.serviceConnection != null && client.serviceBinder != null) {
                    o_2.d("BillingClient", "Unbinding from service.");
                    client.context.unbindService(client.serviceConnection);
                    client.serviceConnection = null;
                }
                // Cleared whether or not an unbind happened; shutdownNow interrupts running tasks
                // instead of waiting for them.
                client.serviceBinder = null;
                if (client.executor != null) {
                    client.executor.shutdownNow();
                    client.executor = null;
                }
            } catch (Exception e) {
                // A failure during teardown is logged and swallowed, so the caller never sees it.
                o_2.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // Set in finally so the client ends up closed even when teardown threw;
                // startConnection then answers with errorResult.
                client.connectionState = 3;
            }
    }

    static void bindCustomTabsService(BoneManagerActivity activity, CustomTabsConnection connection) {
        // The connection keeps the application context, which is set before the bind.
        connection.applicationContext = getApplicationContext();

        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // The package name is a non-empty constant, so the intent is always limited to
        // com.android.chrome.
        if (!TextUtils.isEmpty("com.android.chrome")) {
            intent.setPackage("com.android.chrome");
        }
        // 33 is BIND_AUTO_CREATE (1) plus BIND_WAIVE_PRIORITY (32).
        bindService(intent, connection, 33);
    }
}
