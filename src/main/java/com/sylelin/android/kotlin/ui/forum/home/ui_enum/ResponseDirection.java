/*
 * Defines the two paging directions for loading responses, each mapped to the integer sent to the
 * API: LoadForward sends 1 and LoadBackward sends -1.
 */
package com.sylelin.android.kotlin.ui.forum.home.ui_enum;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ResponseDirection {
    LoadForward(1),
    LoadBackward(-1);

    private final int apiInt;

    ResponseDirection(int apiInt) {
        this.apiInt = apiInt;
    }

    public final int getApiInt() {
        return apiInt;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
