/*
 * Adapts one of two RoleListFragment static handlers to a Kotlin one-argument function, so one
 * class serves both role callbacks. The constructor's int picks the handler once, and each invoke
 * passes the stored ObjectRef, fragment and member item plus the received argument as an int.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class RoleSelectionCallback implements Function1 {
    public final int caseIndex;
    public final ObjectRef helper;
    public final RoleListFragment fragment;
    public final MemberListUiState.Item item;

    public RoleSelectionCallback(ObjectRef helper, RoleListFragment roleListFragment, MemberListUiState.Item item, int i) {
        this.caseIndex = i;
        this.helper = helper;
        this.fragment = roleListFragment;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p0) {
        // Zero calls onRoleSelected and any other value calls onRoleChanged. The argument must be
        // a non-null Integer, or the cast or the unboxing throws.
        switch (caseIndex) {
            case 0:
                return RoleListFragment.onRoleSelected(this.helper, this.fragment, this.item, ((Integer) p0).intValue());
            default:
                return RoleListFragment.onRoleChanged(this.helper, this.fragment, this.item, ((Integer) p0).intValue());
        }
    }
}
