/*
 * A screen that binds five required views, wires an action button, and builds a terms line
 * containing a clickable link. It colors the screen from a lazily built ThemeColors, then hands
 * two collectors and an invoker to c_2 once the content is set. Any finish reports RESULT_OK to
 * the caller, and each resume logs a register_success analytics event.
 */
package com.sylelin.android.kotlin.register.view;

import app.analytics.AnalyticsHelper;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import app.glide.ClickHandler;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import loader.BitmapLoader;

import layouts.ActivityRegisterWelcomeBinding;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;

import app.register.RegisterWelcomeInvoker;
import app.register.WelcomeFlowCollector;
import app.register.WelcomeStateCollector;

import app.timeline2.MultiStepTask;

import app.theme2.ThemeColors;

import app.account4.ProfileEventsViewModel;

import prefs.AppPreferences;

public final class RegisterWelcomeActivity extends BaseActivity {
    public static final int INITIAL_STATE;
    public ActivityRegisterWelcomeBinding binding;
    public final LazyValue viewModel = BitmapLoader.lazy(new RegisterWelcomeInvoker(this, 0));
    /**
     * Requested with LazyThreadSafetyMode.NONE; getWelcomeViewModel reads it as a LazyHolder and
     * casts its value to ProfileEventsViewModel.
     */
    public final Object welcomeViewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new MultiStepTask(23, this));

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void finish() {
        // -1 is Activity.RESULT_OK, set here so every call to finish reports success to the
        // caller.
        setResult(-1);
        super.finish();
    }

    public final ProfileEventsViewModel getWelcomeViewModel() {
        return (ProfileEventsViewModel) ((LazyHolder) welcomeViewModel).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate the layout and bind its required views
        View view = getLayoutInflater().inflate(2131492909, null, false);
        // id is moved forward before each lookup so the exception names the first view not found.
        // The ImageView is only checked for presence and is not kept in the binding.
        int id = 2131296446;
        TextView actionButton = (TextView) AppPreferences.findChildViewById(view, 2131296446);
        if (actionButton != null) {
            id = 2131296763;
            if ((ImageView) AppPreferences.findChildViewById(view, 2131296763) != null) {
                id = 2131297449;
                TextView titleText = (TextView) AppPreferences.findChildViewById(view, 2131297449);
                if (titleText != null) {
                    id = 2131297470;
                    TextView termsText = (TextView) AppPreferences.findChildViewById(view, 2131297470);
                    if (termsText != null) {
                        id = 2131297478;
                        TextView extraText = (TextView) AppPreferences.findChildViewById(view, 2131297478);
                        if (extraText != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            this.binding = new ActivityRegisterWelcomeBinding(layout, actionButton, titleText, termsText,
                                    extraText);
                            setContentView(layout);
                            ActivityRegisterWelcomeBinding binding = this.binding;
                            ClickHandler clickHandler = new ClickHandler(21, this);
                            ((TextView) binding.actionButton).setOnClickListener(clickHandler);
                            // linkText is substituted into the format string, so it appears word
                            // for word inside message before both are passed to y_2.K.
                            String linkText = getString(2131886282);
                            String message = getString(2131886832, linkText);
                            SpannableString spannable = new SpannableString(message);
                            y_2.K(spannable, linkText, ContextCompat.getColor(this, 2131099694), false,
                                    new RegisterWelcomeInvoker(this, 1));
                            TextView terms = (TextView) binding.termsText;
                            terms.setText(spannable);
                            // Without LinkMovementMethod, clickable spans in a TextView do not
                            // respond to taps.
                            terms.setMovementMethod(LinkMovementMethod.getInstance());
                            LazyValue viewModel = this.viewModel;
                            ((ThemeColors) viewModel.getValue()).applyStatusBar();
                            ActivityRegisterWelcomeBinding binding1 = this.binding;
                            ThemeColors theme = (ThemeColors) viewModel.getValue();
                            ConstraintLayout root = (ConstraintLayout) binding1.root;
                            theme.applyBackground(root);
                            TextView title = (TextView) binding1.titleText;
                            int textColor = theme.textColor;
                            title.setTextColor(textColor);
                            ((TextView) binding1.termsText).setTextColor(textColor);
                            // Registered only after setContentView and the binding exist, so the
                            // collectors and the invoker can reach the views.
                            c_2.B(this, new WelcomeFlowCollector(this, null));
                            c_2.B(this, new WelcomeStateCollector(this, null));
                            c_2.A(this, new RegisterWelcomeInvoker(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        String error = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so coming back to this screen from another activity logs
        // register_success again.
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        AnalyticsHelper.logEvent("register_success", null);
    }
}
