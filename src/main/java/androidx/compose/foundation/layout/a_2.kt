// The padding modifiers and spacing arrangement the Java composables call under this name. Their
// real functions take Dp parameters (a value class), so their JVM names are mangled and Java can't call them.
@file:JvmName("a_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp). */
fun h(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/**
 * The same with Kotlin's default mask: bit 1 leaves horizontal at its default (0), bit 2 leaves
 * vertical at its default (0).
 */
fun i(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
    )

/** Modifier.padding(all.dp). */
fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Arrangement.spacedBy(space.dp): children placed space apart. */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
