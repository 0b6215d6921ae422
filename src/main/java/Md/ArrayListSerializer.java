package Md;

import kotlinx.serialization.KSerializer;

/** The R8-merged collection serializer (Md.d_2) under the name the reactions DTOs use. */
public final class ArrayListSerializer extends d_2 {
    public ArrayListSerializer(KSerializer elementSerializer, int kind) {
        super(elementSerializer, kind);
    }
}
