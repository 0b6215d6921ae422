/*
 * Packs many small one-argument callbacks into one function object: `kind` picks a branch, and
 * `target`, fixed at construction, plus the single invoke argument are cast to the types that
 * branch expects. The branches cover drawing a border around a shape outline, turning scroll
 * deltas into scroll state for a plain scroller, lazy list drags, lazy grid drags and pagers,
 * collecting alignment lines, setting semantics role and description, and opening a
 * BitmapRegionDecoder from an asset, a file or a raw resource. Branches share no state with each
 * other; each one reads and writes only what its `target` and argument hold. If `kind` does not
 * match the runtime types of `target` or the argument, the cast fails with ClassCastException.
 */
package app.core

import app.checks.Preconditions
import app.coroutines.PendingCall
import app.drawcache.ContextHolder
import app.drawscope.Draw
import app.drawscope.FillStyle
import app.drawscope.Painter
import app.drawscope.Stroke
import app.events.Listener
import app.foundation.Callback
import app.foundation.Callback2
import app.foundation.Callback4
import app.foundation.Host
import app.foundation.NodeHolder
import app.foundation.RectBorderCallback
import app.foundation.ScratchState
import app.foundation.Scroll
import app.geometry.RoundedRect
import app.geometry.SizeOps
import app.geometry.Value
import app.graphics.BitmapConfig
import app.graphics.ColorUtils
import app.graphics.DrawCanvas
import app.graphics.Entry2
import app.graphics.Entry7
import app.graphics.OutlineEntry
import app.graphics.PlatformCanvas
import app.graphics.PlatformPath
import app.graphics.RectEntry
import app.graphics.Recorder
import app.graphics.SolidBrush
import app.graphics.TintFilter
import app.graphicslayer.LayerHandle
import app.imagesource.AssetImageSource
import app.imagesource.FileImageSource
import app.imagesource.ResourceImageSource
import app.input.Event
import app.layout.AlignmentLine
import app.layout.Measure
import app.lazygrid.Drag2
import app.lazygrid.PageState2
import app.lazylayout.Supplier
import app.lazylist.Drag
import app.lazylist.Mapper
import app.lazylist.PageState
import app.pager.Scroll2
import app.platform.Flags
import app.platform.Sink
import app.render.DrawUtils
import app.saveable.SaveableRegistry
import app.semantics.Item
import app.semantics.Ref
import app.semantics.Utils2
import app.shapes.RoundedRectOps
import app.transform.CanvasTransform
import ui.layout.AlignmentLinesCalculator
import app.ui.layout.Owner
import app.ui.layout.ViewModelSubject
import pagefetch.Holder2
import pagefetch.ScrollOrientation
import pagefetch.ScrollableContainerNode
import pagefetch.SemanticsEntry
import kotlin.math.ceil
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor

/**
 * `kind` is read on every call to choose a branch and never changes, so each instance always
 * behaves as the same callback. `target` is the captured receiver for that branch and may be null
 * only where a branch allows it, as in kind 20.
 */
class MultiCaseLambdaInternals(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes kind 21, so invoke treats `target` as the Scroll2. The orientation argument is not
     * stored.
     */
    constructor(self: Scroll2, orientation: ScrollOrientation) : this(21, self)

    /**
     * Side-effect-only branches return Unit. The others return the value their caller consumes,
     * such as the drawing callback, the consumed scroll amount or the decoder.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kinds 0, 10, 18, 19 and any unlisted kind ignore the argument and return a new
            // Callback5 over the same target, using selectors 0, 1, 2, 4 and 6 in turn.
            0 -> return Callback5(0, target)
            1 -> {
                val context = arg as ContextHolder
                val self = target as NodeHolder

                // If the scaled border width is negative or NaN, or the cached size has a zero
                // smaller side, only the content is drawn and no border.
                if (!(context.density * self.borderWidth >= 0.0f &&
                            SizeOps.minDimension(context.cacheParams.size) > 0.0f)
                ) {
                    return context.onDrawWithContent(Callback4.empty)
                }

                // A zero border width still draws a one pixel line.
                val maxRLocal = if (DpMath.areEqual(self.borderWidth, 0.0f)) 1.0f else ceil(context.density * self.borderWidth)

                // The stroke width is capped at half the smaller side, rounded up. Example: size
                // 10x7 px, density 2, border 3 → maxRLocal 6, v ceil(3.5)=4, in 4.
                val v = ceil(SizeOps.minDimension(context.cacheParams.size) / 2.0f)
                val `in` = minOf(maxRLocal, v)
                // Each half of the Long holds the raw bits of one Float: x in the high 32 bits, y
                // in the low 32. Insetting by half the stroke puts a centered stroke exactly
                // inside the bounds; with in 4 the offset is (2,2).
                val s: Float = `in` / 2.0f
                val offset: Long = (s.toRawBits().toLong() shl 32) or (s.toRawBits().toLong() and 0xFFFF_FFFFL)
                // The box is shrunk by the full stroke width on each axis and packed the same way.
                // With in 4 and size 10x7 it becomes 6x3.
                val size: Long = run {
                    val wInt = (context.cacheParams.size shr 32).toInt()
                    val wNew = Float.fromBits(wInt) - `in`
                    val hInt = (context.cacheParams.size and 0xFFFF_FFFFL).toInt()
                    val hNew = Float.fromBits(hInt) - `in`
                    (wNew.toRawBits().toLong() shl 32) or (hNew.toRawBits().toLong() and 0xFFFF_FFFFL)
                }
                // When two stroke widths exceed the smaller side, the border would cover the whole
                // shape, so the fallback fills the shape instead. In the 10x7 example, 8 > 7
                // selects the fallback.
                val h_bits = `in` * 2.0f
                val shouldUseFallback = h_bits > SizeOps.minDimension(context.cacheParams.size)
                // The outline is built for the current size and layout direction, with `context`
                // passed as the density source.
                val entryDense = self.shape.createOutline(
                    context.cacheParams.size,
                    context.cacheParams.layoutDirection,
                    context
                )

                return when (entryDense) {
                    is Entry2 -> {
                        val typedEntry = entryDense
                        val brush = self.brush
                        if (shouldUseFallback) {
                            // In the fallback case the outline path is simply drawn through
                            // PathDrawCallback selector 2, with no offscreen bitmap.
                            context.onDrawWithContent(PathDrawCallback(2, typedEntry, brush))
                        } else {
                            val colorFilter: TintFilter?
                            val config: Int
                            // With a solid brush the bitmap uses config 1 and is later tinted with
                            // the brush color at full alpha. Any other brush uses config 0 and no
                            // filter.
                            if (brush is SolidBrush) {
                                colorFilter = TintFilter(ColorUtils.copyWithAlpha(brush.color, 1.0f), 5)
                                config = 1
                            } else {
                                colorFilter = null
                                config = 0
                            }
                            val shadow = typedEntry.path
                            val shadowRect = shadow.bounds
                            // The ScratchState and its recorded path are created lazily on first
                            // use and cached on `self`, so later draws reuse them. The reset
                            // clears whatever path the previous draw left there.
                            val scratch = self.cache ?: ScratchState().also { self.cache = it }
                            val recordedContent = scratch.path ?: Recorder.create().also { scratch.path = it }
                            val recordedPath = recordedContent as PlatformPath
                            recordedPath.reset()
                            // The outline's bounds rectangle is combined with the outline path
                            // using op mode 0. The resulting path is filled further down, scaled
                            // slightly, after the outline stroke.
                            DrawUtils.addRect(recordedContent, shadowRect)
                            recordedPath.op(recordedPath, shadow, 0)

                            val imageRef = ObjectRef<Any?>()
                            val left = shadowRect.left
                            val top = shadowRect.top
                            // The bitmap covers the bounds rounded up to whole pixels; bounds from
                            // 0.5 to 10.2 give ceil(9.7) = 10. Both sides are packed into
                            // layoutSizePacked.
                            val drawWidthInt = ceil(shadowRect.right - left).toInt()
                            val drawHeightInt = ceil(shadowRect.bottom - top).toInt()
                            val layoutSizePacked = (drawWidthInt.toLong() shl 32) or
                                    (drawHeightInt.toLong() and 0xFFFF_FFFFL)

                            val holder = self.cache!!
                            var existingImage = holder.imageBitmap
                            var existingHolder = holder.canvas
                            // An existing bitmap whose config compares equal to 0 is accepted for
                            // any requested config. Otherwise the configs must be equal, so an
                            // existing 1 with a requested 0 forces a new bitmap.
                            val existingConfig = if (existingImage != null) BitmapConfig(existingImage.config) else null
                            val configMatches = if (existingConfig == null || !BitmapConfig.same(existingConfig.value, 0)) {
                                existingConfig != null && config == existingConfig.value
                            } else {
                                true
                            }
                            // Reuse the offscreen bitmap only while it is large enough and of a usable config.
                            if (existingImage == null || existingHolder == null ||
                                drawWidthInt > existingImage.bitmap.width ||
                                drawHeightInt > existingImage.bitmap.height ||
                                !configMatches
                            ) {
                                // The new bitmap and a canvas wrapping it replace the cached pair
                                // together. A reused bitmap may be larger than this draw needs,
                                // and drawing is limited to drawSize.
                                existingImage = OutlineEntry.createBitmap(
                                    (layoutSizePacked shr 32).toInt(),
                                    (layoutSizePacked and 0xFFFF_FFFFL).toInt(),
                                    config
                                )
                                holder.imageBitmap = existingImage
                                val canvasHolder = PlatformCanvas()
                                canvasHolder.nativeCanvas = Canvas(OutlineEntry.asAndroidBitmap(existingImage))
                                existingHolder = canvasHolder
                                holder.canvas = existingHolder
                            }

                            // The cached Painter is pointed at the offscreen canvas, this density,
                            // this direction and this size. The previous values are saved here and
                            // written back after drawing, so the scope returns to its former
                            // state.
                            val maybePainterResource = holder.drawScope ?: Painter().also { holder.drawScope = it }
                            val drawSize = com.bumptech.glide.f_2.H(layoutSizePacked)
                            val layoutDirection = context.cacheParams.layoutDirection
                            val params = maybePainterResource.drawParams
                            val previousDensity = params.density
                            val previousLayoutDirection = params.layoutDirection
                            val previousCanvas = params.canvas
                            val previousSize = params.size
                            params.density = context
                            params.layoutDirection = layoutDirection
                            params.canvas = existingHolder
                            params.size = drawSize
                            // The whole draw area is painted first with argument 58, so pixels
                            // left by an earlier, larger use of a reused bitmap do not show
                            // through.
                            existingHolder.save()
                            DrawUtils.drawRect(maybePainterResource, ColorUtils.black, drawSize, 58)
                            // Translating by minus the bounds origin maps the outline's top-left
                            // corner to bitmap pixel (0,0). The finally block undoes this even if
                            // drawing throws.
                            val dx = -left
                            val dy = -top
                            val drawContext = maybePainterResource.drawContext
                            (drawContext.transform as CanvasTransform).translate(dx, dy)
                            try {
                                // The stroke is centered on the outline, so a width of h_bits
                                // reaches `in` pixels to each side of it.
                                DrawUtils.drawPath(
                                    maybePainterResource, typedEntry.path, brush, 0.0f,
                                    Stroke(h_bits, 0.0f, 0, 0, 30), 52
                                )
                                // Each axis is scaled by (size+1)/size around the center, so a 10
                                // px width scales by 1.1 and the combined path grows by one pixel
                                // in each direction.
                                val scaleX = (Float.fromBits((drawContext.size shr 32).toInt()) + 1.0f) /
                                        Float.fromBits((drawContext.size shr 32).toInt())
                                val scaleY = (Float.fromBits((drawContext.size and 0xFFFF_FFFFL).toInt()) + 1.0f) /
                                        Float.fromBits((drawContext.size and 0xFFFF_FFFFL).toInt())
                                val pivot = maybePainterResource.center
                                val contextSize = drawContext.size
                                // Nested save and restore keep the scale out of later drawing, and
                                // the draw size is put back as well.
                                drawContext.canvas.save()
                                try {
                                    (drawContext.transform as CanvasTransform).scale(scaleX, scaleY, pivot)
                                    DrawUtils.drawPath(maybePainterResource, recordedContent, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas.restore()
                                    drawContext.size = contextSize
                                }
                            } finally {
                                (drawContext.transform as CanvasTransform).translate(-dx, -dy)
                            }
                            // This restore pairs with the save before the clear. The four params
                            // are then restored to their saved values.
                            existingHolder.restore()
                            params.density = previousDensity
                            params.layoutDirection = previousLayoutDirection
                            params.canvas = previousCanvas
                            params.size = previousSize
                            // The bitmap is prepared for drawing and handed through imageRef to
                            // the Callback. The Callback blits it at the outline bounds with the
                            // optional tint.
                            existingImage.bitmap.prepareToDraw()
                            imageRef.element = existingImage

                            context.onDrawWithContent(Callback(shadowRect, imageRef, layoutSizePacked, colorFilter))
                        }
                    }
                    is Entry7 -> {
                        val brush = self.brush
                        val shapeEntry = entryDense.roundRect
                        // A rounded rectangle that passes isSimple is drawn directly by Callback2
                        // with its top-left radius, the half and full stroke widths, the inset
                        // offset and size, and the stroke.
                        if (RoundedRectOps.isSimple(shapeEntry)) {
                            val stroke = Stroke(`in`, 0.0f, 0, 0, 30)
                            context.onDrawWithContent(
                                Callback2(
                                    shouldUseFallback, brush, shapeEntry.topLeftRadius, s, `in`,
                                    offset, size, stroke
                                )
                            )
                        } else {
                            // Other rounded rectangles use the cached path, reset and rebuilt from
                            // the outer rounded rectangle on every draw.
                            val scratch = self.cache ?: ScratchState().also { self.cache = it }
                            val recordedContent = scratch.path ?: Recorder.create().also { scratch.path = it }
                            val recordedPath = recordedContent as PlatformPath
                            recordedPath.reset()
                            DrawUtils.addRoundRect(recordedPath, shapeEntry)

                            // Cut the inner rounded rect out so only the border ring stays.
                            if (!shouldUseFallback) {
                                val scratchHolder = Recorder.create()
                                // The inner rectangle runs from (in, in) to (width-in, height-in).
                                // Each corner radius is derived from the outer radius and `in`
                                // through P.
                                val right = shapeEntry.width - `in`
                                val bottom = shapeEntry.height - `in`
                                val topLeft = com.google.android.gms.internal.play_billing.y_2.P(shapeEntry.topLeftRadius, `in`)
                                val topRight = com.google.android.gms.internal.play_billing.y_2.P(shapeEntry.topRightRadius, `in`)
                                val bottomLeft = com.google.android.gms.internal.play_billing.y_2.P(shapeEntry.bottomLeftRadius, `in`)
                                val bottomRight = com.google.android.gms.internal.play_billing.y_2.P(shapeEntry.bottomRightRadius, `in`)
                                DrawUtils.addRoundRect(
                                    scratchHolder,
                                    RoundedRect(`in`, `in`, right, bottom, topLeft, topRight, bottomRight, bottomLeft)
                                )
                                recordedPath.op(recordedPath, scratchHolder, 0)
                            }
                            // Outside the fallback, the drawn path is the ring between the two
                            // rounded rectangles; in the fallback it is the full outer shape.
                            context.onDrawWithContent(PathDrawCallback(3, recordedPath, brush))
                        }
                    }
                    is RectEntry -> {
                        val brush = self.brush
                        // For a plain rectangle, the fallback fills the full size from the origin.
                        // Otherwise the stroke is inset by half its width: at 20x20 with in 4 it
                        // is drawn at (2,2) with size 16x16, so it covers 0–4 and 16–20 on each
                        // axis.
                        val topLeft = if (shouldUseFallback) 0L else offset
                        val rectSize = if (shouldUseFallback) context.cacheParams.size else size
                        val style = if (shouldUseFallback) FillStyle.instance else Stroke(`in`, 0.0f, 0, 0, 30)
                        context.onDrawWithContent(RectBorderCallback(brush, topLeft, rectSize, style))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val registration = arg as ViewModelSubject
                val self = target as BooleanRef

                // The flag latches: while false it copies the node's enabled state, and once true
                // it stays true. The branch returns the negated flag.
                if (!self.element) {
                    self.element = (registration as ScrollableContainerNode).enabled
                }
                return self.element.not()
            }
            3 -> {
                val graphicsLayer = target as Host

                // The click handler runs only while the host is enabled; otherwise the call has no
                // effect.
                if (graphicsLayer.enabled) {
                    val update = graphicsLayer.onClick
                    update()
                }
                return Unit
            }
            4 -> {
                val p0 = arg as Number
                val ss = target as Scroll
                val remainder = p0.toFloat()
                // The sub-pixel accumulator from earlier calls is added in, and the total is
                // clamped to the range 0 to max. Example: value 10, accumulator 0.3, delta 2.4 →
                // next 12.7, residual 2.7, value 13, accumulator -0.3, returns 2.4. With max 12
                // the clamp gives residual 2, value 12, accumulator 0, and it returns 2.
                val consumed = ss.value + remainder
                val next = consumed + ss.accumulator
                val clamped = next.coerceIn(0.0f, ss.maxValueState.intValue.toFloat())
                val consumedByScroll = clamped == next
                val residual = clamped - ss.value
                val scrollInt = Math.round(residual)
                val total = ss.value + scrollInt
                ss.valueState.intValue = total
                ss.accumulator = residual - scrollInt.toFloat()
                return if (consumedByScroll) remainder else residual
            }
            5 -> {
                return run {
                    val update = target as Holder2
                    val layoutSize = arg as Measure

                    // The measured child is stored as the focused child. Only when its bounds
                    // changed and they are not fully visible in the viewport does it start
                    // tracking the child and launch the animation.
                    val ns = update.contentInView
                    ns.focusedChild = layoutSize
                    if (ns.focusTargetBoundsChanged) {
                        val lookupCoordinates = ns.focusedChildBounds()
                        if (lookupCoordinates != null && !ns.isMaxVisible(lookupCoordinates, ns.viewportSize)) {
                            ns.trackingFocusedChild = true
                            ns.launchAnimation()
                        }
                    }
                    // The changed flag is cleared on every call, so the next check only reacts to
                    // a new change.
                    ns.focusTargetBoundsChanged = false
                    Unit
                }
            }
            6 -> {
                val p0 = arg as Value
                val op = target as SemanticsEntry
                // The packed delta is passed to performScroll with the node's scope and source,
                // and the result is wrapped back into a Value.
                return Value(SemanticsEntry.performScroll(op, op.scrollScope, p0.packedValue, op.scrollSource))
            }
            7 -> {
                val p0 = arg as Owner
                // Only placed children contribute. Dirty alignment lines trigger layoutChildren
                // first, so the map read below is current.
                if (p0.isPlaced) {
                    if (p0.alignmentLines.dirty) {
                        p0.layoutChildren()
                    }
                    val op = target as AlignmentLinesCalculator
                    for (line in p0.alignmentLines.alignmentLineMap.entries) {
                        AlignmentLinesCalculator.addAlignmentLine(
                            op,
                            line.key as AlignmentLine,
                            (line.value as Number).toInt(),
                            p0.innerCoordinator
                        )
                    }
                    // Walk up from the child's inner coordinator to the owner's one.
                    var node = p0.innerCoordinator.wrappedBy!!
                    // Each coordinator between the child and the owner adds its own lines at their
                    // positions there. The `!!` throws if the chain ends before reaching the
                    // owner's inner coordinator.
                    while (node != (op.owner as Owner).innerCoordinator) {
                        for (alignmentLine in op.alignmentLinesMap(node).keys) {
                            val position = op.positionFor(node, alignmentLine)
                            AlignmentLinesCalculator.addAlignmentLine(op, alignmentLine, position, node)
                        }
                        node = node.wrappedBy!!
                    }
                }
                return Unit
            }
            8 -> {
                val event = arg as Event
                val listener = target as Listener
                // The event is always reported as handled.
                listener.onEvent(event)
                return true
            }
            9 -> {
                (target as List<*>).get((arg as Number).toInt())
                return null
            }
            10 -> {
                return Callback5(1, target)
            }
            11 -> {
                // Only the invocation that flips the shared flag from false to true resumes the
                // pending call. Later invocations do nothing until the flag is set back to false.
                if (Flags.scheduled.compareAndSet(false, true)) {
                    (target as PendingCall).resume(Unit)
                }
                return Unit
            }
            12 -> {
                val pageState = arg as Draw
                val scope = pageState.drawContext.canvas
                val self = target as Sink
                val params = self.drawBlock
                // The draw block is called only if one is set, with the current canvas and the
                // context's graphics layer, which may be null.
                if (params != null) {
                    val info = pageState.drawContext.graphicsLayer as LayerHandle?
                    params.invoke(scope, info)
                }
                return Unit
            }
            13 -> {
                val p0 = arg as DrawCanvas
                @Suppress("UNCHECKED_CAST")
                val c = target as (Any?, Any?) -> Any?

                c.invoke(p0, null)
                return Unit
            }
            14 -> {
                (arg as Number).toInt()
                // The index is read but ignored, so every index maps to the same target.
                return target
            }
            15 -> {
                val p0 = arg as Number
                val ss = target as Mapper

                // The index selects an entry through the mapper's lookup over its source.
                return ss.lookup(ss.source, p0.toInt())
            }
            16 -> {
                val p1 = arg as Number
                val drag = target as Drag

                // The incoming delta is negated before use, and the returned value is negated
                // back. Scrolling forward needs canScrollForward and backward needs
                // canScrollBackward; otherwise 0 is consumed.
                var leftover = -p1.toFloat()
                var consumed = 0.0f

                if ((!(leftover < 0.0f) || drag.canScrollForward()) && (!(leftover > 0.0f) || drag.canScrollBackward())) {
                    // Precondition: at most 0.5 px of scroll may be pending when a drag step
                    // starts, or it fails with illegal state.
                    if (!(abs(drag.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.throwIllegalState("entered drag with non-zero pending scroll")
                    }

                    drag.scrollToBeConsumed += leftover

                    // Pending scroll above 0.5 px is rounded to whole pixels. The fast path
                    // applies it by copying the current layout info and, when one exists, the
                    // approach layout info; both copies must succeed, or a full remeasure is
                    // forced.
                    if (abs(drag.scrollToBeConsumed) > 0.5f) {
                        val pending = drag.scrollToBeConsumed
                        val roundToInt = Math.round(pending)

                        val updatedPage = (drag.layoutInfoState.value as PageState)
                            .copyWithScrollDelta(roundToInt, !drag.hasLookaheadOccurred)

                        var appliedPage: PageState? = null
                        if (updatedPage != null) {
                            val preview = drag.approachLayoutInfo
                            if (preview != null) {
                                val newPreview = preview.copyWithScrollDelta(roundToInt, true)
                                if (newPreview != null) {
                                    drag.approachLayoutInfo = newPreview
                                    appliedPage = updatedPage
                                }
                            } else {
                                appliedPage = updatedPage
                            }
                        }

                        if (appliedPage != null) {
                            drag.applyMeasureResult(appliedPage, drag.hasLookaheadOccurred, true)
                            drag.placementScopeInvalidator.setValue(Unit)
                            // Prefetch is told how much of the pending amount was taken, which is
                            // pending minus what remains.
                            drag.notifyPrefetchOnScroll(pending - drag.scrollToBeConsumed, appliedPage)
                        } else {
                            drag.remeasurement?.forceRemeasure()
                            drag.notifyPrefetchOnScroll(pending - drag.scrollToBeConsumed, drag.layoutInfo)
                        }
                    }
                    // More than 0.5 px left unconsumed is taken off the result and dropped.
                    // Example: with leftover 10.3, a remainder of 4.0 reports 6.3, while a
                    // remainder of 0.3 stays pending and the full 10.3 is reported.
                    if (!(abs(drag.scrollToBeConsumed) <= 0.5f)) {
                        leftover -= drag.scrollToBeConsumed
                        drag.scrollToBeConsumed = 0.0f
                    }
                    consumed = leftover
                }
                return -consumed
            }
            17 -> {
                val p1 = arg as Number
                val drag = target as Drag2

                // Runs the same steps as kind 16, but for the grid types Drag2 and PageState2.
                var leftover = -p1.toFloat()
                var consumed = 0.0f

                if ((!(leftover < 0.0f) || drag.canScrollForward()) && (!(leftover > 0.0f) || drag.canScrollBackward())) {
                    if (!(abs(drag.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.throwIllegalState("entered drag with non-zero pending scroll")
                    }

                    drag.scrollToBeConsumed += leftover

                    // Rounds the pending scroll, tries the fast path on the current and approach
                    // layout infos, and otherwise forces a remeasure, with the same rules as kind
                    // 16.
                    if (abs(drag.scrollToBeConsumed) > 0.5f) {
                        val pending = drag.scrollToBeConsumed
                        val roundToInt = pending.roundToInt()

                        val updatedPage = (drag.layoutInfoState.value as PageState2)
                            .copyWithScrollDelta(roundToInt, !drag.hasLookaheadOccurred)

                        var appliedPage: PageState2? = null
                        if (updatedPage != null) {
                            val preview = drag.approachLayoutInfo
                            if (preview != null) {
                                val newPreview = preview.copyWithScrollDelta(roundToInt, true)
                                if (newPreview != null) {
                                    drag.approachLayoutInfo = newPreview
                                    appliedPage = updatedPage
                                }
                            } else {
                                appliedPage = updatedPage
                            }
                        }

                        if (appliedPage != null) {
                            drag.applyMeasureResult(appliedPage, drag.hasLookaheadOccurred, true)
                            drag.placementScopeInvalidator.setValue(Unit)
                            drag.notifyPrefetchOnScroll(pending - drag.scrollToBeConsumed, appliedPage)
                        } else {
                            drag.remeasurement?.forceRemeasure()
                            drag.notifyPrefetchOnScroll(pending - drag.scrollToBeConsumed, drag.layoutInfo)
                        }
                    }
                    // As in kind 16, a remainder above 0.5 px is subtracted from the result and
                    // reset to zero.
                    if (!(abs(drag.scrollToBeConsumed) <= 0.5f)) {
                        leftover -= drag.scrollToBeConsumed
                        drag.scrollToBeConsumed = 0.0f
                    }
                    consumed = leftover
                }
                return -consumed
            }
            18 -> {
                return Callback5(2, target)
            }
            19 -> {
                return Callback5(4, target)
            }
            20 -> {
                val registry = target as SaveableRegistry?
                return registry?.canBeSaved(arg) ?: true
            }
            21 -> {
                val p1 = arg as Number
                val self = target as Scroll2

                val p = self.state.pageSizeWithSpacing
                val function = self.state

                // A pixel delta becomes a whole number of pages, rounded half up: 250 px with 100
                // px pages gives 2.5, then 3. A page size of 0 gives 0 pages. The new target is
                // the current page plus that count, kept within the page range.
                val mapped = (if (p != 0) p1.toFloat() / function.pageSizeWithSpacing else 0.0f).roundToInt()

                val numItems = function.currentPage

                val `in` = function.coerceInPageRange(numItems + mapped)
                val b = function.targetPageState

                // Only the target page state is written; the current page itself is not changed
                // here.
                b.intValue = `in`
                return Unit
            }
            22 -> {
                val error = arg as Throwable?
                val cancellationSignal = target as CancellationSignal

                // A non-null throwable cancels the signal. A null argument, meaning normal
                // completion, leaves it untouched.
                if (error != null) {
                    cancellationSignal.cancel()
                }
                return Unit
            }
            23 -> {
                val container = arg as Item
                val dialog = target as Ref

                // Sets the item's role to the value currently held by the reference.
                Utils2.setRole(container, dialog.value)
                return Unit
            }
            24 -> {
                val container = arg as Item
                val callback = target as String

                // Sets the captured string as the item's description.
                Utils2.setDescription(container, callback)
                return Unit
            }
            25 -> {
                (arg as MutableList<Any?>).add((target as Supplier).invoke() as Float)
                return true
            }
            26 -> {
                val holder = arg as Context
                val source = target as AssetImageSource
                // Only an AssetManager.AssetInputStream is accepted; any other stream type raises
                // IllegalStateException. The stream is closed by `use` whether decoding succeeds
                // or throws, and a null decoder fails at `!!`.
                val inputStream = holder.assets.open(source.assetName, 1)
                return inputStream.use { stream ->
                    if (stream !is AssetManager.AssetInputStream) {
                        throw IllegalStateException("BitmapRegionDecoder won't be able to optimize reading of this asset")
                    }
                    BitmapRegionDecoder.newInstance(stream, false)!!
                }
            }
            27 -> {
                val asset = target as FileImageSource
                // The argument is not used; the path comes from the source. The descriptor is
                // closed once the decoder has been created.
                val fileDescriptor = ParcelFileDescriptor.open(asset.path.toFile(), 268435456)
                val result: BitmapRegionDecoder = fileDescriptor.use {
                    BitmapRegionDecoder.newInstance(it.fileDescriptor, false)
                }
                return result
            }
            28 -> {
                val context = arg as Context
                val source = target as ResourceImageSource
                // The resource stream is closed after decoding, and a null decoder fails at `!!`.
                val stream = context.resources.openRawResource(source.resourceId)
                return stream.use {
                    BitmapRegionDecoder.newInstance(it, false)!!
                }
            }
            else -> {
                // Any kind not listed above falls through to this branch.
                return Callback5(6, target)
            }
        }
    }
}
