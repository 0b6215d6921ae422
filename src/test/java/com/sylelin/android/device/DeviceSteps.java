package com.sylelin.android.device;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.start.SplashActivity;
import com.sylelin.android.ui.setting.PreferenceSetting;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ProfileRoutes;
import server.SylelinServer;

/** The steps the device job tests share: a logged-in start from the launcher, the settings list, waiting. */
final class DeviceSteps {
    private DeviceSteps() {
    }

    /** A member that the server keeps, who answered the adult-content notice. */
    static SylelinServer.Account member(String nickName) {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account account = new SylelinServer.Account();
        synchronized (server) {
            account.id = server.nextId();
            account.nickName = nickName;
            account.tokenKey = "key-" + nickName;
            account.tokenSecret = "secret-" + nickName;
            account.settings.put("filter_porn", "0");
            server.accounts.add(account);
        }
        return account;
    }

    /** The member logged in (the log-in's success path), the app started from its launcher: its main screen. */
    static MainActivity main(SylelinServer.Account account) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        AccountManagerController.newInstance(app).loginAccount(account.tokenKey, account.tokenSecret,
                ProfileRoutes.me(account).toString());
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        return Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
    }

    /** The profile tab's settings button opens the settings list. */
    static PreferenceSetting settings(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.more_edit_button).performClick();
        return open(PreferenceSetting.class);
    }

    /** The newest start of screen since the last look (other starts are dropped), opened. */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    static Intent started(Class<? extends Activity> screen) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull(screen.getName(), found);
        return found;
    }

    /** The row at position of a list, scrolled to it. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until condition holds; the calls to the server run on other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Whether view or one of its children shows text on screen. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The shown TextView under view whose text is text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
