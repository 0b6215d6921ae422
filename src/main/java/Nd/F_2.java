package Nd;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonTransformingSerializer;

/** kotlinx.serialization's JsonTransformingSerializer under its R8 names; e() rewrites what is read. */
public abstract class F_2 extends JsonTransformingSerializer implements Id.a_2 {
    protected F_2(KSerializer serializer) {
        super(serializer);
    }

    /** transformDeserialize: the element to decode in place of the one read; unchanged by default */
    public m_2 e(m_2 element) {
        return element;
    }

    @Override
    protected JsonElement transformDeserialize(JsonElement element) {
        return e(m_2.of(element)).element;
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        return deserialize(decoder.decoder);
    }

    @Override
    public void c(Ld.d_2 encoder, Object value) {
        serialize(encoder.encoder, value);
    }

    @Override
    public SerialDescriptor d() {
        return getDescriptor();
    }
}
