/*
 * Handles the two buttons of the email prompt fragment. Kind 0 submits the typed two-factor code,
 * and any other kind asks for confirmation before a two-factor reset.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter.DialogUtils;

import com.sylelin.android.R;
import com.sylelin.android.start.Login;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final Login.EmailPromptFragment target;

    public LoginClickListener(final Login.EmailPromptFragment emailPromptFragment, int kind) {
        this.kind = kind;
        target = emailPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                String inputText = target.inputField.getText().toString();
                // Empty input does nothing. Non-numeric or out-of-range input makes
                // Integer.parseInt throw NumberFormatException.
                if (!inputText.isEmpty()) {
                    // The code is stored before the state changes, so an observer reacting to
                    // LOGIN_WITH_2FA reads the new code.
                    target.viewModel.twoFactorCode = Integer.parseInt(inputText);
                    target.viewModel.state.j(LoginState.LOGIN_WITH_2FA);
                    break;
                }
                break;
            default:
                Fragment fragment = target;
                // Confirming goes through ClickDispatcher kind 1, which moves the state to
                // RESET_2FA.
                DialogUtils.showDialog(
                    fragment.getContext(), null, fragment.getString(R.string.login), fragment.getString(R.string.reset_two_factor_authentication_alert_message),
                    new ClickDispatcher(1, fragment), fragment.getString(R.string.default_cancel), null
                );
                break;
        }
    }
}
