/*
 * Selects which forums a ForumListViewModel lists: ALL, or the user's own (MY). ForumListFragment
 * picks the value from its arguments.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import app.util.HttpUtils;

import kotlin.enums.EnumEntries;

public enum ForumListViewModelType {
    ALL,
    MY;

    private static final EnumEntries<ForumListViewModelType> $ENTRIES = HttpUtils.enumEntries(values());

    public static EnumEntries<ForumListViewModelType> getEntries() {
        return $ENTRIES;
    }
}
