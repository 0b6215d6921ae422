/*
 * Action result holding one boolean check outcome. Equality and hashCode depend only on
 * checkResult, and 1231/1237 are the values Boolean.hashCode gives.
 */
package app.article;

public final class SendGiftCheckSuccess extends SylelinActionResult {
    public final boolean checkResult;

    public SendGiftCheckSuccess(boolean z) {
        this.checkResult = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGiftCheckSuccess)) {
            return false;
        }
        return this.checkResult == ((SendGiftCheckSuccess) obj).checkResult;
    }

    public final int hashCode() {
        return this.checkResult ? 1231 : 1237;
    }

    public final String toString() {
        return "SendGiftCheckSuccess(checkResult=" + this.checkResult + ")";
    }
}
