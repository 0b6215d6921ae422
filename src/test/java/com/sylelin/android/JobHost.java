package com.sylelin.android;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.browser.customtabs.CustomTabsService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** What the start and job tests share: the process start that Robolectric leaves out, and waiting for the app. */
public final class JobHost {
    private JobHost() {
    }

    /** Android creates the manifest's content providers when the process starts; Robolectric leaves that to the test. */
    public static void createProviders(Application app) throws Exception {
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        // No browser here serves Custom Tabs, so binding to one fails, as on a device without one;
        // Robolectric would otherwise connect every bind with a null binder.
        Shadows.shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
    }

    /** Runs the main looper, 100 ms of its clock at a time, while the app's background work ends, until condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }
}
