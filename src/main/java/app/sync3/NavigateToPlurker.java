/*
 * A FrameSource case that carries a numeric id. Equality and hash code depend only on the id.
 */
package app.sync3;

import app.common2.IdListFormatter;

public final class NavigateToPlurker extends FrameSource {
    public final long id;

    public NavigateToPlurker(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToPlurker)) {
            return false;
        }
        return this.id == ((NavigateToPlurker) obj).id;
    }

    @Override
    public final int hashCode() {
        long value = this.id;
        // Folds the high 32 bits into the low bits; for example, id 0x100000005 gives 1 ^ 5 = 4.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NavigateToPlurker(id=");
        // The id goes to IdListFormatter.appendAndBuild together with the closing ")".
        return IdListFormatter.appendAndBuild(this.id, ")", sb2);
    }
}
