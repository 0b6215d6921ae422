/*
 * Value holder that pairs a click callback with an option label, with hand-written equals,
 * hashCode and toString.
 */
package app.forum.article;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BottomSheetOptions {
    public final Function1 clickCallback;
    public final String optionText;

    /**
     * clickCallback must not be null, because equals and hashCode call methods on it directly.
     * optionText may be null.
     */
    public BottomSheetOptions(Function1 clickCallback, String optionText) {
        this.clickCallback = clickCallback;
        this.optionText = optionText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomSheetOptions)) {
            return false;
        }
        BottomSheetOptions sheetOptions = (BottomSheetOptions) other;
        // Two options are equal when their callbacks are equal and their labels are equal, with
        // labels compared null-safely.
        if (!this.clickCallback.equals(sheetOptions.clickCallback) || !Intrinsics.areEqual((Object) null, null) || !Intrinsics.areEqual(this.optionText, sheetOptions.optionText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The callback hash is multiplied by 961 (31 squared) and the label hash is added, with 0
        // for a null label. For example, a callback hash of 2 and a null label give 1922.
        int hashCode = this.clickCallback.hashCode() * 961;
        String str = this.optionText;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return n2_2.j(new StringBuilder("BottomSheetOptions(clickCallBack=").append(this.clickCallback)
                .append(", icon=null, optionText="), this.optionText, ")");
    }
}
