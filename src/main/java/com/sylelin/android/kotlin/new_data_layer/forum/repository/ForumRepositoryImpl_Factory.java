/*
 * Builds ForumRepositoryImpl objects for injection from a provider of ForumRemoteDataSource. Each
 * get call reads the provider once and wraps the result in a new repository through newInstance.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository;

import com.sylelin.android.kotlin.new_data_layer.forum.data_source.ForumRemoteDataSource;

import inject.InstanceProvider;

public final class ForumRepositoryImpl_Factory implements InstanceProvider {
    private final InstanceProvider forumRemoteDataSourceProvider;

    public ForumRepositoryImpl_Factory(InstanceProvider forumRemoteDataSourceProvider) {
        this.forumRemoteDataSourceProvider = forumRemoteDataSourceProvider;
    }

    @Override
    public ForumRepositoryImpl get() {
        return newInstance((ForumRemoteDataSource) this.forumRemoteDataSourceProvider.get());
    }

    /**
     * Static counterpart to the constructor. It only stores the given provider and does not call
     * it, so the provider is first read inside get.
     */
    public static ForumRepositoryImpl_Factory create(InstanceProvider forumRemoteDataSourceProvider) {
        return new ForumRepositoryImpl_Factory(forumRemoteDataSourceProvider);
    }

    public static ForumRepositoryImpl newInstance(ForumRemoteDataSource forumRemoteDataSource) {
        return new ForumRepositoryImpl(forumRemoteDataSource);
    }
}
