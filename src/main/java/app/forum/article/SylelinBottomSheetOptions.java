/*
 * Holds one entry of a bottom-sheet option list: a title, an icon and the Function1 run on click.
 * equals and hashCode cover all three fields. A null title or icon equals only null and hashes as
 * 0. onClick must be non-null and is compared with its own equals, so two options that wrap
 * separate lambda objects are unequal even when the lambdas' code is the same.
 */
package app.forum.article;

import app.editor.input2.TextIconDrawable;
import id.k;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function1;

public final class SylelinBottomSheetOptions {
    public final String title;
    public final TextIconDrawable icon;
    @NonNull
    public final Function1 onClick;

    public SylelinBottomSheetOptions(String title, TextIconDrawable icon, @NonNull Function1 onClick) {
        super();
        this.title = title;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SylelinBottomSheetOptions)) {
            return false;
        } else {
            SylelinBottomSheetOptions module = (SylelinBottomSheetOptions)other;
            if (!k.a(this.title, module.title)) {
                return false;
            } else if (!k.a(this.icon, module.icon)) {
                return false;
            } else if (!this.onClick.equals(module.onClick)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        String titleValue = this.title;
        // Example: with a null title and a null icon, the result is 0 * 31, then (0 + 0) * 31,
        // which is 0, so the hash equals onClick's hash alone.
        int result = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        TextIconDrawable iconValue = this.icon;
        result = (result + (iconValue != null ? iconValue.hashCode(): 0)) * 31;
        result += this.onClick.hashCode();
        return result;
    }

    /**
     * This method still overrides Object.toString even without the annotation.
     */
    @NonNull
    public String toString() {
        String s = "SylelinBottomSheetOptions(title=" + this.title + ", icon=" + this.icon + ", onClick=" + this.onClick + ")";
        return s;
    }
}
