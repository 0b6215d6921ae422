package com.sylelin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.start.SplashActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.browser.customtabs.CustomTabsService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import server.ProfileRoutes;
import server.SylelinServer;

/** What the start and job tests share: the process start that Robolectric leaves out, signing in, the launcher, and waiting for and reading the app. */
public final class JobHost {
    private JobHost() {
    }

    /** Android creates the manifest's content providers when the process starts; Robolectric leaves that to the test. */
    public static void createProviders(Application app) throws Exception {
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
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

    /** Signs account in as the login's success path does, with the user the server answers for it. */
    public static void signIn(Application app, SylelinServer.Account account) throws Exception {
        createProviders(app);
        AccountManagerController.newInstance(app).loginAccount(account.tokenKey, account.tokenSecret,
                ProfileRoutes.me(account).toString());
    }

    /** Starts the launcher activity, which leads a signed-in member to the main screen, and opens it. */
    public static MainActivity launchMain(Application app) {
        shadowOf(app).clearNextStartedActivities();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** A member kept by the stand-in server, signing in with nick's token. */
    public static SylelinServer.Account account(SylelinServer server, String nick, String displayName) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = displayName;
        account.tokenKey = nick + "-token";
        account.tokenSecret = nick + "-secret";
        // The member already answered the adult-content notice.
        account.settings.put("filter_porn", "0");
        server.accounts.add(account);
        return account;
    }

    /** The texts that view and its children show, one a line, in the order of the views. */
    public static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** The text view under view that shows text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
