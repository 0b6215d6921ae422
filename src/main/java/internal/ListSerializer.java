package internal;

import kotlinx.serialization.KSerializer;

/** The R8-merged collection serializer (Md.d_2) under the name the emoticon pack requests use. */
public final class ListSerializer extends Md.d_2 {
    public ListSerializer(KSerializer elementSerializer, int kind) {
        super(elementSerializer, kind);
    }
}
