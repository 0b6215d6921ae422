/*
 * Hosts the bones screens as fragments and ties the activity to billing and to a custom tabs
 * service. onCreate builds the four fragments, shows the list or the empty state on a fresh start,
 * checks for the Play Store package and, if found, creates a BillingClient and binds its in-app
 * billing service. onDestroy tears that client down and marks it closed, onStart binds the custom
 * tabs service and requests one user update, and onStop unbinds what onStart bound. showFragment
 * switches to the shop or balance screen on demand.
 */
package com.sylelin.android.ui.bone;

import common.BaseBoneActivity;
import common.DialogClickListener;

import billing.BillingHelper;
import billing.BillingResponses;
import billing.BillingClient;
import billing.BillingResult;
import billing.BillingServiceConnection;
import billing.Receiver;
import billing.ReceiverHolder;

import callbacks.ResultCallback;

import images.ImageRequests;

import connection.BoneServiceConnection;

import utils.ResourceUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;

import store.BillingManager;
import store.BonesFragment;
import store.EmptyBonesFragment;
import store.ShopFragment;

import java.util.List;
import java.util.concurrent.ExecutorService;

import balance.BalanceFragment;

import gestures.ImageTapListener;

import pl.droidsonroids.gif.GifImageView;

import purchase.PurchaseListener;

import tasks.UpdateCallback;

public class BoneManagerPage extends BaseBoneActivity {
    public static final int DEFAULT_FLAGS;
    /**
     * Created in onCreate and reused by showFragment for the rest of the activity's life.
     */
    public EmptyBonesFragment emptyBonesFragment;
    public BonesFragment bonesFragment;
    public ShopFragment shopFragment;
    public BalanceFragment balanceFragment;
    /**
     * Owns the BillingClient built in onCreate; onDestroy reads its client to end the connection.
     */
    public BillingManager billingManager;
    public GifImageView loadingView;
    /**
     * Replaced on every onStart and unbound in onStop, so each start and stop pair uses its own
     * connection.
     */
    public BoneServiceConnection serviceConnection;
    /**
     * -1 means no user update has been requested; onStart only asks User.INSTANCE for one while
     * the value is negative and stores the id it gets back.
     */
    public int updateRequestId = -1;
    public ImageTapListener errorDialog = null;

    /**
     * Set in onCreate from the Play Store label check; billing setup only runs when it is true.
     */
    public boolean isPlayStoreInstalled = false;
    public boolean isLoading = false;
    public boolean isFirstResume = true;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Classes are matched by name, so any class other than BalanceFragment or ShopFragment leaves
     * localFragment null and nothing is shown.
     */
    public final void showFragment(Class cls) {
        Fragment localFragment = null;
        if (cls.getName().equals(BalanceFragment.class.getName())) {
            BillingManager billingManager = this.billingManager;
            // While a purchase is pending the balance screen is not shown; e_2.E is called with
            // the purchased-without-add-bones message, OK and cancel texts and a
            // DialogClickListener, and localFragment stays null.
            if (billingManager.pendingPurchase == null) {
                localFragment = this.balanceFragment;
            } else {
                e_2.E(this, null, getString(R.string.text_purchased_without_addBones), getString(R.string.text_ok),
                        null, getString(R.string.text_cancel), new DialogClickListener(4, this));
            }
        } else if (cls.getName().equals(ShopFragment.class.getName())) {
            localFragment = shopFragment;
        }
        if (localFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            a_2 ft = ResourceUtils.beginTransaction(fm, fm);
            // R.anim.setting_slide_in_right and setting_slide_out_right are stored on ft before
            // the fragment is passed with R.id.root_layout.
            ft.d = R.anim.setting_slide_in_right;
            ft.e = 0;
            ft.f = 0;
            ft.g = R.anim.setting_slide_out_right;
            ft.d(R.id.root_layout, localFragment, null, 1);
            ft.c(null);
            ft.g(false);
        }
    }

    @Override
    public final void onCreate(Bundle enc) {
        super.onCreate(enc);

        // Created right after super.onCreate, before anything below reads billingManager or its
        // client.
        billingManager = new BillingManager(this);
        setContentView(R.layout.activity_bone_manager);
        loadingView = findViewById(R.id.image_view);

        // New fragment objects are made on every onCreate, including after recreation, but only a
        // fresh start with a null bundle adds one to the layout.
        emptyBonesFragment = new EmptyBonesFragment();
        bonesFragment = new BonesFragment();
        shopFragment = new ShopFragment();
        balanceFragment = new BalanceFragment();

        FragmentManager manager = getSupportFragmentManager();
        // On a fresh start, a total above zero shows the list. Zero or less shows the empty-state fragment.
        if (enc == null && User.INSTANCE.getUserObject().getTotalBonesCounts() > 0) {
            a_2 ft = ResourceUtils.beginTransaction(manager, manager);
            ft.d(R.id.root_layout, bonesFragment, null, 1);
            ft.g(false);
        } else if (enc == null) {
            a_2 ft = ResourceUtils.beginTransaction(manager, manager);
            ft.d(R.id.root_layout, emptyBonesFragment, null, 1);
            ft.g(false);
        }

        PackageManager packageManager = getPackageManager();

        try {
            // Reads the Play Store package label; a null label or "Market" counts as not
            // installed, and a missing package throws NameNotFoundException, which also leaves the
            // flag false.
            String packageName = (String) packageManager.getPackageInfo("com.android.vending", 1).applicationInfo.loadLabel(packageManager);
            isPlayStoreInstalled = packageName != null && !packageName.equals("Market");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isPlayStoreInstalled = false;
        }

        // Skipped when the Play Store is absent or the manager is already initialized; otherwise
        // the manager's loading view is shown first.
        if (isPlayStoreInstalled && !billingManager.isInitialized) {
            billingManager.ui.loadingView.setVisibility(View.VISIBLE);

            Context context = billingManager.context;
            PurchaseListener purchaseListener = new PurchaseListener();
            // A null context throws here, before any BillingClient is built or stored on the
            // manager.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            BillingClient client = new BillingClient(purchaseListener, context, billingManager);
            billingManager.client = client;
            ResultCallback callback = new ResultCallback(20, billingManager);

            // Four outcomes by client state: ready delivers OK at once, state 1 reports a
            // connection already in progress, state 3 reports a closed client, and any other state
            // starts a new bind. Every path except a successful bind hands a result to callback
            // within this block.
            if (client.isReady()) {
                o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                client.logEvent(BillingHelper.buildEvent(6));
                callback.deliverResult(BillingResponses.OK);
            } else if (client.connectionState == 1) {
                o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                BillingResult inProgress = BillingResponses.CONNECTING_IN_PROGRESS;
                client.logFailure(BillingHelper.buildFailure(37, 6, inProgress));
                callback.deliverResult(inProgress);
            } else if (client.connectionState == 3) {
                o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                BillingResult closed = BillingResponses.CLOSED;
                client.logFailure(BillingHelper.buildFailure(38, 6, closed));
                callback.deliverResult(closed);
            } else {
                // Set to 1 before binding, so a second setup attempt on this client while not
                // ready takes the in-progress branch.
                client.connectionState = 1;
                o_2.d("BillingClient", "Starting in-app billing setup.");
                client.serviceConnection = new BillingServiceConnection(client, callback);
                Intent inAppBillingServiceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                inAppBillingServiceIntent.setPackage("com.android.vending");
                // reported with the failure when the service cannot be bound
                int errorCode = 1;
                List resolveInfos = client.context.getPackageManager().queryIntentServices(
                        inAppBillingServiceIntent, 0);
                // errorCode ends as 41 when no service resolves, 40 when the first one is outside
                // com.android.vending or has no class name, 39 when bindService refuses, and stays
                // 1 when serviceInfo is null. For example, an empty query result sets 41, resets
                // the state to 0 and delivers SERVICE_UNAVAILABLE.
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    ServiceInfo serviceInfo = ((ResolveInfo) resolveInfos.get(0)).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if (!"com.android.vending".equals(packageName) || className == null) {
                            o_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        } else {
                            // Binds an explicit component built from the first resolved service,
                            // with the client's playVersion attached as an extra.
                            ComponentName intent = new ComponentName(packageName, className);
                            Intent service = new Intent(inAppBillingServiceIntent);
                            service.setComponent(intent);
                            service.putExtra("playBillingLibraryVersion", client.playVersion);
                            if (client.context.bindService(service, client.serviceConnection, 1)) {
                                o_2.d("BillingClient", "Service was bonded successfully.");
                                // A successful bind leaves connectionState at 1 and returns from
                                // onCreate without delivering a result here; nothing in onCreate
                                // follows this block.
                                return;
                            } else {
                                o_2.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            }
                        }
                    }
                } else {
                    errorCode = 41;
                }
                // Reached by each failed bind path; state 0 means a later setup attempt would try
                // to bind again rather than report one in progress.
                client.connectionState = 0;
                o_2.d("BillingClient", "Billing service unavailable on device.");
                BillingResult unavailable = BillingResponses.SERVICE_UNAVAILABLE;
                client.logFailure(BillingHelper.buildFailure(errorCode, 6, unavailable));
                callback.deliverResult(unavailable);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager billingManager = this.billingManager;
        // Teardown runs only when a client exists and reports ready.
        if (billingManager.client != null) {
            BillingClient client = billingManager.client;
            if (client.isReady()) {
                client = billingManager.client;
                client.logEvent(BillingHelper.buildEvent(12));
                try {
                    if (client.receiverHolder != null) {
                        ReceiverHolder holder = client.receiverHolder;
                        Receiver receiverA = (Receiver) holder.primaryReceiver;
                        Context contextB = (Context) holder.context;
                        receiverA.unregister(contextB);
                        ((Receiver) holder.secondaryReceiver).unregister(contextB);
                    }
                    if (client.serviceConnection != null) {
                        BillingServiceConnection billingConnection = client.serviceConnection;
                        Object lock = billingConnection.lock;
                        // The callback is cleared and finished set together inside one block
                        // synchronized on the connection's lock.
                        synchronized (lock) {
                            billingConnection.callback = null;
                            billingConnection.finished = true;
                        }
                    }
                    // Unbinding needs both a connection and a bound service; service is cleared on
                    // the next line either way.
                    if (client.serviceConnection != null && client.service != null) {
                        o_2.d("BillingClient", "Unbinding from service.");
                        client.context.unbindService(client.serviceConnection);
                        client.serviceConnection = null;
                    }
                    client.service = null;
                    ExecutorService executor = client.executor;
                    if (executor != null) {
                        // shutdownNow drops queued tasks and interrupts running ones, and the
                        // field is nulled afterwards.
                        executor.shutdownNow();
                        client.executor = null;
                    }
                } catch (Exception e) {
                    o_2.f("BillingClient", "There was an exception while ending connection!", e);
                } finally {
                    // Runs even if teardown threw, so the state 3 check in onCreate reports this
                    // client as closed instead of reusing it.
                    client.connectionState = 3;
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageRequests.with(this)
                .into(loadingView);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A fresh connection each start pairs with the unbind in onStop.
        serviceConnection = new BoneServiceConnection(1, this);

        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        String str = "com.android.chrome";
        // The package string is a non-empty constant, so the intent is always pinned to
        // com.android.chrome.
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        bindService(intent, serviceConnection, 33);

        // With the starting value -1 the first onStart requests an update; once a non-negative id
        // such as 5 is stored, later starts skip the request.
        if (updateRequestId < 0) {
            updateRequestId = User.INSTANCE.updateUser(this, false, new UpdateCallback(28, this));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unbinds the connection created in this cycle's onStart.
        unbindService(serviceConnection);
    }
}
