package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.start.Login;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SylelinServer;
import server.TimelineRoutes;

/** Log-in from the launcher's portal: a wrong password gets the server's error, the right one the main timeline. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Test
    public void logInWithPasswordOpensTimeline() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account account = LoginSteps.member(server, "lin", "Secret-2024!");
        TimelineRoutes.keep(server, account, Map.of("content", "Lin's first post"));

        LoginActivity portal = LoginSteps.portal();
        // The privacy hint's link opens the privacy policy in the app's browser.
        TextView hint = portal.findViewById(R.id.login_privacy_hint);
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        assertTrue(LoginSteps.started(WebBrowserActivity.class).getStringExtra("URL").contains("/privacy?"));

        Login login = LoginSteps.openForm(portal);
        Login.LoginFormFragment form = LoginSteps.logIn(login, "lin", "wrong");
        assertEquals("Invalid login details", LoginSteps.message(LoginSteps.dialog()));
        LoginSteps.dialog().dismiss();
        LoginSteps.await(form.loginButton::isEnabled);
        assertFalse(User.INSTANCE.isLogin());

        // The e-mail address names the account too.
        LoginSteps.logIn(login, "lin@example.com", "Secret-2024!");
        LoginSteps.await(login::isFinishing);
        assertEquals(account.id, User.INSTANCE.getUser().id);
        MainActivity main = LoginSteps.main();
        LoginSteps.await(() -> LoginSteps.shows(main.getWindow().getDecorView(), "Lin's first post"));

        // The portal, told the log-in worked, leaves for the main screen too.
        shadowOf(portal).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
        assertTrue(portal.isFinishing());
    }
}
