// Material 3 tabs in the form the Java composables call them. ScrollableTabRow, Tab and the tab
// indicator take value-class parameters (Color, Dp), so their JVM names are mangled and Java can't
// call them: here colours come as packed Long values and sizes as dp floats.
@file:JvmName("TabComposables")

package material

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * ScrollableTabRow(selectedTabIndex, modifier, containerColor, contentColor, edgePadding,
 * indicator, divider, tabs); an unspecified (0) content colour or a null divider takes the
 * default.
 */
@Composable
fun scrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier,
    containerColor: Long,
    contentColor: Long,
    edgePadding: Float,
    indicator: @Composable (List<TabPosition>) -> Unit,
    divider: (@Composable () -> Unit)?,
    tabs: @Composable () -> Unit,
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color(containerColor.toULong()),
        contentColor = if (contentColor == 0L) TabRowDefaults.primaryContentColor else Color(contentColor.toULong()),
        edgePadding = edgePadding.dp,
        indicator = indicator,
        divider = divider ?: { HorizontalDivider() },
        tabs = tabs,
    )
}

/** Tab(selected, onClick, modifier, text = text): a tab labelled by [text]. */
@Composable
fun tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier, text: @Composable () -> Unit) {
    Tab(selected = selected, onClick = onClick, modifier = modifier, text = text)
}

/** TabRowDefaults' line under the selected tab, [height] dp high, in [color]. */
@Composable
fun secondaryIndicator(defaults: TabRowDefaults, modifier: Modifier, height: Float, color: Long) {
    defaults.SecondaryIndicator(modifier, height.dp, Color(color.toULong()))
}
