// The pager and the loading indicator in the form the Java composables call them: HorizontalPager
// and Material 3's CircularProgressIndicator take value-class parameters (Dp, Color), so their JVM
// names are mangled and Java can't call them.
@file:JvmName("PagerComposables")

package material

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** HorizontalPager(state) with the default settings, each page drawn by [pageContent]. */
@Composable
fun horizontalPager(state: PagerState, pageContent: @Composable PagerScope.(page: Int) -> Unit) {
    HorizontalPager(state = state, pageContent = pageContent)
}

/** An indeterminate CircularProgressIndicator in the theme's colours. */
@Composable
fun circularProgressIndicator(modifier: Modifier) {
    CircularProgressIndicator(modifier = modifier)
}
