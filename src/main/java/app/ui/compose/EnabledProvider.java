/*
 * On each call, returns AppUtilKt.asImmutableList applied to the boolean fixed at construction.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;

import app.util2.AppUtilKt;

public final class EnabledProvider implements Function0 {

    public final boolean enabled;

    public EnabledProvider(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        return AppUtilKt.asImmutableList(enabled);
    }
}
