/*
 * Returns the single SendGiftCheckErrorSerializer instance that encodes and decodes
 * SendGiftCheckErrorDto.
 */
package app.premium.dto;

import kotlinx.serialization.KSerializer;

public final class SendGiftCheckErrorCompanion {
    public final KSerializer serializer() {
        return SendGiftCheckErrorSerializer.INSTANCE;
    }
}
