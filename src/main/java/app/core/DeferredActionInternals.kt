/*
 * Packs many small one-argument callbacks into one class: the integer kind picks a branch of
 * invoke, and first and second hold the captured values that each branch casts back to its own
 * types. Several branches register something and return a DisposeAction built from the same two
 * values. Others remove a waiter or handler from a lock-guarded list, draw content and then a
 * fill, compute grid constraints, resolve or cache fonts, or forward gesture values. Each kind
 * must be paired with values of the types its branch casts to, or invoke fails with
 * ClassCastException.
 */
package app.core

import android.content.Context
import android.view.Choreographer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.Q0_2
import app.render.DrawUtils
import builders.BuildScope
import builders.CollectAction
import collections.TrackedSet
import com.google.android.gms.internal.measurement.e1_2
import composition.ContentLambda
import draw.ContentCanvas
import errors.Throwables
import events.HandlerQueue
import events.QueuedHandler
import fonts.FontGroup
import fonts.FontRequest
import fonts.FontResolver
import fonts.LoadedFont
import fonts.TypefaceFactory
import geometry.Point
import gestures.DragConfig
import gestures.DragDelta
import gestures.DragDispatcher
import pagefetch.Orientation
import gestures.PendingScroll
import gestures.ScrollRequest
import graphics.FillBrush
import graphics.OutlineHolder
import graphics.ShapePath
import grid.ItemFactory
import grid.LineMeasurer
import grid.SpanLayout
import grid.SpanSize
import handlers.StateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import me.saket.telephoto.zoomable.RealZoomableState
import platform.ChoreographerClock
import platform.ConfigCallbacks
import platform.ContentWrapper
import platform.FrameScheduler
import platform.FrameWaiter
import platform.HostComposition
import platform.OwnerInfo
import platform.ResourceCallbacks
import pointer.PointerOffset
import registry.ParentRegistry
import registry.SavePolicy
import requests.RequestHolder
import runtime.FrameAwaiter
import runtime.FrameAwaiterList
import runtime.ReadRecorder
import runtime.RunnerHost
import runtime.RunnerState
import app.timeline.touch.StateHolder
import transform.GestureEvents
import units.PackedConstraints
import vectors.ItemVector
import waiting.WaitQueue
import zoom.DismissGesture
import zoom.TransformTarget
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * One-argument function whose behaviour is chosen by [kind]; [first] and [second]
 * are the values it was created with.
 */
class DeferredActionInternals(kind: Int, first: Any?, second: Any?) : (Any?) -> Any? {
    /**
     * Values 0 to 28 each have their own branch, and every other value falls to the else branch,
     * which records p1.
     */
    private val kind: Int = kind
    private val first: Any? = first
    private val second: Any? = second

    /**
     * Builds kind 1 with listener as first and owner as second, which is the order that branch
     * reads them back in.
     */
    constructor(owner: LayoutNodeBase, listener: LayoutListener) : this(1, listener, owner)

    /**
     * Builds kind 24 with the two-argument handler as first and node as second.
     */
    constructor(handler: (Any?, Any?) -> Any?, node: Td.l0_2) : this(24, handler, node)

    /**
     * Only some branches read p1; the rest act on first and second alone.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = second as LayoutNodeBase
                // Launches the per-frame scroll loop with UNDISPATCHED start, so it runs on the
                // calling thread up to its first suspension before launch returns.
                val loop = ScrollProgressLoop(owner)
                (first as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = loop)
                return LoopEffectResult()
            }
            1 -> {
                val owner = second as LayoutNodeBase
                val listener = first as LayoutListener
                owner.listeners.add(listener)
                // The returned DisposeAction is tagged 0 and holds the same owner and listener, so
                // the caller keeps the undo for this exact registration.
                return DisposeAction(0, owner, listener)
            }
            2 -> {
                val canvas = p1 as ContentCanvas
                // Content is drawn before the fill, so the fill is painted over it.
                canvas.drawContent()
                val outline = first as OutlineHolder
                val brush = second as FillBrush
                // Kinds 2 and 3 differ only in where the path comes from: here it is read from the
                // outline holder, in kind 3 it is passed in directly.
                DrawUtils.drawFill(canvas, outline.path, brush, 0.0f, null, 60)
                return Unit
            }
            3 -> {
                val canvas = p1 as ContentCanvas
                canvas.drawContent()
                val path = first as ShapePath
                val brush = second as FillBrush
                DrawUtils.drawFill(canvas, path, brush, 0.0f, null, 60)
                return Unit
            }
            4 -> {
                val handler = second as QueuedHandler
                (first as HandlerQueue).remove(handler)
                return Unit
            }
            5 -> {
                val holder = first as RequestHolder
                val pending = holder.pending as ItemVector
                val request = second as ScrollRequest
                pending.remove(request)
                return Unit
            }
            6 -> {
                val delta = (p1 as DragDelta).offset
                val config = second as DragConfig
                // Horizontal orientation projects the delta with selector 1 and every other
                // orientation with 2, before the result is dispatched.
                val projected = if (config.orientation == Orientation.Horizontal) Point.project(delta, 1) else Point.project(delta, 2)
                (first as DragDispatcher).dispatch(projected, 1)
                return Unit
            }
            7 -> {
                (p1 as Number).toLong()
                val pending = first as PendingScroll
                // The accumulated amount is read and zeroed before the consumer runs, so anything
                // added during the call starts a new total. Example: accumulated 12.5 gives
                // function1(12.5) and leaves the field at 0.0.
                val amount = pending.accumulated
                pending.accumulated = 0.0f
                val function1 = second as (Float) -> Any?
                function1.invoke(amount)
                return Unit
            }
            8 -> {
                val context = first as Context
                val callbacks = second as ConfigCallbacks
                // Registers on the application context, not the given one; kind 9 does the same
                // with resource callbacks and a DisposeAction tagged 3 instead of 2.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return DisposeAction(2, context, callbacks)
            }
            9 -> {
                val context = first as Context
                val callbacks = second as ResourceCallbacks
                context.applicationContext.registerComponentCallbacks(callbacks)
                return DisposeAction(3, context, callbacks)
            }
            10 -> {
                val scheduler = first as FrameScheduler
                val waiter = second as FrameWaiter
                // Removal happens under the scheduler's lock, the same object that any other code
                // guarding waiters must take.
                synchronized(scheduler.lock) {
                    scheduler.waiters.remove(waiter)
                }
                return Unit
            }
            11 -> {
                val clock = first as ChoreographerClock
                val choreographer = clock.choreographer as Choreographer
                val callback = second as FrameWaiter
                choreographer.removeFrameCallback(callback)
                return Unit
            }
            12 -> {
                val info = p1 as OwnerInfo
                val host = first as HostComposition
                // A disposed host ignores new content entirely.
                if (!host.disposed) {
                    val lifecycle = info.lifecycleOwner.lifecycle
                    val content = second as ContentLambda
                    host.lastContent = content
                    // On the first call the lifecycle is only stored and observed, and setContent
                    // is not called. On later calls content is set at once if the lifecycle is at
                    // least CREATED; below that, only lastContent changes.
                    if (host.attachedLifecycle == null) {
                        host.attachedLifecycle = lifecycle
                        lifecycle.addObserver(host)
                    } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        val wrapper = ContentWrapper(host, content, 1)
                        val block = ContentLambda(-2000640158, true, wrapper)
                        host.inner.setContent(block)
                    }
                }
                return Unit
            }
            13 -> {
                val intValue = (p1 as Number).toInt()
                // Builds one pair of item index and constraints per span in the line holding the
                // given item. Indices start at line.firstIndex, and the offset is the running sum
                // of the earlier spans. Example: spans 2, 1, 3 with firstIndex 10 give index 10 at
                // offset 0 with span 2, index 11 at offset 2 with span 1, and index 12 at offset 3
                // with span 3. A line with no spans yields an empty list.
                val line = (first as SpanLayout).lineOf(intValue)
                val spans = line.spans as List<*>
                val list = ArrayList<Any?>(spans.size)
                val size = spans.size
                var index = line.firstIndex
                var offset = 0
                for (i1 in 0 until size) {
                    val span = (spans[i1] as SpanSize).packed.toInt()
                    val measurer = second as LineMeasurer
                    val constraints = measurer.constraintsFor(offset, span)
                    list.add(Pair(index, PackedConstraints(constraints)))
                    index++
                    offset += span
                }
                return list
            }
            14 -> {
                val intValue = (p1 as Number).toInt()
                val measurer = first as LineMeasurer
                val layout = measurer.spanLayout as SpanLayout
                val slots = layout.slots
                // The item is measured alone, from offset 0 across its own span, and the same span
                // and the factory's spacing are passed on to create.
                val span = layout.spanOf(intValue)
                val constraints = measurer.constraintsFor(0, span)
                val factory = second as ItemFactory
                return factory.create(intValue, constraints, 0, span, factory.spacing)
            }
            15 -> {
                val map = p1 as Map<*, *>
                val policy = second as SavePolicy
                val parent = first as ParentRegistry
                // Each call builds a new StateHolder from the restored map, the parent registry
                // and the save policy.
                return StateHolder(parent, map, policy)
            }
            16 -> {
                val holder = first as StateHolder
                val key = second
                // The key is tracked now, and the DisposeAction tagged 4 keeps the same holder and
                // key.
                holder.keys.track(key)
                return DisposeAction(4, holder, key)
            }
            17 -> {
                val scope = p1 as BuildScope
                val action = CollectAction(1, second as ArrayList<*>)
                // The recording flag is true only while the collect action runs, and it is cleared
                // before the value of first's state is read.
                scope.recording = true
                action.invoke(scope)
                scope.recording = false
                (first as MutableState<*>).value
                return Unit
            }
            18 -> {
                val resolver = first as FontResolver
                val request = second as FontRequest
                val adapter = resolver.adapter
                val group = request.group
                // Only a null group or a FontGroup is loaded, through the adapter's typeface
                // factory with the request's weight and style. Any other group leaves loaded null,
                // and the branch then throws IllegalStateException.
                val loaded = if (group == null || group is FontGroup) {
                    val typeface = (adapter.factory as TypefaceFactory).create(request.weight, request.style)
                    LoadedFont(typeface, true)
                } else {
                    null
                }
                if (loaded == null) {
                    throw IllegalStateException("Could not load font")
                }
                return loaded
            }
            19 -> {
                val font = p1 as LoadedFont
                val holder = first as e1_2
                val lock = holder.u
                val request = second as FontRequest
                // Under the holder's lock, the choice between the two calls depends only on
                // font.cacheable. A cacheable font is passed along with the request, and otherwise
                // only the request is passed.
                synchronized(lock) {
                    if (font.cacheable) {
                        (holder.v as Q0_2).k(request, font)
                    } else {
                        (holder.v as Q0_2).l(request)
                    }
                }
                return Unit
            }
            20 -> {
                val scope = p1 as RunScope
                val valueState = scope.valueState
                val current = (valueState.value as Point).packed
                val last = second as Ref.LongRef
                // Pans by the difference between the current position and the one stored on the
                // previous call. The stored position is then replaced, so the next call measures
                // from here.
                val delta = Point.difference(current, last.element)
                GestureEvents.dispatchPan(first as TransformTarget, 0.0f, delta, 0L, 13)
                last.element = (valueState.value as Point).packed
                return Unit
            }
            // Returns a DisposeAction tagged 5 for the holder and the state, which may be null.
            21 -> {
                val holder = first as Td.e0_2
                val state = second as MutableState<*>?
                return DisposeAction(5, holder, state)
            }
            22 -> {
                val holder = first as Td.e0_2
                val zoomState = holder.a as RealZoomableState
                val other = second as RealZoomableState
                val dismissState = zoomState.r as MutableState<Any?>
                dismissState.value = DismissGesture(other)
                // Kinds 22 and 23 both return a Td.V_2 for the holder, tagged 0 here and 1 in kind
                // 23.
                return Td.V_2(holder, 0)
            }
            23 -> {
                val holder = first as Td.e0_2
                val binding = second as StateBinding?
                (holder.d as MutableState<Any?>).value = binding
                return Td.V_2(holder, 1)
            }
            24 -> {
                val offset = p1 as PointerOffset
                val node = second as Td.l0_2
                // The handler receives the value read from the node first and the incoming pointer
                // offset second.
                val centroid = node.J.i
                (first as (Any?, Any?) -> Any?).invoke(centroid, offset)
                return Unit
            }
            25 -> {
                val centroid = p1 as PointerOffset
                val node = first as Td.l0_2
                val scope = node.V()
                val gestureState = second as Td.c_2
                // Each pointer offset launches a new coroutine on the node's scope with the
                // gesture state, node and offset, and invoke returns without waiting for it.
                scope.launch(block = Td.k0_2(gestureState, node, centroid, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            26 -> {
                val list = first as FrameAwaiterList
                val lock = list.lock
                val awaiter = second as FrameAwaiter
                synchronized(lock) {
                    // Removal, the emptiness check and the reset of pendingCount to 0 all happen
                    // under one lock, so the check sees the list exactly as this removal left it.
                    list.awaiters.remove(awaiter)
                    if (list.awaiters.isEmpty()) {
                        list.pendingCount.set(0)
                    }
                }
                return Unit
            }
            27 -> {
                val queue = first as WaitQueue
                // Removes second by equality while holding the queue's lock; if it is absent, the
                // list is left unchanged.
                synchronized(queue.lock) {
                    (queue.waiters as ArrayList<Any?>).remove(second)
                }
                return Unit
            }
            28 -> {
                val error = p1 as Throwable?
                val host = first as RunnerHost
                val cause = second as Throwable?
                synchronized(host.lock) {
                    // A suppressed error is attached only when both a cause and an error exist.
                    if (cause != null && error != null) {
                        // Cancellation is expected on shutdown and is not recorded on the cause.
                        val suppressed = if (error is CancellationException) null else error
                        if (suppressed != null) {
                            Throwables.attachSuppressed(cause, suppressed)
                        }
                    }
                    // closeCause is overwritten even with null, and it is set under the same lock
                    // as the state change to ShutDown, so anyone holding that lock sees both
                    // changes together.
                    host.closeCause = cause
                    host.stateCell.update(null, RunnerState.ShutDown)
                }
                return Unit
            }
            else -> {
                (first as ReadRecorder).record(p1)
                // Every p1 is recorded, and it is also added to the tracked set when one was
                // supplied; a null set just skips that step.
                val keys = second as TrackedSet?
                if (keys != null) {
                    keys.add(p1)
                }
                return Unit
            }
        }
    }
}
