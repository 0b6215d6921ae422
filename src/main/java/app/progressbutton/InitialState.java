/*
 * Immutable snapshot of a button's width, text and compound drawables, with value equality,
 * hashing and a readable string form.
 */
package app.progressbutton;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class InitialState {
    public final CharSequence text;
    public final Drawable[] compoundDrawables;
    public final int width;

    public InitialState(int width, CharSequence text, Drawable[] compoundDrawables) {
        this.width = width;
        this.text = text;
        this.compoundDrawables = compoundDrawables;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialState)) {
            return false;
        }
        InitialState initialState = (InitialState) obj;
        if (this.width != initialState.width) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, initialState.text)) {
            return false;
        }
        // Intrinsics.areEqual falls back to the array's equals, which compares identity, so two
        // states match only if they share the same drawable array instance.
        if (!Intrinsics.areEqual(this.compoundDrawables, initialState.compoundDrawables)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Text must be non-null or this throws; e.g. width 2, text hash 5 and array hash 7 give (5
        // + 2 * 31) * 31 + 7 = 2084.
        return Arrays.hashCode(this.compoundDrawables) + ((this.text.hashCode() + (this.width * 31)) * 31);
    }

    public final String toString() {
        String arrays = Arrays.toString(this.compoundDrawables);
        StringBuilder sb = new StringBuilder("InitialState(initialWidth=");
        sb.append(this.width);
        sb.append(", initialText=");
        sb.append(this.text);
        sb.append(", compoundDrawables=");
        sb.append(arrays);
        sb.append(")");
        return sb.toString();
    }
}
