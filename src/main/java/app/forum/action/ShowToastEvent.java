/*
 * Value event asking the UI to show a toast from a string resource, with an optional format
 * argument. Equality and hashing use both fields, so two events with the same resource and
 * argument are equal.
 */
package app.forum.action;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.n2_2;

public final class ShowToastEvent extends AccessibilityNodeWrapper {
    public final String messageArg;
    public final int messageResId;

    public ShowToastEvent(int i, String str) {
        this.messageResId = i;
        this.messageArg = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ShowToastEvent can be equal; the argument comparison treats two nulls as
        // equal.
        if (!(obj instanceof ShowToastEvent)) {
            return false;
        }
        ShowToastEvent showToastEvent = (ShowToastEvent) obj;
        if (this.messageResId != showToastEvent.messageResId) {
            return false;
        }
        return Intrinsics.areEqual(this.messageArg, showToastEvent.messageArg);
    }

    @Override
    public final int hashCode() {
        // For example, resource id 2 with a null argument hashes to 62, since a null argument adds
        // 0.
        int i = this.messageResId * 31;
        String str = this.messageArg;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The text labels the argument as "arg" rather than by its field name.
        final StringBuilder sb = new StringBuilder("ShowToastMsg(messageResId=");
        sb.append(this.messageResId);
        sb.append(", arg=");
        return n2_2.j(sb, this.messageArg, ")");
    }
}
