/*
 * Runs one zero-argument lambda picked by an integer kind: invoke switches on caseIndex, casts the
 * single captured target to the type that kind needs, and either returns a value from it or acts
 * on it and returns Unit or true. Most kinds only touch the target, but kind 15 also writes to the
 * layer scope shared through LayoutCoordinator, and kind 24 reads the platform SDK level to choose
 * how a color space is mapped. A kind with no branch returns null, and a target of the wrong type
 * fails with a ClassCastException at its cast.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.core

import android.graphics.ColorSpace
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.clicks.ClicksScreen
import app.collection.VectorList
import app.colorspace.ChromaticityPoint
import app.colorspace.ColorSpaceModel
import app.colorspace.ColorSpaceModels
import app.colorspace.RgbColorModel
import app.colorspace.TransferParams
import app.foundation.ClickableElementNode
import app.foundation.EdgeOverscrollEffect
import app.foundation.OverscrollLocals
import app.foundation.OverscrollNode
import app.foundation.OverscrollSettings
import app.foundation.ScrollableElementNode
import app.graphics.ColorSpaceCompat
import app.graphics.ColorSpaceFunction
import app.graphics.LayerScope
import app.handle.PrimaryHandleNode
import app.handle.SecondaryHandleNode
import app.inject.InjectionParameters
import app.input.TextInputHost
import app.position.PositionDispatcher
import app.subcompose.ChildNodeState
import app.subcompose.SubcomposeStateHolder
import app.tree.TreeModifierNode
import com.google.android.gms.internal.atv_ads_framework.f0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import ui.layout.LayoutCoordinator
import ui.layout.LayoutTreeNode
import ui.layout.Weak
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.resolveViewModel
import app.friendlist.AnonymousTimelineViewModel
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity

/*
 * The cases of TaggedLambda that are Compose or library internals nothing in the app constructs,
 * kept verbatim out of the build: Compose layout nodes, clickable and scrollable elements,
 * overscroll, subcomposition, layer outlines, positioned dispatch, text handles, colour spaces,
 * text input connection and input method lookup (kinds 0-3, 7, 14, 15, 19, 21-24, 26-28), a channel
 * poll (4), a callback read through a Ref (16), Koin's parameters log line (17), and 6, the owner
 * lambda of a ClicksScreen no file has.
 */
class TaggedLambdaInternals(
    val caseIndex: Int,
    val target: Any?
) : Lambda<Any?>(0), () -> Any? {
    /**
     * The result type depends on the kind: a resolved or looked-up object, true for the click and
     * handle kinds, Unit for pure side effects, or null. Callers must pass a target of the
     * matching type, since nothing checks it before the cast.
     */
    override fun invoke(): Any? {
        // Kinds 5, 8 to 13, 18 and 25 have no branch and fall through to the else branch, which
        // returns null.
        when (caseIndex) {
            0 -> {
                return (target as LayoutNodeBase).resolve()
            }
            1 -> {
                (target as ClickableElementNode).onClick.invoke()
                return true
            }
            2 -> {
                return (target as ScrollableElementNode).delegate.performAction(7)
            }
            3 -> {
                // The local key is read here and looked up against the node, so the settings come
                // from where the node sits, not from a stored copy.
                val local = OverscrollLocals.localSettings
                val node = target as OverscrollNode
                val settings = Weak.currentValueOf(node, local) as OverscrollSettings?
                node.settings = settings
                node.effect = if (settings != null) EdgeOverscrollEffect(
                    settings.context,
                    settings.density,
                    settings.glowColor,
                    settings.drawPadding
                ) else null
                return Unit
            }
            4 -> {
                // tryReceive never suspends, and getOrNull turns an empty or closed channel into
                // null instead of an element.
                return (target as Channel<*>).tryReceive().getOrNull()
            }
            6 -> {
                return target as ClicksScreen
            }
            7 -> {
                val state = (target as SubcomposeStateHolder).state()
                val root = state.root
                // The child count is the size of the folded children's backing vector, and it is
                // compared with reusableCount to decide whether every child must be redone.
                val childCount = (root.foldedChildren() as VectorList).vector.size
                if (state.reusableCount != childCount) {
                    // Marks every stored child state for recomposition
                    val nodeStates = state.nodeStates
                    val values = nodeStates.values
                    val metadata = nodeStates.metadata

                    // lastIndex is the metadata size minus two, so a metadata array of 3 longs
                    // gives lastIndex 1, groups 0 and 1 are visited, and an array of fewer than 2
                    // longs skips the scan.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slots = metadata[index]
                            // A group is skipped when every slot in it is empty or deleted
                            if (slots.inv() shl 7 and slots and -9187201950435737472L != -9187201950435737472L) {
                                // For index below lastIndex, index minus lastIndex is negative,
                                // its inverse is non-negative and the shift gives 0, so 8 slots
                                // are read; at index == lastIndex the inverse of 0 is -1, the
                                // shift gives 1, and only 7 slots are read.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                // Slot offset in group index maps to values entry index times 8
                                // plus offset, so group 1 offset 3 is values[11].
                                for (offset in 0 until slotCount) {
                                    // A slot is in use while its control byte is below 0x80
                                    if ((slots and 0xFFL) < 128L) {
                                        (values[(index shl 3) + offset] as ChildNodeState).forceRecompose = true
                                    }
                                    // Shifting right by 8 moves the next slot's control byte into
                                    // the low byte tested on the next pass.
                                    slots = slots shr 8
                                }
                                // A 7-slot group is the last one, so the loop ends here instead of
                                // reaching the index check below.
                                if (slotCount != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }

                    // Remeasure is only requested when none is already pending, so repeated runs
                    // do not stack requests.
                    if (!root.isMeasurePending()) {
                        root.requestRemeasure()
                    }
                }

                return Unit
            }
            14 -> {
                val delegate = (target as LayoutTreeNode).layoutDelegate

                with(delegate) {
                    // Both passes are flagged, and the lookahead flag is set only when a lookahead
                    // pass exists; otherwise the safe call skips it.
                    measurePass.childrenDirty = true
                    lookaheadPass?.lookaheadChildrenDirty = true
                }
                return Unit
            }
            15 -> {
                // The scope is shared, so whatever an earlier run left in it stays until the
                // target block overwrites it.
                val scope: LayerScope = LayoutCoordinator.sharedLayerScope
                (target as (LayerScope) -> Unit)(scope)
                with(scope) {
                    // The outline is built only after the block has run, so it uses the shape,
                    // size, direction and density the block just set; building it first would use
                    // the previous caller's values.
                    outline = shape.createOutline(size, direction, density)
                }
                return Unit
            }
            16 -> {
                val ref = target as Ref.ObjectRef<*>
                // The callback is read from the ref when invoke runs, so whichever function was
                // last stored in element is the one called.
                val callback = ref.element as () -> Any?

                callback()
                return Unit
            }
            17 -> {
                // The parameters are joined into the text through their string form, between a
                // fixed prefix and a trailing space.
                return "| >> parameters " + (target as InjectionParameters) + " "
            }
            19 -> {
                with(target as PositionDispatcher) {
                    // The pending request is cleared before dispatch, so a new request made during
                    // dispatch is kept rather than wiped afterwards.
                    pendingRequest = null
                    Trace.beginSection("OnPositionedDispatch")
                    try {
                        dispatch()
                    } finally {
                        // The trace section is ended in finally, so it is closed even when
                        // dispatch throws.
                        Trace.endSection()
                    }
                }
                return Unit
            }
            21 -> {
                val node = target as PrimaryHandleNode
                // The pending state is dropped first, so the three invalidations that follow redo
                // semantics, drawing and layout without it.
                node.pendingState = null

                Weak.invalidateSemantics(node)
                Weak.invalidateDraw(node)
                Weak.invalidateLayout(node)

                // The result is always true, whether or not anything was pending.
                return true
            }
            22 -> {
                val node = target as SecondaryHandleNode
                // Same steps as kind 21, applied to the secondary handle's pending value.
                node.pendingValue = null

                Weak.invalidateSemantics(node)
                Weak.invalidateDraw(node)
                Weak.invalidateLayout(node)

                return true
            }
            23 -> {
                return target as ColorSpaceModel
            }
            24 -> {
                // Maps a platform color space to its matching color model
                val colorModel =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        // Below API 26 there is no platform ColorSpace to read, so the result is
                        // null whatever the target is.
                        null
                    } else {
                        val colorSpace = target as ColorSpace?
                        if (colorSpace != null) {
                            val namedModel: ColorSpaceModel =
                                when (colorSpace.id) {
                                    ColorSpace.Named.SRGB.ordinal -> {
                                        ColorSpaceModels.srgb
                                    }

                                    ColorSpace.Named.ACES.ordinal -> {
                                        ColorSpaceModels.aces
                                    }

                                    ColorSpace.Named.ACESCG.ordinal -> {
                                        ColorSpaceModels.acescg
                                    }

                                    ColorSpace.Named.ADOBE_RGB.ordinal -> {
                                        ColorSpaceModels.adobeRgb
                                    }

                                    ColorSpace.Named.BT2020.ordinal -> {
                                        ColorSpaceModels.bt2020
                                    }

                                    ColorSpace.Named.BT709.ordinal -> {
                                        ColorSpaceModels.bt709
                                    }

                                    ColorSpace.Named.CIE_LAB.ordinal -> {
                                        ColorSpaceModels.cieLab
                                    }

                                    ColorSpace.Named.CIE_XYZ.ordinal -> {
                                        ColorSpaceModels.cieXyz
                                    }

                                    ColorSpace.Named.DCI_P3.ordinal -> {
                                        ColorSpaceModels.dciP3
                                    }

                                    ColorSpace.Named.DISPLAY_P3.ordinal -> {
                                        ColorSpaceModels.displayP3
                                    }

                                    ColorSpace.Named.EXTENDED_SRGB.ordinal -> {
                                        ColorSpaceModels.extendedSrgb
                                    }

                                    ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> {
                                        ColorSpaceModels.linearExtendedSrgb
                                    }

                                    ColorSpace.Named.LINEAR_SRGB.ordinal -> {
                                        ColorSpaceModels.linearSrgb
                                    }

                                    ColorSpace.Named.NTSC_1953.ordinal -> {
                                        ColorSpaceModels.ntsc1953
                                    }

                                    ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> {
                                        ColorSpaceModels.proPhotoRgb
                                    }

                                    ColorSpace.Named.SMPTE_C.ordinal -> {
                                        ColorSpaceModels.smpteC
                                    }

                                    else -> {
                                        // BT2020 HLG and PQ are only matched from API 34; below
                                        // that, and for any other id, the lookup gives nothing
                                        // usable.
                                        val extendedModel: ColorSpaceModel? =
                                            if (Build.VERSION.SDK_INT < 34)
                                                null
                                            else
                                                when (colorSpace.id) {
                                                    ColorSpace.Named.BT2020_HLG.ordinal -> {
                                                        ColorSpaceModels.bt2020Hlg
                                                    }

                                                    ColorSpace.Named.BT2020_PQ.ordinal -> {
                                                        ColorSpaceModels.bt2020Pq
                                                    }

                                                    else -> {
                                                        ColorSpaceModels.unspecified
                                                    }
                                                }
                                        // An unspecified result is treated like a missing one, so
                                        // the code goes on to build a model from the space's own
                                        // data.
                                        extendedModel?.takeIf { it != ColorSpaceModels.unspecified }
                                            ?: if (colorSpace is ColorSpace.Rgb) {
                                                val transferParameters = colorSpace.transferParameters
                                                val whitePoint: ChromaticityPoint =
                                                    colorSpace.whitePoint.let { colorWhitePoint ->
                                                        if (colorWhitePoint.size == 3)
                                                            colorWhitePoint.let {
                                                                // A three-component white point is normalised to
                                                                // chromaticity, for example [0.9505, 1.0, 1.089]
                                                                // sums to 3.0395 and gives x about 0.3127 and y
                                                                // about 0.3290; a two-component point is used as it
                                                                // stands.
                                                                val value = it[0] + it[1] + it[2]
                                                                ChromaticityPoint(it[0] / value, it[1] / value)
                                                            }
                                                        else
                                                            ChromaticityPoint(colorWhitePoint[0], colorWhitePoint[1])
                                                    }
                                                var transferParams: TransferParams? = null
                                                // A space without transfer parameters gets null
                                                // here, and the model is still built from the
                                                // remaining fields.
                                                if (transferParameters != null) {
                                                    // The exponent g is passed first, ahead of a to f,
                                                    // matching the order this constructor takes.
                                                    transferParams = TransferParams(
                                                        transferParameters.g,
                                                        transferParameters.a, transferParameters.b,
                                                        transferParameters.c, transferParameters.d,
                                                        transferParameters.e, transferParameters.f
                                                    )
                                                }
                                                // The model keeps the platform space's id, name,
                                                // primaries and transform, so it stays tied to the
                                                // source space.
                                                val rgbModel =
                                                    RgbColorModel(
                                                        colorSpace.name,
                                                        colorSpace.primaries,
                                                        whitePoint,
                                                        colorSpace.transform,
                                                        ColorSpaceFunction(colorSpace, 0),
                                                        ColorSpaceFunction(colorSpace, 1),
                                                        ColorSpaceCompat.minValue(colorSpace),
                                                        ColorSpaceCompat.maxValue(colorSpace),
                                                        transferParams,
                                                        colorSpace.id
                                                    )
                                                rgbModel
                                            } else {
                                                // A space that is neither named nor RGB is mapped to
                                                // sRGB rather than to null.
                                                ColorSpaceModels.srgb
                                            }
                                    }
                                }
                            namedModel
                        } else {
                            null
                        }
                    }
                // Null comes back both below API 26 and for a null target, so callers cannot tell
                // these cases apart.
                return colorModel
            }
            26 -> {
                // Only layout is invalidated here; drawing and semantics are left alone, unlike
                // kinds 21 and 22.
                Weak.invalidateLayout(target as TreeModifierNode)
                return Unit
            }
            27 -> {
                // The input method service is fetched from the context of the view held in the
                // target's u field, and the result is cast without a null check.
                return ((target as f0_2).u as View)
                    .context.getSystemService("input_method") as InputMethodManager
            }
            28 -> {
                // The connection is created with fullEditor false on the host's view, and a new
                // one is made on each call.
                return BaseInputConnection((target as TextInputHost).view as View, false)
            }
            20 -> {
                val activity = target as AnonymousSylelinTimelineActivity
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                // The view model is resolved against this activity's own store and creation
                // extras, so it is tied to the activity's lifetime.
                return resolveViewModel(
                    AnonymousTimelineViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    y_2.v(activity),
                    null
                )
            }
            else -> return null
        }
    }
}
