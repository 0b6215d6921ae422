/*
 * Suspend lambda that takes the list produced by the previous transform step and returns a
 * ListFlowSwitch in variant 1. The switch runs over the local source's shortcutsFlow for that same
 * list, so the list both builds the source flow and rides along in the collector. loadCachedInfo
 * chains it right after LoadShortcutListLambda.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.premium.data.SourceFlow;
import app.shortcut.ShortcutRepository;

import java.util.List;

import prefs.AppPreferences;

public final class LoadShortcutPageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final ShortcutRepositoryImpl repository;

    public LoadShortcutPageLambda(ShortcutRepositoryImpl shortcutRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = shortcutRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadShortcutPageLambda lambda = new LoadShortcutPageLambda(repository, continuation);
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadShortcutPageLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(result);
        List shortcuts = (List) this.input;
        // Casting localSource to ShortcutRepository throws ClassCastException if the repository
        // was built with any other ShortcutDataSource.
        SourceFlow flow = ((ShortcutRepository) repository.localSource).shortcutsFlow(shortcuts);
        return new ListFlowSwitch(flow, shortcuts, 1);
    }
}
