/*
 * A FrameSource case that carries a forum name. Equality, hash code and text form all depend on
 * the name alone, so two instances with the same name count as the same value.
 */
package app.sync3;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToForum extends FrameSource {
    public final String name;

    public NavigateToForum(String str) {
        // Rejecting a null name here lets hashCode and equals use the name without null checks.
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToForum)) {
            return false;
        }
        // Compares by content, so new NavigateToForum("a") equals another new
        // NavigateToForum("a").
        return Intrinsics.areEqual(this.name, ((NavigateToForum) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return n2_2.j(new StringBuilder("NavigateToForum(name="), this.name, ")");
    }
}
