/*
 * Immutable value holding a boolean flag plus optional daily_limit and daily_left counts, all
 * three optional in the input. SendGiftCheckResultSerializer builds it through the seen-mask
 * constructor, which fills in false or null for anything the input lacked. equals, hashCode and
 * toString cover all three fields.
 */
package app.premium.dto;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SendGiftCheckResultDto {
    public static final SendGiftCheckResultCompanion Companion = new SendGiftCheckResultCompanion();
    public final boolean sendGiftCheck;
    public final Integer dailyLimit;
    public final Integer dailyLeft;

    // Each bit of seenMask marks the matching field as present in the input.
    public SendGiftCheckResultDto(int seenMask, boolean sendGiftCheck, Integer dailyLimit, Integer dailyLeft) {
        // Bit 1 guards the flag, and a missing flag becomes false rather than null because the
        // field is a primitive.
        this.sendGiftCheck = (seenMask & 1) == 0 ? false : sendGiftCheck;
        if ((seenMask & 2) == 0) {
            this.dailyLimit = null;
        } else {
            this.dailyLimit = dailyLimit;
        }
        // Bit 4 is dailyLeft. For example, mask 5 keeps the flag and dailyLeft but sets dailyLimit
        // to null.
        if ((seenMask & 4) == 0) {
            this.dailyLeft = null;
        } else {
            this.dailyLeft = dailyLeft;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGiftCheckResultDto)) {
            return false;
        }
        SendGiftCheckResultDto sendGiftCheckResultDto = (SendGiftCheckResultDto) obj;
        if (this.sendGiftCheck != sendGiftCheckResultDto.sendGiftCheck) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dailyLimit, sendGiftCheckResultDto.dailyLimit)) {
            return false;
        }
        return Intrinsics.areEqual(this.dailyLeft, sendGiftCheckResultDto.dailyLeft);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so the flag hashes
        // as its boxed form would.
        int result = this.sendGiftCheck ? 1231 : 1237;
        Integer dailyLimit = this.dailyLimit;
        int hashCode = ((result * 31) + (dailyLimit == null ? 0 : dailyLimit.hashCode())) * 31;
        Integer dailyLeft = this.dailyLeft;
        return hashCode + (dailyLeft != null ? dailyLeft.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SendGiftCheckResultDto(sendGiftCheck=" + this.sendGiftCheck + ", dailyLimit=" + this.dailyLimit + ", dailyLeft=" + this.dailyLeft + ")";
    }
}
