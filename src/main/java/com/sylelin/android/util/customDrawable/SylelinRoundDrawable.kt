package com.sylelin.android.util.customDrawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The rounded box behind the poster's text input: filled with one colour and edged with another.
 * opacity (0 to 1) scales the alpha of both, so an expanded input can show through.
 */
class SylelinRoundDrawable(context: Context) : Drawable() {
    private val density = context.resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()
    private var fillColor = 0
    private var strokeColor = 0

    /** Drawable's own getOpacity names the pixel format, so this one is reached by other JVM names. */
    @get:JvmName("getOpacityRatio")
    @set:JvmName("setOpacityRatio")
    var opacity: Float = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidateSelf()
        }

    fun setColors(fill: Int, stroke: Int) {
        fillColor = fill
        strokeColor = stroke
        invalidateSelf()
    }

    /** The edge's width in dp. */
    fun setStrokeWidth(widthDp: Int) {
        strokePaint.strokeWidth = widthDp * density
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val inset = strokePaint.strokeWidth / 2
        rect.set(bounds)
        rect.inset(inset, inset)
        // Corners are half the height, at most 18dp: a pill while the input is one line high.
        val corner = minOf(rect.height() / 2, 18 * density)
        fillPaint.color = scaled(fillColor)
        canvas.drawRoundRect(rect, corner, corner, fillPaint)
        if (strokePaint.strokeWidth > 0) {
            strokePaint.color = scaled(strokeColor)
            canvas.drawRoundRect(rect, corner, corner, strokePaint)
        }
    }

    private fun scaled(color: Int): Int {
        val alpha = ((color ushr 24) * opacity).toInt()
        return (alpha shl 24) or (color and 0xffffff)
    }

    override fun setAlpha(alpha: Int) {
        opacity = alpha / 255f
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
