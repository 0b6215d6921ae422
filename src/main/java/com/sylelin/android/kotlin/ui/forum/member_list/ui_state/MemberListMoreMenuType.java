package com.sylelin.android.kotlin.ui.forum.member_list.ui_state;

import Q5.d0_2;

import Zc.a_2;

public enum MemberListMoreMenuType {
    NONE,
    PERSONAL,
    BAN,
    UNBAN;

    public static a_2 getEntries() {
        return entries;
    }

    /**
     * Built once from values(), so it keeps the declaration order above.
     */
    private static final a_2 entries = d0_2.s(values());

}
