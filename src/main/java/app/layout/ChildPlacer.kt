/*
 * At placement time, hands each placeable and its same-index measurable to m_2.b, along with the
 * layout direction, arrangement.a, and the width and height read from the refs at that moment.
 */
package app.layout

import D0.A_2
import D0.D_2
import D0.H_2
import G.m_2
import G.p_2
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class ChildPlacer(
    private val placeables: Array<Placeable?>,
    private val measurables: List<Any>,
    private val scope: D_2,
    private val widthRef: Ref.IntRef,
    private val heightRef: Ref.IntRef,
    private val arrangement: p_2
) : (H_2) -> Unit {
    override fun invoke(placementScope: H_2) {
        val size = placeables.size
        var i = 0
        var j = 0
        while (i < size) {
            // A null slot fails this cast, so every entry must be filled before placement runs.
            val placeable = placeables[i] as Placeable
            m_2.b(
                placementScope,
                placeable,
                measurables[j] as A_2,
                scope.layoutDirection,
                widthRef.element,
                heightRef.element,
                arrangement.a
            )
            i++
            j++
        }
    }
}
