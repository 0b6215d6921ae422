/*
 * Builds TimelineRemoteDataSourceImpl objects for injection from a provider of TimelineApiService.
 * Each get call reads the provider once and passes the service to newInstance, which constructs a
 * new data source.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.datasource;

import com.sylelin.android.kotlin.new_data_layer.timeline.api.TimelineApiService;

import inject.InstanceProvider;

public final class TimelineRemoteDataSourceImpl_Factory implements InstanceProvider {
    private final InstanceProvider timelineApiServiceProvider;

    public TimelineRemoteDataSourceImpl_Factory(InstanceProvider timelineApiServiceProvider) {
        this.timelineApiServiceProvider = timelineApiServiceProvider;
    }

    @Override
    public TimelineRemoteDataSourceImpl get() {
        // The cast fails with ClassCastException if the provider yields anything other than a
        // TimelineApiService.
        return newInstance((TimelineApiService) this.timelineApiServiceProvider.get());
    }

    public static TimelineRemoteDataSourceImpl_Factory create(InstanceProvider timelineApiServiceProvider) {
        return new TimelineRemoteDataSourceImpl_Factory(timelineApiServiceProvider);
    }

    public static TimelineRemoteDataSourceImpl newInstance(TimelineApiService timelineApiService) {
        return new TimelineRemoteDataSourceImpl(timelineApiService);
    }
}
