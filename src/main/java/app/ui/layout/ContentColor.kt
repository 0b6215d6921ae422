// The Material 3 theme colours as packed colour values, for the Java composables: ColorScheme's
// getters, contentColorFor and ButtonColors' constructor take or give Color (a value class), so
// their JVM names are mangled and Java can't call them.
@file:JvmName("ContentColor")

package app.ui.layout

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The packed value of a boxed Color. */
fun packed(color: Any?): Long = (color as Color).value.toLong()

fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

/** A light scheme: its surface is light (luminance above one half). */
fun isLight(scheme: ColorScheme): Boolean = scheme.surface.luminance() > 0.5f

/**
 * The theme's content colour for [backgroundColor] (onPrimary on primary...); the local content
 * colour when the background is none of the scheme's colours.
 */
@Composable
fun contentColorFor(backgroundColor: Long): Long =
    contentColorFor(Color(backgroundColor.toULong())).value.toLong()

/** ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
    ButtonColors(
        Color(container.toULong()),
        Color(content.toULong()),
        Color(disabledContainer.toULong()),
        Color(disabledContent.toULong()),
    )
