package com.sylelin.android.kotlin.ui.forum.forum_list;

/** Implemented by the fragment that holds the forum list tabs, so a tab can open another one. */
public interface ForumListsNavigator {
    void switchTab(int index);
}
