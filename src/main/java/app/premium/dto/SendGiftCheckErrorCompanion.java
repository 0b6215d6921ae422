package app.premium.dto;

import Id.KSerializer;

public final class SendGiftCheckErrorCompanion {
    /**
     * Returns the single shared serializer; every call yields the same instance.
     */
    public final KSerializer serializer() {
        return SendGiftCheckErrorSerializer.INSTANCE;
    }
}
