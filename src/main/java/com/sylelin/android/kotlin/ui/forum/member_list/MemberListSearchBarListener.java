/*
 * Receives the query text when the member-list search bar is submitted or cleared.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

public interface MemberListSearchBarListener {
    void onQueryChange(String query);
}
