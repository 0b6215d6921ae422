/*
 * Shows the start screen: it blacks the status bar, inflates the start layout, puts a
 * ThemedBackground behind it, and on Android 13 or later asks for the notification permission when
 * it is not yet held. A shared Handler runs delayedStartTask 800 ms after every resume, and the
 * pause handler removes it, so the task only runs if the screen stays resumed that long.
 */
package com.sylelin.android.start;

import binding.ActivityStartBinding;

import tasks.StartTask;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.BaseActivity;

import drawable.ThemedBackground;

public class MainActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS;
    /**
     * Bound to the looper of the thread that constructs the activity, so the posted task runs on
     * that thread.
     */
    public final Handler mainHandler = new Handler();
    public final StartTask delayedStartTask = new StartTask(17, this);

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        ActivityStartBinding ui = ActivityStartBinding.inflate(getLayoutInflater());
        ConstraintLayout rootView = (ConstraintLayout) ui.root;
        setContentView(rootView);

        ThemedBackground bg = new ThemedBackground(this);
        ((View) ui.backgroundView).setBackground(bg);

        // The version check comes first, so the permission is only checked and requested on API 33
        // and above; the request code 0 is not examined in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels a still-pending start task; for example, pausing 500 ms after resume means the
        // 800 ms delay never elapses and the task is dropped.
        mainHandler.removeCallbacks(delayedStartTask);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each denied entry shows its own toast, and an empty result array shows nothing.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, "You can set the notification permission in the \"setting\"", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posted again on every resume, so coming back to the screen restarts the full 800 ms
        // wait.
        mainHandler.postDelayed(delayedStartTask, 800L);
    }
}
