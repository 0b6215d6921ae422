/*
 * Suspend lambda that maps a list of shortcuts to a ListFlowSwitch in variant 0. invokeSuspend
 * builds a FirstJoinedForumFlow for the repository, wraps it in a SourceFlow and pairs that with
 * the input list. The lambda itself never suspends; the returned flow does its work when
 * collected. loadCachedInfo applies it to the joined-forums flow when the current account has no
 * stored shortcut info.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.premium.data.SourceFlow;

import java.util.List;

import prefs.AppPreferences;

public final class LoadShortcutListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final ShortcutRepositoryImpl repository;

    public LoadShortcutListLambda(ShortcutRepositoryImpl shortcutRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = shortcutRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadShortcutListLambda lambda = new LoadShortcutListLambda(repository, continuation);
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The List cast here is the only type check; create stores the input untouched.
        return ((LoadShortcutListLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(result);
        List shortcuts = (List) this.input;
        ShortcutRepositoryImpl shortcutRepository = this.repository;
        // The input list is not passed to FirstJoinedForumFlow; it reaches only the
        // ListFlowSwitch.
        FirstJoinedForumFlow fetchShortcuts = new FirstJoinedForumFlow(shortcutRepository, null);
        SourceFlow flow = new SourceFlow(fetchShortcuts);
        return new ListFlowSwitch(flow, shortcuts, 0);
    }
}
