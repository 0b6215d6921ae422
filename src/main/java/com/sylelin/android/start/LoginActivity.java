/*
 * Entry screen that offers login and shows a privacy-policy hint whose policy name opens the
 * policy page in the in-app browser. Activities started from here report back through
 * onActivityResult. On success, the screen opens the registration welcome screen, goes to
 * MainActivity as a fresh task, or returns RESULT_OK to its caller, depending on the request code
 * and the autoStartNext flag that start sets.
 */
package com.sylelin.android.start;

import app.dispatch.ThunkInvoker;

import app.glide.ClickHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import app.ui2.LoginBinding;

import app.analytics.AnalyticsHelper;

import app.locale.SystemLanguageProvider;

public class LoginActivity extends BaseActivity {
    // The stability marker that the Compose compiler writes on each class; read by its listeners.
    public static final int INITIAL_VALUE = 8;
    /**
     * True only when the intent carried isAutoStartNext, as start sets it; it decides whether
     * success leads to MainActivity or only back to the caller.
     */
    public boolean autoStartNext = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoginBinding dispatcher = LoginBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) dispatcher.parent);

        Window window = getWindow();
        if (window != null) {
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(-16777216);
        }

        autoStartNext = getIntent().getBooleanExtra("isAutoStartNext", false);

        ((TextView) dispatcher.pending).setOnClickListener(new ClickHandler(7, this));
        ((TextView) dispatcher.pending).setVisibility(0);

        String privacyPolicy = getString(R.string.privacy_policy);
        // The policy name is put into the hint's format string. The spannable, the same name, a
        // blue color and openPrivacyPolicy are then passed to y_2.K, and LinkMovementMethod lets
        // clickable spans in the TextView react to taps.
        SpannableString spannable = new SpannableString(String.format(getString(R.string.privacy_policy_hint), privacyPolicy));
        y_2.K(spannable, privacyPolicy, ContextCompat.getColor(this, R.color.Sylelin_Blue_Default_33aceb), false, this::openPrivacyPolicy);
        ((TextView) dispatcher.cache).setText(spannable);
        ((TextView) dispatcher.cache).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) dispatcher.cache).setVisibility(0);
        ((View) dispatcher.ready).setVisibility(0);
        // The log-in button of the button row opens the log-in form.
        dispatcher.login.setOnClickListener(view -> new ThunkInvoker(10, this).invoke());
    }

    /** The privacy policy page, in the app's browser, in the app's language (as the about page opens it). */
    public final Object openPrivacyPolicy() {
        WebBrowserActivity.openUrl(this, "https://www.sylelin.com/privacy?from_app=1&lang="
                + new SystemLanguageProvider(getApplication()).getCurrentLanguage());
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // -1 is RESULT_OK; any other result, such as a cancel, leaves this screen open unchanged.
        // For example, when the registration welcome screen started with code 3 returns OK, the
        // code is not 2, so MainActivity opens if autoStartNext is true; otherwise the result goes
        // back to the caller and this screen finishes.
        if (-1 == resultCode) {
            if (requestCode == 2) {
                Intent intent2 = new Intent();
                intent2.setClass(this, RegisterWelcomeActivity.class);
                startActivityForResult(intent2, 3);
                overridePendingTransition(R.anim.translate2left_in, R.anim.translate2left_out);
            } else if (autoStartNext) {
                Intent intent3 = new Intent();
                intent3.setClass(this, MainActivity.class);
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so MainActivity
                // starts on a fresh task with the earlier activities removed.
                intent3.setFlags(268468224);
                startActivity(intent3);
                finish();
            } else {
                setResult(-1);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including returns from screens this one opened.
        AnalyticsHelper.logScreenView("user_portal", null);
    }

    /**
     * Uses the same new-and-clear-task flags, so the caller's task is replaced, and sets
     * isAutoStartNext so that a successful login then opens MainActivity.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(268468224);
        intent.putExtra("isAutoStartNext", true);
        activity.startActivity(intent);
    }
}
