/*
 * Shows the splash layout under a black status bar and runs a TaskRunnable after an 800 ms delay.
 * The delay is posted on the main looper in onResume and removed in onPause, so it fires only if
 * the screen stays in the foreground for the whole delay.
 */
package com.sylelin.android.start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.TaskRunnable;

import app.ui2.SplashBinding;

import base.BaseActivity;

public final class SplashActivity extends BaseActivity {
    // The stability marker that the Compose compiler writes on each class; read by TaskRunnable.
    public static final int INITIAL_VALUE = 8;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable navigateRunnable = new TaskRunnable(1, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(-16777216);
        }

        setContentView((ConstraintLayout) SplashBinding.inflate(getLayoutInflater()).parent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.navigateRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // For example, pausing 500 ms after resume drops the callback, and the next onResume posts
        // it again with the full 800 ms.
        this.handler.postDelayed(navigateRunnable, 800L);
    }
}
