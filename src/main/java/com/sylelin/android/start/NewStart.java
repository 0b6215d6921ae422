/*
 * Shows the start screen with two visible buttons and a footer, each button given a
 * StartButtonListener with its own index. When a launched activity reports RESULT_OK, the screen
 * either opens MainTabsActivity as a fresh task or hands RESULT_OK back to its own caller, chosen
 * by the isAutoStartNext intent extra. Any other result leaves the screen open.
 */
package com.sylelin.android.start;

import binding.ActivityStartBinding;

import theme.ThemeColors;

import drawable.ThemedBackground;
import drawables.ThemedButtonBackground;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.MainTabsActivity;

import onboarding.StartButtonListener;

import base.BaseActivity;

public class NewStart extends BaseActivity {
    public static final int DEFAULT_FLAGS;

    /**
     * Read from the launching intent in onCreate and false when the extra is missing;
     * onActivityResult relies on it having been set there.
     */
    public boolean isAutoStartNext = false;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so a RESULT_OK from any activity this screen launched
        // takes one of the two branches below.
        if (RESULT_OK == resultCode) {
            if (isAutoStartNext) {
                Intent intent = new Intent();
                intent.setClass(NewStart.this, MainTabsActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the current task, so back from
                // MainTabsActivity does not return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStartBinding ui = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) ui.root);
        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        isAutoStartNext = getIntent().getBooleanExtra("isAutoStartNext", false);

        ThemedBackground bg = new ThemedBackground(this);
        ((View) ui.backgroundView).setBackground(bg);

        ThemedButtonBackground btnBg = new ThemedButtonBackground(this);
        // Width and height both come from ThemeColors.buttonSize, giving a square background.
        btnBg.setSize(ThemeColors.buttonSize, ThemeColors.buttonSize);
        btnBg.fillAlpha = 0.2f;
        View primaryButton = (TextView) ui.primaryButton;
        primaryButton.setBackground(btnBg);
        // Index 0 goes to the primary button and 1 to the secondary; only the primary gets the
        // themed background.
        primaryButton.setOnClickListener(new StartButtonListener(this, 0));
        primaryButton.setVisibility(View.VISIBLE);

        View secondaryButton = (TextView) ui.secondaryButton;
        secondaryButton.setOnClickListener(new StartButtonListener(this, 1));
        secondaryButton.setVisibility(View.VISIBLE);

        ((View) ui.footer).setVisibility(View.VISIBLE);
    }
}
