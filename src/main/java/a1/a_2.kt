// A maximum size packed in a Long (G.r_2.b) and IntSize's packed value, for the Java composables:
// Constraints and IntSize are value classes whose getters Java can't call.
@file:JvmName("a_2")

package a1

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/** The maximum width and height of [constraints], width in the upper 32 bits. */
fun packedMaxSize(constraints: Constraints): Long =
    (constraints.maxWidth.toLong() shl 32) or (constraints.maxHeight.toLong() and 0xffffffffL)

/** Whether the width of [maxSize] is bounded. */
fun d(maxSize: Long): Boolean = h(maxSize) != Constraints.Infinity

/** The maximum width of [maxSize] in pixels. */
fun h(maxSize: Long): Int = (maxSize ushr 32).toInt()

/** Whether the height of [maxSize] is bounded. */
fun c(maxSize: Long): Boolean = g(maxSize) != Constraints.Infinity

/** The maximum height of [maxSize] in pixels. */
fun g(maxSize: Long): Int = maxSize.toInt()

/** [size] (a boxed IntSize, as Java holds it) packed: width in the upper 32 bits, height in the lower. */
fun packed(size: Any): Long = (size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }
