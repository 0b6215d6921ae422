/*
 * Collects flow values in one of two roles, chosen by kind. With 0 it receives auth-session
 * results and passes each successful token to the shared ConnectionManager. Otherwise it reacts to
 * connection events. On connect, and only when reactions are shown for the user, it collects the
 * repository's session flow into a new kind-0 collector over the same SyncContext. On disconnect
 * it empties the reaction cache and resubscribes the cached keys, and an error with code 1000
 * clears the cache.
 */
package app.sync;

import Bd.q_2;
import Bd.v_2;

import Tc.m_2;

import app.auth.JwtSessionCollector;
import app.auth.ReactionStore;

import app.reactions.store.AppPreferencesStore;
import app.reactions.store.ConcurrentCache;

import app.connection.ClosedEvent;
import app.connection.ConnectedState;
import app.connection.ConnectionEvent;
import app.connection.ConnectionManager;
import app.connection.ConnectionStatus;
import app.connection.DisconnectedState;
import app.connection.ErrorEvent;

import app.order.ForumOrder;

import app.premium.data.SourceFlow;

import app.reaction.ArityFunction;
import app.reaction.Mapper;
import app.reactions.offline.ReactionRepository;

import app.auth.model.AuthSession;

import com.sylelin.android.data.user.User;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class SyncCollector implements FlowCollector {

    /**
     * 0 expects Sc.m_2 wrappers and any other value expects ConnectionEvent values. The casts in
     * emit fail if the flow sends the other type.
     */
    public final int kind;
    public final SyncContext context;

    public SyncCollector(SyncContext context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The wrapper's t holds either a session or a Result.Failure. A failure skips the
                // connection update but still reaches Sc.m_2.a below.
                Object obj = ((Sc.m_2) value).t;
                if (!(obj instanceof Result.Failure)) {
                    AuthSession authSession = (AuthSession) obj;
                    ConnectionManager connectionManager = this.context.connection;
                    String str = authSession.token;
                    Intrinsics.checkNotNullParameter(str, "token");
                    // When connected, the token is sent at once. In any state other than connected
                    // or Disconnecting, the token is dropped.
                    if (connectionManager.isConnected()) {
                        connectionManager.authenticate(str);
                    } else if (connectionManager.state.get() == ConnectionStatus.Disconnecting) {
                        // keep the token until the current connection has closed
                        connectionManager.pendingToken.set(str);
                    }
                }
                Sc.m_2.a(obj);
                return Unit.INSTANCE;
            default:
                Object unit = Unit.INSTANCE;
                ConnectionEvent connectionEvent = (ConnectionEvent) value;
                boolean isConnected = Intrinsics.areEqual(connectionEvent, ConnectedState.INSTANCE);
                SyncContext context = this.context;
                if (isConnected) {
                    if (User.INSTANCE.showReactions()) {
                        ReactionRepository reactionRepository = (ReactionRepository) context.tokenSource;
                        JwtSessionCollector jwtSessionCollector = new JwtSessionCollector((ReactionStore) reactionRepository.store, null);
                        SourceFlow sourceFlow = new SourceFlow(jwtSessionCollector);
                        Mapper mapper = new Mapper(sourceFlow, 0);
                        ArityFunction arityFunction = new ArityFunction(3, null, 0);
                        // The chain runs on the repository's dispatcher and is collected into a
                        // kind-0 collector that shares this context. Each session it yields
                        // therefore lands in the branch above.
                        Object collect = q_2.v(new v_2(mapper, arityFunction), reactionRepository.dispatcher).collect(new SyncCollector(context, 0), continuation);
                        // A suspended collect must return the COROUTINE_SUSPENDED marker so the
                        // caller's continuation resumes later. Otherwise Unit is returned.
                        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            unit = collect;
                        }
                    }
                    return unit;
                }
                boolean isDisconnected = Intrinsics.areEqual(connectionEvent, DisconnectedState.INSTANCE);
                AppPreferencesStore appPreferencesStore = context.reactionCache;
                if (isDisconnected) {
                    // swap in an empty map and resubscribe to every key that was cached
                    Set entries = ((ConcurrentHashMap) ((AtomicReference) ((ConcurrentCache) appPreferencesStore).tagged.first)
                            .getAndSet(new ConcurrentHashMap())).entrySet();
                    // getAndSet replaces the map in one step. Keys cached after the swap go into
                    // the fresh map and are not part of this resubscribe.
                    Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
                    // Entries are ordered by ForumOrder(24) before their Long keys are taken, so
                    // subscribeReactions gets the keys in that order. An empty cache gives an
                    // empty list.
                    Iterable sorted = m_2.n0((Iterable) entries, new ForumOrder(24));
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                    for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
                        arrayList.add((Long) entry.getKey());
                    }
                    arrayList.size();
                    context.preferences.subscribeReactions(arrayList);
                } else if (connectionEvent instanceof ErrorEvent) {
                    // Only code 1000 clears the current map in place. Other codes keep the cache,
                    // and a ClosedEvent changes nothing.
                    if (((ErrorEvent) connectionEvent).code == 1000) {
                        ((ConcurrentHashMap) ((AtomicReference) ((ConcurrentCache) appPreferencesStore).tagged.first).get()).clear();
                    }
                } else if (!(connectionEvent instanceof ClosedEvent)) {
                    // Any other event type ends collection with this exception.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }
}
