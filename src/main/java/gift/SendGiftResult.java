/*
 * Immutable pair of the success message from a gift send and the resulting wallet state, which may
 * be null. Equality and hashing cover both fields.
 */
package gift;

import kotlin.jvm.internal.Intrinsics;

public final class SendGiftResult {
    public final String successText;
    public final WalletEntity wallet;

    public SendGiftResult(String successText, WalletEntity walletEntity) {
        // successText must not be null, or this call throws. wallet is stored even when it is
        // null.
        Intrinsics.checkNotNullParameter((Object)successText, "successText");
        this.successText = successText;
        this.wallet = walletEntity;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SendGiftResult)) {
            return false;
        }
        SendGiftResult sendGiftResult = (SendGiftResult)object;
        if (!Intrinsics.areEqual((Object)this.successText, (Object)sendGiftResult.successText)) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.wallet, (Object)sendGiftResult.wallet);
    }

    @Override
    public final int hashCode() {
        int textHash = this.successText.hashCode();
        WalletEntity walletEntity = this.wallet;
        // A null wallet contributes 0, so a result without a wallet hashes to the text's hash
        // times 31.
        int walletHash = walletEntity == null ? 0 : walletEntity.hashCode();
        return textHash * 31 + walletHash;
    }

    public final String toString() {
        // Logs show the label SendEmoticonGiftResultEntity, not this class's name.
        return "SendEmoticonGiftResultEntity(successText=" + this.successText + ", wallet=" + this.wallet + ")";
    }
}
