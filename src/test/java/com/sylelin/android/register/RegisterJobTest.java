/*
 * Walks the sign-up flow under Robolectric from the splash screen to the main screen, then tries
 * the same nickname again. Each activity is built from the intent the previous screen started,
 * read with shadowOf(app).getNextStartedActivity. Results go back to LoginActivity through
 * receiveResult. Every register step is a fragment in fragment_host: step waits for the expected
 * fragment type, and enterEmailAndNickname covers the two steps both sign-ups share. After the
 * first sign-up the test checks server.accounts, User and AccountTokenStore; after the second, it
 * checks the nickname suggestions and error.
 */
package com.sylelin.android.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import app.register.NicknameFragment;
import app.register.RegisterBirthdayFragment;
import app.register.RegisterEmailFragment;
import app.register.RegisterPasswordFragment;
import app.ui.sheets.DatePickerSheet;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.register.view.RegisterActivity;
import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity;
import com.sylelin.android.preferences.AccountTokenStore;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.start.SplashActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;

/** Sign-up from the login screen: e-mail, nickname, password and birthday, then the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    @Test
    public void signUpRegistersAndLogsIn() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        // The splash screen is launched with the package's launch intent, as the launcher would
        // launch it.
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Runs 900 ms of looper time so that what the splash has posted runs, and the login screen
        // it starts is in the started-activities queue.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();

        login.findViewById(R.id.login_register).performClick();
        // The intent that starts RegisterActivity is kept, because the same request is reused for
        // both sign-ups and for returning a result to login.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), request.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, request).setup().get();

        NicknameFragment nickname = enterEmailAndNickname(register, "mei@example.com", "meimei");
        nickname.getViewBinding5().button.performClick();

        // Each step is awaited because the fragment swap runs on the main looper after the
        // button's click.
        RegisterPasswordFragment password = step(register, RegisterPasswordFragment.class);
        password.getBinding().passwordInput.setText("Secret-2024!");
        // The action button turns on only once the typed password is accepted, so the click waits
        // for it.
        waitFor(() -> password.getBinding().actionButton.isEnabled());
        password.getBinding().actionButton.performClick();

        RegisterBirthdayFragment birthday = step(register, RegisterBirthdayFragment.class);
        birthday.getViewBinding().birthdayText.performClick();
        // Idling lets the sheet attach and create its view, which requireView needs on the next
        // line.
        ShadowLooper.idleMainLooper();
        DatePickerSheet sheet = (DatePickerSheet) birthday.datePicker.getValue();
        // DatePicker months start at zero, so (1995, 4, 17) is 17 May, which the account stores as
        // "1995-05-17".
        find(sheet.requireView(), DatePicker.class).updateDate(1995, 4, 17);
        // find returns the first Button, searching depth first, and that button confirms the date.
        find(sheet.requireView(), Button.class).performClick();
        waitFor(() -> birthday.getViewBinding().submitButton.isEnabled());
        birthday.getViewBinding().submitButton.performClick();

        waitFor(register::isFinishing);
        // Registering ends the activity with RESULT_OK, the code that login receives below.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // A new account is appended, so the last one in server.accounts is the one just created.
        SylelinServer.Account account = server.accounts.get(server.accounts.size() - 1);
        assertEquals("meimei", account.nickName);
        assertEquals("mei@example.com", account.email);
        assertEquals("1995-05-17", account.birthday);
        assertTrue(User.INSTANCE.isLogin());
        assertEquals(account.id, User.INSTANCE.getUser().id);
        // The app signs its calls with the token that the server gave the new account.
        assertEquals(account.tokenKey, AccountTokenStore.currentToken.key);

        // Handing RESULT_OK back for the register request makes login start
        // RegisterWelcomeActivity.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null);
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterWelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        RegisterWelcomeActivity welcomeScreen = Robolectric.buildActivity(RegisterWelcomeActivity.class, welcome)
                .setup().get();
        waitFor(() -> welcomeScreen.binding.label.getText().toString().contains("meimei"));
        welcomeScreen.binding.actionButton.performClick();
        waitFor(welcomeScreen::isFinishing);
        // The welcome screen's own result code is passed back, and login then starts MainActivity.
        shadowOf(login).receiveResult(welcome, shadowOf(welcomeScreen).getResultCode(), null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Another sign-up with the same nickname: the server calls it taken and offers free ones.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class, request).setup().get();
        NicknameFragment taken = enterEmailAndNickname(again, "lan@example.com", "meimei");
        taken.getViewBinding5().button.performClick();
        ChipGroup suggestions = taken.getViewBinding5().chipGroup;
        waitFor(() -> suggestions.getChildCount() > 0);
        // The first suggestion chip is the nickname with "1" added.
        assertEquals("meimei1", ((Chip) suggestions.getChildAt(0)).getText().toString());
        assertEquals(app.getString(R.string.error_tip_nickname_already_be_used),
                taken.getViewBinding5().nicknameLayout.getError().toString());
        // A count of one shows that the rejected second sign-up created no account.
        assertEquals(1, server.accounts.stream().filter(a -> a.nickName.equals("meimei")).count());
    }

    /** Fills the e-mail step and types the nickname, which the app checks as it is typed. */
    private static NicknameFragment enterEmailAndNickname(RegisterActivity register, String address, String name)
            throws Exception {
        RegisterEmailFragment email = step(register, RegisterEmailFragment.class);
        email.getBinding().editEmail.setText(address);
        // Ticking the checkbox, along with a valid address, turns on the e-mail button, so the
        // click waits for it.
        email.getBinding().checkbox.performClick();
        waitFor(() -> email.getBinding().button.isEnabled());
        email.getBinding().button.performClick();
        NicknameFragment nickname = step(register, NicknameFragment.class);
        nickname.getViewBinding5().nicknameInput.setText(name);
        // The nickname button turns on only after the app has checked the typed name, which
        // happens after a looper pass.
        waitFor(() -> nickname.getViewBinding5().button.isEnabled());
        return nickname;
    }

    /** The step now shown in the register activity's container. */
    private static <T extends Fragment> T step(RegisterActivity register, Class<T> type) throws Exception {
        // Waiting on the fragment type means the step is compared to the expected class rather
        // than to whatever fragment is current.
        waitFor(() -> type.isInstance(register.getSupportFragmentManager().findFragmentById(R.id.fragment_host)));
        return type.cast(register.getSupportFragmentManager().findFragmentById(R.id.fragment_host));
    }

    /** Runs the main looper until the condition holds; calls to the server run on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails with "timed out" after 10 s. The condition is checked before each round, and each
        // round idles the main looper once and sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Depth first, with the view itself checked first; returns the first view of the type, or null
     * when none exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
