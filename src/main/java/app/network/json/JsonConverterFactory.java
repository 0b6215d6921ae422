/*
 * Plugs kotlinx JSON into Retrofit: for each request or response type Retrofit asks about, it
 * derives a KSerializer from the Json's serializers module and wraps it in a converter. Both
 * directions read the Json from the CallbackDispatcher's target, so the dispatcher must be built
 * around a Json instance.
 */
package app.network.json;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.KSerializer;

import retrofit2.Converter;
import retrofit2.Retrofit;

import kotlinx.serialization.json.Json;

import app.common2.TaggedHolder;

import kotlin.jvm.internal.Intrinsics;

import app.shortcut4.CallbackDispatcher;

import kotlinx.serialization.SerializersKt;

import okhttp3.MediaType;

import converters.Source;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends Converter.Factory {
    public final MediaType json;
    public final CallbackDispatcher serializerProvider;

    public JsonConverterFactory(MediaType json, CallbackDispatcher serializerProvider) {
        this.json = json;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public final Converter requestBodyConverter(
            Type type,
            Annotation[]_parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // The type, method annotations and Retrofit must be non-null; parameter annotations are
        // not checked.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        CallbackDispatcher dispatcher = serializerProvider;
        // The dispatcher target is cast to Json, so any other target throws ClassCastException
        // here.
        KSerializer serializer = SerializersKt.serializer(((Json) dispatcher.target).getSerializersModule(), type);
        // Request bodies are written by Source using the stored media type, the serializer and the
        // dispatcher.
        return new Source(json, serializer, dispatcher);
    }

    @Override
    public final Converter responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        CallbackDispatcher dispatcher = serializerProvider;
        KSerializer serializer = SerializersKt.serializer(((Json) dispatcher.target).getSerializersModule(), type);
        // The response side takes no media type; TaggedHolder gets only the serializer and the
        // Json target itself.
        return new TaggedHolder(27, serializer, dispatcher.target);
    }
}
