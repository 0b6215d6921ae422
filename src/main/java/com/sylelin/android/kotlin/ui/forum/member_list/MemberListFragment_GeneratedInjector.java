/*
 * Declares the one call that injects a MemberListFragment's members.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

public interface MemberListFragment_GeneratedInjector {
    void injectMemberListFragment(MemberListFragment memberListFragment);
}
