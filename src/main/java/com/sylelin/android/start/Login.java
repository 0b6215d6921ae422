/*
 * Runs the username and password login screen. The activity and its two fragments each get a
 * LoginViewModel from a ViewModelProvider scoped to the activity, and each passes an
 * ObserverDispatcher with its own code to the state's e method. startLogin sends a LoginRequest,
 * shows the loading view and keeps the request id so onPause can cancel it. onCreate puts the
 * login form fragment into the fragment container.
 */
package com.sylelin.android.start;

import app.callback.DelayedCallback;

import app.ui.handlers.LoginClickListener;
import app.ui.handlers.LoginViewModel;
import app.ui.handlers.LoginState;
import app.ui.handlers.ObserverDispatcher;

import api.request.LoginRequest;

import app.adapter.DialogUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsHelper;

import app.binding.LoadingHolderBinding;

import prefs.AppPreferences;

import com.andreabaccega.widget.FormEditText;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

import base.BaseActivity;

import app.editor.input2.ThemeColors2;

public class Login extends BaseActivity {
    // The stability marker that the Compose compiler writes on each class; read by
    // ObserverDispatcher.
    public static final int INITIAL_VALUE = 8;
    public LoadingHolderBinding binding;
    public LoginViewModel viewModel;
    /**
     * 0 means there is no request to cancel; startLogin stores the id that send returns.
     */
    public int pendingRequestId = 0;

    public static class LoginFormFragment extends Fragment {
        public FormEditText usernameField;
        public FormEditText passwordField;
        public SylelinTextButton loginButton;
        public LoginViewModel viewModel;
        /**
         * One listener serves both the login button and the forgot-password text, telling them
         * apart by view id.
         */
        public final LoginFormClickListener clickListener = new LoginFormClickListener(this);
        public final ObserverDispatcher resultObserver = new ObserverDispatcher(1, this);

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // requireActivity scopes the provider to the host activity, so this is the same
            // LoginViewModel instance as Login.viewModel.
            viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
            viewModel.state.e(this, resultObserver);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
            View inflate = inflater.inflate(R.layout.fragment_login_form, group, false);
            usernameField = (FormEditText) inflate.findViewById(R.id.et_username);
            passwordField = (FormEditText) inflate.findViewById(R.id.et_password);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_password_forget);
            LoginFormClickListener loginFormClickListener = clickListener;
            textView.setOnClickListener(loginFormClickListener);
            loginButton = (SylelinTextButton) inflate.findViewById(R.id.btn_login);
            loginButton.setOnClickListener(loginFormClickListener);
            SylelinTextButton sylelinTextButton = loginButton;
            sylelinTextButton.applyColor(ThemeColors2.accentColor);
            sylelinTextButton.setRoundBackgroundRadius(1.0f);
            return inflate;
        }
    }

    public static class EmailPromptFragment extends Fragment {
        public FormEditText inputField;
        public SylelinTextButton submitButton;
        public TextView linkText;
        public LoginViewModel viewModel;
        public final ObserverDispatcher resultObserver = new ObserverDispatcher(2, this);

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
            viewModel.state.e(this, resultObserver);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
            View inflate = inflater.inflate(R.layout.fragment_login_email_prompt, group, false);
            inputField = (FormEditText) inflate.findViewById(R.id.et_email);
            submitButton = (SylelinTextButton) inflate.findViewById(R.id.btn_login);
            linkText = (TextView) inflate.findViewById(R.id.tv_link);
            // Two LoginClickListener instances, with codes 0 and 1, separate the submit button
            // from the link text.
            submitButton.setOnClickListener(new LoginClickListener(this, 0));
            submitButton.applyColor(ThemeColors2.accentColor);
            submitButton.setRoundBackgroundRadius(1.0f);
            linkText.setOnClickListener(new LoginClickListener(this, 1));
            return inflate;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Window window = getWindow();
        if (window != null) {
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor
            // needs to take effect; -16777216 is opaque black (0xFF000000).
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(-16777216);
        }

        View inflate = getLayoutInflater().inflate(R.layout.activity_login, (ViewGroup) null, false);

        // i names the view being looked up, so the exception reports the first one missing from
        // the layout.
        int i = R.id.fl_fragment_container;
        FrameLayout frameLayout = (FrameLayout) AppPreferences.requireView(inflate, R.id.fl_fragment_container);
        if (frameLayout != null) {
            i = R.id.view_loading;
            SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) AppPreferences.requireView(inflate, R.id.view_loading);
            if (sylelinLoadingView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                binding = new LoadingHolderBinding(relativeLayout, sylelinLoadingView);
                setContentView(relativeLayout);
                viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
                viewModel.state.e(this, new ObserverDispatcher(0, this));
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.d(R.id.fl_fragment_container, new LoginFormFragment(), null, 1);
                transaction.g(false);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    /**
     * If an account already exists for this username, it is not logged in again: a toast appears
     * and LoginState.DEFAULT is passed to the state instead.
     */
    public final void startLogin(String username, int totpCode, String password, boolean reactivate) {
        if (!User.INSTANCE.hasAccount(username)) {

            LoginRequest loginRequest = new LoginRequest(this, username, password, new DelayedCallback(4, this));

            if (reactivate) {
                loginRequest.reactivate = true;
            }

            // The TOTP code is attached only in the two-factor state; in any other state the
            // totpCode argument is ignored.
            if (viewModel.state.d() == LoginState.LOGIN_WITH_2FA) {
                loginRequest.totpCode = totpCode;
            }

            // send returns the id kept for cancellation, and the loading view is made visible (0
            // is VISIBLE) while the request runs.
            pendingRequestId = loginRequest.send();
            binding.loadingview.setVisibility(0);

            AnalyticsHelper.logEvent("login", null);
            return;
        }

        DialogUtils.showToast(this, "The account has been logged in.", 1);
        viewModel.state.j(LoginState.DEFAULT);
    }

    @Override
    public void onPause() {
        // Leaving the screen cancels, through User, any request still tracked by a non-zero id.
        int i = pendingRequestId;
        if (i != 0) {
            User.INSTANCE.cancel(i);
        }
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.translate2trasparent_in, R.anim.translate2trasparent_out);
    }
}
