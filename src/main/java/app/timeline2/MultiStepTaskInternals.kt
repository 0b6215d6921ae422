/*
 * Runs one of many unrelated small actions, chosen by kind, on the single target object it was
 * built with, and returns its result as a plain value or Unit. invoke casts target to the type
 * that its kind expects, so a target of the wrong type fails with ClassCastException on the first
 * call. Kinds 3 and 28 work on state that other code shares, under that state's own lock. The two
 * secondary constructors fix the kind at 1 or 9.
 */
package app.timeline2

import app.collection.ObjectBuffer
import app.collection.PackedMap
import app.common2.CompositeKey
import app.common2.CompositionState
import app.common2.Composer
import app.common2.FrameScheduler
import app.common2.MutableStateHolder
import app.common2.PendingGroup
import app.common2.SchedulerState
import app.common2.collection.ItemVector
import app.common2.collection.KeyMultiMap
import app.compose.canvas.CanvasLayer
import app.compose.canvas.CanvasLayerImpl
import app.consent.ChangeObserver
import app.coroutines.TaskLauncher
import app.db.SharedStatement
import app.flowbox.StateBox
import app.geometry.PackedPoint
import app.paging.EventLog
import app.paging.LoadEvent
import app.paging.LoadRetrier
import app.paging.LoadStateTracker
import app.paging.LoadType
import app.paging.LoadUpdate
import app.popup.AnchoredPopup
import app.saveable.SaveableHolder
import app.snapshot.ScopeMap
import app.timeline.touch.GestureJob
import app.timeline.touch.TransformSnapshot
import app.timeline.touch.ZoomGestureNode
import app.timeline.touch.ZoomModifierNode
import app.timeline.touch.ZoomStates
import app.tls.TlsConnection
import app.util3.CollectionUtils
import app.zoom.content.ContentInfo
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException

/**
 * The kinds R8 merged into MultiStepTask that are library internals the build does not have
 * (Compose runtime, canvas and popup anchors, the zoomable image's gesture nodes, Paging's load states,
 * OkHttp's TLS handshake, Room's shared statement, saveable state, snapshot observers). Nothing
 * constructs MultiStepTask with these kinds; they stay out of the build.
 */
class MultiStepTaskInternals(val kind: Int, val target: Any) : () -> Any? {
    /**
     * Holds no state of its own, so each call repeats the work. A kind with no branch throws
     * IllegalArgumentException naming that kind.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val contentState = target as ZoomableContentState
                // A disabled state returns false at once, without reading contentState.
                val enabled = (contentState.enabledState as MutableStateHolder).value as Boolean
                if (!enabled) false
                else {
                    // With no content yet the result is true; only present content can make it
                    // false, through its readyState.
                    val content = (contentState.contentState as MutableStateHolder).value as ContentInfo?
                    content == null || (content.readyState.value as Boolean)
                }
            }
            1 -> throw NullPointerException()
            2 -> {
                val pending = target as PendingGroup
                // The map is sized for one key per entry, which is enough even when no two entries
                // share a key.
                val map = PackedMap(pending.keyInfos.size)
                val keyInfos = pending.keyInfos
                // Group the key entries by their plain or composite key
                for (i in 0 until keyInfos.size) {
                    val info = keyInfos[i]
                    var entry: Any = info
                    val objectKey = info.objectKey
                    // When objectKey is present, the pair of key and objectKey is the key, so
                    // equal keys with different objectKeys stay apart.
                    val key: Any = if (objectKey != null) CompositeKey(info.key, info.objectKey) else info.key
                    // A negative index means the key is absent, and its inversion (inv) gives the
                    // slot to insert at.
                    val index = map.findInsertIndex(key)
                    val absent = index < 0
                    val existing = if (absent) null else map.values[index]

                    // The first entry for a key is stored bare. A second wraps both in a new
                    // two-element ObjectBuffer, and a third is appended to that buffer. For
                    // example, entries A, B and C under one key end as the buffer [A, B, C].
                    if (existing != null) {
                        if (existing is ObjectBuffer) {
                            existing.add(entry)
                            entry = existing
                        } else {
                            val buffer = ObjectBuffer(2)
                            buffer.add(existing)
                            buffer.add(entry)
                            entry = buffer
                        }
                    }

                    if (absent) {
                        val insertIndex = index.inv()
                        map.keys[insertIndex] = key
                        map.values[insertIndex] = entry
                    } else {
                        map.values[index] = entry
                    }
                }
                KeyMultiMap(map)
            }
            3 -> {
                val scheduler = target as FrameScheduler
                synchronized(scheduler.stateLock) {
                    // The continuation is taken before the shutdown check, so during shutdown it
                    // is cleared and never resumed.
                    val continuation = scheduler.takeFrameContinuation()
                    // Any state that orders at or before ShuttingDown throws, with the scheduler's
                    // closeCause as the cause.
                    if ((scheduler.state.value as SchedulerState).compareTo(SchedulerState.ShuttingDown) <= 0) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                            .apply { initCause(scheduler.closeCause) }
                    }
                    continuation
                }
                    ?.resumeWith(Result.success(Unit))
                Unit
            }
            6 -> ((target as ZoomStates).active as MutableStateHolder).value as Boolean
            7 -> {
                val node = target as ZoomModifierNode
                val transform = (node.state as ZoomState).currentTransform() as TransformSnapshot
                // Strictly greater, so a factor of exactly 1.0 gives false and 1.5 gives true.
                transform.zoom.factor > 1.0f
            }
            8 -> {
                val node = target as ZoomGestureNode
                TaskLauncher.launch(node.nodeScope(), null, null, GestureJob(node, null), 3)
                Unit
            }
            9 -> (target as CanvasLayerImpl).content
            12 -> {
                val popup = target as AnchoredPopup
                var result: Any? = null
                // The popup's host content comes back only when the anchor differs from this fixed
                // packed value and is not invalid; otherwise the result is null.
                if (((popup.anchorState as MutableStateHolder).value as PackedPoint).packed != 9205357640488583168L) {
                    val anchorState = popup.anchorState
                    if (!PackedPoint.isInvalid(((anchorState as MutableStateHolder).value as PackedPoint).packed)) {
                        result = popup.host.content
                    }
                }
                result
            }
            13 -> {
                val tracker = target as LoadStateTracker
                // Only the most recent event counts: a LoadUpdate of type REFRESH is returned, and
                // any other type or kind of event gives null.
                val event = CollectionUtils.peek(((tracker.source.holder as StateBox).value as EventLog).events()) as LoadEvent?
                if (event != null && event is LoadUpdate) {
                    if (event.loadType == LoadType.REFRESH) event else null
                } else {
                    null
                }
            }
            14 -> {
                val signals = (target as LoadRetrier).signals
                // Whether offer accepts the signal is not checked; the result is always Unit.
                signals.offer(Unit)
                Unit
            }
            // The `!!` throws NullPointerException when the connection has no handshake. Each
            // certificate must be an X509Certificate, or the cast fails.
            24 -> (target as TlsConnection).handshake!!.certificates().map { it as X509Certificate }
            25 -> {
                val statement = target as SharedStatement
                val sql = statement.createQuery()
                val database = statement.database
                // Both checks run before the open helper is reached, so a closed database or a
                // call on the wrong thread fails before any SQL is compiled.
                database.assertOpen()
                database.assertThread()
                database.openHelper().writableDatabase().compile(sql)
            }
            27 -> {
                val holder = target as SaveableHolder
                val saver = holder.saver
                // An uninitialized holder fails here, before the saver is called.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }
            28 -> {
                do {
                    val observer = target as ChangeObserver
                    synchronized(observer.lock) {
                        // The `sending` flag keeps a nested call on the same thread from walking
                        // the maps again while this one runs: synchronized lets that call back in,
                        // but it finds the flag set and skips.
                        if (!observer.sending) {
                            observer.sending = true
                            try {
                                val vector = observer.scopeMaps as ItemVector
                                val content = vector.content
                                val size = vector.size
                                for (i in 0 until size) {
                                    val scopeMap = content[i] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Metadata holds one word for each group of 8 slots plus one
                                    // extra. A size of 3 gives lastIndex 1, so groups 0 and 1 are
                                    // scanned.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // Each metadata byte below 0x80 marks an occupied slot of the group
                                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                                // For an earlier group (group < lastIndex) the
                                                // subtraction is negative, its inversion is
                                                // non-negative and the shift yields 0, so count is
                                                // 8. At group == lastIndex it yields 1, so count is
                                                // 7.
                                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    if ((slots and 0xffL) < 128L) {
                                                        // The slot's element sits at group times 8 plus
                                                        // slot; for example, group 2, slot 5 reads element
                                                        // 21.
                                                        scopeMap.onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // The shift moves the next slot's byte into the low
                                                    // 8 bits tested above.
                                                    slots = slots shr 8
                                                }
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Cleared only after every callback has run. If onChanged
                                    // throws, this map keeps its invalidated set, while finally
                                    // still resets the flag.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sending = false
                            }
                        }
                    }
                } while (ChangeObserver.drainChanges(target as ChangeObserver))
                Unit
            }
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }

    constructor(composer: Composer, state: CompositionState) : this(1, composer)

    /**
     * Gives kind 9, whose invoke reads the layer's content; the layer must be a CanvasLayerImpl by
     * then.
     */
    constructor(layer: CanvasLayer, n: Long) : this(9, layer)
}
