/*
 * Draws a link-preview card inline in text: a rounded, bordered rectangle across a fixed content
 * width, with an image on the left and the span's text, minus its first character, wrapped beside
 * it. getSize measures the image and the text and stores imageSize and contentHeight, which draw
 * then reuses, so measuring must come before drawing. The image comes from a weakly held callback
 * keyed by imageUrl. When there is no callback or no drawable, the placeholder is drawn instead.
 */
package com.sylelin.android.data.sylelin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.util.DisplayMetrics
import android.view.WindowManager
import app.editor.input2.Size
import app.editor.input2.ThemeColors2
import java.lang.ref.WeakReference

open class SylelinMetaLinkSpan(context: Context, @JvmField var imageUrl: String, private val externalImagePlaceholder: Drawable) : ReplacementSpan() {
    /**
     * These live in the companion, so every instance shares these sizes and each construction
     * overwrites them with its own context's values.
     */
    companion object {
        private var externalImageSize = 0
        private var contentPaddingSize = 0
        private var contentTopMarginSize = 0
    }

    private val foregroundColor = ThemeColors2.getThemeColor("sylelinContent.meta.foreground")

    private val backgroundColor = ThemeColors2.getThemeColor("sylelinContent.meta.background")

    private val borderColor = ThemeColors2.getThemeColor("sylelinContent.meta.border")

    /**
     * Held weakly so the span does not keep the callback alive; once it is cleared, getSize keeps
     * the last imageSize and draw falls back to the placeholder.
     */
    private var drawableCallbackReference = WeakReference<UrlImageDrawableCallback?>(null)
    /**
     * Set by getSize to the larger of the image height and the wrapped text height, each plus two
     * paddings; draw reads it for the card height.
     */
    private var contentHeight = 0
    private var contentWidthSize: Int
    private val metaMaxSize: Size
    private val radius: Float
    private val backgroundPaint: Paint
    private val textPaint: TextPaint
    /**
     * Starts as a square of externalImageSize and is rewritten by imageSize(drawable) during
     * getSize.
     */
    private val imageSize: Size
    private val contentRect: RectF

    init {
        val scale = context.resources.displayMetrics.density
        // Dimension resource read by id and truncated to whole pixels.
        externalImageSize = context.resources.getDimension(2131166420).toInt()
        contentPaddingSize = (4 * scale).toInt()

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)

        // The card spans the screen width less 60 dp; at density 2 on a 1080 px screen that is
        // 1080 - 120 = 960 px.
        contentWidthSize = metrics.widthPixels - (60 * scale).toInt()
        metaMaxSize = Size(
            (64 * scale).toInt(),
            (48 * scale).toInt()
        )
        radius =  (5f * scale)
        contentTopMarginSize = (1f * scale).toInt()
        backgroundPaint = Paint()
        textPaint = TextPaint()
        imageSize = Size(externalImageSize, externalImageSize)
        contentRect = RectF()
    }

    /**
     * Shrinks the drawable to fit 64x48 dp, scaling by the axis with the larger overshoot ratio. At
     * density 1, 128x48 gives a scale of 64/128 and ends as 64x24.
     */
    private fun imageSize(drawable: Drawable?) {
        if (drawable != null) {
            imageSize.width = drawable.intrinsicWidth
            imageSize.height = drawable.intrinsicHeight

            val diffW = imageSize.width - metaMaxSize.width
            val diffH = imageSize.height - metaMaxSize.height

            // Images within both limits keep their intrinsic size and are never scaled up.
            if ((diffW > 0) || (diffH > 0)) {
                val scale: Float = if (imageSize.width.toFloat() / metaMaxSize.width > imageSize.height.toFloat() / metaMaxSize.height) {
                    metaMaxSize.width.toFloat() / imageSize.width.toFloat()
                } else {
                    metaMaxSize.height.toFloat() / imageSize.height.toFloat()
                }
                imageSize.width = (imageSize.width * scale).toInt()
                imageSize.height = (imageSize.height * scale).toInt()
            }
        } else {
            // A null drawable resets the size to the square placeholder size.
            imageSize.height = externalImageSize
            imageSize.width = externalImageSize
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val callback = drawableCallbackReference.get()
        val drawable = callback?.getDrawable(imageUrl)

        // This outer save pairs with the final restore, which undoes the translate used to place
        // the image.
        canvas.save()

        // The card starts at x 0 rather than at the x argument, and its height comes from the last
        // getSize call.
        contentRect.set(0f, (top + contentTopMarginSize).toFloat(), contentWidthSize.toFloat(), (top + contentTopMarginSize + contentHeight).toFloat())
        backgroundPaint.color = backgroundColor
        backgroundPaint.strokeWidth = 0.0f
        backgroundPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(contentRect, radius, radius, backgroundPaint)

        // The same paint is reused: the fill is drawn first, then a 2 px stroke outline over it.
        backgroundPaint.color = borderColor
        backgroundPaint.strokeWidth = 2f
        backgroundPaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(contentRect, radius, radius, backgroundPaint)

        val textTop = contentRect.top.toInt() + contentPaddingSize
        val textLeft = imageSize.width + contentPaddingSize + contentPaddingSize
        // The first character of the span range is left out of the rendered text.
        val meta = text.substring(start + 1, end)
        // Text width is the card width less three paddings and the image width; at 960 px with 8
        // px padding and a 128 px image that is 960 - 24 - 128 = 808 px.
        val contentWidth = contentWidthSize - contentPaddingSize - contentPaddingSize - imageSize.width - contentPaddingSize

        // change foreground color
        val metaPaint = TextPaint(paint)
        metaPaint.color = foregroundColor
        metaPaint.fontMetricsInt.ascent = metaPaint.fontMetricsInt.top
        // Uses the same width and 1.25 line spacing as the layout in getSize, so the drawn text
        // matches the measured contentHeight.
        val textLayout = StaticLayout(meta, metaPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1.25f, 0f, false)

        // Nested save so the text translate is undone before the image is positioned.
        canvas.save()
        canvas.translate(textLeft.toFloat(), textTop.toFloat())
        textLayout.draw(canvas)
        canvas.restore()

        // The image sits one padding in from the card's left and top edges, which is why the text
        // starts one more padding to its right.
        canvas.translate(contentPaddingSize.toFloat(), (contentRect.top.toInt() + contentPaddingSize).toFloat())
        if (drawable != null) {
            drawable.setBounds(0, 0, imageSize.width, imageSize.height)
            drawable.draw(canvas)
        } else {
            // The placeholder is drawn with whatever bounds it already has; none are set here.
            externalImagePlaceholder.draw(canvas)
        }
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // The image size is refreshed only while the callback is alive; otherwise the previous
        // imageSize is kept.
        val callback = drawableCallbackReference.get()
        if (callback != null) {
            val drawable = callback.getDrawable(imageUrl)
            imageSize(drawable)
        }
        // The card height starts as the image height plus top and bottom padding, and grows if the
        // wrapped text needs more.
        contentHeight = imageSize.height + contentPaddingSize + contentPaddingSize
        val contentWidth = contentWidthSize - contentPaddingSize - contentPaddingSize - imageSize.width - contentPaddingSize

        val meta = text.substring(start + 1, end)
        val metaPaint = TextPaint(paint)
        metaPaint.set(paint)
        metaPaint.color = foregroundColor
        val textLayout = StaticLayout(meta, metaPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1.25f, 0f, false)
        val textHeight = textLayout.height + contentPaddingSize + contentPaddingSize
        if (textHeight > contentHeight) {
            contentHeight = textHeight
        }
        val totalHeight = contentHeight + contentTopMarginSize
        // An ascent of minus the full height with zero descent makes the line exactly tall enough
        // for the card and its top margin above the baseline.
        fmi?.let {
            it.ascent = -totalHeight
            it.descent = 0
            it.top = it.ascent
            it.bottom = 0
        }
        // The width is always the full content width, whatever the text length.
        return contentWidthSize
    }

    /**
     * Replaces the width taken from the screen; the next getSize and draw use it, and
     * contentHeight only matches the new width after the span is measured again.
     */
    fun setContentWidth(width: Int) {
        contentWidthSize = width
    }

    /**
     * Only a weak reference is kept, so the callback stays usable only while something else keeps
     * it alive.
     */
    fun setDrawableCallback(callback: UrlImageDrawableCallback?) {
        drawableCallbackReference = WeakReference(callback)
    }
}
