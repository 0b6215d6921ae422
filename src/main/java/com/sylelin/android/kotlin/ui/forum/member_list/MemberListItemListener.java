/*
 * Callbacks for a member row: onMemberClick for taps on the member's identity views, onMoreClick
 * for the overflow button.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState;

public interface MemberListItemListener {

    void onMemberClick(final MemberListUiState.Item item);
    void onMoreClick(final MemberListUiState.Item item);

}
