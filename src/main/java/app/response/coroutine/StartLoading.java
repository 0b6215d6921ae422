/*
 * Value type for the start-loading action, carrying the isShowLoading flag; two instances are
 * equal exactly when their flags match.
 */
package app.response.coroutine;

import com.google.android.gms.internal.measurement.n2_2;

public final class StartLoading extends ReportTask {
    public final boolean isShowLoading;

    public StartLoading(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartLoading)) {
            return false;
        }
        StartLoading startLoading = (StartLoading) obj;
        return this.isShowLoading == startLoading.isShowLoading;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses, so equal instances hash alike.
        return this.isShowLoading ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return n2_2.k(new StringBuilder("Start(isShowLoading="), this.isShowLoading, ")");
    }
}
