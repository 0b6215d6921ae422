package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.RepeatOnLifecycleKt;

import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import okhttp3.TlsVersion;

/**
 * App helpers that the minifier merged under this name (nothing of Glide's): lifecycle collection
 * and back handling for activities, the plurk editor's start, cursor columns and small utilities.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 {
    private c_2() {
    }

    /** Runs block in owner's lifecycleScope each time the owner is STARTED, cancelled on STOPPED. */
    public static Job B(LifecycleOwner owner, Function2 block) {
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> RepeatOnLifecycleKt.repeatOnLifecycle(
                        owner.getLifecycle(), Lifecycle.State.STARTED, block, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Handles the activity's back presses with onBack while it is alive: onBack returns true when it
     * handled the press; false passes the press on to the activity's default handling.
     */
    public static OnBackPressedCallback A(ComponentActivity activity, Function0 onBack) {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!Boolean.TRUE.equals(onBack.invoke())) {
                    setEnabled(false);
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);
        return callback;
    }

    /** Opens the plurk editor: a private plurk to plurkerId (none when -1), with optional starting text. */
    public static void I(long plurkerId, Context context, String defaultContent) {
        Intent intent = new Intent();
        intent.putExtra("OPTION", SylelinEditorActivity.DEFAULT_OPTION);
        intent.setClass(context, SylelinEditorActivity.class);
        if (plurkerId != -1L) {
            intent.putExtra("PRIVATE_MESSAGE_TO_PLURKER", plurkerId);
        }
        if (defaultContent != null) {
            intent.putExtra("DEFAULT_CONTENT", defaultContent);
        }
        context.startActivity(intent);
    }

    /** Opens the plurk editor on an existing plurk to edit it (option 1: the editor sends an edit, not a new plurk). */
    public static void J(Context context, long sylelinId) {
        Intent intent = new Intent();
        intent.putExtra("OPTION", 1);
        intent.putExtra("EDIT_ID", sylelinId);
        intent.setClass(context, SylelinEditorActivity.class);
        context.startActivity(intent);
    }

    /** The index of a column the query must have returned (Room's getColumnIndexOrThrow). */
    public static int r(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        // Room also accepts the column quoted with backticks.
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow(name);
    }

    /** The value, or a NullPointerException with message when it is null. */
    public static <T> T j(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The TLS version named by the platform's protocol name (okhttp's TlsVersion.forJavaName). */
    public static TlsVersion q(String javaName) {
        return TlsVersion.Companion.forJavaName(javaName);
    }

    /** dp in whole pixels of the device's density. */
    public static int g(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A list of the one element (listOf). */
    public static <T> List<T> y(T element) {
        return Collections.singletonList(element);
    }

    /** Whether the app turned Hilt's fragment getContext() fix off (FragmentGetContextFix). */
    public static boolean w(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** One emoticon of the picker's grid (app.ui.compose.EmoticonPicker.emoticonCell). */
    public static void b(androidx.compose.ui.Modifier modifier, emoticon.EmoticonImageUiState emoticon, String title,
            app.clicks.CallbackDispatcher onEmoticonClick, androidx.compose.runtime.Composer composer, int changed) {
        app.ui.compose.EmoticonPicker.emoticonCell(modifier, emoticon, title, onEmoticonClick, composer, changed);
    }
}
