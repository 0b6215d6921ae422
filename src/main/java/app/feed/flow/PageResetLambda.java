package app.feed.flow;

import app.profile.model.SylelinEntity;

import prefs.AppPreferences;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes back a copy of the captured sylelin built with a fixed argument set.
 */
public final class PageResetLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SylelinRepository repository;

    public final SylelinEntity sylelin;

    public PageResetLambda(SylelinRepository sylelinRepository, SylelinEntity sylelinEntity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = sylelinRepository;
        this.sylelin = sylelinEntity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PageResetLambda(this.repository, this.sylelin, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageResetLambda) create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        SylelinEntity sylelinEntity = this.sylelin;
        // The copy starts from the sylelin captured at construction, not a fresh read. The literal
        // arguments and -8193 go to copy as one set, so edit them together.
        SylelinEntity sylelinEntityCopy = SylelinEntity.copy(sylelinEntity, 0, 2, false, false, 0, false, 0L, 0, null, -8193, 255);
        this.repository.putSylelin(sylelinEntityCopy);
        return kotlin.Unit.INSTANCE;
    }
}
