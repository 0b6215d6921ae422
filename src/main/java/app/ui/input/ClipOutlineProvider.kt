/*
 * Fills a view's outline by type: type 0 sets it from x.b() on the view cast to V0_2, and other
 * types set it from an n_2 view's x.
 */
package app.ui.input

import G0.V0_2
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import q0.n_2

class ClipOutlineProvider(private val type: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (type) {
            0 -> {
                val layer = view as V0_2
                val holder = layer.x
                val path = holder.b()
                outline.set(path!!)
            }
            else -> {
                if (view is n_2) {
                    val shape = view.x
                    // A view that is not an n_2, or a null x, leaves the outline untouched.
                    if (shape != null) {
                        outline.set(shape)
                    }
                }
            }
        }
    }
}
