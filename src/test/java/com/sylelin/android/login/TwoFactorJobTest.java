/*
 * Checks a two-factor log-in: after the password the log-in shows a code prompt, a wrong code is
 * refused with a dialog, and the right code finishes the log-in as the account's user. The test
 * fills in and submits the prompt twice. Between the two tries it dismisses the error dialog and
 * waits for the prompt's button to be enabled again. The prompt helper waits until the prompt
 * fragment is in the container and its button exists and is enabled.
 */
package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.start.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LoginRoutes;
import server.SylelinServer;

/** Log-in with two-factor authentication: the password, then the authenticator's code; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorJobTest {
    @Test
    public void logInWithCode() throws Exception {
        SylelinServer.Account account = LoginSteps.member(SylelinServer.start(), "tao", "Tao-pass1");
        // Giving the server's account record a secret is what makes the log-in ask for a code
        // after the password.
        account.twoFactorSecret = "tao-authenticator";
        Login login = LoginSteps.openForm(LoginSteps.portal());
        LoginSteps.logIn(login, "tao", "Tao-pass1");
        Login.EmailPromptFragment prompt = prompt(login);

        int code = LoginRoutes.totp(account.twoFactorSecret, System.currentTimeMillis());
        // Shifting the true code by half the range always gives a different value in 0 to 999999,
        // so the code is wrong. For example, 123456 becomes 623456 and 700000 becomes 200000.
        prompt.inputField.setText(String.valueOf((code + 500_000) % 1_000_000));
        prompt.submitButton.performClick();
        assertEquals("Invalid two-factor authentication code", LoginSteps.message(LoginSteps.dialog()));
        LoginSteps.dialog().dismiss();
        // The second try starts only once the prompt has enabled its button again after the
        // refusal.
        LoginSteps.await(prompt.submitButton::isEnabled);

        // The code is taken again at this moment, so it matches the current time even if time has
        // passed since the wrong try.
        prompt.inputField.setText(String.valueOf(LoginRoutes.totp(account.twoFactorSecret, System.currentTimeMillis())));
        prompt.submitButton.performClick();
        LoginSteps.await(login::isFinishing);
        assertEquals(account.id, User.INSTANCE.getUser().id);
        LoginSteps.main();
    }

    /** The code prompt that the log-in shows in place of its form. */
    static Login.EmailPromptFragment prompt(Login login) throws InterruptedException {
        LoginSteps.await(() -> login.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container)
                instanceof Login.EmailPromptFragment);
        Login.EmailPromptFragment prompt = (Login.EmailPromptFragment) login.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container);
        // The button field stays null until the fragment has made its view, so it is checked for
        // null before isEnabled.
        LoginSteps.await(() -> prompt.submitButton != null && prompt.submitButton.isEnabled());
        return prompt;
    }
}
