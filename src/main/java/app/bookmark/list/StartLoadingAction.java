/*
 * A value-style action holding one flag. Two instances are equal exactly when their isShowLoading
 * values match. hashCode returns 1231 for true and 1237 for false, the same pair Boolean.hashCode
 * uses, so equal actions hash alike.
 */
package app.bookmark.list;

import com.google.android.gms.internal.measurement.n2_2;

public final class StartLoadingAction extends BookmarkListAction {
    public final boolean isShowLoading;

    public StartLoadingAction(boolean z) {
        this.isShowLoading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartLoadingAction)) {
            return false;
        }
        StartLoadingAction startLoadingAction = (StartLoadingAction) obj;
        if (this.isShowLoading != startLoadingAction.isShowLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean z = this.isShowLoading;
        return z ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return n2_2.k(new StringBuilder("Start(isShowLoading="), this.isShowLoading, ")");
    }
}
