package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.preferences.AccountTokenStore;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.ui.setting.PreferenceSetting;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SylelinServer;
import server.TimelineRoutes;

/**
 * Log-out from the settings list: the account is gone and the app starts again at the log-in portal,
 * from where the member logs back in; the token dropped at log-out no longer works.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {
    @Test
    public void logOutReturnsToPortal() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account account = LoginSteps.member(server, "ken", "Ken-password1");
        TimelineRoutes.keep(server, account, Map.of("content", "Ken's post"));
        PreferenceSetting settings = LoginSteps.fromProfileTab(LoginSteps.loggedIn(account), R.id.more_edit_button,
                PreferenceSetting.class);
        String dropped = AccountTokenStore.currentToken.key;

        LoginActivity portal = LoginSteps.logOut(settings);
        assertFalse(User.INSTANCE.isLogin());
        assertNull(AccountTokenStore.currentToken);

        // The same member logs back in, in the same run, and reaches the timeline with a new token.
        MainActivity main = LoginSteps.logInFrom(portal, "ken", "Ken-password1");
        assertEquals(account.id, User.INSTANCE.getUser().id);
        LoginSteps.await(() -> LoginSteps.shows(main.getWindow().getDecorView(), "Ken's post"));
        assertNull(server.accountByToken(dropped));
    }
}
