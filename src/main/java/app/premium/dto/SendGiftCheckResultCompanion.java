/*
 * Returns the single SendGiftCheckResultSerializer instance that encodes and decodes
 * SendGiftCheckResultDto.
 */
package app.premium.dto;

import kotlinx.serialization.KSerializer;

public final class SendGiftCheckResultCompanion {
    public final KSerializer serializer() {
        return SendGiftCheckResultSerializer.INSTANCE;
    }
}
