// Material 3's Icon in the form the Java composables call it: its tint is a Color (a value class),
// so its JVM name is mangled and Java can't call it.
@file:JvmName("x_2")

package S

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Icon(painter, null, modifier, tint) with the tint as a packed colour. */
@Composable
fun a(painter: Painter, modifier: Modifier, tint: Long) {
    Icon(painter, null, modifier, Color(tint.toULong()))
}
