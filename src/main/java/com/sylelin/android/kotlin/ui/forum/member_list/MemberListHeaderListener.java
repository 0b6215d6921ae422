/*
 * Callback a member-list header invokes when its subtitle is tapped.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

public interface MemberListHeaderListener {
    void onClick();
}
