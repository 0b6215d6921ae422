package app.common;

import A.HashHelper;
import Ae.KoinComponent;
import B8.AppComponent;
import Tc.AppUtils;
import app.di2.Reflection;
import yd.Job;
import yd.JobHandle;
import ze.Koin;

public final class KoinAccess implements KoinComponent {
    public static JobHandle koinApp;

    public static final String wrapInBrackets(String tag) {
        return HashHelper.concat("[", tag, "]");
    }

    public static final AppComponent resolveRepository() {
        // Resolved from the Koin root scope with no qualifier or parameters, on every call.
        return (AppComponent) AppUtils.getKoinApp().scopeRegistry.rootScope.get(null, null, Reflection.getOrCreateKotlinClass(AppComponent.class));
    }

    public static final boolean isKoinStarted() {
        // False before koinApp is assigned, and false again once that job stops being active.
        Job job = koinApp;
        return job != null && job.isActive();
    }

    @Override
    public final Koin getKoin() {
        return AppUtils.getKoinApp();
    }
}
