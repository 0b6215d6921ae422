// Shapes and borders in the form the Java composables call them: RoundedCornerShape, SolidColor and
// Modifier.border take value-class parameters (Dp, Color), so their JVM names are mangled and Java
// can't call them: here sizes come as dp floats and colours as packed Long values.
@file:JvmName("ShapeModifiers")

package material

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(size.dp): all four corners rounded by [size] dp. */
fun roundedCornerShape(size: Float): Shape = RoundedCornerShape(size.dp)

/** Modifier.border(width.dp, SolidColor(color), shape): a [width] dp line in [color] along [shape]. */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, SolidColor(Color(color.toULong())), shape)
