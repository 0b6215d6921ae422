package Ld;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/** A kotlinx.serialization Encoder as the R8-renamed serializers call it. */
public final class d_2 {
    public final Encoder encoder;

    public d_2(Encoder encoder) {
        this.encoder = encoder;
    }

    /** beginStructure */
    public b_2 a(SerialDescriptor descriptor) {
        return new b_2(encoder.beginStructure(descriptor));
    }
}
