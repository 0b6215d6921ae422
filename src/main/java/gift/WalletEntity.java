/*
 * Immutable snapshot of a user's wallet: the user id, the gift-acceptance policy, a bones balance,
 * the last transaction id, the last change time and a status. equals and hashCode agree field by
 * field, so two snapshots holding the same values act alike as map keys and in comparisons.
 */
package gift;

import app.model5.ReplyPolicy;
import app.premium.model.WalletStatus;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class WalletEntity {
    public final long userId;
    public final ReplyPolicy acceptGift;
    public final int bones;
    /**
     * Boxed and nullable; equals compares it with a null-aware check.
     */
    public final Integer lastTxId;
    /**
     * The constructor stores the passed Date reference. Changing that Date afterwards therefore
     * changes this entity's equality and hash.
     */
    public final Date lastChanged;
    public final WalletStatus status;

    public WalletEntity(long userId, ReplyPolicy acceptGift, int bones, Integer lastTxId, Date date, WalletStatus walletStatus) {
        this.userId = userId;
        this.acceptGift = acceptGift;
        this.bones = bones;
        this.lastTxId = lastTxId;
        this.lastChanged = date;
        this.status = walletStatus;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WalletEntity)) {
            return false;
        }
        WalletEntity other = (WalletEntity)object;
        if (this.userId != other.userId) {
            return false;
        }
        // acceptGift and status are compared by identity with ==. The transaction id and the date
        // use null-aware equals.
        if (this.acceptGift != other.acceptGift) {
            return false;
        }
        if (this.bones != other.bones) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.lastTxId, (Object)other.lastTxId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.lastChanged, (Object)other.lastChanged)) {
            return false;
        }
        return this.status == other.status;
    }

    @Override
    public final int hashCode() {
        long userId = this.userId;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same result as
        // Long.hashCode. For example, id 5 gives 5.
        int result = (int)(userId ^ userId >>> 32);
        Object value = this.acceptGift;
        // Each nullable field adds 0 when it is null. Before each next field is added, the running
        // result is multiplied by 31.
        result = ((result *= 31) + (value == null ? 0 : value.hashCode())) * 31 + this.bones;
        value = this.lastTxId;
        result = (result *= 31) + (value == null ? 0 : value.hashCode());
        result *= 31;
        value = this.lastChanged;
        result = (result += (value == null ? 0 : value.hashCode())) * 31;
        value = this.status;
        return result + (value == null ? 0 : value.hashCode());
    }

    public final String toString() {
        return "WalletEntity(userId=" + this.userId + ", acceptGift=" + (Object)((Object)this.acceptGift) + ", bones=" + this.bones + ", lastTxId=" + this.lastTxId + ", lastChanged=" + this.lastChanged + ", status=" + (Object)((Object)this.status) + ")";
    }
}
