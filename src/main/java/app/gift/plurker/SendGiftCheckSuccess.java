/*
 * A value type for a gift-check outcome that carries one boolean. Equality, hashing and text all
 * depend on that boolean alone.
 */
package app.gift.plurker;

public final class SendGiftCheckSuccess extends GiftCheckResult {
    public final boolean checkResult;
    public SendGiftCheckSuccess(boolean checkResult) {
        super();
        this.checkResult = checkResult;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return !(other instanceof SendGiftCheckSuccess) ? false :  this.checkResult == ((SendGiftCheckSuccess)other).checkResult;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this hash
        // matches a boxed flag.
        return checkResult ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SendGiftCheckSuccess(checkResult=" + checkResult + ")";
    }
}
