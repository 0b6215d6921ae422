/*
 * Checks that a lost authenticator can be reset. The code prompt's link asks the server for a
 * reset mail, and the notice's button goes back to the log-in form. The mailed link is then opened
 * through MainActivity, which leads to the password confirmation screen. A wrong password there
 * leaves the secret in place. The right password clears it, and a log-in in the same Login
 * activity then finishes without any code.
 */
package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylelin.android.MainActivity;
import com.sylelin.android.PasswordResetEmailConfirm;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.start.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LoginRoutes;
import server.SylelinServer;

/**
 * A lost authenticator: the code prompt asks for a reset mail, whose link turns two-factor
 * authentication off once the password is given; the log-in then needs no code.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorResetJobTest {
    @Test
    public void resetLinkTurnsTwoFactorOff() throws Exception {
        SylelinServer.Account account = LoginSteps.member(SylelinServer.start(), "uma", "Uma-pass1");
        account.twoFactorSecret = "uma-authenticator";
        Login login = LoginSteps.openForm(LoginSteps.portal());
        LoginSteps.logIn(login, "uma", "Uma-pass1");
        // The prompt's link text starts the reset, and the dialog's positive button confirms the
        // request for the mail.
        TwoFactorJobTest.prompt(login).linkText.performClick();
        LoginSteps.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server mailed the link; its notice's button leads back to the form.
        LoginSteps.await(() -> LoginSteps.message(ShadowDialog.getLatestDialog()).equals(login.getString(2131886374)));
        // The negative button of the mail notice returns to the log-in form. The wait makes sure
        // the form fragment is back in the container before the mail is read.
        LoginSteps.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        LoginSteps.await(() -> login.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container)
                instanceof Login.LoginFormFragment);
        // The last mail the server recorded is the one that this reset just sent.
        LoginRoutes.Mail mail = LoginRoutes.mails.get(LoginRoutes.mails.size() - 1);
        assertEquals("uma@example.com", mail.to);

        Application app = RuntimeEnvironment.getApplication();
        // The mailed link reaches MainActivity as a view intent, the way a tapped link would.
        // setClass makes the intent explicit so that the activity under test receives it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(mail.link)).setClass(app, MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, link).setup();
        // MainActivity handles the link by starting the confirmation screen. The test builds that
        // screen from the intent MainActivity started.
        PasswordResetEmailConfirm confirm = Robolectric.buildActivity(PasswordResetEmailConfirm.class,
                LoginSteps.started(PasswordResetEmailConfirm.class)).setup().get();
        // A wrong password leaves two-factor authentication on, and the form there for another try.
        confirm.inputField.setText("wrong");
        confirm.applyButton.performClick();
        // The wrapper showing again means the wrong password's answer has come back and the form
        // is there for another try.
        LoginSteps.await(() -> confirm.wrapper.getVisibility() == View.VISIBLE);
        assertEquals("uma-authenticator", account.twoFactorSecret);
        confirm.inputField.setText("Uma-pass1");
        confirm.applyButton.performClick();
        LoginSteps.await(confirm::isFinishing);
        // A null secret on the server's record means two-factor authentication is off for this
        // account.
        assertNull(account.twoFactorSecret);

        // The original Login activity never finished, so it is used again. Finishing without a
        // prompt shows that no code is needed any more.
        LoginSteps.logIn(login, "uma", "Uma-pass1");
        LoginSteps.await(login::isFinishing);
        assertEquals(account.id, User.INSTANCE.getUser().id);
    }
}
