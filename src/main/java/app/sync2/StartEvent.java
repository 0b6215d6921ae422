/*
 * Value object carrying one flag, isShowLoading; two instances are equal exactly when their flags
 * match.
 */
package app.sync2;

import com.google.android.gms.internal.measurement.n2_2;

public final class StartEvent extends ScrollAwareFabHolder {
    public final boolean isShowLoading;

    public StartEvent(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StartEvent e)) return false;
        return this.isShowLoading == e.isShowLoading;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the hash
        // agrees with equals.
        return this.isShowLoading ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return n2_2.k(new StringBuilder("Start(isShowLoading="), this.isShowLoading, ")");
    }
}
