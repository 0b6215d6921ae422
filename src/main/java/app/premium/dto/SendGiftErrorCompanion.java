/*
 * Returns the single SendGiftErrorSerializer instance that encodes and decodes SendGiftErrorDto.
 */
package app.premium.dto;

import kotlinx.serialization.KSerializer;

public final class SendGiftErrorCompanion {
    public final KSerializer serializer() {
        return SendGiftErrorSerializer.INSTANCE;
    }
}
