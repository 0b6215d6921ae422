/*
 * Runs the bone centre: it shows a wallet fragment to premium users and a help fragment to others,
 * connects to Google Play Billing when the Play Store is present, and can open a store fragment.
 * Purchases flow through sendReceipt, which shows the loading view, remembers the purchase and
 * submits a receipt task with its price, and consumePurchase, which consumes the remembered
 * purchase; hideLoadingAndShowError ends that wait. Billing callbacks arrive through the
 * BillingPurchaseListener fields, each built with this activity and an index. onStart binds a
 * Custom Tabs service that onStop unbinds, and starts a user update unless one has been recorded.
 */
package com.sylelin.android.ui.bone;

import app.core.DelegatingHandler;

import lazy.LazyValue;

import app.account.DialogConfirmListener;
import app.blocklist.SlideTransitionActivity;
import app.bones.BillingPurchaseListener;
import app.bones.BoneHelpFragment;
import app.bones.BillingClientFactory;
import app.bones.BoneWalletFragment;
import app.bones.CustomTabsConnection;
import app.common2.IdListFormatter;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.MultiTypeHolder;
import app.provider2.TraceSerializer;
import app.store.BoneStoreFragment;
import app.store.ProductItem;

import app.adapter.DialogUtils;

import app.emoticon.DependencyProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;

import androidx.browser.customtabs.CustomTabsClient;

import crash.CrashReporter;

import prefs.AppPreferences;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.Purchase;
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

public final class BoneManagerActivity extends SlideTransitionActivity {

    /** Read by the listeners and factories of this screen as they start (the class is loaded by then). */
    public static final int REQUEST_CODE = 0;

    /**
     * Set by sendReceipt and used by consumePurchase, which does nothing while it is null.
     */
    public Purchase pendingPurchase;

    /**
     * Maps product ID strings to ProductItem; insertion order decides which ID sendReceipt matches
     * first when a purchase lists several.
     */
    public final LinkedHashMap productItems = new LinkedHashMap();
    public final LazyValue billingClientLazy = BitmapLoader.lazy(new BillingClientFactory(this, 0));
    public final LazyValue helpFragmentLazy = BitmapLoader.lazy(new DependencyProvider(6));
    public final LazyValue walletFragmentLazy = BitmapLoader.lazy(new DependencyProvider(7));
    public final LazyValue storeFragmentLazy = BitmapLoader.lazy(new DependencyProvider(8));
    public final LazyValue customTabsConnectionLazy = BitmapLoader.lazy(new BillingClientFactory(this, 1));

    public boolean billingReady;
    public TraceSerializer customTabsIntent;
    public boolean hasPlayStore;
    public boolean billingInProgress;
    public boolean billingSetupDone;
    /** Whether the server listed no products; set before the store is queried. */
    public boolean productsEmpty;
    /**
     * When set, showProductPage asks to consume this purchase instead of opening the store.
     */
    public Purchase purchaseToConsume;
    /**
     * Its value field holds the loading view; methods that show or hide it throw
     * UninitializedPropertyAccessException if this is read before onCreate assigns it.
     */
    public MultiTypeHolder viewBinding;
    /**
     * -1 means no user update has been recorded; onStart starts one only while this is negative.
     */
    public int userUpdateTaskId = -1;
    public boolean active = true;
    public final BillingPurchaseListener purchaseHistoryListener = new BillingPurchaseListener(this, 5);
    public final BillingPurchaseListener purchasesUpdatedListener = new BillingPurchaseListener(this, 6);
    public final BillingPurchaseListener purchaseCallback = new BillingPurchaseListener(this, 0);
    public final BillingPurchaseListener receiptListener = new BillingPurchaseListener(this, 1);
    public final BillingPurchaseListener skuDetailsListener = new BillingPurchaseListener(this, 2);
    public final BillingPurchaseListener consumeListener = new BillingPurchaseListener(this, 4);

    /**
     * Consumes pendingPurchase by its purchase token on the billing client, and consumeListener
     * receives the result.
     */
    public final void consumePurchase() {
        Purchase purchase = this.pendingPurchase;
        if (purchase != null) {
            String token = purchase.getPurchaseToken();
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
            getBillingClient().consumeAsync(params, consumeListener);
        }
    }

    /**
     * Shows the loading view, stores the purchase for a later consumePurchase and looks for the
     * first product ID in productItems, in map order, that the purchase contains. A match with an
     * item submits a receipt task, a match whose value is null submits nothing, and no match
     * reports an exception listing both sides. In every case the loading view stays visible, so a
     * later hideLoadingAndShowError is needed to clear it.
     */
    public final void sendReceipt(Purchase purchase) {
        String signature = purchase.getSignature();

        MultiTypeHolder binding = this.viewBinding;
        if (binding == null) {
            // Kotlin's Intrinsics call throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }

        SylelinLoadingView loadingView = (SylelinLoadingView) binding.value;
        loadingView.setVisibility(View.VISIBLE);

        this.pendingPurchase = purchase;

        LinkedHashMap products = this.productItems;
        Iterator it = products.keySet().iterator();
        while (true) {
            if (it.hasNext()) {
                String sku = (String) it.next();
                if (purchase.getProducts().contains(sku)) {
                    ProductItem item = (ProductItem) products.get(sku);
                    if (item != null) {
                        // Calculate price and send consume receipt task
                        Context context = getBaseContext();
                        // Converts micro-units to hundredths of the currency unit with integer
                        // division: 1,990,000 gives 1,990,000 * 100 / 1,000,000 = 199, and
                        // 1,995,000 also gives 199 since the remainder is dropped.
                        long price = item.priceInMicro * 100 / 1000000;

                        // The task reports to receiptListener; its four arguments are, in order,
                        // the purchase JSON, its signature, the currency and the price in
                        // hundredths.
                        PremiumTask task = new PremiumTask(context, receiptListener, 1);
                        task.arguments = new ArrayList(4);
                        String[] args = new String[]{
                            purchase.getOriginalJson(), purchase.getSignature(), item.currency, String.valueOf(price)
                        };
                        for (int i = 0; i < 4; i++) {
                            task.arguments.add(args[i]);
                        }
                        TaskManager.shared.submitTask(task);
                    }
                    // Stops after the first matching ID even when its item is null.
                    break;
                }
            } else {
                // Log unexpected failure
                CrashReporter instance = CrashReporter.getInstance();
                List purchased = purchase.getProducts();
                Set keys = products.keySet();
                String msg = "Consume receipt failed! \npurchase products: "
                    + purchased + "\nproductItems keys: " + keys;
                instance.reportException(new Exception(msg));
                break;
            }
        }
    }

    /**
     * Hides the loading view; when success is false it also shows a dialog with the
     * billing_may_failed message and an OK button.
     */
    public final void hideLoadingAndShowError(boolean success) {
        MultiTypeHolder data = this.viewBinding;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }

        SylelinLoadingView loadingView = (SylelinLoadingView) data.value;
        loadingView.setVisibility(View.GONE);

        if (!success) {
            DialogUtils.showSimpleDialog(this, null,
                getString(R.string.billing_may_failed),
                getString(R.string.ok));
        }
    }

    /**
     * Returns the client held by billingClientLazy, failing with a Kotlin null check if the value
     * is null.
     */
    public final BillingClient getBillingClient() {
        Object value = this.billingClientLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (BillingClient) value;
    }

    /**
     * Asks on the main thread whether to consume the given purchase; DialogConfirmListener
     * receives the purchase for the confirm action, and cancel has no listener.
     */
    public final void showConsumeDialog(Purchase purchase) {
        DialogUtils.showDialogOnMainThread(
            this,
            null,
            getString(R.string.store_message_restore_consume),
            false,
            getString(R.string.ok),
            new DialogConfirmListener(1, this, purchase),
            getString(R.string.cancel),
            null, null, null, null, 1928
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = LayoutInflater.from(this).inflate(R.layout.apl_bone_center, null, false);

        if ((FrameLayout) AppPreferences.findRequiredView(root, R.id.content_background)
                == null) {
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(R.id.content_background));
        }

        SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) AppPreferences.findRequiredView(root, R.id.loading_view);
        if (sylelinLoadingView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(R.id.loading_view));
        }

        // The root RelativeLayout and loading view are wrapped in viewBinding before
        // setContentView, and later methods reach the loading view through it.
        RelativeLayout relativeLayout = (RelativeLayout) root;
        this.viewBinding = new MultiTypeHolder(relativeLayout, sylelinLoadingView, 20);
        setContentView(relativeLayout);

        FragmentManager sfm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(sfm, "getSupportFragmentManager(...)");

        UserObject user = User.INSTANCE.getUserObject();
        // A missing user counts as not premium, so the help fragment is shown.
        boolean isPremium = user != null && user.isPremium;

        final int container = R.id.content_background;

        // Both branches place their fragment in the content_background container; only the
        // fragment differs.
        if (isPremium) {
            androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(sfm);
            BoneWalletFragment walletFragment = (BoneWalletFragment) this.walletFragmentLazy.getValue();
            ft.d(container, walletFragment, null, 1);
            ft.g(false);
        } else {
            androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(sfm);
            BoneHelpFragment helpFragment = (BoneHelpFragment) this.helpFragmentLazy.getValue();
            ft.d(container, helpFragment, null, 1);
            ft.g(false);
        }

        PackageManager pm = getPackageManager();
        try {
            // Looks up the Play Store package; a label equal to the string Market sets
            // hasPlayStore to false, while a null or non-String label leaves it true.
            PackageInfo pi = pm.getPackageInfo("com.android.vending", 1);
            ApplicationInfo appInfo = pi.applicationInfo;
            CharSequence appName = appInfo != null ? appInfo.loadLabel(pm) : null;
            String name = appName instanceof String ? (String) appName : null;
            this.hasPlayStore = !Intrinsics.areEqual(name, "Market");
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package sets hasPlayStore to false, which skips the billing connection
            // below.
            e.printStackTrace();
            this.hasPlayStore = false;
        }

        // Shows the loading view while the billing connection starts; the DelegatingHandler is the
        // listener passed to startConnection for the connection state.
        if (this.hasPlayStore && !this.billingReady) {
            MultiTypeHolder loading = this.viewBinding;
            if (loading == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            ((SylelinLoadingView) loading.value).setVisibility(View.VISIBLE);

            // Connect to the billing service
            BillingClient client = getBillingClient();
            DelegatingHandler delegate = new DelegatingHandler(16, this);

            client.startConnection(delegate);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the billing connection only when the client reports it is ready.
        if (getBillingClient().isReady()) {
            getBillingClient().endConnection();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Binds to the Custom Tabs service of the com.android.chrome package on every start;
        // onStop unbinds the same connection object, keeping the two calls paired.
        CustomTabsConnection connection = (CustomTabsConnection) this.customTabsConnectionLazy.getValue();
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", connection);

        if (this.userUpdateTaskId < 0) {
            User user = User.INSTANCE;
            // The returned task ID is kept so later starts do not begin another update;
            // BillingPurchaseListener index 3 receives the result.
            this.userUpdateTaskId = user.updateUser(this, false, new BillingPurchaseListener(this, 3));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        unbindService((CustomTabsConnection) this.customTabsConnectionLazy.getValue());
    }

    /**
     * If a purchase waits to be consumed, asks about consuming it; otherwise shows the store
     * fragment in content_background using the right-slide animation resources.
     */
    public final void showProductPage() {
        Purchase pending = this.purchaseToConsume;
        if (pending != null) {
            showConsumeDialog(pending);
        } else {
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.a_2 ft = IdListFormatter.beginTransaction(fm, fm);
            ft.d = com.sylelin.android.R.anim.slide_in_right;
            ft.e = 0;
            ft.f = 0;
            ft.g = com.sylelin.android.R.anim.slide_out_right;

            BoneStoreFragment storeFragment = (BoneStoreFragment) this.storeFragmentLazy.getValue();
            ft.d(R.id.content_background, storeFragment, null, 1);
            ft.c(null);
            ft.g(false);
        }
    }
}
