/*
 * Static helpers over the Koin container returned by AppUtils.getKoinApp. resolveRepository
 * fetches an AppComponent from the root scope with no qualifier and no parameters. isKoinStarted
 * reports whether the shared koinApp job is set and still active.
 */
package app.common;

import app.core.HashHelper;
import org.koin.core.component.KoinComponent;
import app.dispatch.AppComponent;
import app.util3.AppUtils;
import app.di2.Reflection;
import kotlinx.coroutines.Job;
import org.koin.core.Koin;

public final class KoinAccess implements KoinComponent {
    /**
     * While this is null, isKoinStarted returns false.
     */
    public static Job koinApp;

    public static final String wrapInBrackets(String tag) {
        return HashHelper.concat("[", tag, "]");
    }

    public static final AppComponent resolveRepository() {
        return (AppComponent) AppUtils.getKoinApp().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
    }

    public static final boolean isKoinStarted() {
        Job job = koinApp;
        return job != null && job.isActive();
    }

    @Override
    public final Koin getKoin() {
        return AppUtils.getKoinApp();
    }
}
