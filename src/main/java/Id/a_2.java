/*
 * Lets a serializer implement only the short-named a, c and d while kotlinx.serialization still
 * calls the standard members; each standard member wraps its Decoder or Encoder in the matching Ld
 * class and forwards to them.
 */
package Id;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** kotlinx.serialization's KSerializer under the R8 member names the emoticon serializers use. */
public interface a_2 extends KSerializer {
    /** deserialize */
    Object a(Ld.c_2 decoder);

    /** serialize */
    void c(Ld.d_2 encoder, Object value);

    /** getDescriptor */
    SerialDescriptor d();

    @Override
    default Object deserialize(Decoder decoder) {
        return a(new Ld.c_2(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        // A new Ld.d_2 is made on each call and nothing is kept between calls.
        c(new Ld.d_2(encoder), value);
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }
}
