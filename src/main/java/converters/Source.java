package converters;

import java.io.IOException;

import app.shortcut4.CallbackDispatcher;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.StringFormat;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * The request side of JsonConverterFactory: encodes a value with its serializer in the format the
 * dispatcher holds (the app's Json) and sends it as a body of the given content type.
 */
public final class Source implements Converter<Object, RequestBody> {
    public final MediaType contentType;
    public final SerializationStrategy serializer;
    public final CallbackDispatcher formatHolder;

    public Source(MediaType contentType, SerializationStrategy serializer, CallbackDispatcher formatHolder) {
        this.contentType = contentType;
        this.serializer = serializer;
        this.formatHolder = formatHolder;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        String text = ((StringFormat) formatHolder.target).encodeToString(serializer, value);
        return RequestBody.create(text, contentType);
    }
}
