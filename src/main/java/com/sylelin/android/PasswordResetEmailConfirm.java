/*
 * One screen for three password and account steps, chosen by the PAGE_MODE extra (missing means
 * 0). onCreate sets title, hints, input types and visible fields for the mode, and modes 1 and 2
 * also read the uid and code extras. onClick reads the same mode and sends the matching request:
 * an account lookup in mode 0, a new password in mode 1, a verify code in mode 2. Each request
 * reports to its own listener field. For any other mode value, onCreate keeps the layout defaults
 * and onClick does nothing.
 */
package com.sylelin.android;

import app.net.UserActionRequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseActivity;

import app.blocklist.DispatchListener;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.start.SplashActivity;

import drawables.ThemedButtonBackground;

import app.provider2.TraceSerializer;

import java.util.Map;
import java.util.Set;

import app.shortcut4.CallbackDispatcher;

import api.request.PasswordResetRequest;

import app.editor.input2.TopBarController;
import theme.ThemeColors;

import app.adapter.DialogUtils;

public class PasswordResetEmailConfirm extends BaseActivity implements View.OnClickListener {
    public EditText confirmField;
    public TextView applyButton;
    public int pageMode;
    public SylelinLoadingView loadingView;
    public String uid;
    public String code;
    public ViewGroup wrapper;
    public TextView descriptionText;
    public EditText inputField;
    /**
     * Three listeners, one for each mode's request: the account lookup, the password reset (mode
     * 1) and the code check (mode 2).
     */
    public final CallbackDispatcher accountRequestListener = new CallbackDispatcher(25, this);
    public final TraceSerializer resetRequestHandler = new TraceSerializer(1, this);
    public final DispatchListener verifyRequestCallback = new DispatchListener(24, this);

    /**
     * Each map key becomes a string extra, which is how uid and code reach modes 1 and 2; every
     * map value must be a String or the cast throws. A null map adds only PAGE_MODE.
     */
    public static void start(FragmentActivity activity, int mode, Map map, boolean newTask) {
        Intent intent = new Intent();
        intent.setClass(activity, PasswordResetEmailConfirm.class);
        intent.putExtra("PAGE_MODE", mode);
        if (map != null) {
            for (String str : (Set<String>) map.keySet()) {
                intent.putExtra(str, (String) map.get(str));
            }
        }
        if (newTask) {
            // With newTask set, the intent's flags are replaced by this value before start.
            intent.setFlags(268435456);
        }
        activity.startActivity(intent);
    }

    public final void finishPage() {
        // When this is the last activity in its task, SplashActivity is started first, so
        // finishing does not leave the task without a screen.
        if (isTaskRoot()) {
            startActivity(new Intent(this, (Class<?>) SplashActivity.class));
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first; finishPage then adds the SplashActivity start when
        // this activity is the task root.
        super.onBackPressed();
        finishPage();
    }

    @Override
    public void onClick(View view) {
        int mode = this.pageMode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    String verifyCode = this.inputField.getEditableText().toString();
                    // An empty code sends nothing and leaves the form as it is.
                    if (!verifyCode.isEmpty()) {
                        new PasswordResetRequest(this, this.uid, this.code, verifyCode, this.verifyRequestCallback, 1).execute();
                        y_2.D(this, this.inputField);
                        this.wrapper.setVisibility(8);
                        this.loadingView.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            }
            // The two password fields must match exactly, or only a toast appears and no request
            // is sent; empty but equal fields still pass this check.
            if (!this.inputField.getEditableText().toString().equals(this.confirmField.getEditableText().toString())) {
                DialogUtils.showToast(this, getString(R.string.passwd_error), 1);
                return;
            }
            // The same request class as in mode 2, but with the new password in place of the code,
            // resetRequestHandler as listener and a final argument of 0 instead of 1.
            new PasswordResetRequest(this, this.uid, this.code, this.inputField.getEditableText().toString(), this.resetRequestHandler, 0).execute();
            y_2.D(this, this.inputField);
            // After each request the form wrapper and the loading view switch visibility while the
            // request runs; the listeners handle what follows.
            this.wrapper.setVisibility(8);
            this.loadingView.setVisibility(0);
            return;
        }
        String account = this.inputField.getEditableText().toString();
        CallbackDispatcher listener = this.accountRequestListener;
        UserActionRequest request;
        // Input with "@" is sent as an e-mail address, otherwise as a user name
        if (account.contains("@")) {
            request = new UserActionRequest(this, null, account, listener, 2);
        } else {
            request = new UserActionRequest(this, account, null, listener, 2);
        }
        request.execute();
        y_2.D(this, this.inputField);
        this.wrapper.setVisibility(8);
        this.loadingView.setVisibility(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        this.pageMode = intent.getIntExtra("PAGE_MODE", 0);
        setContentView(R.layout.password_reset_email_confirm);
        this.wrapper = (ViewGroup) findViewById(R.id.wrapper_password_reset_email_confirm);
        this.descriptionText = (TextView) findViewById(R.id.txtDescription);
        this.inputField = (EditText) findViewById(R.id.txtPassword);
        this.confirmField = (EditText) findViewById(R.id.txtConfirm);
        this.applyButton = (TextView) findViewById(R.id.btn_apply);
        this.loadingView = (SylelinLoadingView) findViewById(R.id.pb_loading);
        // The apply button's background uses the theme accent for both colors, with a shade ratio
        // of 0.2.
        ThemedButtonBackground background = new ThemedButtonBackground(this);
        int color = ThemeColors.accentColor;
        background.setColors(color, color);
        background.shadeRatio = 0.2f;
        this.applyButton.setBackground(background);
        this.applyButton.setOnClickListener(this);
        // Background and hint colors come from named keys of the current theme.
        this.wrapper.setBackgroundColor(ThemeColors.current.getColor("table.background"));
        this.inputField.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.confirmField.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.inputField.setHintTextColor(ThemeColors.current.getColor("sylelinContent.foreground"));
        this.confirmField.setHintTextColor(ThemeColors.current.getColor("sylelinContent.foreground"));
        TopBarController actionBar = new TopBarController(this, findViewById(android.R.id.content), 0);
        int mode = this.pageMode;
        if (mode != 0) {
            if (mode != 1) {
                // Mode 2 reuses the password field for the verify code and hides the confirm
                // field.
                if (mode == 2) {
                    actionBar.setTitle(getString(R.string.change_email_title));
                    this.descriptionText.setText(R.string.login_reset_message);
                    this.inputField.setHint(R.string.login_verify_code);
                    this.inputField.setInputType(129);
                    this.confirmField.setVisibility(8);
                    this.uid = intent.getStringExtra("uid");
                    this.code = intent.getStringExtra("code");
                    return;
                }
                return;
            }
            // Mode 1 hides the description and uses both fields, new password and confirmation,
            // which onClick compares.
            actionBar.setTitle(getString(R.string.title_reset_password));
            this.descriptionText.setVisibility(8);
            this.inputField.setHint(R.string.new_password);
            this.confirmField.setHint(R.string.comfirm_password);
            this.inputField.setInputType(129);
            this.confirmField.setInputType(129);
            this.uid = intent.getStringExtra("uid");
            this.code = intent.getStringExtra("code");
            return;
        }
        // Mode 0 asks for an account with a single field and reads no uid or code.
        actionBar.setTitle(getString(R.string.reset_password));
        this.descriptionText.setText(R.string.reset_password_message);
        this.inputField.setHint(R.string.email);
        this.confirmField.setVisibility(8);
    }
}
