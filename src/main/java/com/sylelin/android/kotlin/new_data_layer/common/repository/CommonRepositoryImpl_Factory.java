/*
 * Builds CommonRepositoryImpl objects for injection from a provider of CommonRemoteDataSource.
 * Each get call takes one data source from that provider and constructs a new repository around it
 * through newInstance.
 */
package com.sylelin.android.kotlin.new_data_layer.common.repository;

import com.sylelin.android.kotlin.new_data_layer.common.data_source.CommonRemoteDataSource;

import inject.InstanceProvider;

public final class CommonRepositoryImpl_Factory implements InstanceProvider {
    private final InstanceProvider commonRemoteDataSourceProvider;

    public CommonRepositoryImpl_Factory(InstanceProvider commonRemoteDataSourceProvider) {
        this.commonRemoteDataSourceProvider = commonRemoteDataSourceProvider;
    }

    @Override
    public CommonRepositoryImpl get() {
        return newInstance((CommonRemoteDataSource) this.commonRemoteDataSourceProvider.get());
    }

    public static CommonRepositoryImpl_Factory create(InstanceProvider commonRemoteDataSourceProvider) {
        return new CommonRepositoryImpl_Factory(commonRemoteDataSourceProvider);
    }

    /**
     * Static, so the repository can be built directly from a data source already in hand, with no
     * provider or factory instance.
     */
    public static CommonRepositoryImpl newInstance(CommonRemoteDataSource commonRemoteDataSource) {
        return new CommonRepositoryImpl(commonRemoteDataSource);
    }
}
