package serialinternal;

import kotlinx.serialization.internal.GeneratedSerializer;

/** kotlinx.serialization's GeneratedSerializer under the name the reactions DTO serializers use. */
public interface Serializer extends GeneratedSerializer {
}
