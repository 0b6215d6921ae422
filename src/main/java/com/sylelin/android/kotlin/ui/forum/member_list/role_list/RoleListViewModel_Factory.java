/*
 * Builds RoleListViewModel instances by pairing a ForumRepository, taken from the stored source,
 * with forum info that the caller gives on each request.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list;

import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import i8.a_2;

public final class RoleListViewModel_Factory {
    private final a_2 forumRepositoryProvider;

    public RoleListViewModel_Factory(a_2 instanceProvider) {
        this.forumRepositoryProvider = instanceProvider;
    }

    public static RoleListViewModel_Factory create(a_2 instanceProvider) {
        return new RoleListViewModel_Factory(instanceProvider);
    }

    /**
     * Because this is static, a caller that already has a repository can build a view model
     * without any factory instance.
     */
    public static RoleListViewModel newInstance(ForumRepository forumRepository, RoleListViewModelForumInfo roleListViewModelForumInfo) {
        return new RoleListViewModel(forumRepository, roleListViewModelForumInfo);
    }

    /**
     * The source's get() runs on every request, and its result is cast to ForumRepository before
     * construction.
     */
    public RoleListViewModel get(RoleListViewModelForumInfo roleListViewModelForumInfo) {
        return newInstance((ForumRepository) this.forumRepositoryProvider.get(), roleListViewModelForumInfo);
    }
}
