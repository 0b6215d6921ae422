package a1

import androidx.compose.ui.unit.Density

/** A Density for the Java composables: Density.toDp takes and gives value classes that Java can't call. */
class c_2(private val density: Density) {
    /** [px] pixels in dp. */
    fun U(px: Int): Float = with(density) { px.toDp() }.value
}
