package app.flow9;

import app.ui2.Dispatcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The kind of DependencyProvider that hands out a coroutine dispatcher's scope (a library
 * internal: its target is no class of the app). Nothing in the app constructs
 * DependencyProvider(13, ...); it stays out of the build (tools/left-out.txt).
 */
public final class DependencyProviderInternals {
    public final int kind;
    public final Object target;

    public DependencyProviderInternals(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public Object invoke() {
        switch (this.kind) {
            case 13:
                // Hands out the dispatcher's scope itself, so work launched there follows that
                // scope's lifetime.
                return (CoroutineScope) ((Dispatcher) this.target).scope;
            default:
                throw new IllegalArgumentException("DependencyProviderInternals kind " + this.kind);
        }
    }
}
