/*
 * Immutable holder for two optional values, a Boolean flag and a reason string, built by
 * SendGiftCheckErrorSerializer through the seen-mask constructor. Any field missing from the input
 * is left null. equals, hashCode and toString all work on the values of both fields.
 */
package app.premium.dto;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SendGiftCheckErrorDto {
    public static final SendGiftCheckErrorCompanion Companion = new SendGiftCheckErrorCompanion();
    public final Boolean sendGiftCheck;
    public final String reason;

    // Each bit of seenMask marks the matching field as present in the input.
    public SendGiftCheckErrorDto(int seenMask, Boolean sendGiftCheck, String reason) {
        // Bit 1 guards sendGiftCheck, so without it the argument is ignored and the field becomes
        // null. For example, mask 2 keeps only reason.
        if ((seenMask & 1) == 0) {
            this.sendGiftCheck = null;
        } else {
            this.sendGiftCheck = sendGiftCheck;
        }
        if ((seenMask & 2) == 0) {
            this.reason = null;
        } else {
            this.reason = reason;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGiftCheckErrorDto)) {
            return false;
        }
        SendGiftCheckErrorDto sendGiftCheckErrorDto = (SendGiftCheckErrorDto) obj;
        if (!Intrinsics.areEqual(this.sendGiftCheck, sendGiftCheckErrorDto.sendGiftCheck)) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, sendGiftCheckErrorDto.reason);
    }

    @Override
    public final int hashCode() {
        Boolean sendGiftCheck = this.sendGiftCheck;
        // A null field contributes 0, so an instance with both fields null hashes to 0.
        int hashCode = (sendGiftCheck == null ? 0 : sendGiftCheck.hashCode()) * 31;
        String reason = this.reason;
        return hashCode + (reason != null ? reason.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SendGiftCheckErrorDto(sendGiftCheck=" + this.sendGiftCheck + ", reason=" + this.reason + ")";
    }
}
