/*
 * Declares the one call that injects a RoleListFragment's members.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

public interface RoleListFragment_GeneratedInjector {
    void injectRoleListFragment(RoleListFragment roleListFragment);
}
