package com.sylelin.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ModifyPhoneNumberBinding;
import app.clicks.PhoneNumberFragment;
import app.clicks.VerifyPhoneFragment;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.settings.verify_phone_number.view.PhoneNumberSettingsActivity;
import com.sylelin.android.ui.setting.account.AccountSetting;

import databinding.VerifyPhoneBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.DeviceRoutes;
import server.SylelinServer;

/**
 * The phone number from the account settings: the number is given in a picked region, the code
 * texted to it is checked (a wrong one gets the server's error), sent again, and the number shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberJobTest {
    @Test
    public void numberIsGivenVerifiedAndShown() throws Exception {
        SylelinServer.Account account = DeviceSteps.member("phoebe");
        // The account settings (the settings list's second row); there, the phone number row.
        DeviceSteps.row(DeviceSteps.settings(DeviceSteps.main(account)).findViewById(R.id.recycler_view), 2).performClick();
        ActivityController<AccountSetting> accountSetting = Robolectric.buildActivity(AccountSetting.class,
                DeviceSteps.started(AccountSetting.class)).setup();
        phoneRow(accountSetting.get()).performClick();

        int sent = DeviceRoutes.texts.size();
        ModifyPhoneNumberBinding form = phoneForm();
        form.dropdownView.getOnItemClickListener().onItemClick(null, null, position(form.dropdownView.getAdapter(), "(TW)"), 0);
        form.phoneNumberInput.setText("0912345678");
        form.actionText.performClick();
        DeviceSteps.await(() -> DeviceRoutes.texts.size() == sent + 1);
        assertEquals("+886912345678", DeviceRoutes.texts.get(sent).to);

        // Back on the account settings, the number shows, not verified yet: the row leads to its code.
        accountSetting.pause().stop().restart().start().resume();
        DeviceSteps.await(() -> DeviceSteps.shows(phoneRow(accountSetting.get()), "+886912345678"));
        phoneRow(accountSetting.get()).performClick();
        PhoneNumberSettingsActivity screen = DeviceSteps.open(PhoneNumberSettingsActivity.class);
        VerifyPhoneBinding verify = ((VerifyPhoneFragment) fragment(screen)).getBinding();
        DeviceSteps.await(() -> DeviceSteps.shows(verify.phoneNumberText, "+886912345678"));

        String first = DeviceRoutes.texts.get(sent).code;
        verify.inputField.setText(first.equals("123456") ? "654321" : "123456");
        verify.submitButton.performClick();
        DeviceSteps.await(() -> screen.getString(R.string.error_phone_invalid_code).equals(ShadowToast.getTextOfLatestToast()));
        verify.resendButton.performClick();
        DeviceSteps.await(() -> DeviceRoutes.texts.size() == sent + 2);
        verify.inputField.setText(DeviceRoutes.texts.get(sent + 1).code);
        verify.submitButton.performClick();
        DeviceSteps.await(() -> "1".equals(account.settings.get("phone_verified")));
        DeviceSteps.await(() -> User.INSTANCE.getUser().isPhoneNumberVerified());

        // Verified, the row leads to the number itself, which the phone number screen shows.
        accountSetting.pause().stop().restart().start().resume();
        phoneRow(accountSetting.get()).performClick();
        ModifyPhoneNumberBinding again = phoneForm();
        assertEquals("912345678", again.phoneNumberInput.getText().toString());
        assertTrue(again.dropdownView.getText().toString().contains("(TW)"));
    }

    /** The account protection rows' last one, the phone number. */
    private static View phoneRow(AccountSetting accountSetting) {
        return ((ViewGroup) DeviceSteps.row(accountSetting.findViewById(R.id.recycler_view), 3)).getChildAt(2);
    }

    /** The phone number screen just started, once its number and calling codes have come. */
    private static ModifyPhoneNumberBinding phoneForm() throws InterruptedException {
        ModifyPhoneNumberBinding form = ((PhoneNumberFragment) fragment(DeviceSteps.open(PhoneNumberSettingsActivity.class))).getBinding();
        DeviceSteps.await(() -> form.loadingView.getVisibility() != View.VISIBLE && form.dropdownView.getAdapter().getCount() > 0);
        return form;
    }

    private static Fragment fragment(AppCompatActivity screen) {
        return screen.getSupportFragmentManager().getFragments().get(0);
    }

    private static int position(ListAdapter adapter, String label) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).contains(label)) {
                return i;
            }
        }
        throw new AssertionError(label);
    }
}
