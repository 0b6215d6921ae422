/*
 * Returns the single shared serializer instance as this class's serializer.
 */
package request;

import kotlinx.serialization.KSerializer;

public final class SendEmoPackGiftApiRequestCompanion {
    public final KSerializer serializer() {
        return SendEmoPackGiftApiRequestSerializer.INSTANCE;
    }
}
