package app.compose.canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

// 共用的空白 native Canvas
val placeholderCanvas: Canvas = Canvas()

/**
 * 取出 Compose Canvas 包著的 native android.graphics.Canvas，
 * 即可直接用 native android.graphics API 繪圖。
 */
fun asNativeCanvas(canvas: ComposeCanvas): Canvas {
    // Drawing through the returned native Canvas lands on the same Compose canvas.
    return canvas.nativeCanvas
}
