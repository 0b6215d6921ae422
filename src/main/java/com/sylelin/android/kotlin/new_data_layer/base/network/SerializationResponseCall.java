/*
 * Retrofit Call wrapper that reads the delegate's raw body text itself and turns each outcome into
 * a successful Retrofit Response carrying a DataSourceResult. The text goes to json.a with a
 * kotlinx serializer looked up from successType or errorType: 2xx responses try the success type
 * first and fall back to the error type, other statuses try only the error type, and text neither
 * type accepts becomes an Error with no data. Only enqueue is supported; the other Call methods
 * forward to the delegate.
 */
package com.sylelin.android.kotlin.new_data_layer.base.network;

import app.core.HashHelper;

import app.glide.ScrollEventSink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.Request;
import okhttp3.ResponseBody;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import kotlin.jvm.internal.Intrinsics;

import okio.Timeout;

import java.io.IOException;

import kotlin.reflect.KClass;

import Nd.c_2;

public final class SerializationResponseCall<SuccessType, ErrorType> implements Call {
    public static final int $stable = 8;
    /**
     * Its responses must carry okhttp3 ResponseBody bodies, since onResponse casts body() to that
     * type.
     */
    private final Call delegate;
    private final KClass errorType;
    private final c_2 json;
    private final ScrollEventSink logger;
    private final KClass successType;

    public SerializationResponseCall(Call call, KClass type, KClass type2, c_2 mapper, ScrollEventSink scrollEventSink) {
        Intrinsics.checkNotNullParameter(call, "delegate");
        Intrinsics.checkNotNullParameter(type, "successType");
        Intrinsics.checkNotNullParameter(type2, "errorType");
        Intrinsics.checkNotNullParameter(mapper, "json");
        Intrinsics.checkNotNullParameter(scrollEventSink, "logger");
        this.delegate = call;
        this.successType = type;
        this.errorType = type2;
        this.json = mapper;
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
            @Override
            public void onFailure(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Transport failures use Integer.MIN_VALUE as the code, a value no HTTP status
                // takes, and substitute a fixed text when the exception has no message.
                String message = t.getMessage();
                if (message == null) {
                    message = "Network failure";
                }
                DataSourceResult.Error error = new DataSourceResult.Error(null, message, Integer.MIN_VALUE);
                callback.onResponse(SerializationResponseCall.this, Response.success(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody responseBody = (ResponseBody) response.body();
                // When body() is null, as Retrofit leaves it for non-2xx statuses, the error body
                // is read instead; string() consumes and closes the body, so it can be read only
                // once.
                ResponseBody bodyOrError = responseBody == null ? response.errorBody() : responseBody;
                String strString2;
                try {
                    strString2 = bodyOrError != null ? bodyOrError.string() : null;
                } catch (IOException e) {
                    // A body that breaks off while being read is reported like a transport
                    // failure.
                    onFailure(call, e);
                    return;
                }
                // No text at all, for example a 204 where Retrofit supplies neither body, is an
                // Error with the real status code rather than a Success; an empty but present body
                // is the text "" and goes on to parsing.
                if (strString2 == null) {
                    DataSourceResult.Error error = new DataSourceResult.Error(null, "Empty response body", response.raw().code());
                    callback.onResponse(SerializationResponseCall.this, Response.success(error));
                    return;
                }
                if (response.raw().isSuccessful()) {
                    parseSuccess(strString2, callback, response);
                } else {
                    parseError(strString2, callback, response);
                }
            }
        });
    }

    /**
     * Example: a 200 whose text fits only the error type yields Error(decoded, the HTTP message,
     * 200); text fitting neither yields Error(null, "Unparseable response", 200).
     */
    final void parseSuccess(String str, Callback callback, Response response) {
        Object objDecode;
        try {
            // Any exception while decoding falls through to parseError with the same text.
            objDecode = this.json.a(kotlinx.serialization.SerializersKt.serializer(this.successType), str);
        } catch (Exception e) {
            HashHelper.log(this.logger, "Failed to parse success response: " + e.getMessage());
            parseError(str, callback, response);
            return;
        }
        callback.onResponse(this, Response.success(new DataSourceResult.Success(objDecode)));
    }

    /**
     * The serializer lookup sits inside the try, so a KClass without a serializer ends the same
     * way as malformed text.
     */
    final void parseError(String str, Callback callback, Response response) {
        Object objDecode;
        String str2;
        try {
            objDecode = this.json.a(kotlinx.serialization.SerializersKt.serializer(this.errorType), str);
            str2 = response.raw().message();
            Intrinsics.checkNotNullExpressionValue(str2, "message(...)");
        } catch (Exception e) {
            HashHelper.log(this.logger, "Failed to parse error response: " + e.getMessage());
            // A decoding failure still reports the real status code, so callers can tell an
            // unreadable 500 from a transport failure.
            callback.onResponse(this, Response.success(new DataSourceResult.Error(null, "Unparseable response", response.raw().code())));
            return;
        }
        callback.onResponse(this, Response.success(new DataSourceResult.Error(objDecode, str2, response.raw().code())));
    }

    public Response execute() {
        throw new UnsupportedOperationException("SerializationResponseCall doesn't support execute");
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
        Call call = this.delegate;
        KClass type = this.successType;
        KClass type2 = this.errorType;
        Call call2 = call.clone();
        Intrinsics.checkNotNullExpressionValue(call2, "clone(...)");
        return new SerializationResponseCall(call2, type, type2, this.json, this.logger);
    }
}
