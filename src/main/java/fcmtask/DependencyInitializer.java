package fcmtask;

import app.feed.flow.AccountPreferencesStore;
import app.util3.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves, on first use, what the push message service takes from the Koin container: kind 0 is
 * the sylelin repository (its AccountPreferencesStore definition).
 */
public final class DependencyInitializer implements Function0<Object> {
    public final int kind;

    public DependencyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppUtils.getKoinApp().getScopeRegistry().getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(AccountPreferencesStore.class), null, null);
            default:
                throw new IllegalStateException("no dependency of kind " + this.kind);
        }
    }
}
