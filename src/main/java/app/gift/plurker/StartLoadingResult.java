/*
 * A loading result that carries one isShowLoading flag. Its equality and hash use only that flag.
 */
package app.gift.plurker;

import com.google.android.gms.internal.measurement.n2_2;

public final class StartLoadingResult extends LoadingResult {
    public final boolean isShowLoading;
    public StartLoadingResult(boolean isShowLoading) {
        super();
        this.isShowLoading = isShowLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return !(other instanceof StartLoadingResult) ? false :  this.isShowLoading == ((StartLoadingResult)other).isShowLoading;
    }

    @Override
    public final int hashCode() {
        // Returns 1231 or 1237, matching Boolean.hashCode for true and false.
        return isShowLoading ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The printed prefix is "Start(isShowLoading=", shared with StartLoadingEvent, so the two
        // types print alike.
        return n2_2.k(new StringBuilder("Start(isShowLoading="), isShowLoading, ")");
    }
}
