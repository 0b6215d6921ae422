package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

import hd.a_2;

/**
 * Action bound to one member item. caseIndex 0 runs onItemClick and any other value runs
 * onMoreClick, so only zero and non-zero are told apart.
 */
public final class RoleListAction implements a_2 {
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
                return RoleListFragment.onItemClick(this.fragment, this.item);
            default:
                return RoleListFragment.onMoreClick(this.fragment, this.item);
        }
    }
}
