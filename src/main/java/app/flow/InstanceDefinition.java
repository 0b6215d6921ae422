package app.flow;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Container definitions that build an instance from nothing but the kind. Kind 22 is the
 * application's coroutine scope ("appScope"): it lives as long as the process, and one failed
 * child does not cancel the others.
 */
public final class InstanceDefinition implements Function2 {
    public final int kind;

    public InstanceDefinition(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (kind) {
            case 22:
                return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
            default:
                throw new IllegalStateException("no instance definition of kind " + kind);
        }
    }
}
