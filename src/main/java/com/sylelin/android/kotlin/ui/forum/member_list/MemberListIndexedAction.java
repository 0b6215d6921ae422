/*
 * Adapts a selection index from a choice dialog into a Kotlin one-argument function. It forwards
 * the index, together with a shared ObjectRef, the fragment and the member item, to the ban-type
 * or unban-type handler on MemberListFragment.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.functions.Function1;

public final class MemberListIndexedAction implements Function1 {
    public final int kind; // 決定要轉交給哪個對話框回調
    public final ObjectRef target;
    public final MemberListFragment fragment;
    public final MemberListUiState.Item item;

    public MemberListIndexedAction(ObjectRef target, MemberListFragment fragment, MemberListUiState.Item item, int kind) {
        this.kind = kind;
        this.target = target;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a boxed Integer. Anything else throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int i = (int) o;

        switch (this.kind) {
            case 0: {
                return MemberListFragment.banTypeDialogClick(target, fragment, item, i);
            }
            default:
                return MemberListFragment.unbanTypeDialogClick(target, fragment, item, i);
        }
    }
}
