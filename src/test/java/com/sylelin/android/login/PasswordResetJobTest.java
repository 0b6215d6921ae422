/*
 * Runs a password reset from the log-in form's forgot-password link. The request screen sends a
 * name or address, the server records a mail with a link, and that link, opened in the app, leads
 * to a second reset screen that sets the password. LoginRoutes.mails is the server's list of sent
 * mails, read here for its count and its last entry. The account object is the one member added to
 * the server's accounts, so its password field shows the change.
 */
package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylelin.android.MainActivity;
import com.sylelin.android.PasswordResetEmailConfirm;
import com.sylelin.android.R;
import com.sylelin.android.start.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LoginRoutes;
import server.SylelinServer;

/** A forgotten password: the log-in form asks for a reset link by mail, and the link sets a new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetJobTest {
    @Test
    public void resetLinkSetsNewPassword() throws Exception {
        SylelinServer.Account account = LoginSteps.member(SylelinServer.start(), "nia", "Old-pass1");
        Login login = LoginSteps.openForm(LoginSteps.portal());
        login.findViewById(R.id.tv_password_forget).performClick();
        PasswordResetEmailConfirm request = Robolectric.buildActivity(PasswordResetEmailConfirm.class,
                LoginSteps.started(PasswordResetEmailConfirm.class)).setup().get();

        // A name the server doesn't know gets no mail, and the form back.
        int mails = LoginRoutes.mails.size();
        send(request, "nobody");
        assertEquals(request.getString(2131887222), ShadowToast.getTextOfLatestToast());
        // Comparing with the count taken before the call shows that the unknown name sent no mail,
        // whatever earlier tests left in the list.
        assertEquals(mails, LoginRoutes.mails.size());
        send(request, "nia@example.com");
        assertEquals(request.getString(2131887163), request.descriptionText.getText().toString());
        LoginRoutes.Mail mail = LoginRoutes.mails.get(LoginRoutes.mails.size() - 1);
        assertEquals("nia@example.com", mail.to);

        // The link opens in the app (the main screen's link filter) and leads to the new password's form.
        Application app = RuntimeEnvironment.getApplication();
        // Restricting the intent to the app's package makes resolveActivity answer only whether
        // the app itself declares a filter for the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(mail.link)).setPackage(app.getPackageName());
        assertNotNull(app.getPackageManager().resolveActivity(link, 0));
        // Delivers the link to the main screen directly. Its handling starts the reset screen,
        // which started() then picks out of the recorded starts.
        Robolectric.buildActivity(MainActivity.class, link.setClass(app, MainActivity.class)).setup();
        PasswordResetEmailConfirm reset = Robolectric.buildActivity(PasswordResetEmailConfirm.class,
                LoginSteps.started(PasswordResetEmailConfirm.class)).setup().get();
        reset.inputField.setText("New-pass2");
        // A confirmation that differs from the new password gets the password error toast.
        reset.confirmField.setText("New-pass3");
        reset.applyButton.performClick();
        assertEquals(reset.getString(R.string.passwd_error), ShadowToast.getTextOfLatestToast());
        reset.confirmField.setText("New-pass2");
        reset.applyButton.performClick();
        LoginSteps.await(reset::isFinishing);
        assertEquals("New-pass2", account.password);
    }

    /** Sends the name or address and waits for the answer. */
    private static void send(PasswordResetEmailConfirm request, String name) throws InterruptedException {
        request.inputField.setText(name);
        request.applyButton.performClick();
        // The answer has come once the form's wrapper is visible and the loading view is not.
        LoginSteps.await(() -> request.wrapper.getVisibility() == View.VISIBLE
                && request.loadingView.getVisibility() != View.VISIBLE);
    }
}
