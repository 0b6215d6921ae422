package app.reactions2;

import app.reactions.ReactionEntity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Coroutine body that applies an INCREASE update to one reaction on one sylelin. create builds a new
 * instance from the same captured values.
 */
public final class IncreaseReactionCounter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ReactionsUpdater counter;
    public final long $sylelinId;
    public final ReactionEntity $reaction;

    public IncreaseReactionCounter(ReactionsUpdater counter, long sylelinId, ReactionEntity reactionEntity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.counter = counter;
        $sylelinId = sylelinId;
        $reaction = reactionEntity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new IncreaseReactionCounter(counter, $sylelinId, $reaction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncreaseReactionCounter) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Has no suspension point. It returns Unit.INSTANCE as soon as updateReaction has run.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kd.a_2.U(obj);
        counter.getClass();
        FrameSource source = FrameSource.INCREASE;
        counter.updateReaction($sylelinId, $reaction, source);
        return Unit.INSTANCE;
    }
}
