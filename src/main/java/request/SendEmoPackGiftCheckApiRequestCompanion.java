/*
 * Returns the single shared serializer instance for the check request.
 */
package request;

import kotlinx.serialization.KSerializer;

public final class SendEmoPackGiftCheckApiRequestCompanion {
    public final KSerializer serializer() {
        return SendEmoPackGiftCheckApiRequestSerializer.INSTANCE;
    }
}
