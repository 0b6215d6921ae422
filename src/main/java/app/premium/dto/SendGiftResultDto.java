/*
 * Immutable value pairing a required success text with an optional nested SendGiftWalletDto.
 * SendGiftResultSerializer builds it through the seen-mask constructor. A missing text throws a
 * missing-field exception, while a missing wallet becomes null. equals, hashCode and toString
 * cover both fields.
 */
package app.premium.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SendGiftResultDto {
    public final String successText;
    public final SendGiftWalletDto wallet;
    public static final SendGiftResultCompanion Companion = new SendGiftResultCompanion();

    // successText is required, so bit 0 of seenMask must be set.
    public SendGiftResultDto(int seenMask, String successText, SendGiftWalletDto wallet) {
        if (1 == (seenMask & 1)) {
            this.successText = successText;
            // The wallet bit is checked only once the required text is confirmed; for example,
            // mask 1 gives a result with a null wallet.
            if ((seenMask & 2) == 0) {
                this.wallet = null;
            } else {
                this.wallet = wallet;
            }
        } else {
            // throwMissingFieldException throws in every case; the throw null only closes this
            // path for the final fields.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SendGiftResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGiftResultDto)) {
            return false;
        }
        SendGiftResultDto sendGiftResultDto = (SendGiftResultDto) obj;
        if (!Intrinsics.areEqual(this.successText, sendGiftResultDto.successText)) {
            return false;
        }
        return Intrinsics.areEqual(this.wallet, sendGiftResultDto.wallet);
    }

    @Override
    public final int hashCode() {
        // A null wallet adds 0, so the hash then depends on successText alone.
        int hashCode = this.successText.hashCode() * 31;
        SendGiftWalletDto wallet = this.wallet;
        return hashCode + (wallet == null ? 0 : wallet.hashCode());
    }

    @Override
    public final String toString() {
        return "SendGiftResultDto(successText=" + this.successText + ", wallet=" + this.wallet + ")";
    }
}
