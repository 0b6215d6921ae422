/*
 * Stand-alone layout, drawing, pointer and text helpers gathered on one object; no state is shared
 * between them. measureWeightedChildren lays out a row in two passes: first the children without
 * weight, then the weighted ones, which split what is left. zoomableImage composes a zoomable
 * image that fades in over an optional placeholder and draws either a painter or a subsampled
 * source, using rememberPainterState to keep painters across passes. The three decodeUtf8
 * functions turn one 2-, 3- or 4-byte UTF-8 sequence into UTF-16 chars at buffer[pos], and throw
 * what zzdc.a() returns on a malformed sequence.
 */
package app.support

import android.content.Context
import android.graphics.Outline
import android.os.Build
import androidx.compose.ui.semantics.AppendedSemanticsElement
import com.google.android.gms.internal.play_billing.zzdc
import navigation.Navigation
import routes.Routes
import java.lang.reflect.Method

/**
 * Members that were merged into AppUtils' companion from library code whose types the build does
 * not hold: Compose layout, pointer and painter helpers, the protobuf UTF-8 decoder, the Kotlin
 * runtime's addSuppressed shim and an outline helper. Nothing in the app calls them; they stay out
 * of the build (tools/left-out.txt).
 */
object AppUtilsInternals {
        /**
         * Reads AppFlags.enabled anew on every call, so a change is seen at once.
         */
        fun isFlagEnabled(): Boolean {
            return AppFlags.enabled
        }

        /**
         * Here maxHeight bounds the main axis and horizontalArrangement is the gap between
         * children, while width is the least main size and maxWidth the least cross size. A child
         * whose measurables slot is already filled is reused rather than measured again, and every
         * slot is filled by the time the placeables are handed to measureScope.d.
         */
        fun measureWeightedChildren(
            measureScope: G.F_2,
            width: Int,
            maxWidth: Int,
            maxHeight: Int,
            availableHeight: Int,
            horizontalArrangement: Int,
            layoutScope: D0.D_2,
            placeables: List<D0.A_2>,
            measurables: Array<D0.I_2?>,
            measurablesSize: Int
        ): D0.C_2 {
            // Kept as Long so that the spacing times the weighted count is computed without Int
            // overflow.
            val spacing = horizontalArrangement.toLong()
            val widths = IntArray(measurablesSize)
            var weightedCount = 0
            var totalWidth = 0
            var gap = 0
            var totalWeight = 0f
            // Grows to the largest cross size of any measured child.
            var crossSize = 0

            // Measure the children without weight first.
            for (i in 0 until measurablesSize) {
                // First pass: weighted children are only counted and their weights summed; the
                // others are measured against the space still free.
                val child = placeables[i]
                val wm = child.f() as? G.G_2
                val weight = wm?.a ?: 0f
                if (weight > 0f) {
                    totalWeight += weight
                    weightedCount++
                } else {
                    // Space still free on the main axis before this child.
                    val numerator = maxHeight - totalWidth
                    var placeable = measurables[i]

                    if (placeable == null) {
                        // An unbounded main axis stays unbounded for the child, and negative free
                        // space is clamped to 0, so the child is never offered a negative maximum.
                        val childMaxWidth =
                            if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else if (numerator < 0) 0 else numerator
                        placeable = child.d(measureScope.c(0, childMaxWidth, availableHeight, false))
                    }

                    val childWidth = measureScope.f(placeable)
                    val childHeight = measureScope.e(placeable)
                    widths[i] = childWidth

                    // The gap becomes the smaller of the spacing and what is left after this
                    // child, so spacing never carries the total past maxHeight. With maxHeight
                    // 100, nothing used yet and a 90-wide child, 10 is left, and the gap is 10
                    // rather than a spacing of 16.
                    var remaining = numerator - childWidth
                    if (remaining < 0) {
                        remaining = 0
                    }
                    gap = Math.min(horizontalArrangement, remaining)

                    totalWidth += childWidth + gap
                    crossSize = Math.max(crossSize, childHeight)
                    measurables[i] = placeable
                }
            }

            var finalWidth: Int

            // With no weighted child, the gap added after the last measured child is taken back,
            // since nothing follows it.
            if (weightedCount == 0) {
                totalWidth -= gap
                finalWidth = 0
            } else {
                // Split the remaining space between the weighted children.
                val totalSpacing = spacing * (weightedCount - 1)
                // Free space for weighted children: the main bound (or width when that bound is
                // unbounded), less the fixed children and the gaps between weighted children,
                // floored at 0.
                var remaining = (if (maxHeight != Int.MAX_VALUE) maxHeight else width) - totalWidth - totalSpacing
                if (remaining < 0L) {
                    remaining = 0L
                }
                // Space per unit of weight: 300 free for weights 1 and 2 gives 100, so shares of
                // 100 and 200.
                val weightSize = remaining / totalWeight

                // Subtracting each rounded share leaves the rounding error in remaining. For
                // example, 100 free over three weights of 1 gives 33.33 each, rounded to 33,
                // leaving 1.
                for (j in 0 until measurablesSize) {
                    val extra = placeables[j].f() as? G.G_2
                    remaining -= Math.round((extra?.a ?: 0f) * weightSize).toLong()
                }

                var weightedWidth = 0
                for (j in 0 until measurablesSize) {
                    // Children measured in the first pass are skipped.
                    if (measurables[j] != null) continue

                    val child = placeables[j]
                    val extra = child.f() as? G.G_2
                    val weight = extra?.a ?: 0f

                    // A child still without a placeable here must carry a positive weight;
                    // otherwise H.a_2.b is called with the message.
                    if (!(weight > 0f)) {
                        H.a_2.b("All weights <= 0 should have placeables")
                    }

                    // Hands out the rounding error one pixel per child until remaining reaches 0.
                    // With the leftover 1 above, the first weighted child gets 34 and the others
                    // 33. A negative leftover takes a pixel away instead, and length is floored at
                    // 0.
                    val sign = java.lang.Long.signum(remaining)
                    remaining -= sign.toLong()
                    val length = Math.max(0, Math.round(weight * weightSize) + sign)

                    // When extra.b is true, or there is no parent data, the child's minimum equals
                    // its share, so it fills it exactly; otherwise the minimum is 0 and the child
                    // may come out smaller.
                    val targetWidth2 = if ((extra?.b ?: true) && length != Int.MAX_VALUE) length else 0

                    val placeable2 = child.d(measureScope.c(targetWidth2, length, availableHeight, true))

                    val finalWidth2 = measureScope.f(placeable2)
                    val finalHeight = measureScope.e(placeable2)
                    widths[j] = finalWidth2
                    weightedWidth += finalWidth2
                    crossSize = Math.max(crossSize, finalHeight)
                    measurables[j] = placeable2
                }

                // The weighted children plus the gaps between them, clamped first to 0 and then to
                // the space the fixed children leave under maxHeight.
                finalWidth = (weightedWidth + totalSpacing).toInt()
                val available = maxHeight - totalWidth
                if (finalWidth < 0) {
                    finalWidth = 0
                }
                if (finalWidth > available) {
                    finalWidth = available
                }
            }

            val contentWidth = finalWidth + totalWidth
            // The main size is the content size floored at 0, but never less than width. The cross
            // size is the tallest child, but never less than maxWidth floored at 0.
            val targetWidth = Math.max(if (contentWidth < 0) 0 else contentWidth, width)
            val targetHeight = Math.max(crossSize, Math.max(maxWidth, 0))
            val intArray = IntArray(measurablesSize)
            measureScope.b(targetWidth, widths, intArray, layoutScope)

            return measureScope.d(measurables, layoutScope, intArray, targetWidth, targetHeight)
        }

        /**
         * API 30 and up pass any path to a5.b_2.a. On API 29, a5.a_2.a is tried, and an
         * IllegalArgumentException leaves the outline unchanged. Below that, only convex paths are
         * passed, and a null path throws there because of path!!.
         */
        fun setOutlinePath(
            outline: Outline?,
            path: android.graphics.Path?
        ) {
            if (Build.VERSION.SDK_INT >= 30) {
                a5.b_2.a(outline, path)
            } else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    a5.a_2.a(outline, path)
                } catch (ignored: IllegalArgumentException) {
                }
            } else if (path!!.isConvex) {
                a5.a_2.a(outline, path)
            }
        }

        /**
         * Draws image with zoom gestures, fading it in over an optional placeholder. The content
         * comes from a resolver kept across passes. No content gives an empty box, Td.a0_2 gives a
         * painter, and Td.c0_2 gives a subsampled source whose decoder is started for each new
         * source.
         */
        fun zoomableImage(
            image: Ud.d_2,
            modifier: g0.p_2,
            state: Td.e0_2,
            alpha: Float,
            colorFilter: n0.j_2?,
            alignment: g0.d_2,
            contentScale: D0.j_2,
            gesturesEnabled: Boolean,
            onClick: Function1<Any?, Any?>?,
            onLongClick: Function1<Any?, Any?>?,
            clipToBounds: Boolean,
            onDoubleClick: Td.c_2,
            padding: G.D_2,
            composer: U.k,
            changed: Int,
            changed1: Int
        ) {
            val missingContent = Td.Q_2.a
            val composerImpl = composer as U.n_2
            composerImpl.U(958504910)
            // Each 3-bit field of dirty and dirty1 belongs to one parameter. The caller's bits in
            // changed and changed1 are kept. A field left at 0 is filled with the higher of its
            // two values when the composer's check (g, d, h or i) returns true, and with the lower
            // value otherwise; image, for one, gets 4 or 2.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(image)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(state)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.d(alpha)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.g(colorFilter)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.g(alignment)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.g(contentScale)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.h(gesturesEnabled)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composerImpl.i(onLongClick)) 2 else 4) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(clipToBounds)) 32 else 16)
            }
            dirty1 = (if ((changed1 and 0x180) == 0) dirty1 or (if (composerImpl.g(onDoubleClick)) 256 else 128) else dirty1) or 0xc00
            val resolvedPadding: G.D_2
            // The body is skipped only when the masked bits show every parameter at the lower
            // value, set when its check returned false, and x() is true; padding is then kept as
            // given. Forcing 0xc00 into dirty1 sets padding's field, so padding never blocks this
            // test.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
                resolvedPadding = padding
            } else {
                composerImpl.P()
                val emptyModifier = g0.m_2.b
                val center = g0.c_2.x
                // The given padding is kept only when bit 1 of changed is set and w() is false;
                // otherwise resolvedPadding is four zero values.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                    resolvedPadding = padding
                } else {
                    val zero = 0f
                    resolvedPadding = G.D_2(zero, zero, zero, zero)
                }
                composerImpl.q()
                // alignment, contentScale and padding are written into the main zoom state on
                // every pass that is not skipped.
                val zoomState = state.a as Td.K_2
                (zoomState.e as U.C0_2).setValue(alignment)
                (zoomState.d as U.C0_2).setValue(contentScale)
                (zoomState.f as U.C0_2).setValue(resolvedPadding)
                composerImpl.S(-662257955)
                // This H()/d0 pair recurs below: a value is built only when H() returns U.j_2.a or
                // an input's check returns true, and the object H() returns is used otherwise. The
                // canvas size starts at 9205357640488583168L, the same packed value later turned
                // into unspecifiedContent.
                var canvasSizeValue = composerImpl.H()
                val empty = U.j_2.a
                if (canvasSizeValue === empty) {
                    canvasSizeValue = androidx.compose.runtime.d_2.h(m0.e_2(9205357640488583168L))
                    composerImpl.d0(canvasSizeValue)
                }
                val canvasSize = canvasSizeValue as U.V_2
                composerImpl.p(false)
                composerImpl.O(2000245164, 0, image, null)
                composerImpl.S(-662257955)
                var canvasFlowValue = composerImpl.H()
                if (canvasFlowValue === empty) {
                    // canvasSize feeds a flow that Ud.c_2 receives, together with image, when the
                    // resolver is built.
                    val snapshotFlow = androidx.compose.runtime.d_2.j(I.k(canvasSize, 3))
                    val flow = Ab.d_2(snapshotFlow, 29)
                    composerImpl.d0(flow)
                    canvasFlowValue = flow
                }
                val canvasSizeFlow = canvasFlowValue as kotlinx.coroutines.flow.Flow<Any?>
                composerImpl.p(false)
                val shifted = dirty shl 3
                composerImpl.S(-1256904556)
                val localContext = G0.T_2.b
                val context = composerImpl.k(localContext) as Context
                composerImpl.S(655565057)
                // shifted moves image's field up by three bits. A field of 4 gives 32 and forces a
                // new resolver. A field of 2 gives 16, which fails both tests, so the remembered
                // resolver is kept.
                val imageChanged = ((shifted and 0x70) xor 0x30) > 32 && composerImpl.g(image) || (shifted and 0x30) == 32
                var resolverValue = composerImpl.H()
                if (imageChanged || resolverValue === empty) {
                    val loader = image.a
                    val loadLambda = Bd.C_2(8, loader, context)
                    val sizeLambda = Ud.c_2(image, canvasSizeFlow)
                    val imageFlow = image.b
                    resolverValue = Ud.o_2(loadLambda, imageFlow, sizeLambda)
                    composerImpl.d0(resolverValue)
                }
                val resolver = resolverValue as Ud.o_2
                composerImpl.p(false)
                // resolved is read from the resolver on every pass: its a is the content, b sets
                // the crossfade length and c is the placeholder.
                val resolved = (resolver.x as U.C0_2).getValue() as Td.b0_2
                composerImpl.p(false)
                composerImpl.p(false)
                composerImpl.S(-662257955)
                var forwarderValue = composerImpl.H()
                if (forwarderValue === empty) {
                    forwarderValue = Vd.h_2()
                    composerImpl.d0(forwarderValue)
                }
                val forwarder = forwarderValue as Vd.h_2
                composerImpl.p(false)
                composerImpl.S(655565057)
                var onPlacedValue = composerImpl.H()
                if (onPlacedValue === empty) {
                    onPlacedValue = G0.P_2(canvasSize, 2)
                    composerImpl.d0(onPlacedValue)
                }
                val onPlaced = onPlacedValue as Function1<Any?, Any?>
                composerImpl.p(false)
                val sizedModifier = androidx.compose.ui.layout.a_2.c(modifier, onPlaced)
                val zoomableState = state.a
                val focusable = (((zoomableState as Td.K_2).j as U.C0_2).getValue() as Td.n_2).a
                // When the zoom state's j value has a true a, the modifier is wrapped for focus
                // through forwarder; otherwise the sized modifier is used as it is.
                val focusModifier = if (focusable)
                    androidx.compose.foundation.a_2.d(
                        androidx.compose.ui.focus.a_2.b(sizedModifier, Vd.i_2(forwarder, 0)),
                        !((forwarder.b as U.C0_2).getValue() as Boolean), 2
                    ) else sizedModifier
                val semanticsBlock = Td.U_2.t
                val semanticsModifier = focusModifier.b(AppendedSemanticsElement(semanticsBlock, true))
                val imageVisible = state.b
                (imageVisible as U.C0_2).getValue()
                val boxPolicy = G.m_2.d(g0.c_2.t, true)
                val compositeKey = composerImpl.P
                val localMap = composerImpl.m()
                val boxModifier = g0.a_2.c(composerImpl, semanticsModifier)
                val constructor = F0.d_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.g0()
                }
                U.b_2.m(composerImpl, F0.d_2.e, boxPolicy)
                U.b_2.m(composerImpl, F0.d_2.d, localMap)
                val setCompositeHash = F0.d_2.f
                if (composerImpl.O || composerImpl.H() != compositeKey) {
                    A.j_2.r(compositeKey, composerImpl, compositeKey, setCompositeHash)
                }
                U.b_2.m(composerImpl, F0.d_2.c, boxModifier)
                val content = resolved.a
                // The image counts as shown when painter content has a painter, or when subsampled
                // content's state.d value returns true from d(). It is false for anything else,
                // and the result goes into state.b, which sets the crossfade target.
                val imageDisplayed: Boolean = if (content is Td.a0_2) {
                    content.a != null
                } else if (content is Td.c0_2) {
                    ((state.d as U.C0_2).getValue() as Qd.j_2?)?.d() ?: false
                } else {
                    false
                }
                imageVisible.setValue(imageDisplayed)
                val inspectionMode = G0.v0_2.a
                val crossfadeProgress: U.J0_2
                // In inspection mode the progress is a fixed state of 1, so the image shows at
                // full alpha. Otherwise the progress animates to 1 or 0, following state.b.
                if (composerImpl.k(inspectionMode) as Boolean) {
                    composerImpl.S(-390202840)
                    composerImpl.S(-662257955)
                    var progressValue = composerImpl.H()
                    if (progressValue === empty) {
                        progressValue = androidx.compose.runtime.d_2.d(1.0f)
                        composerImpl.d0(progressValue)
                    }
                    crossfadeProgress = progressValue as U.x0_2
                    composerImpl.p(false)
                    composerImpl.p(false)
                } else {
                    composerImpl.S(-390142514)
                    val target = if (imageVisible.getValue() as Boolean) 1.0f else 0.0f
                    // The tween length comes from resolved.b. When A.e_2.m returns A.i_2.a, the
                    // value A.e_2.l builds with threshold 0.01 is used instead.
                    val tween = A.e_2.m(rd.a_2.f(resolved.b).toInt(), 6, null)
                    val spec: A.n_2
                    if (tween === A.i_2.a) {
                        composerImpl.S(1125558999)
                        val thresholdChanged = composerImpl.d(0.01f)
                        var springValue = composerImpl.H()
                        if (thresholdChanged || springValue === empty) {
                            springValue = A.e_2.l(0.0f, 0.01f, 3)
                            composerImpl.d0(springValue)
                        }
                        spec = springValue as A.O_2
                        composerImpl.p(false)
                    } else {
                        composerImpl.S(1125668925)
                        composerImpl.p(false)
                        spec = tween
                    }
                    crossfadeProgress = A.i_2.b(target, A.q0_2.a, spec, 0.01f, "Crossfade animation", null, composerImpl, 24576, 0)
                    composerImpl.p(false)
                }
                val placeholder = resolved.c
                // The placeholder stays only while the crossfade is below 1, so it goes away once
                // the image has fully faded in; the flag is written into state.c.
                val showPlaceholder = placeholder != null && (crossfadeProgress.getValue() as Number).toFloat() < 1.0f
                val placeholderVisible = state.c
                (placeholderVisible as U.C0_2).setValue(showPlaceholder)
                val placeholderZoomDisabled = w4.d_2.d0(arrayOfNulls<Any>(0), null, Td.W_2.t, composerImpl, 3072, 6) as U.V_2
                composerImpl.S(-1878998491)
                val flagChanged = composerImpl.g(placeholderZoomDisabled)
                val stateBits = (dirty and 0x1c00) xor 0xc00
                // The same field test as imageChanged, applied to state's field at 0xc00: a field
                // of 4 sets 2048 and counts as changed.
                val stateChanged = !((stateBits <= 2048 || !composerImpl.g(state)) && (dirty and 0xc00) != 2048)
                var disableEffectValue = composerImpl.H()
                if ((flagChanged or stateChanged) || disableEffectValue === empty) {
                    disableEffectValue = A.e0_2(21, state, placeholderZoomDisabled)
                    composerImpl.d0(disableEffectValue)
                }
                val disableEffect = disableEffectValue as Function1<Any?, Any?>
                composerImpl.p(false)
                U.b_2.c(state, disableEffect, composerImpl)
                composerImpl.S(-1675117687)
                val placeholderShown = placeholderVisible.getValue() as Boolean
                val fit = D0.i_2.w
                val unspecifiedContent = Td.P_2.a
                // The placeholder gets its own zoom state, copying contentScale, alignment and
                // padding from this call. It is drawn at the plain alpha, not scaled by the
                // crossfade.
                if (placeholderShown && !(placeholderZoomDisabled.getValue() as Boolean)) {
                    val stablePlaceholder = rememberPainterState(placeholder!!, composerImpl)
                    val zoomSpec = Td.o_2.d
                    val placeholderZoomState = Routes.rememberZoomableState(Td.O_2(1.0f, zoomSpec, 2), Td.n_2.c, composerImpl, 48, 0)
                    (placeholderZoomState.d as U.C0_2).setValue(contentScale)
                    (placeholderZoomState.e as U.C0_2).setValue(alignment)
                    (placeholderZoomState.f as U.C0_2).setValue(resolvedPadding)
                    val intrinsicSize = stablePlaceholder.h()
                    // A placeholder whose intrinsic size is the packed unspecified value gets
                    // unspecifiedContent; any other is laid out with fit and center.
                    val placeholderContent: Any =
                        if (intrinsicSize == 9205357640488583168L) unspecifiedContent else Td.L_2(intrinsicSize, fit, center)
                    (placeholderZoomState.m as U.C0_2).setValue(placeholderContent)
                    val zoomStateRef = Vd.q_2(placeholderZoomState)
                    composerImpl.S(-1878998491)
                    val syncChanged = (stateBits > 2048 && composerImpl.g(state) || (dirty and 0xc00) == 2048) or
                            composerImpl.g(placeholderZoomState)
                    var syncValue = composerImpl.H()
                    if (syncChanged || syncValue === empty) {
                        syncValue = A.e0_2(22, state, placeholderZoomState)
                        composerImpl.d0(syncValue)
                    }
                    val syncEffect = syncValue as Function1<Any?, Any?>
                    composerImpl.p(false)
                    U.b_2.d(state, zoomStateRef, syncEffect, composerImpl)
                    val placeholderModifier = me.saket.telephoto.zoomable.a_2.a(
                        emptyModifier, placeholderZoomState, true, onClick, onLongClick, clipToBounds, onDoubleClick
                    )
                    Navigation.image(
                        stablePlaceholder,
                        androidx.compose.ui.graphics.a_2.a(placeholderModifier, Qd.w_2(7, placeholderZoomState)),
                        center, fit, alpha, colorFilter, composerImpl,
                        (shifted and 0x70000) or 0x6c30 or (shifted and 0x380000), 0
                    )
                }
                composerImpl.p(false)
                val forwardedModifier = me.saket.telephoto.zoomable.internal.a_2.a(forwarder)
                // Gestures reach the main image only when they are enabled and no placeholder is
                // showing.
                val zoomEnabled = gesturesEnabled && !(placeholderVisible.getValue() as Boolean)
                val zoomableModifier = me.saket.telephoto.zoomable.a_2.a(
                    forwardedModifier, state.a, zoomEnabled, onClick, onLongClick, clipToBounds, onDoubleClick
                )
                val current = resolved.a
                // With no content yet, only an empty G.m_2.a is composed, using the plain
                // modifier.
                if (current == null) {
                    composerImpl.S(-386674885)
                    G.m_2.a(emptyModifier, composerImpl, 6)
                    composerImpl.p(false)
                } else if (current is Td.a0_2) {
                    composerImpl.S(-386577979)
                    val realState = zoomableState as Td.K_2
                    (realState.c as U.C0_2).setValue(true)
                    val painter = current.a
                    val painterSize = if (painter != null) m0.e_2(painter.h()) else null
                    val painterContent: Any = if (painterSize == null) {
                        missingContent
                    } else {
                        val packedSize = painterSize.a
                        if (packedSize == 9205357640488583168L) unspecifiedContent else Td.L_2(packedSize, fit, center)
                    }
                    (realState.m as U.C0_2).setValue(painterContent)
                    val drawnPainter = current.a
                    Navigation.image(
                        rememberPainterState(drawnPainter ?: Td.d_2.y, composerImpl), zoomableModifier, center, fit,
                        (crossfadeProgress.getValue() as Number).toFloat() * alpha, colorFilter, composerImpl,
                        (dirty and 0x70) or 0x6c00 or (shifted and 0x380000), 0
                    )
                    composerImpl.p(false)
                } else if (current is Td.c0_2) {
                    composerImpl.S(-385961668)
                    val source = current.a
                    val sourceParams = current.b
                    composerImpl.S(-1739799410)
                    val defaultTiles = Qd.m_2.a
                    composerImpl.S(655565057)
                    val zoomChanged = composerImpl.g(zoomableState)
                    var transformationValue = composerImpl.H()
                    if (zoomChanged || transformationValue === empty) {
                        transformationValue = Qd.v_2(zoomableState, 0)
                        composerImpl.d0(transformationValue)
                    }
                    val transformation = transformationValue as Function0<Any?>
                    composerImpl.p(false)
                    composerImpl.S(-928375270)
                    val transformationState = androidx.compose.runtime.d_2.i(transformation, composerImpl)
                    composerImpl.S(1184578467)
                    composerImpl.S(655565057)
                    val sourceChanged = composerImpl.g(source)
                    var subsamplingValue = composerImpl.H()
                    if (sourceChanged || subsamplingValue === empty) {
                        val currentTransformation = transformationState.getValue() as Function0<Any?>
                        subsamplingValue = Qd.j_2(source, currentTransformation)
                        composerImpl.d0(subsamplingValue)
                    }
                    val subsampling = subsamplingValue as Qd.j_2
                    composerImpl.p(false)
                    composerImpl.S(-957687349)
                    val tilesState = androidx.compose.runtime.d_2.i(defaultTiles, composerImpl)
                    composerImpl.S(655565057)
                    val sourceChangedForDecoder = composerImpl.g(source)
                    var decoderValue = composerImpl.H()
                    if (sourceChangedForDecoder || decoderValue === empty) {
                        decoderValue = androidx.compose.runtime.d_2.h(null)
                        composerImpl.d0(decoderValue)
                    }
                    val decoderState = decoderValue as U.V_2
                    composerImpl.p(false)
                    if (!(composerImpl.k(inspectionMode) as Boolean)) {
                        val decoderContext = composerImpl.k(localContext) as Context
                        composerImpl.S(1763099184)
                        val launchChanged = composerImpl.g(decoderState) or composerImpl.i(source) or
                                composerImpl.i(decoderContext) or composerImpl.g(sourceParams) or composerImpl.g(tilesState)
                        var launchValue = composerImpl.H()
                        if (launchChanged || launchValue === empty) {
                            launchValue = Qd.s_2(source, decoderContext, sourceParams, decoderState, tilesState, null)
                            composerImpl.d0(launchValue)
                        }
                        val launchBlock = launchValue as Function2<Any?, Any?, Any?>
                        composerImpl.p(false)
                        U.b_2.e(composerImpl, launchBlock, source)
                        composerImpl.S(655565057)
                        val decoderChanged = composerImpl.g(decoderState)
                        var closeValue = composerImpl.H()
                        if (decoderChanged || closeValue === empty) {
                            closeValue = G0.P_2(decoderState, 1)
                            composerImpl.d0(closeValue)
                        }
                        val closeEffect = closeValue as Function1<Any?, Any?>
                        composerImpl.p(false)
                        U.b_2.c(source, closeEffect, composerImpl)
                    }
                    val decoder = decoderState.getValue() as Rd.y_2?
                    composerImpl.p(false)
                    (subsampling.f as U.C0_2).setValue(decoder)
                    composerImpl.p(false)
                    subsampling.a(composerImpl, 0)
                    composerImpl.S(655565057)
                    val sourceInstanceChanged = composerImpl.i(source)
                    var disposeSourceValue = composerImpl.H()
                    if (sourceInstanceChanged || disposeSourceValue === empty) {
                        disposeSourceValue = A.m0_2(29, source)
                        composerImpl.d0(disposeSourceValue)
                    }
                    val disposeSource = disposeSourceValue as Function1<Any?, Any?>
                    composerImpl.p(false)
                    U.b_2.c(source, disposeSource, composerImpl)
                    composerImpl.p(false)
                    composerImpl.S(655565057)
                    val zoomChangedForReset = composerImpl.g(zoomableState)
                    var resetValue = composerImpl.H()
                    if (zoomChangedForReset || resetValue === empty) {
                        resetValue = Qd.u_2(zoomableState, 0)
                        composerImpl.d0(resetValue)
                    }
                    val resetEffect = resetValue as Function1<Any?, Any?>
                    composerImpl.p(false)
                    U.b_2.c(zoomableState, resetEffect, composerImpl)
                    val imageSize = subsampling.b()
                    // The source's size goes through com.bumptech.glide.f_2.H before packing. A
                    // missing size gives missingContent, and a known one is laid out with D0.i_2.x
                    // and g0.a_2.a rather than the painter path's fit and center.
                    val subsampledSize = if (imageSize != null) m0.e_2(com.bumptech.glide.f_2.H(imageSize.a)) else null
                    val subsampledContent: Any = if (subsampledSize == null) {
                        missingContent
                    } else {
                        val packedSize = subsampledSize.a
                        if (packedSize == 9205357640488583168L) {
                            unspecifiedContent
                        } else {
                            Td.L_2(packedSize, D0.i_2.x, g0.a_2.a)
                        }
                    }
                    (zoomableState.m as U.C0_2).setValue(subsampledContent)
                    composerImpl.p(false)
                    composerImpl.S(-1878998491)
                    val stateChangedForSync = stateBits > 2048 && composerImpl.g(state) || (dirty and 0xc00) == 2048
                    val subsamplingSyncChanged = composerImpl.g(subsampling) or stateChangedForSync
                    var subsamplingSyncValue = composerImpl.H()
                    if (subsamplingSyncChanged || subsamplingSyncValue === empty) {
                        subsamplingSyncValue = A.e0_2(23, state, subsampling)
                        composerImpl.d0(subsamplingSyncValue)
                    }
                    val subsamplingSync = subsamplingSyncValue as Function1<Any?, Any?>
                    composerImpl.p(false)
                    U.b_2.d(state, subsampling, subsamplingSync, composerImpl)
                    // Drawn with alpha scaled by the crossfade, as in the painter path.
                    android.support.v4.media.session.a_2.d(
                        subsampling, zoomableModifier, (crossfadeProgress.getValue() as Number).toFloat() * alpha,
                        colorFilter, composerImpl, (dirty and 0x70) or ((dirty shr 3) and 0xe000)
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.S(-385342598)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
            }
            // When a restart scope exists, it is given a Td.X_2 holding every argument, with
            // resolvedPadding in place of padding and the original changed flags.
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Td.X_2(
                    image, modifier, state, alpha, colorFilter, alignment, contentScale, gesturesEnabled,
                    onClick, onLongClick, clipToBounds, onDoubleClick, resolvedPadding, changed, changed1
                )
            }
        }

        /**
         * A node is never hit when its t.G_3 is false, or when its coordinates' d0.G_3 is false.
         * Offsets pack two floats, x in the high 32 bits and y in the low 32, while node.K packs
         * an integer width and height the same way. Both edges count as inside: an origin of (10,
         * 20) with size 100 by 50 accepts x from 10 to 110 and y from 20 to 70.
         */
        fun isPointInsideNode(node: j0.d_2, pointerOffset: Long): Boolean {
            if (!node.t.G_3) return false
            val coordinates = F0.i_2.t(node).V.c as F0.p_2
            if (!coordinates.d0.G_3) return false
            val boundsOffset = coordinates.y0(0L)
            val left = Float.fromBits((boundsOffset shr 32).toInt())
            val top = Float.fromBits((boundsOffset and 0xFFFFFFFFL).toInt())
            val bounds = node.K
            val right = left + (bounds shr 32).toInt()
            val bottom = top + (bounds and 0xFFFFFFFFL).toInt()
            val x = Float.fromBits((pointerOffset shr 32).toInt())
            val y = Float.fromBits((pointerOffset and 0xFFFFFFFFL).toInt())
            return x in left..right && y in top..bottom
        }

        /**
         * Adding an exception to itself is skipped. When bd.a_2.a gives a version below 19, the
         * reflective method in ad.a_2.a is used, and nothing happens when that method is null. A
         * null version, or 19 and up, calls Throwable.addSuppressed directly.
         */
        fun addSuppressedCompat(ex: Throwable, exception: Throwable) {
            if (ex !== exception) {
                val version: Int? = bd.a_2.a
                if (version != null && version < 19) {
                    val addSuppressed: Method? = ad.a_2.a
                    if (addSuppressed != null) {
                        addSuppressed.invoke(ex, exception)
                    }
                } else {
                    ex.addSuppressed(exception)
                }
            }
        }

        /**
         * Only a U.o0_2 painter is kept across passes, replaced when the composer's g check on it
         * returns true; any other painter is returned as given.
         */
        fun rememberPainterState(
            painter: s0.b_2,
            composer: U.k
        ): s0.b_2 {
            val composerImpl = composer as U.n_2
            composerImpl.S(1602219301)
            if (painter is U.o0_2) {
                composerImpl.S(655565057)
                val invalid: Boolean = composerImpl.g(painter)
                var value = composerImpl.H()
                if (invalid || value === U.j_2.a) {
                    composerImpl.d0(painter)
                    value = painter
                }
                val result = value as s0.b_2
                composerImpl.p(false)
                composerImpl.p(false)
                return result
            }
            composerImpl.p(false)
            return painter
        }

        /**
         * A vertical orientation checks a1.a_2.g of the constraints; every other orientation, null
         * included, checks a1.a_2.h. A result of Int.MAX_VALUE passes the matching message to
         * F.a_2.c.
         */
        fun checkScrollConstraints(constraints: Long, orientation: C.d0_2?) {
            if (orientation === C.d0_2.Vertical) {
                if (a1.a_2.g(constraints) == Int.MAX_VALUE) {
                    F.a_2.c(
                        "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                    )
                }
            } else {
                if (a1.a_2.h(constraints) == Int.MAX_VALUE) {
                    F.a_2.c(
                        "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                    )
                }
            }
        }

        /**
         * byte0 is taken as a 4-byte lead, and each continuation byte goes through
         * isInvalidContinuation. The second test folds byte0's low bits and byte1 into one number
         * whose top two bits must be 0. F0 90 gives 0 and passes, F0 80 gives -16 and fails, F4 90
         * gives 0x40000000 and fails, and F4 8F gives 0x3FFFFFFF and passes.
         */
        fun decodeUtf8FourBytes(
            byte0: Byte,
            byte1: Byte,
            byte2: Byte,
            byte3: Byte,
            buffer: CharArray,
            pos: Int
        ) {
            if (isInvalidContinuation(byte1) ||
                ((byte0.toInt() shl 28) + (byte1 + 112)) shr 30 != 0 ||
                isInvalidContinuation(byte2) || isInvalidContinuation(
                    byte3
                )
            ) {
                throw zzdc.a()
            }

            // Three payload bits come from the lead byte and six from each continuation byte.
            val codepoint =
                ((byte0.toInt() and 0x07) shl 18) or
                        ((byte1.toInt() and 0x3F) shl 12) or
                        ((byte2.toInt() and 0x3F) shl 6) or
                        (byte3.toInt() and 0x3F)

            // 55232 is the high surrogate base minus the supplementary offset shifted by 10.
            buffer[pos] = ((codepoint ushr 10) + 55232).toChar()
            // The low ten bits go after the low-surrogate base. For 0x1F600 the pair is 0xD83D
            // (0x7D + 55232) and 0xDE00 (0x200 + 0xDC00), so pos + 1 must also lie inside buffer.
            buffer[pos + 1] = ((codepoint and 0x03FF) + Character.MIN_LOW_SURROGATE.code.toChar().code).toChar()
        }

        /**
         * byte0 is taken as a 3-byte lead. Because bytes compare signed and 0xA0.toByte() is -96,
         * E0 followed by 80 to 9F is rejected as encoding a value below 0x800, and ED followed by
         * A0 or more is rejected as landing in the surrogate range.
         */
        fun decodeUtf8ThreeBytes(
            byte0: Byte,
            byte1: Byte,
            byte2: Byte,
            buffer: CharArray,
            pos: Int
        ) {
            var byte0 = byte0
            if (isInvalidContinuation(byte1) ||
                (byte0 == 0xE0.toByte() && byte1 < 0xA0.toByte()) ||
                (byte0 == 0xED.toByte() && byte1 >= 0xA0.toByte()) ||
                isInvalidContinuation(byte2)
            ) {
                throw zzdc.a()
            }

            // Keeps the lead's four payload bits: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
            byte0 = (byte0.toInt() and 0x0F).toByte()

            buffer[pos] = ((byte0.toInt() shl 12) or
                    ((byte1.toInt() and 0x3F) shl 6) or
                    (byte2.toInt() and 0x3F)).toChar()
        }

        /**
         * A byte0 below -62 (C0, C1 or a continuation byte, read as signed) is rejected. C3 A9
         * gives 0xC0 | 0x29 = 0xE9, one char at buffer[pos].
         */
        fun decodeUtf8TwoBytes(
            byte0: Byte,
            byte1: Byte,
            buffer: CharArray,
            pos: Int
        ) {
            if (byte0 < -62 || isInvalidContinuation(byte1)) {
                throw zzdc.a()
            }

            val codepoint = ((byte0.toInt() and 0x1F) shl 6) or (byte1.toInt() and 0x3F)
            buffer[pos] = codepoint.toChar()
        }
}
