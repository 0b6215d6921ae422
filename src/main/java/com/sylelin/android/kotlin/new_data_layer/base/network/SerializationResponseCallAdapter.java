package com.sylelin.android.kotlin.new_data_layer.base.network;

import app.glide.ScrollEventSink;

import retrofit2.Call;

import retrofit2.CallAdapter;

import kotlinx.serialization.json.Json;

import okhttp3.ResponseBody;

import java.lang.reflect.Type;

import kotlin.reflect.KClass;

/**
 * Call adapter that converts {@link Call} into {@link SerializationResponseCall} for a given successType and
 * errorType.
 */
public final class SerializationResponseCallAdapter<SuccessType, ErrorType> implements CallAdapter {
    /**
     * Type of a successful body, passed unchanged to every SerializationResponseCall this adapter
     * creates.
     */
    private final KClass successType;
    /**
     * Type used to parse the body of an error response.
     */
    private final KClass errorType;
    private final Json json;
    private final ScrollEventSink logger;

    /**
     * @param successType Type of successful body
     * @param errorType   Type of error body
     * @param json        Json serialization provider
     * @param logger      Logger for exception logging
     */
    public SerializationResponseCallAdapter(KClass successType, KClass errorType, Json json,
            ScrollEventSink logger) {
        this.successType = successType;
        this.errorType = errorType;
        this.json = json;
        this.logger = logger;
    }

    /**
     * Retrofit reads the body as raw ResponseBody, so no converter runs; parsing into successType
     * or errorType happens in the wrapping call.
     */
    @Override
    public Type responseType() {
        return ResponseBody.class;
    }

    /**
     * Each call gets its own wrapper, which shares this adapter's types, json and logger.
     */
    @Override
    public Call adapt(Call call) {
        return new SerializationResponseCall<>(call, successType, errorType, new Nd.c_2(json), logger);
    }
}
