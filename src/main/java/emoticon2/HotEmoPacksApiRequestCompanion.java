/*
 * Returns HotEmoPacksApiRequestSerializer.INSTANCE as this type's serializer.
 */
package emoticon2;

import kotlinx.serialization.KSerializer;

public final class HotEmoPacksApiRequestCompanion {
    public final KSerializer serializer() {
        return HotEmoPacksApiRequestSerializer.INSTANCE;
    }
}
