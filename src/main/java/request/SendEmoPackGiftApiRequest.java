/*
 * Request body for sending an emo pack gift: a pack id, a quantity, an optional message and an
 * anonymous flag, with value-based equals, hashCode and toString. The Companion hands out the
 * serializer. Its deserialize builds instances through the mask constructor, which rejects input
 * missing a required field and turns an absent message into null.
 */
package request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SendEmoPackGiftApiRequest {
    public static final SendEmoPackGiftApiRequestCompanion Companion;
    public final long emopackId;
    public final int quantity;
    public final String message;
    public final boolean sendAsAnonymous;

    static {
        Companion = new SendEmoPackGiftApiRequestCompanion();
    }

    public SendEmoPackGiftApiRequest(long emopackId, int quantity, String message, boolean sendAsAnonymous) {
        super();
        this.emopackId = emopackId;
        this.quantity = quantity;
        this.message = message;
        this.sendAsAnonymous = sendAsAnonymous;
    }

    /**
     * seenMask uses bit 1 for emopack_id, 2 for quantity, 4 for message and 8 for
     * send_as_anonymous, so 11 is 1+2+8. For example a mask of 9 lacks bit 2 and throws.
     */
    public SendEmoPackGiftApiRequest(int seenMask, long emopackId, int quantity, String message, boolean sendAsAnonymous) {
        // emopack_id, quantity and send_as_anonymous are required fields
        if (11 != (seenMask & 11))
        {
           PluginExceptionsKt.throwMissingFieldException(seenMask, 11, SendEmoPackGiftApiRequestSerializer.INSTANCE.getDescriptor());
           // Not reached, since throwMissingFieldException throws a MissingFieldException.
           throw null;
        }
        this.emopackId = emopackId;
        this.quantity = quantity;
        // With bit 4 clear the message was absent from the input, so null is stored whatever
        // argument was passed.
        if ((seenMask & 4) == 0)
        this.message = null;
        else
        this.message = message;
        this.sendAsAnonymous = sendAsAnonymous;
     }

    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else {
            if (obj instanceof SendEmoPackGiftApiRequest) {
                SendEmoPackGiftApiRequest other = (SendEmoPackGiftApiRequest) obj;
                // Compares id, then quantity, then message (null-safe, two nulls are equal), then
                // the flag, returning false at the first difference.
                if (this.emopackId == other.emopackId) {
                    if (this.quantity != other.quantity) {
                        return false;
                    }

                    if (!Intrinsics.areEqual((Object) this.message, (Object) other.message)) {
                        return false;
                    }

                    if (this.sendAsAnonymous != other.sendAsAnonymous) {
                        return false;
                    }

                    return true;
                }
            }

            result = false;
        }

        return result;
    }

    public final int hashCode() {
        long id = this.emopackId;
        // The id is folded as (int)(id ^ id >>> 32) and combined with multiplier 31. For example
        // id 1 and quantity 2 give (1*31+2)*31 = 1023 before the message hash is added.
        int hash = ((int) (id ^ id >>> 32) * 31 + this.quantity) * 31;
        String message = this.message;
        int messageHash;
        if (message == null) {
            messageHash = 0;
        } else {
            messageHash = message.hashCode();
        }

        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (hash + messageHash) * 31 + (this.sendAsAnonymous ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SendEmoPackGiftApiRequest(emopackId=");
        builder.append(this.emopackId);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", sendAsAnonymous=");
        builder.append(this.sendAsAnonymous);
        builder.append(")");
        return builder.toString();
    }
}
