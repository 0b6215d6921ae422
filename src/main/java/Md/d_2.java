/*
 * Picks a kotlinx.serialization collection serializer from a kind code through forKind and hands
 * it to LibrarySerializer.
 */
package Md;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

/** kotlinx.serialization's collection serializers under their R8 name; kind 0 is a List. */
public class d_2 extends LibrarySerializer {
    public d_2(KSerializer elementSerializer, int kind) {
        super(forKind(elementSerializer, kind));
    }

    private static KSerializer forKind(KSerializer elementSerializer, int kind) {
        // Only kind 0, a List, is known; any other kind throws before a serializer is built.
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown collection kind " + kind);
        }
        return new ArrayListSerializer(elementSerializer);
    }
}
