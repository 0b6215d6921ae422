/*
 * Lets the library's built-in serializers stand wherever an Id.a_2 is wanted. The short-named a, c
 * and d unwrap the Ld wrapper and call serializer, while the standard members call it directly,
 * skipping the wrap that Id.a_2's defaults would add.
 */
package Md;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** An Id.a_2 over one of kotlinx.serialization's own serializers: the base of the R8-named built-ins. */
public abstract class LibrarySerializer implements Id.a_2 {
    public final KSerializer serializer;

    protected LibrarySerializer(KSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        // Reads the Decoder held in the wrapper, so both paths reach the same serializer with the
        // same input.
        return serializer.deserialize(decoder.decoder);
    }

    @Override
    public void c(Ld.d_2 encoder, Object value) {
        serializer.serialize(encoder.encoder, value);
    }

    @Override
    public SerialDescriptor d() {
        return serializer.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }
}
