package com.sylelin.android.setting;

import static com.sylelin.android.setting.SettingsHost.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.setting.account.AccountSetting;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.LoginRoutes;
import server.SylelinServer;

/** Account settings: the e-mail address is changed (a taken one is refused) and confirmed again. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingJobTest {
    @Test
    public void emailIsSavedAndItsConfirmationSentAgain() throws Exception {
        SettingsHost host = new SettingsHost();
        // This member has no tokens; it exists only so its address is taken.
        SylelinServer.Account other = new SylelinServer.Account();
        other.id = host.server.nextId();
        other.nickName = "bo";
        other.email = "bo@example.org";
        host.server.accounts.add(other);
        AccountSetting screen = host.openRow(host.openSettings(), 2, AccountSetting.class);
        RecyclerView rows = screen.binding.recyclerView;
        // The fields are read only once the loading view is no longer visible.
        JobHost.waitFor(() -> screen.binding.loadingView.getVisibility() != View.VISIBLE);
        // Row 1 holds the e-mail field, filled from the signed-in member's address.
        EditText email = row(rows, 1).findViewById(R.id.edit_text);
        assertEquals("ann@example.org", email.getText().toString());

        // An address another member has is refused; the kept one stays.
        email.setText("bo@example.org");
        // The toolbar's action button saves the form.
        screen.toolbar.actionButton.performClick();
        // The refusal arrives later as the err_other toast, so the latest toast is polled.
        JobHost.waitFor(() -> host.app.getString(R.string.err_other).equals(ShadowToast.getTextOfLatestToast()));
        // host.account is the server's record, so an unchanged address means nothing was saved.
        assertEquals("ann@example.org", host.account.email);

        email.setText("annie@example.org");
        screen.toolbar.actionButton.performClick();
        JobHost.waitFor(() -> host.app.getString(R.string.ac_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("annie@example.org", host.account.email);
        // User.INSTANCE, the app's signed-in user, must take the new address too.
        assertEquals("annie@example.org", User.INSTANCE.getUser().email);
        // The new address is unconfirmed: a tap on its row sends the confirmation e-mail again.
        View emailRow = row(rows, 1);
        // The row is fetched again after the save; its title now shows the unconfirmed text.
        assertEquals(host.app.getString(R.string.email_not_verified), ((TextView) emailRow.findViewById(R.id.title)).getText().toString());
        emailRow.performClick();
        // Idling the main looper lets the dialog show before it is fetched.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JobHost.waitFor(() -> host.app.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        // LoginRoutes.mails records sent mails in order, so the last one must go to the new
        // address.
        assertEquals("annie@example.org", LoginRoutes.mails.get(LoginRoutes.mails.size() - 1).to);
    }
}
