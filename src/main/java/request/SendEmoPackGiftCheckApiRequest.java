/*
 * Request body for checking an emo pack gift, holding only the pack id, with equality and hashing
 * based on that id. Deserialization goes through the mask constructor, which rejects input that
 * lacks emopack_id.
 */
package request;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SendEmoPackGiftCheckApiRequest {
    public static final SendEmoPackGiftCheckApiRequestCompanion Companion;
    public final long emopackId;

    static {
        Companion = new SendEmoPackGiftCheckApiRequestCompanion();
    }

    public SendEmoPackGiftCheckApiRequest(long emopackId) {
        super();
        this.emopackId = emopackId;
    }

    /**
     * Takes the id first and the mask second, the reverse of the four-field request's constructor;
     * bit 1 is the only element bit.
     */
    public SendEmoPackGiftCheckApiRequest(long emopackId, int seenMask) {
        // emopack_id is a required field
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SendEmoPackGiftCheckApiRequestSerializer.INSTANCE.getDescriptor());
            throw null;
         } else {
            this.emopackId = emopackId;
         }
     }

    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else {
            if (obj instanceof SendEmoPackGiftCheckApiRequest && this.emopackId == ((SendEmoPackGiftCheckApiRequest) obj).emopackId) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    public final int hashCode() {
        long id = this.emopackId;
        // Folds the long the same way Long.hashCode does, so id 5 hashes to 5.
        return (int) (id ^ id >>> 32);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SendEmoPackGiftCheckApiRequest(emopackId=");
        return builder.append(this.emopackId).append(")").toString();
    }
}
