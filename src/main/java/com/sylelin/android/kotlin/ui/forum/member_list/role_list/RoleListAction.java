package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

import kotlin.jvm.functions.Function0;

/**
 * Confirmation for one member item. caseIndex 0 unbans the member and any other value bans
 * them, so only zero and non-zero are told apart.
 */
public final class RoleListAction implements Function0<Object> {
    public final int caseIndex;
    public final RoleListFragment fragment;
    public final MemberListUiState.Item item;

    public RoleListAction(RoleListFragment roleListFragment, MemberListUiState.Item item, int i) {
        this.caseIndex = i;
        this.fragment = roleListFragment;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return RoleListFragment.unbanMemberConfirmationDialog$lambda$11(this.fragment, this.item);
            default:
                return RoleListFragment.banMemberConfirmationDialog$lambda$10(this.fragment, this.item);
        }
    }
}
