/*
 * UiCommand carrying a flag that asks for loading to be shown. Equality and hashCode follow the
 * flag alone, using Boolean.hashCode's 1231/1237 values.
 */
package app.article;

import com.google.android.gms.internal.measurement.n2_2;

public final class Start extends UiCommand {
    public final boolean isShowLoading;

    public Start(boolean z) {
        this.isShowLoading = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Start)) {
            return false;
        }
        return this.isShowLoading == ((Start) obj).isShowLoading;
    }

    public final int hashCode() {
        return this.isShowLoading ? 1231 : 1237;
    }

    public final String toString() {
        return n2_2.k(new StringBuilder("Start(isShowLoading="), this.isShowLoading, ")");
    }
}
