/*
 * Immutable value holding a gift-send check result: a flag, a daily limit and the amount left. It
 * is compared and hashed field by field.
 */
package gift;

public final class SendGiftCheckResult {
    public final boolean sendGiftCheck;
    public final int dailyLimit;
    public final int dailyLeft;

    /**
     * The constructor takes its arguments in the order limit, left, flag, which differs from the
     * field order, so callers pass the flag last.
     */
    public SendGiftCheckResult(int dailyLimit, int dailyLeft, boolean sendGiftCheck) {
        this.sendGiftCheck = sendGiftCheck;
        this.dailyLimit = dailyLimit;
        this.dailyLeft = dailyLeft;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SendGiftCheckResult)) {
            return false;
        }
        SendGiftCheckResult sendGiftCheckResult = (SendGiftCheckResult)object;
        if (this.sendGiftCheck != sendGiftCheckResult.sendGiftCheck) {
            return false;
        }
        if (this.dailyLimit != sendGiftCheckResult.dailyLimit) {
            return false;
        }
        return this.dailyLeft == sendGiftCheckResult.dailyLeft;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false. Each field is folded
        // in with a multiply-by-31 step. For example, true, 5, 2 gives (1231*31+5)*31+2 = 1183148.
        return (((this.sendGiftCheck ? 1231 : 1237) * 31 + this.dailyLimit) * 31 + this.dailyLeft);
    }

    @Override
    public final String toString() {
        // Logs show the label SendEmoticonGiftCheckResultEntity, not this class's name.
        return "SendEmoticonGiftCheckResultEntity(sendGiftCheck=" + this.sendGiftCheck + ", dailyLimit=" + this.dailyLimit + ", dailyLeft=" + this.dailyLeft + ")";
    }
}
