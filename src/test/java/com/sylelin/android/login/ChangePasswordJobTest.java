package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.setting.ChangPasswordSetting;
import com.sylelin.android.ui.setting.PreferenceSetting;
import com.sylelin.android.ui.setting.account.AccountSetting;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.SylelinServer;
import server.TimelineRoutes;

/** The password change from the account settings: the old password must match, and the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {
    @Test
    public void changePasswordWithOldOne() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account account = LoginSteps.member(server, "vic", "Vic-pass1");
        TimelineRoutes.keep(server, account, Map.of("content", "Vic's post"));
        PreferenceSetting settings = LoginSteps.fromProfileTab(LoginSteps.loggedIn(account), R.id.more_edit_button,
                PreferenceSetting.class);
        // The second row of the settings list, the account settings; there, the account protection row.
        LoginSteps.tapRow(settings.findViewById(R.id.recycler_view), 2);
        AccountSetting accountSetting = Robolectric.buildActivity(AccountSetting.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((ViewGroup) LoginSteps.row(accountSetting.findViewById(R.id.recycler_view), 3)).getChildAt(0).performClick();
        ChangPasswordSetting change = Robolectric.buildActivity(ChangPasswordSetting.class,
                shadowOf(accountSetting).getNextStartedActivity()).setup().get();

        submit(change, "Vic-wrong", "Vic-pass2");
        assertEquals(change.getString(R.string.response_edit_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("Vic-pass1", account.password);
        submit(change, "Vic-pass1", "Vic-pass2");
        LoginSteps.await(change::isFinishing);
        assertEquals("Vic-pass2", account.password);

        // Logged out, the member logs back in with the new password.
        MainActivity main = LoginSteps.logInFrom(LoginSteps.logOut(settings), "vic", "Vic-pass2");
        assertEquals(account.id, User.INSTANCE.getUser().id);
        LoginSteps.await(() -> LoginSteps.shows(main.getWindow().getDecorView(), "Vic's post"));
    }

    /** Fills the old password, the new one twice, taps the submit row and waits for the answer. */
    private static void submit(ChangPasswordSetting change, String old, String password) throws InterruptedException {
        int[] fields = {1, 3, 4};
        String[] values = {old, password, password};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) LoginSteps.row(change.recyclerView, fields[i]).findViewById(R.id.edit_text)).setText(values[i]);
        }
        LoginSteps.tapRow(change.recyclerView, 6);
        LoginSteps.await(() -> change.loadingView.getVisibility() != View.VISIBLE);
    }
}
