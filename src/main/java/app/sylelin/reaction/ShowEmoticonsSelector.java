/*
 * Item holding one sylelin id; equality and hashing use only that id.
 */
package app.sylelin.reaction;

public final class ShowEmoticonsSelector extends ItemHolder {
    public final long sylelinId;

    public ShowEmoticonsSelector(long j) {
        this.sylelinId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowEmoticonsSelector)) {
            return false;
        }
        return this.sylelinId == ((ShowEmoticonsSelector) obj).sylelinId;
    }

    @Override
    public final int hashCode() {
        long j = this.sylelinId;
        // Folds the high 32 bits into the low ones: for 0x100000002, the high half is 1 and the
        // low half is 2, so the hash is 1 ^ 2 = 3.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "ShowEmoticonsSelector(sylelinId=" + this.sylelinId + ")";
    }
}
