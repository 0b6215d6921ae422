/*
 * Local half of the hide action: SylelinRepository.observeHidden runs it in a FlowTransform over
 * the Unreplurk source. Each run writes one adjusted copy into the cache and returns Unit without
 * suspending.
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
 * Suspend step that stores a copy of the captured sylelin with its replurkers count lowered by one.
 * Each call to create makes a fresh instance.
 */
public final class DecrementIndexLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SylelinRepository repository;
    public final SylelinEntity sylelin;

    public DecrementIndexLambda(SylelinRepository repository, SylelinEntity sylelin, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.sylelin = sylelin;
    }

    @Override 
    public Continuation create(Object obj, Continuation continuation) {
        return new DecrementIndexLambda(repository, sylelin, continuation);
    }

    @Override 
    public Object invoke(Object obj, Object obj2) {
        // The collector is only cast, never read, so every invocation starts a new instance from
        // the captured repository and sylelin.
        return ((DecrementIndexLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        // Computed from the captured sylelin, whatever the cache holds now: a replurkersCount of 3
        // stores 2, and 0 stores -1.
        SylelinEntity copy = SylelinEntity.copy(sylelin, 0, 0, false, false, 0, false, 0L, sylelin.replurkersCount - 1, null, -1, 250);
        // putSylelin keeps the cached reactions when the id is already present.
        repository.putSylelin(copy);
        return Unit.INSTANCE;
    }
}
