/*
 * Forwards a click on one member list row to a static handler of MemberListItemViewHolder, chosen
 * by an int type, and passes it the holder, the row's item and the clicked view.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import android.view.View;

import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

public final class MemberListItemClickListener implements View.OnClickListener {
    /**
     * Picks the handler in onClick: 0 avatar, 1 display name, 2 role, 3 nickname, and any other
     * value the more handler.
     */
    public final int type;
    public final MemberListItemViewHolder holder;
    public final MemberListUiState.Item item;

    /**
     * Takes the type as its last argument, though it is the first field; nothing checks its range.
     */
    public MemberListItemClickListener(MemberListItemViewHolder holder, MemberListUiState.Item item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 to 3 pick their handler; 4 and any other value run handleMoreClick. Handlers
        // receive the holder and the item given at construction, not whatever the holder shows
        // later.
        switch (this.type) {
            case 0:
                MemberListItemViewHolder.handleAvatarClick(this.holder, this.item, view);
                return;
            case 1:
                MemberListItemViewHolder.handleDisplayNameClick(this.holder, this.item, view);
                return;
            case 2:
                MemberListItemViewHolder.handleRoleClick(this.holder, this.item, view);
                return;
            case 3:
                MemberListItemViewHolder.handleNicknameClick(this.holder, this.item, view);
                return;
            default:
                MemberListItemViewHolder.handleMoreClick(this.holder, this.item, view);
                return;
        }
    }
}
