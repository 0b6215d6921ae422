/*
 * Sets up state for shortcut settings and hands a new ShortcutSettingsInitTask to C_2.m from its
 * constructor. Two state holders start from InitialShortcutState and InitialMessageState, and each
 * is also kept wrapped in a z_2 as shortcutState and messageState. events likewise wraps
 * mutableEvents in a y_2. The repository and Context are rejected if null and kept as fields.
 */
package com.sylelin.android.kotlin.shortcut.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.flow2.UserShortcutRepository;

import shortcutsettings.InitialMessageState;
import shortcutsettings.InitialShortcutState;
import shortcutsettings.ShortcutSettingsInitTask;

import android.content.Context;

import androidx.lifecycle.W_2;
import androidx.lifecycle.b0_2;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.D_2;
import kotlinx.coroutines.flow.E_2;
import kotlinx.coroutines.flow.S_2;
import kotlinx.coroutines.flow.y_2;
import kotlinx.coroutines.flow.z_2;

public final class ShortcutSettingsViewModel extends b0_2 {
    public final Context context;
    public final D_2 mutableEvents;
    public final y_2 events;
    public final S_2 mutableMessageState;
    public final z_2 messageState;
    public final S_2 mutableShortcutState;
    public final z_2 shortcutState;
    public final UserShortcutRepository shortcutRepository;
    public final String tag = "ShortcutSettingsViewModel";

    public ShortcutSettingsViewModel(UserShortcutRepository shortcutRepository, Context context) {
        Intrinsics.checkNotNullParameter(shortcutRepository, "shortcutRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        this.shortcutRepository = shortcutRepository;
        this.context = context;
        this.mutableEvents = new D_2(0, 0, 1);
        this.events = new y_2(this.mutableEvents);
        // Both holders are seeded with the initial-state singletons before the init task is
        // created.
        this.mutableShortcutState = E_2.a(InitialShortcutState.INSTANCE);
        this.shortcutState = new z_2(this.mutableShortcutState);
        this.mutableMessageState = E_2.a(InitialMessageState.INSTANCE);
        this.messageState = new z_2(this.mutableMessageState);
        // This line stays last because the task receives this view model, so every field above
        // must be assigned before it is handed over.
        C_2.m(W_2.h(this), null, 0, new ShortcutSettingsInitTask(this, null), 3);
    }
}
