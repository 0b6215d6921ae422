/*
 * Builds TimelineRepositoryImpl objects for injection from two providers, one for the Android
 * Context and one for TimelineRemoteDataSource. Each get call reads both providers, context first
 * because Java evaluates arguments left to right, and then constructs a new repository.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.repository;

import android.content.Context;

import com.sylelin.android.kotlin.new_data_layer.timeline.datasource.TimelineRemoteDataSource;

import inject.InstanceProvider;

import kotlinx.coroutines.Dispatchers;

public final class TimelineRepositoryImpl_Factory implements InstanceProvider {
    private final InstanceProvider contextProvider;
    private final InstanceProvider timelineRemoteDataSourceProvider;

    public TimelineRepositoryImpl_Factory(InstanceProvider contextProvider, InstanceProvider timelineRemoteDataSourceProvider) {
        this.contextProvider = contextProvider;
        this.timelineRemoteDataSourceProvider = timelineRemoteDataSourceProvider;
    }

    @Override
    public TimelineRepositoryImpl get() {
        return newInstance((Context) this.contextProvider.get(), (TimelineRemoteDataSource) this.timelineRemoteDataSourceProvider.get());
    }

    public static TimelineRepositoryImpl_Factory create(InstanceProvider contextProvider, InstanceProvider timelineRemoteDataSourceProvider) {
        return new TimelineRepositoryImpl_Factory(contextProvider, timelineRemoteDataSourceProvider);
    }

    public static TimelineRepositoryImpl newInstance(Context context, TimelineRemoteDataSource timelineRemoteDataSource) {
        // The IO dispatcher is not injected. Every repository built here, whether through get or
        // directly, receives Dispatchers.getIO() as its third argument.
        return new TimelineRepositoryImpl(context, timelineRemoteDataSource, Dispatchers.getIO());
    }
}
