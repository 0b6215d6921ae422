/*
 * Builds ForumRemoteDataSourceImpl objects for injection from a provider of ForumApiService. Each
 * get call asks the provider once, casts the result and constructs a new data source through
 * newInstance.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.data_source;

import com.sylelin.android.kotlin.new_data_layer.forum.api.ForumApiService;

import inject.InstanceProvider;

public final class ForumRemoteDataSourceImpl_Factory implements InstanceProvider {
    private final InstanceProvider forumApiServiceProvider;

    public ForumRemoteDataSourceImpl_Factory(InstanceProvider forumApiServiceProvider) {
        this.forumApiServiceProvider = forumApiServiceProvider;
    }

    @Override
    public ForumRemoteDataSourceImpl get() {
        return newInstance((ForumApiService) this.forumApiServiceProvider.get());
    }

    public static ForumRemoteDataSourceImpl_Factory create(InstanceProvider forumApiServiceProvider) {
        return new ForumRemoteDataSourceImpl_Factory(forumApiServiceProvider);
    }

    /**
     * Usable without a factory: it takes the service directly and does the same construction step
     * that get performs after reading its provider.
     */
    public static ForumRemoteDataSourceImpl newInstance(ForumApiService forumApiService) {
        return new ForumRemoteDataSourceImpl(forumApiService);
    }
}
