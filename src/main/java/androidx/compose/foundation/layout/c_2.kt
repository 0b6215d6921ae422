// The size modifiers the Java composables call under this name. Their real functions take Dp
// parameters (a value class), so their JVM names are mangled and Java can't call them.
@file:JvmName("c_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.fillMaxWidth(). */
@JvmField
val a: Modifier = Modifier.fillMaxWidth()

/** Modifier.fillMaxSize(). */
@JvmField
val b: Modifier = Modifier.fillMaxSize()

/** Modifier.height(height.dp). */
fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Modifier.size(size.dp). */
fun c(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Modifier.size(width.dp, height.dp). */
fun d(width: Float, height: Float): Modifier = Modifier.size(width.dp, height.dp)

/** Modifier.width(width.dp). */
fun e(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** Modifier.fillMaxWidth(). */
fun g(): Modifier = Modifier.fillMaxWidth()
