/*
 * Returns the EmoticonEverythingApiRequestSerializer singleton as this type's serializer.
 */
package emoticon2;

import kotlinx.serialization.KSerializer;

public final class EmoticonEverythingApiRequestCompanion {
    public final KSerializer serializer() {
        return EmoticonEverythingApiRequestSerializer.INSTANCE;
    }
}
