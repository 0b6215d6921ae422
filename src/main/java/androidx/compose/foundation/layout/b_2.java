package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** The Box scope's matchParentSize, under the name the Java composables call (b_2.a.a()). */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** Modifier.matchParentSize(): the size of the enclosing Box once its other children are measured. */
    public Modifier a() {
        return BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }
}
