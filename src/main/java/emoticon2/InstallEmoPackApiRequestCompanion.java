/*
 * Returns the InstallEmoPackApiRequestSerializer singleton as this type's serializer.
 */
package emoticon2;

import kotlinx.serialization.KSerializer;

public final class InstallEmoPackApiRequestCompanion {
    public final KSerializer serializer() {
        return InstallEmoPackApiRequestSerializer.INSTANCE;
    }
}
