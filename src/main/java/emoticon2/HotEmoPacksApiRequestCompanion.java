package emoticon2;

import serialization.KSerializer;

/**
 * Gives callers the shared serializer for HotEmoPacksApiRequest.
 */
public final class HotEmoPacksApiRequestCompanion {
    public final KSerializer serializer() {
        return HotEmoPacksApiRequestSerializer.INSTANCE;
    }
}
