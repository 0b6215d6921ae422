/*
 * Suspend lambda that, when run, calls SylelinRepository.updateReplyCount with the captured
 * sylelin's id and 0. create makes a fresh instance with the same repository and entity for each
 * continuation, and invoke runs it immediately with kotlin.Unit.INSTANCE.
 */
package app.feed.flow;

import app.profile.model.SylelinEntity;

import prefs.AppPreferences;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets the reply count of the captured sylelin, looked up by id, to 0.
 */
public final class PageLoadLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SylelinRepository repository;

    public final SylelinEntity sylelin;

    public PageLoadLambda(SylelinRepository sylelinRepository, SylelinEntity sylelinEntity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = sylelinRepository;
        this.sylelin = sylelinEntity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PageLoadLambda(this.repository, this.sylelin, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageLoadLambda) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        // Only the id is read from the captured entity, so other fields of an outdated copy have
        // no effect on this write.
        this.repository.updateReplyCount(this.sylelin.id, 0);
        return kotlin.Unit.INSTANCE;
    }
}
