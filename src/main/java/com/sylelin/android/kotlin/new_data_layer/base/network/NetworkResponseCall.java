/*
 * Retrofit Call wrapper that routes each outcome of the delegate, whether a transport error, a 2xx
 * or an error status, to Callback.onResponse as a successful Retrofit Response whose body is a
 * DataSourceResult. Only asynchronous use through enqueue is supported; execute throws.
 * Cancellation, request, timeout and state queries pass straight to the delegate, and clone wraps
 * a clone of it with the same converter and logger.
 */
package com.sylelin.android.kotlin.new_data_layer.base.network;

import app.glide.ScrollEventSink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import okhttp3.Request;

import app.core.HashHelper;
import kotlin.jvm.internal.Intrinsics;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import okio.Timeout;

public final class NetworkResponseCall<D, E> implements Call {
    public static final int $stable = 8;
    private final Call delegate;
    /**
     * Decodes non-2xx error bodies; its result becomes the data of the Error.
     */
    final Converter errorConverter;
    final ScrollEventSink logger;

    public NetworkResponseCall(Call call, Converter converter, ScrollEventSink scrollEventSink) {
        Intrinsics.checkNotNullParameter(call, "delegate");
        Intrinsics.checkNotNullParameter(converter, "errorConverter");
        Intrinsics.checkNotNullParameter(scrollEventSink, "logger");
        this.delegate = call;
        this.errorConverter = converter;
        this.logger = scrollEventSink;
    }

    @Override // retrofit2.Call
    public void cancel() {
        this.delegate.cancel();
    }

    @Override // retrofit2.Call
    public void enqueue(final Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.delegate.enqueue(new Callback() {
            // Transport failures have no HTTP status, so the code is Integer.MIN_VALUE, which no
            // real response carries; String.valueOf turns a null exception message into the text
            // "null".
            @Override
            public void onFailure(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                HashHelper.log(logger, "network onFailure " + t.getMessage());
                callback.onResponse(NetworkResponseCall.this, Response.success(new DataSourceResult.Error(null, String.valueOf(t.getMessage()), Integer.MIN_VALUE)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object failure;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                okhttp3.Response httpResponse = response.raw();
                // isSuccessful means a status from 200 to 299; a 204 or other empty 2xx becomes a
                // Success with null data, so success handlers must accept null.
                if (httpResponse.isSuccessful()) {
                    if (response.body() != null) {
                        callback.onResponse(NetworkResponseCall.this, Response.success(new DataSourceResult.Success(response.body())));
                        return;
                    } else {
                        callback.onResponse(NetworkResponseCall.this, Response.success(new DataSourceResult.Success(null)));
                        return;
                    }
                }
                // Conversion is skipped when there is no error body or its declared length is
                // zero; an unknown length (-1) still goes to the converter, and any exception it
                // throws becomes null data.
                if (response.errorBody() == null || response.errorBody().contentLength() == 0L) {
                    failure = null;
                } else {
                    try {
                        failure = errorConverter.convert(response.errorBody());
                    } catch (Exception unused) {
                        failure = null;
                    }
                }
                // The Error carries the HTTP reason phrase and status, for example message "Not
                // Found" and code 404; the two branches below differ only in the log line and in
                // whether decoded data is attached.
                String message = httpResponse.message();
                int code = httpResponse.code();
                if (failure != null) {
                    HashHelper.log(logger, "network error type: errorBody != null && " + message);
                    Intrinsics.checkNotNullExpressionValue(message, "message(...)");
                    callback.onResponse(NetworkResponseCall.this, Response.success(new DataSourceResult.Error(failure, message, code)));
                    return;
                }
                HashHelper.log(logger, "network error type: errorBody == null && " + message);
                Intrinsics.checkNotNullExpressionValue(message, "message(...)");
                callback.onResponse(NetworkResponseCall.this, Response.success(new DataSourceResult.Error(null, message, code)));
            }
        });
    }

    public Response execute() {
        throw new UnsupportedOperationException("NetworkResponseCall doesn't support execute");
    }

    @Override // retrofit2.Call
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override // retrofit2.Call
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override // retrofit2.Call
    public Request request() {
        Request request = this.delegate.request();
        Intrinsics.checkNotNullExpressionValue(request, "request(...)");
        return request;
    }

    @Override // retrofit2.Call
    public Timeout timeout() {
        Timeout timeout = this.delegate.timeout();
        Intrinsics.checkNotNullExpressionValue(timeout, "timeout(...)");
        return timeout;
    }

    @Override // retrofit2.Call
    public Call clone() {
        Call clone = this.delegate.clone();
        Intrinsics.checkNotNullExpressionValue(clone, "clone(...)");
        return new NetworkResponseCall(clone, this.errorConverter, this.logger);
    }
}
