/*
 * Handles clicks on the login form. The login button validates both fields; when they pass, it
 * copies them into the shared view model and passes LoginState.LOGIN to its state. The
 * forgot-password text opens the password reset screen.
 */
package com.sylelin.android.start;

import app.ui.handlers.LoginState;

import android.view.View;

import com.sylelin.android.PasswordResetEmailConfirm;
import com.sylelin.android.R;

public final class LoginFormClickListener implements View.OnClickListener {
    public final Login.LoginFormFragment fragment;

    public LoginFormClickListener(Login.LoginFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_login) {
            // A field that fails its check shows its error message.
            boolean result = fragment.usernameField.testValidity();
            // The password is checked only after the username passes, so when both are invalid
            // only the username's error appears.
            if (result) {
                result = fragment.passwordField.testValidity();
                if (result) {
                    fragment.viewModel.username = fragment.usernameField.getText().toString();
                    fragment.viewModel.password = fragment.passwordField.getText().toString();
                    fragment.viewModel.state.j(LoginState.LOGIN);
                }
            }
        } else if (id == R.id.tv_password_forget) {
            PasswordResetEmailConfirm.start(fragment.getActivity(), 0, null, false);
        }
    }
}
