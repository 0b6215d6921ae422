/*
 * Local half of the unfavorite action: SylelinRepository.observeUnfavorite runs it in a
 * FlowTransform over the UnlikeSylelin source. When run, it writes one adjusted copy into the
 * repository cache and returns Unit without suspending.
 */
package app.feed.flow;

import kotlinx.coroutines.flow.FlowCollector;
import prefs.AppPreferences;
import app.profile.model.SylelinEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend step that stores a copy of the captured sylelin with its favorite count lowered by one.
 * Each call to create starts a fresh instance with the same captured values.
 */
public final class DecrementCountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SylelinRepository repository;
    public final SylelinEntity sylelin;

    public DecrementCountLambda(SylelinRepository repository, SylelinEntity sylelin, Continuation continuation) {
        // Arity 2 matches Function2: the flow collector and the continuation.
        super(2, continuation);
        this.repository = repository;
        this.sylelin = sylelin;
    }

    @Override 
    public Continuation create(Object obj, Continuation continuation) {
        return new DecrementCountLambda(repository, sylelin, continuation);
    }

    @Override 
    public Object invoke(Object obj, Object obj2) {
        // create ignores the collector, so each invocation builds a new instance from the same
        // captured fields and runs it at once.
        return ((DecrementCountLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        // The count comes from the captured sylelin, not the cached entry, and has no lower bound:
        // a captured favoriteCount of 5 stores 4, and 0 stores -1.
        SylelinEntity copy = SylelinEntity.copy(this.sylelin, 0, 0, false, false, this.sylelin.favoriteCount - 1, false, 0L, 0, null, -671088641, 255);
        // putSylelin keeps reactions already cached for this id, so only the copied values change.
        repository.putSylelin(copy);
        return Unit.INSTANCE;
    }
}
