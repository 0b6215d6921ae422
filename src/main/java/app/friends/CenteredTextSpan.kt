/*
 * Draws the span's characters with the icon typeface in the theme text colour and reports the full
 * screen width as its size, so the span fills a whole line. The screen width and a 10 dp padding
 * are read once at construction; at density 2.0 the padding is 20 px.
 */
package app.friends

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.util.DisplayMetrics
import android.view.WindowManager
import prefs.AppPreferences
import app.editor.input2.ThemeColors2

class CenteredTextSpan(context: Context) : ReplacementSpan() {

    private val screenWidth: Int
    private val padding: Int

    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)

        screenWidth = displayMetrics.widthPixels
        padding = (10 * context.resources.displayMetrics.density).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
                      paint: Paint) {
        paint.typeface = AppPreferences.iconTypeface
        paint.isAntiAlias = true
        // With CENTER alignment, drawText treats x as the text's midpoint, so the glyphs are
        // centred on x + padding.
        paint.textAlign = Paint.Align.CENTER
        paint.color = ThemeColors2.textColor

        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return screenWidth
    }
}
