/*
 * Coroutine body that logs one reaction analytics event chosen by kind. Kind 0 logs
 * revoke_reaction and kind 1 logs upvote_reaction; both use a ReactionAnalyticsTracker built from
 * a ReactionEntity and a ReactionsUpdater. Any other kind logs add_reaction with a
 * ReactionAnalyticsAction built from a SelectedEmoticon and ReactionDependencies. invoke receives
 * the three arguments of a flow operator, builds a fresh instance with the same captured values,
 * and runs it at once. owner and dependencies are untyped, so the caller must pass objects that
 * match kind or the casts throw.
 */
package app.reactions2;

import app.analytics.AnalyticsHelper;
import app.emoticon.SelectedEmoticon;
import app.reactions.ReactionEntity;

import kotlin.Unit;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function3;

public final class ReactionAnalyticsLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the event and the casts applied to owner and dependencies. Every value other than 0
     * and 1 takes the add_reaction path.
     */
    public final int kind;
    public final Object owner;
    public final Object dependencies;
    public final long sylelinId;

    /**
     * The second argument is stored as dependencies. It must be a ReactionsUpdater for kinds 0 and
     * 1 and a ReactionDependencies for any other kind.
     */
    public ReactionAnalyticsLogger(Object owner, Object counter, long sylelinId, kotlin.coroutines.Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.owner = owner;
        this.dependencies = counter;
        this.sylelinId = sylelinId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the continuation is handed to the new instance. The collector and the throwable
        // never reach the logged event.
        int i = this.kind;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        switch (i) {
            case 0:
                return new ReactionAnalyticsLogger((ReactionEntity) this.owner, (ReactionsUpdater) this.dependencies, sylelinId, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ReactionAnalyticsLogger((ReactionEntity) this.owner, (ReactionsUpdater) this.dependencies, sylelinId, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                // Any kind other than 0 or 1 is recreated as 2. For example, a kind of 5 becomes 2
                // in the copy, and both values reach the default branch.
                return new ReactionAnalyticsLogger((SelectedEmoticon) this.owner, (ReactionDependencies) this.dependencies, sylelinId, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object dependencies = this.dependencies;
        Object owner = this.owner;
        switch (this.kind) {
            // The tracker gets the reaction, the updater and the sylelin id, which it needs to look
            // up the sylelin's anonymity.
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kd.a_2.U(obj);
                FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                ReactionsUpdater counter = (ReactionsUpdater) dependencies;
                long a = sylelinId;
                ReactionEntity reaction = (ReactionEntity) owner;
                // Each branch ends without suspending and returns Unit, so logEventWith has
                // already been called when invokeSuspend returns.
                AnalyticsHelper.logEventWith(new ReactionAnalyticsTracker(reaction, counter, a, 0), "revoke_reaction");
                return unit;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kd.a_2.U(obj);
                FirebaseAnalytics analytics2 = AnalyticsHelper.firebaseAnalytics;
                ReactionsUpdater counter2 = (ReactionsUpdater) dependencies;
                long a = sylelinId;
                ReactionEntity reaction2 = (ReactionEntity) owner;
                AnalyticsHelper.logEventWith(new ReactionAnalyticsTracker(reaction2, counter2, a, 1), "upvote_reaction");
                return unit;
            }
            // The add_reaction params come from ReactionAnalyticsAction kind 0, which fills
            // emoticon_url, target and is_anonymous.
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kd.a_2.U(obj);
                FirebaseAnalytics analytics3 = AnalyticsHelper.firebaseAnalytics;
                SelectedEmoticon emotion = (SelectedEmoticon) owner;
                ReactionDependencies deps = (ReactionDependencies) dependencies;
                long a = sylelinId;
                AnalyticsHelper.logEventWith(new ReactionAnalyticsAction(emotion, deps, a, 0), "add_reaction");
                return unit;
            }
        }
    }
}
