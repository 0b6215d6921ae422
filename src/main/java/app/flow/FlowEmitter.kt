/*
 * Implements a single FlowCollector whose emit behaviour is picked by classId. The behaviours are
 * distinct-until-changed, drop-while, emission in the collector's own context, running reduce and
 * scan, plus repository side effects for shortcuts, reactions and plurks. Each constructor fixes
 * classId and fills three untyped slots, owner, content and value, where value holds the
 * downstream collector, or for classId 2 an EmitForwarder wrapping it. emit casts the slots back
 * to the types its branch expects, so slots that do not fit the code fail with ClassCastException
 * on the first value. State that must last across emissions lives in the Ref objects handed in by
 * the caller.
 */
package app.flow

import app.collector.CollectorState
import app.collector.EmitForwarder
import app.context.ContextElements
import app.feed.flow.SylelinRepository
import app.flow2.ShortcutRepositoryImpl as ShortcutRepository
import app.profile.model.SylelinEntity
import app.profile.model.SylelinResultEntity
import app.reactions.ReactionsSummaryEntity
import app.reactions.SubscribeReactionsEntity
import app.reactions2.ReactionsRepository
import app.repository.TimelineFlowRepository
import app.reactions2.ReactionsCache
import app.scan.EmptyMarker
import app.reactions.store.ConcurrentCache
import com.sylelin.android.data.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Collector shared by several flow operators; [classId] selects what [emit] does
 * with each value before it is passed on to the downstream collector.
 */
class FlowEmitter : FlowCollector<Any?> {
    /**
     * Set once per instance by a constructor; 0, 1, 2, 5 and 6 have dedicated constructors, other
     * codes come only through the four-argument one, and any code not matched takes the else
     * branch.
     */
    val classId: Int
    /**
     * Holds, depending on classId, a ButtonClickListener, BooleanRef, CoroutineContext,
     * repository, ScanOperation or fold function.
     */
    val owner: Any?
    val content: Any?
    val value: Any?

    constructor(owner: ButtonClickListener, content: Ref.ObjectRef<Any?>, value: FlowCollector<*>) {
        classId = 0
        this.owner = owner
        this.content = content
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                // Passes a value on only when it is not equivalent to the last one passed on.
                val distinct = owner as ButtonClickListener
                val previous = content as Ref.ObjectRef<Any?>
                val last = previous.element
                // EMPTY means nothing has been passed on yet, so the first value always goes
                // through; after that, onEvent returning true drops the value. Example where
                // onEvent means equality: 1, 1, 2 emits 1 and 2.
                if (last === CollectorState.EMPTY || !distinct.onEvent(last, value)) {
                    // Updated before emitting, so the next comparison uses this value even if the
                    // downstream call throws.
                    previous.element = value
                    (this.value as FlowCollector<Any?>).emit(value)
                }
            }
            1 -> {
                // Drops values until the predicate fails once, then passes everything on.
                val matched = owner as Ref.BooleanRef
                // The flag is never cleared once set, so from then on the predicate is no longer
                // called.
                if (matched.element) {
                    (this.value as FlowCollector<Any?>).emit(value)
                    return
                }
                // Example with a predicate of x < 3 on 1, 2, 3, 1: drops 1 and 2, then emits 3 and
                // 1.
                if (!(content as DatePickerListener).invoke(value)) {
                    matched.element = true
                    (this.value as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                // Emits in the collector's own context without dispatching.
                CollectorState.collect(owner as CoroutineContext, value, content, this.value as EmitForwarder)
            }
            3 -> {
                val repository = owner as ShortcutRepository
                // The incoming value is ignored; the list captured at construction replaces the
                // scope state and downstream receives only success.
                repository.scope.value = content as ArrayList<Nothing>
                (this.value as FlowCollector<Any?>).emit(Result.success(Unit))
            }
            4 -> {
                val result = value as Result<*>
                // The sylelins' reactions are subscribed to (live updates) only on success; the
                // result is emitted in both cases.
                result.onSuccess {
                    val repository = owner as ReactionsRepository
                    repository.source.subscribeReactions(content as List<*>)
                }
                (this.value as FlowCollector<Any?>).emit(result)
            }
            5 -> {
                // Running reduce: the first value starts the accumulator.
                val accumulator = content as Ref.ObjectRef<Any?>
                val last = accumulator.element
                // EmptyMarker.value marks an unset accumulator. Example with addition over 1, 2,
                // 3: emits 1, 3, 6.
                accumulator.element = if (last === EmptyMarker.value) {
                    value
                } else {
                    (owner as suspend (Any?, Any?) -> Any?).invoke(last, value)
                }
                (this.value as FlowCollector<Any?>).emit((content as Ref.ObjectRef<Any?>).element)
            }
            6 -> {
                // Scan: folds each value into the accumulator and emits the new state.
                val accumulator = content as Ref.ObjectRef<Any?>
                // Unlike the reduce branch there is no empty check, so the accumulator's starting
                // element acts as the seed; seed 0 with addition over 1, 2 emits 1, 3.
                accumulator.element = (owner as ScanOperation).invoke(accumulator.element, value)
                (this.value as FlowCollector<Any?>).emit((content as Ref.ObjectRef<Any?>).element)
            }
            7 -> {
                val result = value as SylelinResultEntity
                val id = (content as SylelinEntity).id
                val plurksState = (owner as SylelinRepository).plurksState
                // toMutableMap builds a new map, so the state is given a new instance instead of
                // being changed in place; an id not in the map leaves the copy unchanged.
                val plurks = (plurksState.value as Map<Any?, Any?>).toMutableMap()
                plurks.remove(id)
                plurksState.value = plurks
                (this.value as FlowCollector<Any?>).emit(Result.success(result))
            }
            else -> {
                val result = value as Result<*>
                result.onSuccess {
                    val reactions: ReactionsCache = (owner as TimelineFlowRepository).dataSource
                    val id = (content as SylelinEntity).id
                    val ids = listOf(id)
                    // When showReactions is false nothing is sent and the local map is untouched,
                    // yet the result is still emitted below.
                    if (User.INSTANCE.showReactions()) {
                        val request = SubscribeReactionsEntity("unsubscribe", ids)
                        val json = Json.encodeToString(SubscribeReactionsEntity.Companion.serializer(), request)
                        // The unsubscribe request is sent before the id is removed from the local
                        // subscription map.
                        reactions.db.send(json)
                        val subscriptions = (reactions.settings as ConcurrentCache).tagged
                        val map = (subscriptions.first as AtomicReference<*>).get() as ConcurrentHashMap<Long, *>
                        for (subscribedId in ids) {
                            map.remove(subscribedId)
                        }
                        ((subscriptions.first as AtomicReference<*>).get() as ConcurrentHashMap<*, *>).size
                    }
                }
                (this.value as FlowCollector<Any?>).emit(result)
            }
        }
    }

    /**
     * Used for codes without a dedicated constructor, such as 3, 4, 7 and the else branch; nothing
     * checks that owner and content suit the code.
     */
    constructor(value: FlowCollector<*>, owner: Any?, content: Any?, classId: Int) {
        this.classId = classId
        this.value = value
        this.owner = owner
        this.content = content
    }

    constructor(owner: Ref.BooleanRef, value: FlowCollector<*>, content: DatePickerListener) {
        classId = 1
        this.owner = owner
        this.value = value
        this.content = content
    }

    constructor(content: Ref.ObjectRef<Any?>, owner: ScanOperation, value: FlowCollector<*>) {
        classId = 6
        this.content = content
        this.owner = owner
        this.value = value
    }

    constructor(content: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, value: FlowCollector<*>) {
        classId = 5
        this.content = content
        owner = operation
        this.value = value
    }

    /**
     * Here content is derived from the context rather than passed in, and the downstream is
     * wrapped in an EmitForwarder with null as its second argument.
     */
    constructor(downstream: FlowCollector<*>, owner: CoroutineContext) {
        classId = 2
        this.owner = owner
        content = ContextElements.of(owner)
        value = EmitForwarder(downstream, null)
    }
}
