/*
 * Builds CommonRemoteDataSourceImpl objects for injection from a provider of CommonApiService. get
 * takes one service from that provider and passes it to newInstance, so each get call constructs a
 * new data source.
 */
package com.sylelin.android.kotlin.new_data_layer.common.data_source;

import com.sylelin.android.kotlin.new_data_layer.common.api.CommonApiService;

import inject.InstanceProvider;

public final class CommonRemoteDataSourceImpl_Factory implements InstanceProvider {
    private final InstanceProvider commonApiServiceProvider;

    public CommonRemoteDataSourceImpl_Factory(InstanceProvider commonApiServiceProvider) {
        this.commonApiServiceProvider = commonApiServiceProvider;
    }

    @Override
    public CommonRemoteDataSourceImpl get() {
        // The cast fails with ClassCastException if the provider yields anything other than a
        // CommonApiService.
        return newInstance((CommonApiService) this.commonApiServiceProvider.get());
    }

    public static CommonRemoteDataSourceImpl_Factory create(InstanceProvider commonApiServiceProvider) {
        return new CommonRemoteDataSourceImpl_Factory(commonApiServiceProvider);
    }

    public static CommonRemoteDataSourceImpl newInstance(CommonApiService commonApiService) {
        return new CommonRemoteDataSourceImpl(commonApiService);
    }
}
