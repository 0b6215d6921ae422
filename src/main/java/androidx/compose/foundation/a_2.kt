// The foundation modifiers the Java composables call under this name. Their real functions take
// value-class parameters (Color, Role), so their JVM names are mangled and Java can't call them.
@file:JvmName("a_2")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Modifier.background(color, shape), with the colour as its packed value. */
fun a(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** Modifier.clickable(onClick = onClick), enabled, with the default indication. */
fun c(modifier: Modifier, onClick: () -> Unit): Modifier =
    modifier.clickable(onClick = onClick)
