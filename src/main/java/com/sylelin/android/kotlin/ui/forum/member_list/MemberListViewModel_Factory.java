/*
 * Builds MemberListViewModel instances by pairing a ForumRepository, fetched from the stored
 * source, with forum info that the caller passes on each request.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import i8.a_2;

public final class MemberListViewModel_Factory {
    private final a_2 forumRepositoryProvider;

    public MemberListViewModel_Factory(a_2 instanceProvider) {
        this.forumRepositoryProvider = instanceProvider;
    }

    public static MemberListViewModel_Factory create(a_2 instanceProvider) {
        return new MemberListViewModel_Factory(instanceProvider);
    }

    /**
     * Because this is static, code that already holds a repository can construct a view model
     * without a factory instance.
     */
    public static MemberListViewModel newInstance(ForumRepository forumRepository, MemberListViewModelForumInfo memberListViewModelForumInfo) {
        return new MemberListViewModel(forumRepository, memberListViewModelForumInfo);
    }

    /**
     * The source's get() is called on every request, and its result is cast to ForumRepository
     * before construction.
     */
    public MemberListViewModel get(MemberListViewModelForumInfo memberListViewModelForumInfo) {
        return newInstance((ForumRepository) this.forumRepositoryProvider.get(), memberListViewModelForumInfo);
    }
}
