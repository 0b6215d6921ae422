/*
 * Writes objects as JSON through an Android JsonWriter wrapped around the given Writer. It acts
 * both as the object context that encoders add named fields to and as the value context for single
 * values. writeValue picks a form by type in a fixed order: null, numbers, byte arrays as Base64
 * text, other arrays and collections as JSON arrays, String-keyed maps as objects, a registered
 * object encoder, a registered value encoder, enum names, and last the fallback encoder. Object
 * encoders call back into add and writeField, so nested values recurse through writeValue. The
 * maps and fallback are kept by reference, not copied.
 */
package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonDataEncoderContext implements ObjectEncoderContext, ValueEncoderContext {

    /**
     * Constant true, so the check in ensureActive before each write cannot fail within this class.
     */
    public final boolean active = true;
    public final JsonWriter writer;

    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    /**
     * When true, writeField skips a null field entirely, writing neither its name nor a value;
     * when false it writes the name followed by null.
     */
    public final boolean ignoreNullValues;

    public JsonDataEncoderContext(
        Writer writer,
        HashMap objectEncoders,
        HashMap valueEncoders,
        MapEntryEncoder fallback,
        boolean ignoreNullValues
    ) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        writeField(value, fieldDescriptor.name);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(value);
        return this;
    }

    public final void ensureActive() {
        if (!active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * The order of checks matters: numbers, arrays, collections and maps are handled before the
     * encoder maps are consulted, so an encoder registered for Integer, int[], a List or a Map is
     * never reached from here.
     */
    public final JsonDataEncoderContext writeValue(Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return this;
        } else if (object instanceof Number) {
            writer.value(((Number) object));
            return this;
        } else if (object.getClass().isArray()) {
            if (object instanceof byte[]) {
                byte[] bytes = (byte[]) object;
                String encoded;
                ensureActive();
                // A byte[] becomes one Base64 string instead of an array of numbers; for example,
                // the bytes 1, 2, 3 become "AQID".
                encoded = Base64.encodeToString(bytes, 2);
                writer.value(encoded);
                return this;
            }
            writer.beginArray();
            if (object instanceof int[]) {
                for (int e : (int[]) object) {
                    writer.value(e);
                }
            } else if (object instanceof long[]) {
                for (long e : (long[]) object) {
                    ensureActive();
                    writer.value(e);
                }
            } else if (object instanceof double[]) {
                for (double e : (double[]) object) {
                    writer.value(e);
                }
            } else if (object instanceof boolean[]) {
                for (boolean e : (boolean[]) object) {
                    writer.value(e);
                }
            } else if (object instanceof Number[]) {
                for (Number e : (Number[]) object) {
                    writeValue(e);
                }
            } else {
                for (Object e : (Object[]) object) {
                    writeValue(e);
                }
            }
            writer.endArray();
            return this;
        } else if (object instanceof Collection) {
            Collection<?> collection = (Collection<?>) object;
            writer.beginArray();
            Iterator<?> it = collection.iterator();
            // Elements are written in the collection's own iteration order.
            while (it.hasNext()) {
                writeValue(it.next());
            }
            writer.endArray();
            return this;
        } else if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            writer.beginObject();
            for (Map.Entry<?, ?> entry :
                    map.entrySet()) {
                // Keys must be Strings. A non-String key makes the cast fail, and that failure is
                // rethrown as an EncodingException naming the key and its class. Each entry goes
                // through writeField, so ignoreNullValues also drops map entries with null values.
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    Object value = entry.getValue();
                    writeField(value, name);
                } catch (ClassCastException e) {
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            e);
                }
            }
            writer.endObject();
            return this;
        }
        {
            Class cls = object.getClass();
            // Lookup is by exact runtime class, so a subclass of a registered type does not match.
            // The encoder runs between beginObject and endObject and adds its fields back through
            // this context.
            ObjectEncoder e = (ObjectEncoder) objectEncoders.get(cls);
            if (e != null) {
                writer.beginObject();
                e.encode(object, this);
                writer.endObject();
                return this;
            }
        }
        {
            Class cls = object.getClass();
            // A value encoder writes a bare value. For example, the String and Boolean encoders
            // call add(String) or add(boolean) on this context.
            ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(cls);
            if (valueEncoder != null) {
                valueEncoder.encode(object, this);
                return this;
            }
        }

        // An enum with no registered encoder is written as its constant name; for example, a
        // constant HIGH becomes "HIGH".
        if (object instanceof Enum) {
            String value = ((Enum<?>) object).name();
            ensureActive();
            writer.value(value);
            return this;
        }
        // The fallback encoder throws for every type it gets.
        writer.beginObject();
        fallbackEncoder.encode(object, this);
        throw null;
    }

    /**
     * Writes a named field. With ignoreNullValues set, a null value is skipped and no name is
     * written; otherwise a null value is written as name: null. A non-null value goes to
     * writeValue after the name, which keeps the writer's name-then-value order.
     */
    public final JsonDataEncoderContext writeField(Object object, String fieldName) throws IOException {
        if (ignoreNullValues) {
            if (object == null) {
                return this;
            }
            ensureActive();
            writer.name(fieldName);
            return writeValue(object);
        }
        ensureActive();
        writer.name(fieldName);
        if (object == null) {
            writer.nullValue();
            return this;
        }
        return writeValue(object);
    }
}
