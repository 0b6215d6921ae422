package app.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.semantics.AppendedSemanticsElement
import com.google.android.gms.internal.play_billing.zzdc
import com.sylelin.android.MainActivity
import com.sylelin.android.PasswordResetEmailConfirm
import com.sylelin.android.data.sylelin.Sylelin
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity
import com.sylelin.android.kotlin.top_timeline.view.EvbeRiaActivity
import com.sylelin.android.ui.bone.SylelinCoinRedeem
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity
import com.sylelin.android.ui.search.SearchResultActivity
import com.sylelin.android.ui.timeline.WebBrowserActivity
import app.profile.model.SylelinEntity
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import app.editor.input2.UrlPatterns
import navigation.Navigation
import routes.Routes
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shared helpers for the application.
 */
abstract class AppUtils {
    /**
     * These zero defaults apply to subclasses that do not override them. The abstract members
     * below have no default.
     */
    open fun getOffsetFor(anchor: View?): Int {
        return 0
    }

    open val defaultOffset: Int
        get() {
            return 0
        }

    open fun onViewAttached(view: View?, callback: Int) {
    }

    abstract fun applyFilters(filters: Array<InputFilter?>?): Array<InputFilter?>?

    abstract fun canScroll(): Boolean

    abstract fun onStateChanged(state: Int)

    abstract fun onChildMeasured(
        view: View?,
        width: Int,
        height: Int
    )

    abstract fun onFling(view: View?, velocityX: Float, velocityY: Float)

    abstract fun setExpanded(animate: Boolean)

    abstract fun setVisibleState(visible: Boolean)

    abstract fun dispatchKey(view: View?, code: Int): Boolean

    abstract fun wrapTransformation(transformation: TransformationMethod?): TransformationMethod?

    abstract fun getHorizontalOffset(
        view: View?,
        offset: Int
    ): Int

    abstract fun getVerticalOffset(
        view: View?,
        offset: Int
    ): Int

    companion object {
        /**
         * Components that implement Ae.a_2 supply their own instance. Anything else falls back to
         * Be.a_2.b and throws IllegalStateException while that is null.
         */
        fun getKoinInstance(componentCallbacks: ComponentCallbacks): ze.a_2 {
            return if (componentCallbacks is Ae.a_2) {
                componentCallbacks.getKoin()
            } else {
                Be.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
            }
        }

        @JvmStatic fun asNullableSerializer(descriptor: kotlinx.serialization.KSerializer<*>): kotlinx.serialization.KSerializer<*> {
            return if (descriptor.descriptor.isNullable) descriptor else Md.T_2(
                descriptor
            )
        }

        /**
         * alt must be non-null. A view with no parent falls back to the ViewParent stored in its
         * tag, and any other tag value gives null.
         */
        fun findViewParent(alt: View?): ViewParent? {
            val parent = alt!!.getParent()
            if (parent != null) {
                return parent
            }
            val tag = alt.getTag(2131297643)
            return if (tag is ViewParent) tag else null
        }

        /**
         * Bundle.getBundle gives null for a missing key and for a value of another type. Both
         * cases throw here.
         */
        fun requireSavedBundle(key: String, state: Bundle): Bundle {
            return state.getBundle(key) ?: throw IllegalArgumentException(
                "No valid saved state was found for the key '" + key + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        }

        fun roomTriggerName(referenceDataType: String, triggerType: String): String {
            // The name is wrapped in backticks so it can be used as an SQL identifier. Example:
            // ("user", "INSERT") gives `room_table_modification_trigger_user_INSERT`.
            return "`room_table_modification_trigger_" + referenceDataType + "_" + triggerType + "`"
        }

        /**
         * Flags NEW_TASK and CLEAR_TASK are set on the intent before resolving. activity must be
         * non-null.
         */
        fun openUrlInBrowser(activity: MainActivity?, uri: Uri?) {
            val defaultBrowser = Intent("android.intent.action.VIEW", uri)
            defaultBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            // Prefer the first handler that is not this app itself.
            val resolveInfos = activity!!.getPackageManager().queryIntentActivities(defaultBrowser, 0)
            // setPackage returns the same Intent, so sylelinBrowser is either defaultBrowser pinned
            // to the first other app's package or null. When it is null the chooser is shown with
            // no package set.
            val sylelinBrowser = resolveInfos.firstOrNull { it.activityInfo.packageName != activity.getPackageName() }
                ?.let { defaultBrowser.setPackage(it.activityInfo.packageName) }

            if (sylelinBrowser != null) {
                activity.startActivity(sylelinBrowser)
            } else {
                activity.startActivity(Intent.createChooser(defaultBrowser, "Choose Browser"))
            }
        }

        fun openCoinRedeem(activity: MainActivity?, urn: String?) {
            // Example: "redeem/ABC/" splits into ["redeem", "ABC", ""]. The trailing empty piece
            // is dropped and the code is "ABC". A null urn starts the screen without a code extra.
            val segments = urn?.split("/")?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
            val code = segments.lastOrNull()

            val intent = Intent()
            intent.setClass(activity!!, SylelinCoinRedeem::class.java)
            if (!code.isNullOrEmpty()) {
                intent.putExtra("code", code)
            }
            activity.startActivity(intent)
        }

        fun isNotBlank(str: String?): Boolean {
            // Null, empty and whitespace-only strings give false. Character.isWhitespace does not
            // count U+00A0 as whitespace, so a string holding only that character counts as not
            // blank.
            return str != null && str.isNotEmpty() && str.any { !Character.isWhitespace(it) }
        }

        fun extractBitsAt(bits: Int, shift: Int): Int {
            // Returns 5 bits, in the range 0 to 31. Example: bits 0xB60 shifted by 5 gives 91, and
            // 91 and 0x1F is 27.
            return (bits shr shift) and 0x1F
        }

        fun isFlagEnabled(): Boolean {
            return AppFlags.enabled
        }

        fun isSylelinWebLink(intent: Intent?): Boolean {
            val data = intent?.data
            if (intent?.action != Intent.ACTION_VIEW || data == null) return false

            val scheme = data.scheme
            val host = data.host
            return (scheme == "http" || scheme == "https") &&
                    (host == "www.sylelin.com" || host == "sylelin.com")
        }

        /**
         * Lays out children along one axis. maxHeight is the main-axis limit here: every width
         * budget is taken from it, and Int.MAX_VALUE means unbounded. width is the minimum
         * main-axis size and maxWidth the minimum cross size. Children without weight are measured
         * first, and the weighted ones share whatever is left.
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
            // Kept as Long so spacing * (weightedCount - 1) and the leftover arithmetic below
            // cannot overflow Int.
            val spacing = horizontalArrangement.toLong()
            val widths = IntArray(measurablesSize)
            var weightedCount = 0
            var totalWidth = 0
            var gap = 0
            var totalWeight = 0f
            var crossSize = 0

            // Measure the children without weight first.
            for (i in 0 until measurablesSize) {
                val child = placeables[i]
                val wm = child.f() as? G.G_2
                val weight = wm?.a ?: 0f
                // Weighted children are only counted in this pass. They get space only after every
                // fixed child has taken its own.
                if (weight > 0f) {
                    totalWeight += weight
                    weightedCount++
                } else {
                    // Space still free before this child. It goes negative once earlier children
                    // overflow the limit.
                    val numerator = maxHeight - totalWidth
                    var placeable = measurables[i]

                    // A placeable already present in measurables is reused rather than measured
                    // again.
                    if (placeable == null) {
                        // An unbounded limit stays unbounded. A negative leftover becomes 0, so
                        // the child gets a zero maximum instead of a negative one.
                        val childMaxWidth =
                            if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else if (numerator < 0) 0 else numerator
                        placeable = child.d(measureScope.c(0, childMaxWidth, availableHeight, false))
                    }

                    val childWidth = measureScope.f(placeable)
                    val childHeight = measureScope.e(placeable)
                    widths[i] = childWidth

                    var remaining = numerator - childWidth
                    if (remaining < 0) {
                        remaining = 0
                    }
                    // The gap after a child is the spacing, capped by the room left after that
                    // child. With limit 100, 90 used and a child of 8, only 2 is left, so the gap
                    // is min(spacing, 2).
                    gap = Math.min(horizontalArrangement, remaining)

                    totalWidth += childWidth + gap
                    crossSize = Math.max(crossSize, childHeight)
                    measurables[i] = placeable
                }
            }

            var finalWidth: Int

            if (weightedCount == 0) {
                // gap holds only the last child's trailing gap. With no weighted child after it,
                // that gap is taken back off the total.
                totalWidth -= gap
                finalWidth = 0
            } else {
                // Split the remaining space between the weighted children.
                val totalSpacing = spacing * (weightedCount - 1)
                // When unbounded, the weighted share is taken from the minimum width instead. If
                // there is no room left, the weighted children get zero.
                var remaining = (if (maxHeight != Int.MAX_VALUE) maxHeight else width) - totalWidth - totalSpacing
                if (remaining < 0L) {
                    remaining = 0L
                }
                val weightSize = remaining / totalWeight

                // This leaves only the rounding remainder in remaining. Children without weight
                // add 0. Example: 10 px over weights 1, 1, 1 gives weightSize 3.33, each child
                // rounds to 3, and remaining ends at 1.
                for (j in 0 until measurablesSize) {
                    val extra = placeables[j].f() as? G.G_2
                    remaining -= Math.round((extra?.a ?: 0f) * weightSize).toLong()
                }

                var weightedWidth = 0
                for (j in 0 until measurablesSize) {
                    // After the first pass only weighted children still have a null entry, so only
                    // they are measured here.
                    if (measurables[j] != null) continue

                    val child = placeables[j]
                    val extra = child.f() as? G.G_2
                    val weight = extra?.a ?: 0f

                    if (!(weight > 0f)) {
                        H.a_2.b("All weights <= 0 should have placeables")
                    }

                    // The remainder is handed out one pixel per child, in order. In the example
                    // above the first child gets 3 + 1 = 4 and the rest get 3, for 10 in total. A
                    // negative remainder takes one pixel away per child in the same way.
                    val sign = java.lang.Long.signum(remaining)
                    remaining -= sign.toLong()
                    val length = Math.max(0, Math.round(weight * weightSize) + sign)

                    // When extra?.b is false, the child gets a zero minimum and may come out
                    // narrower than its share. A missing G.G_2 counts as true.
                    val targetWidth2 = if ((extra?.b ?: true) && length != Int.MAX_VALUE) length else 0

                    val placeable2 = child.d(measureScope.c(targetWidth2, length, availableHeight, true))

                    val finalWidth2 = measureScope.f(placeable2)
                    val finalHeight = measureScope.e(placeable2)
                    widths[j] = finalWidth2
                    weightedWidth += finalWidth2
                    crossSize = Math.max(crossSize, finalHeight)
                    measurables[j] = placeable2
                }

                // The weighted total is clamped to the range 0 to (maxHeight - totalWidth), so it
                // never pushes the row past its limit.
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
            // The row is never narrower than width and never negative.
            val targetWidth = Math.max(if (contentWidth < 0) 0 else contentWidth, width)
            // maxWidth sets the smallest cross size, with negative values treated as 0.
            val targetHeight = Math.max(crossSize, Math.max(maxWidth, 0))
            val intArray = IntArray(measurablesSize)
            measureScope.b(targetWidth, widths, intArray, layoutScope)

            return measureScope.d(measurables, layoutScope, intArray, targetWidth, targetHeight)
        }

        fun IntRange.reversed(): IntProgression {
            // Example: 2..5 gives 5, 4, 3, 2. An empty range such as 5..2 stays empty.
            return IntProgression.fromClosedRange(last, first, -step)
        }

        fun RotateAnimation(width: Float): Int {
            // Rounds half away from zero: 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2. NaN gives
            // 0, and out-of-range values clamp to the Int limits.
            return (width + if (width < 0) -0.5f else 0.5f).toInt()
        }

        fun setOutlinePath(
            outline: Outline?,
            path: android.graphics.Path?
        ) {
            // From API 30 the path is passed through a5.b_2. On API 29 an IllegalArgumentException
            // is swallowed and the outline is left as it was. Below 29 a non-convex path is
            // skipped silently, and path must be non-null.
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

        fun setDrawableTint(drawable: Drawable?, drawableColor: Int) {
            // A color of 0 clears the tint, so fully transparent black can never be applied as a
            // tint. API 21 uses an SRC_IN color filter instead of setTint.
            val hasColor: Boolean = (drawableColor != 0)
            if (Build.VERSION.SDK_INT == 21) {
                if (hasColor) {
                    drawable!!.setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN)
                } else {
                    drawable!!.setColorFilter(null)
                }
            } else {
                if (hasColor) {
                    drawable!!.setTint(drawableColor)
                } else {
                    drawable!!.setTintList(null)
                }
            }
        }

        fun packIntToLong(value: Int): Long {
            // The value goes into the high 32 bits and the low half is zero. 1 gives 0x100000000,
            // and -1 gives 0xFFFFFFFF00000000.
            return value.toLong() shl 32
        }

        fun shareText(context: Context?, text: String?, chooserTitle: String?) {
            val sendIntent: Intent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            // A null text is shared as an empty string. context must be non-null.
            sendIntent.putExtra(Intent.EXTRA_TEXT, text ?: "")
            sendIntent.setType("text/plain")
            context!!.startActivity(Intent.createChooser(sendIntent, chooserTitle))
        }

        fun mapSerializer(keySerializer: Id.a_2, valueSerializer: Id.a_2): Md.H_2 {
            return Md.H_2(keySerializer, valueSerializer)
        }

        fun withStep(step: Int, range: IntRange): IntProgression {
            // Example: step 3 over 1..10 gives 1, 4, 7, 10.
            require(step > 0) { "Step must be positive, was: $step." }
            val actualStep: Int = if (range.step > 0) step else -step
            return IntProgression.fromClosedRange(range.first, range.last, actualStep)
        }

        fun zoomableImage(
            image: Ud.d_2,
            modifier: g0.p_2,
            state: Td.e0_2,
            alpha: Float,
            colorFilter: n0.j_2?,
            alignment: g0.d_2,
            contentScale: D0.j_2,
            gesturesEnabled: Boolean,
            onClick: hd.c_2?,
            onLongClick: hd.c_2?,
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
            // Each parameter owns a 3-bit slot in changed and dirty, starting at mask 6 and moving
            // up three bits each time. A slot the caller left at zero is filled here with the
            // lower value (2, 16, 128 and so on) or the higher value (4, 32, 256 and so on). A
            // nonzero slot is kept as passed.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(image)) 4 else 2) or changed else changed
            // This second slot is filled from composerImpl.g(null), not from any argument. Every
            // slot after it therefore sits one position later than its parameter's place in the
            // list.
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
            // The 0xc00 slot of dirty1 is always set, so padding is never compared.
            dirty1 = (if ((changed1 and 0x180) == 0) dirty1 or (if (composerImpl.g(onDoubleClick)) 256 else 128) else dirty1) or 0xc00
            val resolvedPadding: G.D_2
            // 306783378 is 0x12492492, which is the mask without bit 0. The body is skipped only
            // when bit 0 of changed is clear, every slot in dirty and dirty1 holds its lower value
            // (1170 is 0x492 in the same way), and composerImpl.x() holds.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
                resolvedPadding = padding
            } else {
                composerImpl.P()
                val emptyModifier = g0.m_2.b
                val center = g0.c_2.x
                // The padding argument is used only when bit 0 of changed is set and
                // composerImpl.w() is false. Otherwise zero padding on all four sides is used.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                    resolvedPadding = padding
                } else {
                    val zero = 0f
                    resolvedPadding = G.D_2(zero, zero, zero, zero)
                }
                composerImpl.q()
                // Alignment, content scale and padding are written into the zoom state on every
                // pass, before anything below reads them.
                val zoomState = state.a as Td.K_2
                (zoomState.e as U.C0_2).setValue(alignment)
                (zoomState.d as U.C0_2).setValue(contentScale)
                (zoomState.f as U.C0_2).setValue(resolvedPadding)
                composerImpl.S(-662257955)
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
                    val snapshotFlow = androidx.compose.runtime.d_2.j(I.k(canvasSize, 3))
                    val flow = Ab.d_2(snapshotFlow, 29)
                    composerImpl.d0(flow)
                    canvasFlowValue = flow
                }
                val canvasSizeFlow = canvasFlowValue as Bd.h_2
                composerImpl.p(false)
                val shifted = dirty shl 3
                composerImpl.S(-1256904556)
                val localContext = G0.T_2.b
                val context = composerImpl.k(localContext) as Context
                composerImpl.S(655565057)
                // The image slot is read from dirty moved up by the shl 3. A slot value of 4
                // always rebuilds the resolver. An unset slot rebuilds it only when
                // composerImpl.g(image) holds, and a value of 2 never does.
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
                val onPlaced = onPlacedValue as hd.c_2
                composerImpl.p(false)
                val sizedModifier = androidx.compose.ui.layout.a_2.c(modifier, onPlaced)
                val zoomableState = state.a
                val focusable = (((zoomableState as Td.K_2).j as U.C0_2).getValue() as Td.n_2).a
                // The focus and key-forwarding modifiers are added only when the zoom state's j
                // value has its a flag set.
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
                // This feeds the crossfade target. Only a Td.a0_2 with a painter, or a Td.c0_2
                // whose state.d reports d(), counts as shown. Anything else stays hidden.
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
                // In inspection mode the progress is fixed at 1, so the image is drawn fully
                // opaque with no animation.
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
                // The placeholder is kept only while the crossfade is below 1. Once the image is
                // fully faded in, the placeholder is dropped.
                val showPlaceholder = placeholder != null && (crossfadeProgress.getValue() as Number).toFloat() < 1.0f
                val placeholderVisible = state.c
                (placeholderVisible as U.C0_2).setValue(showPlaceholder)
                val placeholderZoomDisabled = w4.d_2.d0(arrayOfNulls<Any>(0), null, Td.W_2.t, composerImpl, 3072, 6) as U.V_2
                composerImpl.S(-1878998491)
                val flagChanged = composerImpl.g(placeholderZoomDisabled)
                // This follows the same pattern as for image. A state slot of 2048 always counts
                // as changed. An unset slot falls back to composerImpl.g(state).
                val stateBits = (dirty and 0x1c00) xor 0xc00
                val stateChanged = !((stateBits <= 2048 || !composerImpl.g(state)) && (dirty and 0xc00) != 2048)
                var disableEffectValue = composerImpl.H()
                if ((flagChanged or stateChanged) || disableEffectValue === empty) {
                    disableEffectValue = A.e0_2(21, state, placeholderZoomDisabled)
                    composerImpl.d0(disableEffectValue)
                }
                val disableEffect = disableEffectValue as hd.c_2
                composerImpl.p(false)
                U.b_2.c(state, disableEffect, composerImpl)
                composerImpl.S(-1675117687)
                val placeholderShown = placeholderVisible.getValue() as Boolean
                val fit = D0.i_2.w
                val unspecifiedContent = Td.P_2.a
                // The placeholder gets its own zoom state with the same content scale, alignment
                // and padding, so it lines up with the final image.
                if (placeholderShown && !(placeholderZoomDisabled.getValue() as Boolean)) {
                    val stablePlaceholder = rememberPainterState(placeholder!!, composerImpl)
                    val zoomSpec = Td.o_2.d
                    val placeholderZoomState = Routes.rememberZoomableState(Td.O_2(1.0f, zoomSpec, 2), Td.n_2.c, composerImpl, 48, 0)
                    (placeholderZoomState.d as U.C0_2).setValue(contentScale)
                    (placeholderZoomState.e as U.C0_2).setValue(alignment)
                    (placeholderZoomState.f as U.C0_2).setValue(resolvedPadding)
                    val intrinsicSize = stablePlaceholder.h()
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
                    val syncEffect = syncValue as hd.c_2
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
                // Gestures on the real image stay off while the placeholder is visible.
                val zoomEnabled = gesturesEnabled && !(placeholderVisible.getValue() as Boolean)
                val zoomableModifier = me.saket.telephoto.zoomable.a_2.a(
                    forwardedModifier, state.a, zoomEnabled, onClick, onLongClick, clipToBounds, onDoubleClick
                )
                val current = resolved.a
                // With no content yet, an empty box is emitted under the same structure.
                if (current == null) {
                    composerImpl.S(-386674885)
                    G.m_2.a(emptyModifier, composerImpl, 6)
                    composerImpl.p(false)
                } else if (current is Td.a0_2) {
                    composerImpl.S(-386577979)
                    val realState = zoomableState as Td.K_2
                    (realState.c as U.C0_2).setValue(true)
                    val painter = current.a
                    // A painter with no size maps to missingContent. A size equal to the sentinel
                    // checked below maps to unspecifiedContent.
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
                    val transformation = transformationValue as hd.a_2
                    composerImpl.p(false)
                    composerImpl.S(-928375270)
                    val transformationState = androidx.compose.runtime.d_2.i(transformation, composerImpl)
                    composerImpl.S(1184578467)
                    composerImpl.S(655565057)
                    val sourceChanged = composerImpl.g(source)
                    var subsamplingValue = composerImpl.H()
                    if (sourceChanged || subsamplingValue === empty) {
                        val currentTransformation = transformationState.getValue() as hd.a_2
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
                    // The decoder is launched only outside inspection mode. In inspection mode
                    // decoderState stays null.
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
                        val launchBlock = launchValue as hd.e_2
                        composerImpl.p(false)
                        U.b_2.e(composerImpl, launchBlock, source)
                        composerImpl.S(655565057)
                        val decoderChanged = composerImpl.g(decoderState)
                        var closeValue = composerImpl.H()
                        if (decoderChanged || closeValue === empty) {
                            closeValue = G0.P_2(decoderState, 1)
                            composerImpl.d0(closeValue)
                        }
                        val closeEffect = closeValue as hd.c_2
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
                    val disposeSource = disposeSourceValue as hd.c_2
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
                    val resetEffect = resetValue as hd.c_2
                    composerImpl.p(false)
                    U.b_2.c(zoomableState, resetEffect, composerImpl)
                    val imageSize = subsampling.b()
                    // Subsampled content is placed with D0.i_2.x and g0.a_2.a, not with the fit
                    // and center used for painters.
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
                    val subsamplingSync = subsamplingSyncValue as hd.c_2
                    composerImpl.p(false)
                    U.b_2.d(state, subsampling, subsamplingSync, composerImpl)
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
            // The restart lambda captures resolvedPadding rather than padding, so a restart reuses
            // the padding resolved on this pass.
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = Td.X_2(
                    image, modifier, state, alpha, colorFilter, alignment, contentScale, gesturesEnabled,
                    onClick, onLongClick, clipToBounds, onDoubleClick, resolvedPadding, changed, changed1
                )
            }
        }

        fun IntArray.sumOf(): Int {
            // An empty array gives 0, and overflow wraps silently.
            var sum = 0
            for (element in this) {
                sum += element
            }
            return sum
        }

        fun isPointInsideNode(node: j0.d_2, pointerOffset: Long): Boolean {
            // A node or coordinates not marked by the G_3 flag never hit.
            if (!node.t.G_3) return false
            val coordinates = F0.i_2.t(node).V.c as F0.p_2
            if (!coordinates.d0.G_3) return false
            val boundsOffset = coordinates.y0(0L)
            // Offsets pack two floats, x in the high 32 bits and y in the low ones. Bounds pack
            // two ints the same way.
            val left = Float.fromBits((boundsOffset shr 32).toInt())
            val top = Float.fromBits((boundsOffset and 0xFFFFFFFFL).toInt())
            val bounds = node.K
            val right = left + (bounds shr 32).toInt()
            val bottom = top + (bounds and 0xFFFFFFFFL).toInt()
            val x = Float.fromBits((pointerOffset shr 32).toInt())
            val y = Float.fromBits((pointerOffset and 0xFFFFFFFFL).toInt())
            // Edges are inclusive. With left 10 and width 20, x = 30 still counts as inside.
            return x in left..right && y in top..bottom
        }

        fun parseHexColor(hexColor: String?): Int {
            if (hexColor.isNullOrBlank()) return Color.LTGRAY
            // The '#' is added when missing, so "ff0000" parses. Color names like "red" become
            // "#red" and fail, as does untrimmed whitespace. Both give LTGRAY.
            val hex = StringBuilder(hexColor).let { if (it.first() != '#') it.insert(0, '#') else it }
            return try {
                Color.parseColor(hex.toString())
            } catch (e: Exception) {
                Color.LTGRAY
            }
        }

        fun insertPair(
            pairs: Array<Any?>?,
            insertPosition: Int,
            key: Any?,
            value: Any?
        ): Array<Any?>? {
            // insertPosition must be in the range 0 to size. Inserting at an even position keeps
            // keys at even indices.
            val arr = arrayOfNulls<Any>(pairs!!.size + 2)
            System.arraycopy(pairs, 0, arr, 0, insertPosition)
            System.arraycopy(pairs, insertPosition, arr, insertPosition + 2, pairs.size - insertPosition)
            arr[insertPosition] = key
            arr[insertPosition + 1] = value
            return arr
        }

        fun toPersistentList(list: ArrayList<Any?>): PersistentList<Any?> {
            return list.toPersistentList<Any?>()
        }

        fun removePair(index: Int, arr: Array<Any?>): Array<Any?> {
            // Removes arr[index] and arr[index + 1]. The caller must keep index at or below size -
            // 2.
            val newArr = arrayOfNulls<Any>(arr.size - 2)
            System.arraycopy(arr, 0, newArr, 0, index)
            System.arraycopy(arr, index + 2, newArr, index, arr.size - index - 2)
            return newArr
        }

        fun parseHttpDate(str: String?): Date? {
            // Locale.US keeps day and month names independent of the device locale. A new
            // formatter is built on each call, so concurrent callers never share one. Text that
            // does not match throws ParseException, while null or empty gives null.
            return if (str == null || str.isEmpty()) null else SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss z",
                Locale.US
            ).apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(str)
        }

        fun removeElementAt(index: Int, arr: Array<Any?>): Array<Any?>? {
            val newArr = arrayOfNulls<Any>(arr.size - 1)
            System.arraycopy(arr, 0, newArr, 0, index)
            System.arraycopy(arr, index + 1, newArr, index, arr.size - index - 1)
            return newArr
        }

        fun swapCase(input: String): String {
            // Works one UTF-16 char at a time. Example: "aB1" gives "Ab1".
            return input.map { if (it.isLowerCase()) it.uppercaseChar() else it.lowercaseChar() }.joinToString("")
        }

        fun addSuppressedCompat(ex: Throwable, exception: Throwable) {
            // A throwable is never added to itself, since Throwable.addSuppressed rejects
            // self-suppression.
            if (ex !== exception) {
                val version: Int? = bd.a_2.a
                // Below version 19 a reflective call is used, and the exception is dropped when
                // the method is not available. A null version uses the direct call.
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

        fun rememberPainterState(
            painter: s0.b_2,
            composer: U.k
        ): s0.b_2 {
            val composerImpl = composer as U.n_2
            composerImpl.S(1602219301)
            // Only U.o0_2 painters go through the stored slot. Any other painter is returned
            // unchanged.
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

        fun untilInclusive(start: Int, end: Int): IntRange {
            // The end is exclusive: (0, 3) gives 0..2. An end of Int.MIN_VALUE returns empty,
            // because end - 1 would otherwise wrap to Int.MAX_VALUE.
            return if (end <= Int.MIN_VALUE) IntRange.EMPTY
            else IntRange(start, end - 1)
        }

        fun requireNotNullOrBlank(value: Any?, message: String?) {
            // Only null fails. A blank message is replaced by the generic text.
            require(value != null) { if (!isNotBlank(message)) "Received an invalid parameter" else message.toString() }
        }

        fun checkScrollConstraints(constraints: Long, orientation: C.d0_2?) {
            // Any orientation other than Vertical, null included, takes the horizontal check.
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

        fun decodeUtf8FourBytes(
            byte0: Byte,
            byte1: Byte,
            byte2: Byte,
            byte3: Byte,
            buffer: CharArray,
            pos: Int
        ) {
            // The second test rejects lead and second-byte pairs outside F0 90 to F4 8F, that is,
            // code points below U+10000 or above U+10FFFF. For example, F0 8F is rejected, while
            // F4 8F passes.
            if (isInvalidContinuation(byte1) ||
                ((byte0.toInt() shl 28) + (byte1 + 112)) shr 30 != 0 ||
                isInvalidContinuation(byte2) || isInvalidContinuation(
                    byte3
                )
            ) {
                throw zzdc.a()
            }

            // Example: F0 9F 98 80 gives 0x1F600, which is written as 0xD83D followed by 0xDE00.
            // buffer must have room at both pos and pos + 1.
            val codepoint =
                ((byte0.toInt() and 0x07) shl 18) or
                        ((byte1.toInt() and 0x3F) shl 12) or
                        ((byte2.toInt() and 0x3F) shl 6) or
                        (byte3.toInt() and 0x3F)

            // 55232 is the high surrogate base minus the supplementary offset shifted by 10.
            buffer[pos] = ((codepoint ushr 10) + 55232).toChar()
            buffer[pos + 1] = ((codepoint and 0x03FF) + Character.MIN_LOW_SURROGATE.code.toChar().code).toChar()
        }

        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                // A negative size with a non-negative index throws IllegalArgumentException before
                // the index error.
                if (index >= 0 && size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                throw IndexOutOfBoundsException(
                    if (index < 0) String.format(
                        "%s (%s) must not be negative",
                        "index",
                        index
                    )
                    else String.format(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    )
                )
            }
        }

        fun decodeUtf8ThreeBytes(
            byte0: Byte,
            byte1: Byte,
            byte2: Byte,
            buffer: CharArray,
            pos: Int
        ) {
            var byte0 = byte0
            // As signed bytes, byte1 < 0xA0 means 0x80 to 0x9F. E0 with those values is an
            // overlong form, and ED with A0 or above would decode to a surrogate.
            if (isInvalidContinuation(byte1) ||
                (byte0 == 0xE0.toByte() && byte1 < 0xA0.toByte()) ||
                (byte0 == 0xED.toByte() && byte1 >= 0xA0.toByte()) ||
                isInvalidContinuation(byte2)
            ) {
                throw zzdc.a()
            }

            byte0 = (byte0.toInt() and 0x0F).toByte()

            // Example: E2 82 AC gives 0x20AC.
            buffer[pos] = ((byte0.toInt() shl 12) or
                    ((byte1.toInt() and 0x3F) shl 6) or
                    (byte2.toInt() and 0x3F)).toChar()
        }

        fun coerceAtLeastFloat(valueFloat: Float, minimumFloat: Float): Float {
            return if (valueFloat < minimumFloat) minimumFloat else valueFloat
        }

        fun decodeUtf8TwoBytes(
            byte0: Byte,
            byte1: Byte,
            buffer: CharArray,
            pos: Int
        ) {
            // Lead bytes below 0xC2 (-62 as a signed byte) are rejected, because C0 and C1 could
            // only encode overlong forms. Example: C3 A9 gives 0xE9. Leads of 0xE0 and above are
            // not checked here.
            if (byte0 < -62 || isInvalidContinuation(byte1)) {
                throw zzdc.a()
            }

            val codepoint = ((byte0.toInt() and 0x1F) shl 6) or (byte1.toInt() and 0x3F)
            buffer[pos] = codepoint.toChar()
        }

        fun coerceAtMostFloat(valueFloat: Float, maximumFloat: Float): Float {
            return if (valueFloat > maximumFloat) maximumFloat else valueFloat
        }

        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                // When both indices are bad, the start index is reported first.
                val message = when {
                    start < 0 || start > size ->
                        outOfBoundsMessage("start index", start, size)

                    end < 0 || end > size ->
                        outOfBoundsMessage("end index", end, size)

                    else ->
                        String.format(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                        )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        fun coerceInDouble(value: Double, minimumDouble: Double, maximumDouble: Double): Double {
            // A NaN value fails both comparisons and comes back unchanged. A NaN bound fails the
            // require and throws.
            require(minimumDouble <= maximumDouble) { "Cannot coerce value to an empty range: maximum $maximumDouble is less than minimum $minimumDouble." }
            return if (value < minimumDouble) minimumDouble else if (value > maximumDouble) maximumDouble else value
        }

        fun outOfBoundsMessage(name: String, index: Int, size: Int): String {
            // A negative index is reported even when size is negative too.
            if (index < 0) {
                return String.format("%s (%s) must not be negative", name, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                return String.format(
                    "%s (%s) must not be greater than size (%s)",
                    name,
                    index,
                    size
                )
            }
        }

        fun coerceInFloat(value: Float, minimumFloat: Float, maximumFloat: Float): Float {
            require(minimumFloat <= maximumFloat) { "Cannot coerce value to an empty range: maximum $maximumFloat is less than minimum $minimumFloat." }
            return if (value < minimumFloat) minimumFloat else if (value > maximumFloat) maximumFloat else value
        }

        fun isAsciiByte(b: Byte): Boolean {
            // Bytes 0 to 127 are exactly the non-negative signed values.
            return b >= 0
        }

        fun coerceInInt(value: Int, minimum: Int, maximum: Int): Int {
            require(minimum <= maximum) { "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum." }
            return when {
                value < minimum -> minimum
                value > maximum -> maximum
                else -> value
            }
        }

        fun isInvalidContinuation(b: Byte): Boolean {
            // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes. Any larger value,
            // including ASCII, is invalid.
            return b > -65
        }

        fun coerceInRange(value: Int, range: IntRange): Int {
            // An empty range throws IllegalArgumentException.
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            return if (value < range.first) range.first else if (value > range.last) range.last else value
        }

        fun coerceInLong(valueLong: Long, minimumLong: Long, maximumLong: Long): Long {
            require(minimumLong <= maximumLong) { "Cannot coerce value to an empty range: maximum $maximumLong is less than minimum $minimumLong." }
            return if (valueLong < minimumLong) minimumLong else if (valueLong > maximumLong) maximumLong else valueLong
        }

        fun compareNullableComparables(
            first: Comparable<Any?>?, second: Comparable<Any?>?
        ): Int {
            // The same reference, including two nulls, gives 0. A null sorts before any value.
            return when {
                first === second -> 0
                first == null -> -1
                second == null -> 1
                else -> first.compareTo(second)
            }
        }

        fun copyToClipboard(context: Context?, text: String?) {
            val clipboard = ClipData.newPlainText("label", text ?: "")
            // If the service is not a ClipboardManager, nothing is copied and no error is raised.
            // A null text copies an empty string.
            val manager = context!!.getSystemService("clipboard")
            val clipboardManager = if (manager is ClipboardManager) manager else null
            clipboardManager?.setPrimaryClip(clipboard)
        }

        fun tintDrawable(drawable: Drawable?, tintList: ColorStateList?, tintMode: PorterDuff.Mode?): Drawable? {
            val needsWrap = Build.VERSION.SDK_INT < 23
            return drawable?.let {
                when {
                    // mutate() keeps the tint mode from reaching other drawables that share the
                    // same constant state.
                    tintList != null -> android.support.v4.media.session.a_2.F(it).mutate()
                        .apply { tintMode?.let { mode -> setTintMode(mode) } }
                    // Below API 23 a drawable with no tint list is still mutated in place. A null
                    // drawable gives null.
                    needsWrap -> {
                        it.mutate()
                        it
                    }
                    else -> it
                }
            }
        }

        fun handleDeepLink(activity: MainActivity?, intent: Intent?) {
            val data = intent?.data ?: return
            // Links outside sylelin.com go straight to the browser. They never reach the routing
            // below.
            if (!isSylelinWebLink(intent)) {
                openUrlInBrowser(activity, data)
                return
            }

            val uri = data.toString()
            // segments, seg0 and seg1 come from the same Uri, so seg0 and seg1 are the same value
            // when there is exactly one segment.
            val uriPath = data.path?.let { qd.l_2.s0(it, "/") }
            val segments = data.pathSegments!!
            val seg0 = segments.firstOrNull()
            val seg1 = segments.lastOrNull()

            User.isLogin()

            // A link with an empty path returns with nothing opened.
            if (uriPath.isNullOrEmpty()) return

            try {
                val segment = intent?.data?.pathSegments?.firstOrNull()
                val path = intent?.data?.path

                when {
                    // The password-reset and 2FA-reset links are matched before the login check,
                    // so they work while logged out. Both need uid and code to be non-empty, and
                    // otherwise nothing happens.
                    segment == "changePassword" -> {
                        val uid = data.getQueryParameter("uid")
                        val code = data.getQueryParameter("code")
                        if (!uid.isNullOrEmpty() && !code.isNullOrEmpty()) {
                            PasswordResetEmailConfirm.startConfirm(
                                activity,
                                1,
                                mapOf("uid" to uid, "code" to code),
                                true
                            )
                        }
                    }

                    path?.contains("/mail/confirm/reset2fa") == true -> {
                        val uid = data.getQueryParameter("uid")
                        val code = data.getQueryParameter("code")
                        if (!uid.isNullOrEmpty() && !code.isNullOrEmpty()) {
                            PasswordResetEmailConfirm.startConfirm(
                                activity,
                                2,
                                mapOf("uid" to uid, "code" to code),
                                true
                            )
                        }
                    }

                    // When the user is logged out, every other sylelin.com link opens in the
                    // browser.
                    User.isLogin() -> when {
                        seg0 == "top" -> {
                            activity!!.startActivity(
                                Intent().setClass(
                                    activity,
                                    EvbeRiaActivity::class.java
                                )
                            )
                        }

                        seg0 == "anonymous" -> {
                            activity!!.startActivity(
                                Intent().setClass(
                                    activity,
                                    AnonymousSylelinTimelineActivity::class.java
                                )
                            )
                        }

                        seg0 == "redeem" -> {
                            openCoinRedeem(activity, uriPath)
                        }

                        // Patterns are tried in order and the first match wins, so a URI matching
                        // both the sylelin and user patterns is treated as a sylelin.
                        UrlPatterns.sylelinPattern.matcher(uri).find() -> {
                            // The id comes from the last path segment. With no segments, -1 is
                            // passed.
                            val id = if (seg1 != null) UrlPatterns.parseSylelinId(seg1) else -1L
                            activity!!.startActivity(
                                Routes.responseIntent(activity, id).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            )
                        }

                        UrlPatterns.userPattern.matcher(uri).find() -> {
                            if (seg1 == "pcm2021") {
                                WebBrowserActivity.openUrl(activity, uri)
                            } else {
                                activity!!.startActivity(
                                    Intent().apply {
                                        putExtra("PLURKER_NAME", seg1)
                                        setFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        )
                                        setClass(activity, PlurkerTimelineActivity::class.java)
                                    }
                                )
                            }
                        }

                        UrlPatterns.searchPattern.matcher(uri).find() -> {
                            val query = UrlPatterns.searchPattern.matcher(uri).run {
                                find(); group(1)
                            }
                            activity!!.startActivity(
                                Intent().setClass(activity, SearchResultActivity::class.java).apply {
                                    putExtra("query_string", query)
                                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                }
                            )
                        }

                        UrlPatterns.forumPattern.matcher(uri).find() -> {
                            val matcher = UrlPatterns.forumPattern.matcher(uri).apply { find() }
                            val channel = matcher.group(1)
                            val eventId = matcher.group(2)
                            val sectionId = matcher.group(3)
                            // The event id is parsed in base 36 and the section id in base 10. A
                            // malformed value throws NumberFormatException, which the outer catch
                            // handles.
                            val eidNum = eventId?.toLong(36)
                            val sidNum = sectionId?.toLong(10)
                            Navigation.openForum(activity, channel, eidNum, sidNum)
                        }

                        // Matched against uriPath, unlike the earlier patterns, which use the full
                        // URI.
                        UrlPatterns.emoticonPattern.matcher(uriPath).find() -> {
                            val packName = try {
                                val matcher = UrlPatterns.emoticonPattern.matcher(uriPath).apply { find() }
                                matcher.group(1)
                            } catch (e: Exception) {
                                Log.getStackTraceString(e)
                                ""
                            }

                            val packId = try {
                                android.support.v4.media.session.a_2.k(packName)
                            } catch (e: Exception) {
                                e.toString()
                                // A pack name that cannot be parsed still opens the install
                                // screen, with packId 0.
                                0L
                            }

                            activity!!.startActivity(
                                Intent(
                                    activity as? Context,
                                    EmoticonPackInstallActivity::class.java
                                ).apply {
                                    putExtra("packId", packId)
                                }
                            )
                        }

                        else -> openUrlInBrowser(activity, data)
                    }

                    else -> openUrlInBrowser(activity, data)
                }
            } catch (e: Exception) {
                // Every failure in the routing is logged and passed to K5.c_2.a().b. Nothing is
                // rethrown to the caller.
                Log.getStackTraceString(e)
                K5.c_2.a().b(e)
            }
        }

        fun toSylelinItem(sylelin: Sylelin): SylelinEntity {
            // Null strings become "", a null posted time becomes the current time, and null lists
            // become empty. The last list is always empty.
            return SylelinEntity(
                sylelin.id,
                sylelin.plurkerId,
                sylelin.qualifier ?: "",
                sylelin.qualifierTranslated ?: "",
                sylelin.posted ?: Date(),
                sylelin.lastEdited,
                sylelin.contentHtml ?: "",
                sylelin.contentRaw ?: "",
                sylelin.getContentObject(),
                sylelin.isAddFromMyself,
                sylelin.editability,
                sylelin.coins,
                sylelin.handleName ?: "",
                sylelin.isUnread,
                sylelin.sylelinType ?: "",
                sylelin.commentStatus,
                sylelin.isPorn,
                sylelin.responseCount,
                sylelin.responsesSeen,
                sylelin.excludedMembers ?: emptyList(),
                sylelin.limitedToMembers ?: emptyList(),
                sylelin.readPermission,
                sylelin.limitedToCount,
                sylelin.isAnonymous,
                sylelin.isMyAnonymous,
                sylelin.isMentioned,
                sylelin.isResponded,
                sylelin.favorite,
                sylelin.isBookmark,
                sylelin.favoriteCount,
                sylelin.favorers ?: emptyList(),
                sylelin.replurkable,
                sylelin.replurked,
                sylelin.replurkerId,
                sylelin.replurkersCount,
                sylelin.replurkers ?: emptyList(),
                sylelin.pollQuestion,
                sylelin.pollResponse,
                sylelin.sylelinNativeAdView,
                emptyList()
            )
        }

        fun extractColorStateList(md: Drawable?): ColorStateList? {
            // A ColorDrawable gives a single-color list. ColorStateListDrawable exists only from
            // API 29. Anything else gives null.
            return when (md) {
                is ColorDrawable -> ColorStateList.valueOf(md.color)
                else -> if (Build.VERSION.SDK_INT >= 29 && md is ColorStateListDrawable) md.colorStateList
                else null
            }
        }
    }
}
