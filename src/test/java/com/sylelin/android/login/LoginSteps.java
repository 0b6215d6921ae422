package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.start.Login;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.start.SplashActivity;
import com.sylelin.android.ui.setting.PreferenceSetting;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;

/** The steps the log-in job tests share: the launcher's way to the log-in form, and its answers. */
final class LoginSteps {
    private LoginSteps() {
    }

    /** A member that the server keeps, with a password, who answered the adult-content notice. */
    static SylelinServer.Account member(SylelinServer server, String nickName, String password) {
        SylelinServer.Account account = new SylelinServer.Account();
        synchronized (server) {
            account.id = server.nextId();
            account.nickName = nickName;
            account.email = nickName + "@example.com";
            account.password = password;
            account.tokenKey = "key-" + nickName;
            account.tokenSecret = "secret-" + nickName;
            account.settings.put("filter_porn", "0");
            server.accounts.add(account);
        }
        return account;
    }

    /** The app started from the launcher, with no one logged in: the portal it leads to. */
    static LoginActivity portal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The portal's log-in button opens the log-in form (request 1). */
    static Login openForm(LoginActivity portal) {
        portal.findViewById(R.id.login_login).performClick();
        Intent request = shadowOf(portal).getNextStartedActivityForResult().intent;
        assertEquals(Login.class.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(Login.class, request).setup().get();
    }

    /** Fills the form and taps its log-in button; returns the form. */
    static Login.LoginFormFragment logIn(Login login, String name, String password) {
        Login.LoginFormFragment form = (Login.LoginFormFragment) login.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container);
        form.usernameField.setText(name);
        form.passwordField.setText(password);
        form.loginButton.performClick();
        return form;
    }

    /** Waits for a dialog with a message and returns it. */
    static AlertDialog dialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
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

    /** The main screen that the app opened last (for the account logged in), opened. */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
    }

    /** The newest start of screen since the last look; the other starts (permission requests) are dropped. */
    static Intent started(Class<? extends Activity> screen) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (found == null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull(screen.getName(), found);
        return found;
    }

    /** Runs the main looper until condition holds; the calls to the server run on other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Logs the member in as a member does, from the launcher's portal; returns the main screen then opened. */
    static MainActivity loggedIn(SylelinServer.Account account) throws Exception {
        return logInFrom(portal(), account.nickName, account.password);
    }

    /** Logs in through the portal's log-in form; returns the main screen then opened. */
    static MainActivity logInFrom(LoginActivity portal, String name, String password) throws Exception {
        Login login = openForm(portal);
        logIn(login, name, password);
        await(login::isFinishing);
        return main();
    }

    /** The settings list's last row logs out, once confirmed; the app starts again from its launcher: the portal it leads to. */
    static LoginActivity logOut(PreferenceSetting settings) throws InterruptedException {
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        tapRow(list, list.getAdapter().getItemCount() - 1);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(SplashActivity.class, started(SplashActivity.class)).setup();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        return Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
    }

    /** The profile tab's button (one of ProfileMoreFragment's) opens its screen, which is opened. */
    static <T extends Activity> T fromProfileTab(MainActivity main, int button, Class<T> screen) {
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The row at position of a settings list, scrolled to it. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }
}
