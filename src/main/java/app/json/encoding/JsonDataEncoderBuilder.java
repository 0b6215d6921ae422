/*
 * Holds the encoder maps, fallback and null-handling flag that a JSON encoding context is built
 * from. A type maps either to an object encoder, which writes it as a JSON object, or to a value
 * encoder, which writes one bare JSON value. Registering through this class puts a type in one map
 * and removes it from the other. The constructor pre-registers value encoders for String, Boolean
 * and Date. The fallback is the kind-0 MapEntryEncoder, which throws for any type.
 */
package app.json.encoding;

import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.ObjectEncoder;

import java.util.Date;
import java.util.HashMap;

public final class JsonDataEncoderBuilder implements EncoderConfig {

    public static final MapEntryEncoder unsupportedEncoder;
    public static final PrimitiveEncoder stringEncoder;
    public static final PrimitiveEncoder booleanEncoder;
    public static final DateEncoder dateEncoder = new DateEncoder();

    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    public boolean ignoreNullValues;

    static {
        unsupportedEncoder = new MapEntryEncoder(0);
        stringEncoder = new PrimitiveEncoder(0);
        booleanEncoder = new PrimitiveEncoder(1);
    }

    public JsonDataEncoderBuilder() {
        objectEncoders = new HashMap<>();
        valueEncoders = new HashMap<>();
        fallbackEncoder = unsupportedEncoder;
        ignoreNullValues = false;

        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);

        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);

        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    /**
     * Any earlier value encoder for the same type is dropped, so the object encoder takes over;
     * returns this for chaining.
     */
    public final EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }
}
