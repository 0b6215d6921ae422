/*
 * Retrofit call-adapter factory that takes only service methods returning Call<DataSourceResult<S,
 * E>>. It passes both body classes, the Json instance and the logger to
 * SerializationResponseCallAdapter.
 */
package com.sylelin.android.kotlin.new_data_layer.base.network

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

import kotlinx.serialization.json.Json

import app.glide.ScrollEventSink

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class SerializationResponseCallAdapterFactory(
    private val logger: ScrollEventSink,
    private val json: Json,
) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory.
        if (Call::class.java != getRawType(returnType)) {
            return null
        }
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("return type must be ParameterizedType as Call<DataSourceResult<Foo>>")
        }
        // The upper bound resolves a wildcard argument, such as out DataSourceResult, to the type
        // itself.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != DataSourceResult::class.java) {
            return null
        }
        if (responseType !is ParameterizedType) {
            throw IllegalStateException("Response must be ParameterizedType as DataSourceResult<Foo, Foo>")
        }
        val successType = responseType.actualTypeArguments[0]
        // Each type argument must be a plain class, because it is cast to Class; a generic
        // argument such as List<Foo> fails here.
        val successBodyClass = (successType as Class<*>).kotlin

        val errorType = responseType.actualTypeArguments[1]
        val errorBodyClass = (errorType as Class<*>).kotlin

        return SerializationResponseCallAdapter<Any, Any>(successBodyClass, errorBodyClass, json, logger)
    }
}
