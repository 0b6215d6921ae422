/*
 * Suspend lambda that, given a list of shortcuts, returns an IndexedFlow with variant 2 over the
 * local source's shortcutsFlow for that list. Unlike LoadShortcutInfoLambda, it hands IndexedFlow
 * the raw list instead of ContentBase values. The body has no suspension point and returns the
 * flow directly.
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

public final class LoadShortcutsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final ShortcutRepositoryImpl repository;

    public LoadShortcutsLambda(ShortcutRepositoryImpl shortcutRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = shortcutRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadShortcutsLambda lambda = new LoadShortcutsLambda(repository, continuation);
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadShortcutsLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(result);
        List shortcuts = (List) this.input;

        ShortcutRepositoryImpl shortcutRepository = this.repository;

        // Casting localSource to ShortcutRepository fails with ClassCastException for any other
        // ShortcutDataSource.
        SourceFlow flow = ((ShortcutRepository) shortcutRepository.localSource).shortcutsFlow(shortcuts);
        return new IndexedFlow(flow, shortcutRepository, shortcuts, 2);
    }
}
