/*
 * Immutable wallet snapshot carried inside SendGiftResultDto. It holds a required user id and bone
 * count plus four optional fields: acceptGift, lastTxId, lastChanged and status.
 * SendGiftWalletSerializer builds it through the seen-mask constructor, which throws when either
 * required bit is clear and sets any absent optional field to null. equals and hashCode go through
 * all six fields in declaration order.
 */
package app.premium.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

@Serializable
public final class SendGiftWalletDto {
    public static final SendGiftWalletCompanion Companion = new SendGiftWalletCompanion();
    public final long userId;
    public final String acceptGift;
    public final int bones;
    public final Integer lastTxId;
    public final String lastChanged;
    public final String status;

    // userId and bones are required, so bits 0 and 2 of seenMask must be set.
    public SendGiftWalletDto(int seenMask, long userId, String acceptGift, int bones, Integer lastTxId, String lastChanged, String status) {
        // Mask 5 is bits 1 and 4 together, so both userId and bones must be present. For example,
        // mask 7 passes, while mask 3 lacks bones and throws.
        if (5 != (seenMask & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 5, SendGiftWalletSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        // The optional fields map to bits 2, 8, 16 and 32 in descriptor order. A missing one
        // becomes null whatever argument was passed.
        if ((seenMask & 2) == 0) {
            this.acceptGift = null;
        } else {
            this.acceptGift = acceptGift;
        }
        this.bones = bones;
        if ((seenMask & 8) == 0) {
            this.lastTxId = null;
        } else {
            this.lastTxId = lastTxId;
        }
        if ((seenMask & 16) == 0) {
            this.lastChanged = null;
        } else {
            this.lastChanged = lastChanged;
        }
        if ((seenMask & 32) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGiftWalletDto)) {
            return false;
        }
        SendGiftWalletDto sendGiftWalletDto = (SendGiftWalletDto) obj;
        if (this.userId != sendGiftWalletDto.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acceptGift, sendGiftWalletDto.acceptGift)) {
            return false;
        }
        if (this.bones != sendGiftWalletDto.bones) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastTxId, sendGiftWalletDto.lastTxId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastChanged, sendGiftWalletDto.lastChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, sendGiftWalletDto.status);
    }

    @Override
    public final int hashCode() {
        long userId = this.userId;
        // Folds the long id into an int the way Long.hashCode does, by XOR-ing its high and low 32
        // bits. Each following field is then chained in with a factor of 31, in the order equals
        // checks them.
        int result = ((int) (userId ^ (userId >>> 32))) * 31;
        String acceptGift = this.acceptGift;
        int hashCode = (((result + (acceptGift == null ? 0 : acceptGift.hashCode())) * 31) + this.bones) * 31;
        Integer lastTxId = this.lastTxId;
        int hashCode2 = (hashCode + (lastTxId == null ? 0 : lastTxId.hashCode())) * 31;
        String lastChanged = this.lastChanged;
        int hashCode3 = (hashCode2 + (lastChanged == null ? 0 : lastChanged.hashCode())) * 31;
        String status = this.status;
        return hashCode3 + (status != null ? status.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with WalletDto, which is the last part of the serial name in
        // SendGiftWalletSerializer's descriptor, not the Java class name.
        StringBuilder sb = new StringBuilder("WalletDto(userId=");
        sb.append(this.userId);
        sb.append(", acceptGift=");
        sb.append(this.acceptGift);
        sb.append(", bones=");
        sb.append(this.bones);
        sb.append(", lastTxId=");
        sb.append(this.lastTxId);
        sb.append(", lastChanged=");
        sb.append(this.lastChanged);
        sb.append(", status=");
        return n2_2.j(sb, this.status, ")");
    }
}
