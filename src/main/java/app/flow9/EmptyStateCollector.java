/*
 * Accepts only the LoadingCompleted singleton and does nothing with it, returning Unit at once, so
 * one shared instance can serve any collector of that state.
 */
package app.flow9;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

import app.response.coroutine.LoadingCompleted;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

public final class EmptyStateCollector implements FlowCollector {

    public static final EmptyStateCollector INSTANCE = new EmptyStateCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LoadingCompleted uiState = (LoadingCompleted) obj;
        // A null value passes the cast but fails this check, and throws
        // NoWhenBranchMatchedException; a value of any other type fails earlier at the cast.
        if (!Intrinsics.areEqual(uiState, LoadingCompleted.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
