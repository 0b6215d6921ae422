/*
 * Extension helpers that add rectangles and rounded rectangles to a path, and that forward draw
 * calls after filling in default arguments chosen by bits of a mask; a coroutine context switch
 * and a timer helper sit beside them. The path helpers keep a RectF and an eight-float radii array
 * on the path object. These are created on first use and overwritten by every later call. In the
 * defaults helpers, a set bit replaces one argument with a fixed value.
 */
package app.render

import F0.G_2
import app.compose.canvas.D_2
import app.compose.canvas.E_2
import app.compose.canvas.J_2
import app.render.DrawUtils.subtractOffsets
import android.graphics.Path
import android.graphics.RectF
import com.google.firebase.perf.util.Timer

/**
 * The helpers of the DrawUtils bag that work on Compose's graphics types under their minified names
 * (paths, canvases and draw scopes) and on Firebase Performance's internal trace types. They need
 * Compose, which the build does not have, and only Compose code calls them.
 */
object ComposeDrawUtils {

    fun D_2.addRectToPath(rect: m0.c_2) {
        val direction = app.compose.canvas.C_2.CounterClockwise
        val path = this as n0.g_2
        // A NaN coordinate sends a message to n0.i_2.b; if that returns, the rectangle is still
        // set and added.
        if (rect.a.isNaN() || rect.b.isNaN() || rect.c.isNaN() || rect.d.isNaN()) {
            n0.i_2.b("Invalid rectangle, make sure no value is NaN")
        }
        if (path.b == null) {
            path.b = RectF()
        }
        val bounds = path.b!!
        // Fields a, b, c and d go in as left, top, right and bottom, the order RectF.set takes.
        bounds.set(rect.a, rect.b, rect.c, rect.d)
        // Ordinal 0 maps to CCW and ordinal 1 to CW; any other ordinal throws
        // NoWhenBranchMatchedException.
        path.a.addRect(
            path.b!!, when (direction.ordinal) {
                0 -> Path.Direction.CCW
                1 -> Path.Direction.CW
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    fun D_2.addRoundRectToPath(roundRect: m0.d_2) {
        val direction = app.compose.canvas.C_2.CounterClockwise
        val rr = roundRect
        val path = this as n0.g_2
        if (path.b == null) path.b = RectF()
        path.b!!.set(rr.a, rr.b, rr.c, rr.d)
        if (path.c == null) path.c = FloatArray(8)
        val radii = path.c!!
        // Each of e through h packs two float bit patterns in one Long, high half first, filling
        // the array as four pairs. For example, e = (0x40000000 shl 32) or 0x40400000 gives
        // radii[0] = 2.0f and radii[1] = 3.0f.
        radii[0] = Float.fromBits((rr.e shr 32).toInt())
        radii[1] = Float.fromBits((rr.e and 0xFFFFFFFFL).toInt())
        radii[2] = Float.fromBits((rr.f shr 32).toInt())
        radii[3] = Float.fromBits((rr.f and 0xFFFFFFFFL).toInt())
        radii[4] = Float.fromBits((rr.g shr 32).toInt())
        radii[5] = Float.fromBits((rr.g and 0xFFFFFFFFL).toInt())
        radii[6] = Float.fromBits((rr.h shr 32).toInt())
        radii[7] = Float.fromBits((rr.h and 0xFFFFFFFFL).toInt())
        path.a.addRoundRect(
            path.b!!, path.c!!, when (direction.ordinal) {
                0 -> Path.Direction.CCW
                1 -> Path.Direction.CW
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    suspend fun withMainContext(context: z0.v_2) = context.c(z0.f_2.Main)

    fun drawWithDefaultStyle(
        canvas: n0.m_2,
        with: D_2
    ) {
        canvas.l(with, 1)
    }

    fun G_2.drawWithScale(
        canvasScale: Long,
        z: Float
    ) {
        val center = t.z()
        val style = p0.f_2.b
        val drawScope = t
        drawScope.t.c.c(z, center, p0.b_2.c(drawScope, canvasScale, style, 1.0f, null, 3))
    }

    // The helpers below fill in the default arguments selected by the bits of [defaults].

    fun p0.d_2.drawWithDefaults(
        image: n0.e_2,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: n0.j_2?,
        filterQuality: Int,
        defaults: Int
    ) {
        // Bit 0x2 zeroes srcOffset, 0x10 uses srcSize as the destination size, 0x20 sets alpha to
        // 1.0f and 0x200 sets filterQuality to 1. With defaults = 0x22, only srcOffset and alpha
        // change.
        w(
            image,
            if ((defaults and 2) != 0) 0L else srcOffset,
            srcSize,
            0L,
            if ((defaults and 0x10) != 0) srcSize else dstSize,
            if ((defaults and 0x20) != 0) 1.0f else alpha,
            p0.f_2.b,
            colorFilter,
            3,
            if ((defaults and 0x200) != 0) 1 else filterQuality
        )
    }

    fun p0.d_2.drawImageDefaults(
        image: D_2,
        b: E_2,
        alpha: Float,
        style: p0.g_2?,
        defaults: Int
    ) {
        // Bit 4 sets alpha to 1.0f and bit 8 replaces style with p0.f_2.b. Bit 0x20 passes 3
        // rather than 0 as the last argument.
        M(
            image,
            b,
            if ((defaults and 4) != 0) 1.0f else alpha,
            if ((defaults and 8) != 0) p0.f_2.b else style,
            null,
            if ((defaults and 0x20) != 0) 3 else 0
        )
    }

    fun G_2.drawLineDefaults(
        brush: E_2,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: p0.c_2?,
        defaults: Int
    ) {
        // The offset is settled first because the bit 4 size default is computed from b() and this
        // offset. With defaults = 6, the offset is 0L and the size is subtractOffsets(b(), 0L).
        var offset = topLeft
        if ((defaults and 2) != 0) {
            offset = 0L
        }
        f(
            brush,
            offset,
            if ((defaults and 4) != 0) subtractOffsets(b(), offset) else size,
            if ((defaults and 8) != 0) 1.0f else alpha,
            if ((defaults and 0x10) != 0) p0.f_2.b else style,
            null,
            3
        )
    }

    fun p0.d_2.drawOvalDefaults(
        color: Long,
        size: Long,
        defaults: Int
    ) {
        // Only size and the last argument follow the bits: bit 4 computes size with a zero offset,
        // and bit 0x40 gives 3 instead of 0.
        T(
            color,
            0L,
            if ((defaults and 4) != 0) subtractOffsets(b(), 0L) else size,
            1.0f,
            p0.f_2.b,
            null,
            if ((defaults and 0x40) != 0) 3 else 0
        )
    }

    fun G_2.drawImageRectDefaults(
        image: J_2,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        drawStyle: p0.c_2?,
        defaults: Int
    ) {
        // The offset is settled before the size, as in drawLineDefaults. Here alpha is fixed at
        // 1.0f.
        var offset = topLeft
        if ((defaults and 2) != 0) {
            offset = 0L
        }
        h(
            image,
            offset,
            if ((defaults and 4) != 0) subtractOffsets(b(), offset) else size,
            cornerRadius,
            1.0f,
            if ((defaults and 0x20) != 0) p0.f_2.b else drawStyle,
            null,
            3
        )
    }

    fun Timer.stopTimerAndLog(aggregator: u6.d_2, impl: u6.d_2) {
        // The timer's a() value reaches aggregator.j before impl is passed to w6.g_2.c.
        aggregator.j(this.a())
        w6.g_2.c(impl)
    }
}
