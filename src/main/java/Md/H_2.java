/*
 * Serializes maps with the given key and value serializers; decoded maps are LinkedHashMaps,
 * keeping the order entries arrived in.
 */
package Md;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

/** kotlinx.serialization's LinkedHashMapSerializer under its R8 name. */
public final class H_2 extends LibrarySerializer {
    public H_2(KSerializer keySerializer, KSerializer valueSerializer) {
        super(new LinkedHashMapSerializer(keySerializer, valueSerializer));
    }
}
