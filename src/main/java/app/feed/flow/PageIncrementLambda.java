/*
 * Suspend lambda of two arguments. When it runs, it copies one captured SylelinEntity with
 * favoriteCount raised by one and stores that copy through SylelinRepository.putSylelin. invoke
 * uses create to build a fresh instance bound to the given continuation, then runs it at once with
 * kotlin.Unit.INSTANCE, so every run starts from the same captured entity. invokeSuspend returns
 * kotlin.Unit.INSTANCE unless a step throws.
 */
package app.feed.flow;

import prefs.AppPreferences;

import app.profile.model.SylelinEntity;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes back a copy of the captured sylelin with favoriteCount raised by one.
 */
public final class PageIncrementLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SylelinRepository repository;

    public final SylelinEntity sylelin;

    public PageIncrementLambda(SylelinRepository sylelinRepository, SylelinEntity sylelinEntity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = sylelinRepository;
        this.sylelin = sylelinEntity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The first argument is ignored; the new instance keeps the same repository and sylelin.
        return new PageIncrementLambda(this.repository, this.sylelin, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FlowCollector, or the cast throws ClassCastException before
        // anything runs.
        return ((PageIncrementLambda) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        SylelinEntity sylelinEntity = this.sylelin;
        // The count comes from the sylelin captured at construction, not a fresh read: 5 is stored
        // as 6.
        SylelinEntity sylelinEntityCopy = SylelinEntity.copy(sylelinEntity, 0, 0, true, false, sylelinEntity.favoriteCount + 1, false, 0L, 0, null, -671088641, 255);
        this.repository.putSylelin(sylelinEntityCopy);
        return kotlin.Unit.INSTANCE;
    }
}
