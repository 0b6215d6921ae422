package com.bumptech.glide;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.RepeatOnLifecycleKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import prefs.AppPreferences;

/**
 * App helpers that the minifier merged under this name (nothing of Glide's): lifecycle collection
 * and back handling for fragments, dialogs, toasts, the preferences file and small utilities.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    /** The app's preferences file (SYLELIN_PREFERENCES), as the application opened it at start. */
    public static SharedPreferences b = AppPreferences.preferences;

    private e_2() {
    }

    /** The fragment's view binding holder, cleared whenever the fragment's view is destroyed. */
    public static app.viewbinding.ViewBindingProperty J(Fragment fragment) {
        return new app.viewbinding.ViewBindingProperty(fragment);
    }

    /**
     * Runs block in the fragment's view lifecycleScope each time its view is STARTED, cancelled on
     * STOPPED and for good when the view is destroyed.
     */
    public static Job v(Fragment fragment, Function2 block) {
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> RepeatOnLifecycleKt.repeatOnLifecycle(
                        owner.getLifecycle(), Lifecycle.State.STARTED, block, (Continuation) continuation));
    }

    /**
     * Handles back presses with onBack while the fragment is alive: onBack returns true when it
     * handled the press; false passes the press on to the activity's default handling.
     */
    public static OnBackPressedCallback x(Fragment fragment, Function0 onBack) {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!Boolean.TRUE.equals(onBack.invoke())) {
                    setEnabled(false);
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment, callback);
        return callback;
    }

    /** An IllegalStateException with message unless the condition holds (checkState). */
    public static void e(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Shows a dialog; a null title, button text or listener leaves that part out or just dismisses. */
    public static AlertDialog E(Context context, String title, String message, String positiveText,
                                DialogInterface.OnClickListener onPositive, String negativeText,
                                DialogInterface.OnClickListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, onPositive);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, onNegative);
        }
        return builder.show();
    }

    /** Appends count SQL placeholders, "?,?,?" for 3 (Room's appendPlaceholders). */
    public static void g(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /** A handler on looper whose messages are not held back by vsync barriers. */
    public static Handler k(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }

    /** value as an int, held at Integer.MIN_VALUE/MAX_VALUE when it does not fit. */
    public static int D(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /** Shows message in a short toast. */
    public static void L(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A grid of emoticons (app.ui.compose.EmoticonPicker.emoticonGrid). */
    public static void a(androidx.compose.ui.Modifier modifier, java.util.List emoticons, app.clicks.CallbackDispatcher onEmoticonClick,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui.compose.EmoticonPicker.emoticonGrid(modifier, emoticons, onEmoticonClick, composer, changed);
    }
}
