/*
 * Retrofit CallAdapter.Factory that claims only service methods returning Call<DataSourceResult<S,
 * E>>. It splits the two type arguments: S becomes the response type of a NetworkResponseAdapter,
 * and E gets its own body converter from Retrofit for decoding error bodies. Returning null lets
 * Retrofit offer the method to the next registered factory.
 */
package com.sylelin.android.kotlin.new_data_layer.base.network;

import app.glide.ScrollEventSink;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class NetworkResponseAdapterFactory extends CallAdapter.Factory {
    public static final int $stable = 8;
    private final ScrollEventSink logger;

    public NetworkResponseAdapterFactory(ScrollEventSink scrollEventSink) {
        Intrinsics.checkNotNullParameter(scrollEventSink, "logger");
        this.logger = scrollEventSink;
    }

    @Override // retrofit2.CallAdapter.Factory
    public CallAdapter get(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        NetworkResponseAdapter networkResponseAdapter;
        Intrinsics.checkNotNullParameter(type, "returnType");
        Intrinsics.checkNotNullParameter(annotationArr, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        if (!Call.class.equals(getRawType(type))) {
            return null;
        }
        // A bare Call with no type argument cannot say what it wraps, so it is rejected with an
        // exception rather than skipped.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("return type must be ParameterizedType as Call<DataSourceResult<Foo>>");
        }
        // getParameterUpperBound resolves wildcards, so Call<? extends DataSourceResult<Foo, Bar>>
        // is read as DataSourceResult<Foo, Bar>.
        Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
        if (!Intrinsics.areEqual(getRawType(parameterUpperBound), DataSourceResult.class)) {
            return null;
        }
        if (!(parameterUpperBound instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be ParameterizedType as DataSourceResult<Foo, Foo>");
        }
        ParameterizedType parameterizedType = (ParameterizedType) parameterUpperBound;
        Type parameterUpperBound2 = getParameterUpperBound(0, parameterizedType);
        // Example: for DataSourceResult<Foo, Bar>, Foo is the success type and Retrofit is asked
        // for a Bar decoder; if no registered converter handles Bar, Retrofit throws here.
        Converter responseBodyConverter = retrofit.responseBodyConverter(getParameterUpperBound(1, parameterizedType), annotationArr);
        Intrinsics.checkNotNull(parameterUpperBound2);
        networkResponseAdapter = new NetworkResponseAdapter(parameterUpperBound2, responseBodyConverter, this.logger);
        return networkResponseAdapter;
    }
}
