/*
 * A DismissClickListener subtype that carries only the isShowLoading flag. Equality, hashing and
 * the string form all depend on that flag alone.
 */
package topic.timeline;

import com.google.android.gms.internal.measurement.n2_2;

public final class Start extends DismissClickListener {
    public final boolean isShowLoading;

    public Start(boolean showLoading) {
        super();
        this.isShowLoading = showLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Start)) {
            return false;
        }
        Start other = (Start) o;
        return this.isShowLoading == other.isShowLoading;
    }

    @Override
    public int hashCode() {
        // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false, so equal
        // instances hash equally.
        return this.isShowLoading ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return n2_2.k(
                new StringBuilder("Start(isShowLoading="),
                this.isShowLoading,
                ")"
        );
    }
}
