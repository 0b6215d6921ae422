/*
 * Returns the shared EmoPackApiRequestSerializer singleton as this type's serializer.
 */
package emoticon2;

import kotlinx.serialization.KSerializer;

public final class EmoPackApiRequestCompanion {
    public final KSerializer serializer() {
        return EmoPackApiRequestSerializer.INSTANCE;
    }
}
