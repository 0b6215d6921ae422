/*
 * Retrofit call adapter, built by NetworkResponseAdapterFactory, that reports the DataSourceResult
 * success type to Retrofit and wraps every call in a NetworkResponseCall sharing its error-body
 * converter and logger.
 */
package com.sylelin.android.kotlin.new_data_layer.base.network;

import app.glide.ScrollEventSink;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class NetworkResponseAdapter<S, E> implements CallAdapter {
    public static final int $stable = 8;
    private final Converter errorBodyConverter;
    private final ScrollEventSink logger;
    private final Type successType;

    public NetworkResponseAdapter(Type type, Converter converter, ScrollEventSink scrollEventSink) {
        Intrinsics.checkNotNullParameter(type, "successType");
        Intrinsics.checkNotNullParameter(converter, "errorBodyConverter");
        Intrinsics.checkNotNullParameter(scrollEventSink, "logger");
        this.successType = type;
        this.errorBodyConverter = converter;
        this.logger = scrollEventSink;
    }

    /**
     * Retrofit decodes 2xx bodies into this type, so it must be the first type argument of
     * DataSourceResult, not the DataSourceResult itself.
     */
    @Override // retrofit2.CallAdapter
    public Type responseType() {
        return this.successType;
    }

    @Override // retrofit2.CallAdapter
    public Call adapt(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        return new NetworkResponseCall(call, this.errorBodyConverter, this.logger);
    }
}
