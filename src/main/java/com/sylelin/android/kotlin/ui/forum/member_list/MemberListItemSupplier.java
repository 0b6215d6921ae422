/*
 * Defers a ban or unban confirmation for one member item as a Kotlin no-argument function. Kind 0
 * calls onBanConfirmed, any other kind calls onUnbanConfirmed, and invoke returns the handler's
 * result.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

import kotlin.jvm.functions.Function0;

public final class MemberListItemSupplier implements Function0<Object> {
    public final int kind; // 決定要轉交給哪個對話框回調
    public final MemberListFragment fragment;
    public final MemberListUiState.Item item;

    public MemberListItemSupplier(MemberListFragment fragment, MemberListUiState.Item item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MemberListFragment.onBanConfirmed(fragment, item);
            // The order is the reverse of ForumHomeValueSupplier, where kind 0 means unban.
            default:
                return MemberListFragment.onUnbanConfirmed(fragment, item);
        }
    }
}
