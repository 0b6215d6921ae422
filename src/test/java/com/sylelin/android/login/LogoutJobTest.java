package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.preferences.AccountTokenStore;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.start.SplashActivity;
import com.sylelin.android.ui.setting.PreferenceSetting;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;

/** Log-out from the settings list: the account is gone and the app starts again at the log-in portal. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {
    @Test
    public void logOutReturnsToPortal() throws Exception {
        SylelinServer.Account account = LoginSteps.member(SylelinServer.start(), "ken", "Ken-password1");
        PreferenceSetting settings = LoginSteps.fromProfileTab(LoginSteps.loggedIn(account), R.id.more_edit_button,
                PreferenceSetting.class);

        // The last row of the list logs out, once confirmed.
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        LoginSteps.tapRow(list, list.getAdapter().getItemCount() - 1);
        LoginSteps.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(User.INSTANCE.isLogin());
        assertNull(AccountTokenStore.currentToken);
        // The app starts again from its launcher, which leads to the portal.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
