/*
 * Local half of the action built by SylelinRepository.observeFavoriteCount, which runs it in a
 * FlowTransform over the Replurk source. Each run stores one adjusted copy and returns Unit
 * without suspending.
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
 * Suspend step that stores a copy of the captured sylelin with its replurkers count raised by one.
 * Each call to create builds a fresh instance carrying the same repository and sylelin.
 */
public final class IncrementCountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SylelinRepository repository;
    public final SylelinEntity sylelin;

    public IncrementCountLambda(SylelinRepository repository, SylelinEntity sylelin, Continuation continuation) {
        // Arity 2: the flow collector and the continuation that invoke passes in.
        super(2, continuation);
        this.repository = repository;
        this.sylelin = sylelin;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new IncrementCountLambda(repository, sylelin, continuation);
    }

    @Override 
    public Object invoke(Object obj, Object obj2) {
        return ((IncrementCountLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(result);
        // Unlike the decrement steps, this passes true as copy's sixth argument. The count is the
        // captured replurkersCount plus one, so 7 is stored as 8 even if the cached entry was
        // already raised.
        SylelinEntity copy = SylelinEntity.copy(sylelin, 0, 0, false, false, 0, true, 0L, sylelin.replurkersCount + 1, null, -1, 250);
        // Stored through putSylelin, so reactions already cached for the id survive.
        repository.putSylelin(copy);
        return Unit.INSTANCE;
    }
}
