/*
 * Lists the four states of the member-list more menu, with NONE first; entries is built once from
 * values() and returned on each call.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.ui_state;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MemberListMoreMenuType {
    NONE,
    PERSONAL,
    BAN,
    UNBAN;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
