/*
 * A loading event that carries one isShowLoading flag. Equality, hashing and text depend only on
 * that flag.
 */
package app.gift.plurker;

import com.google.android.gms.internal.measurement.n2_2;

public final class StartLoadingEvent extends LoadingEvent {
    public final boolean isShowLoading;
    public StartLoadingEvent(boolean isShowLoading) {
        super();
        this.isShowLoading = isShowLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return !(other instanceof StartLoadingEvent) ? false :  this.isShowLoading == ((StartLoadingEvent)other).isShowLoading;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
        return isShowLoading ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The text starts with "Start(isShowLoading=", the same prefix used by StartLoadingResult.
        return n2_2.k(new StringBuilder("Start(isShowLoading="), isShowLoading, ")");
    }
}
