// Modifier.graphicsLayer in the form the Java composables call it: its full form takes value-class
// parameters (TransformOrigin, Color), so its JVM name is mangled and Java can't call it.
@file:JvmName("a_2")

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/**
 * Modifier.graphicsLayer(scaleX, scaleY, alpha, shape, clip) with Kotlin's default mask: bit 2
 * leaves alpha at 1, bit 3 shape at RectangleShape, bit 4 clip at false.
 */
fun b(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, shape: Shape?, clip: Boolean, mask: Int): Modifier =
    modifier.graphicsLayer(
        scaleX = scaleX,
        scaleY = scaleY,
        alpha = if (mask and 4 != 0) 1f else alpha,
        shape = if (mask and 8 != 0 || shape == null) RectangleShape else shape,
        clip = if (mask and 16 != 0) false else clip,
    )
