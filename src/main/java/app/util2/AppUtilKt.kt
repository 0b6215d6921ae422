/*
 * Holds standalone helpers used across the app: opening the emoticon manager screen, either
 * plainly or to run a search; parsing unsigned decimal numbers and media types into nullable
 * results; loading GIFs into GifImageView from resources or layout attributes; measuring text
 * bounds with metric-affecting spans; and small array, string and fragment-transaction helpers.
 * The functions keep no shared state and work only on their arguments and receivers.
 * loadGifFromAttributes relies on setGifResource, and toMediaTypeOrNull on toMediaType. The UInt
 * and ULong parsers use the same unsigned-overflow scheme. A Compose photo page puts a
 * Glide-loaded ImageView into composition.
 */
@file:JvmName("AppUtilKt")

package app.util2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType as parseMediaType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import app.emoticon.TaskRunnable
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity
import java.io.Closeable
import java.io.IOException
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 打開表情符號搜尋功能
 *
 * 1. 當前正在 EmoticonManagerActivity 中，直接在 ViewPager 上排程搜尋
 * 2. 從其他頁面調用，啟動新的 EmoticonManagerActivity 並傳遞搜尋網址
 *
 * @param url 表情符號 URL
 */
fun Context.openEmoticonSearch(url: String) {
    // 檢查當前上下文是否已經是表情符號管理器
    if (this is EmoticonManagerActivity) {
        // binding is read from the activity, and its viewPager must be a ViewPager2 or the cast
        // throws ClassCastException. Posting the TaskRunnable runs it later from the pager's
        // message queue, not inside this call.
        val viewBinding = binding
        (viewBinding.viewPager as ViewPager2).post(TaskRunnable(0, this, url))
    } else {
        // 從其他上下文調用，需要啟動新的 Activity
        val intent = Intent(this, EmoticonManagerActivity::class.java)

        // 添加搜尋 URL 到 Intent Extra 以便在 Activity 中處理
        intent.putExtra("EXTRA_SEARCH_EMO_URL", url)

        // 啟動表情符號管理器 Activity
        startActivity(intent)
    }
}

/**
 * 套用系統字體粗細調整設置；無需調整時返回 null
 */
@Suppress("MagicNumber")
fun Configuration.applyFontWeightAdjustment(typeface: Typeface?): Typeface? {
    // fontWeightAdjustment and Typeface.getWeight exist only from API 31 (S), so older versions
    // fall through to null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // MAX_VALUE is the platform's undefined marker and 0 means no change, so both return null,
        // as does a null typeface. Example: weight 400 with adjustment 300 gives 700, while weight
        // 900 with 300 is clamped to 1000.
        if (fontWeightAdjustment != Integer.MAX_VALUE && fontWeightAdjustment != 0 && typeface != null) {
            return Typeface.create(
                typeface,
                (typeface.getWeight() + fontWeightAdjustment).coerceIn(1..1000),
                typeface.isItalic
            )
        }
    }
    return null
}

/**
 * 將參數包裝為 Koin 的參數列表（parametersOf）
 */
fun asImmutableList(vararg elements: Any?): ParametersHolder = parametersOf(*elements)

/**
 * 將字串解析為媒體類型，格式錯誤時返回 null
 */
fun String.toMediaTypeOrNull(): MediaType? = try {
    // Calls the String.toMediaType defined below. Only IllegalArgumentException becomes null, and
    // other throwables still propagate.
    toMediaType()
} catch (e: IllegalArgumentException) {
    null
}

/**
 * 以資源設定 GIF 圖片或背景，成功時返回 true
 */
fun setGifResource(view: GifImageView, isSrc: Boolean, resId: Int): Boolean {
    val resources = view.resources
    // With no Resources the view is left unchanged and false is returned.
    if (resources != null) {
        // Only IOException and Resources.NotFoundException map to false. Anything else thrown
        // while building the GifDrawable propagates.
        try {
            val drawable = GifDrawable(resources, resId)
            if (isSrc) {
                view.setImageDrawable(drawable)
            } else {
                view.background = drawable
            }
            return true
        } catch (e: IOException) {
            return false
        } catch (e: Resources.NotFoundException) {
            return false
        }
    }
    return false
}

/**
 * 打開表情符號管理器
 */
fun openEmoticonManager(context: Context) {
    context.startActivity(Intent(context, EmoticonManagerActivity::class.java))
}

/**
 * 將十進位字串解析為無號整數，格式錯誤或溢位時返回 null
 */
fun parseUIntOrNull(string: String): UInt? {
    res.AttrUtils.checkRadix(10)
    val length = string.length
    if (length == 0) {
        return null
    }
    var result = 0
    val first = string[0]
    var start: Int
    // Any first character below '0' is treated as a sign, and only '+' followed by more characters
    // is accepted. So "-5", "+" and " 5" return null, while "+42" starts at index 1 and yields 42.
    if (first < '0') {
        start = 1
        if (length == 1 || first != '+') {
            return null
        }
    } else {
        start = 0
    }
    var limitBeforeMul = 119304647
    while (start < length) {
        // Any character that is not a decimal digit returns null.
        val digit = Character.digit(string[start].code, 10)
        if (digit < 0) {
            return null
        }
        // The value is held in an Int but compared unsigned by flipping the sign bit with xor
        // MIN_VALUE. The first time result exceeds limitBeforeMul, the limit is replaced by
        // 4294967295 / 10 = 429496729. A result still above that, or above it after the
        // replacement, returns null before multiplying.
        val flipped = result xor Int.MIN_VALUE
        if (Integer.compare(flipped, limitBeforeMul xor Int.MIN_VALUE) > 0) {
            if (limitBeforeMul != 119304647) {
                return null
            }
            limitBeforeMul = ((-1L and 0xffffffffL) / (10L and 0xffffffffL)).toInt()
            if (Integer.compare(flipped, limitBeforeMul xor Int.MIN_VALUE) > 0) {
                return null
            }
        }
        val times10 = result * 10
        result = times10 + digit
        // A sum smaller (unsigned) than times10 means adding the digit wrapped. Trace:
        // "4294967296" reaches 429496729 after nine digits and passes the limit. times10 is then
        // 4294967290, and adding 6 wraps to 0, so the result is null. "4294967295" ends at
        // UInt.MAX_VALUE.
        if (Integer.compare(result xor Int.MIN_VALUE, times10 xor Int.MIN_VALUE) < 0) {
            return null
        }
        start++
    }
    return result.toUInt()
}

/**
 * 將十進位字串解析為無號長整數，格式錯誤或溢位時返回 null
 */
fun String.parseULongOrNull(): ULong? {
    res.AttrUtils.checkRadix(10)
    val length = length
    if (length != 0) {
        val first = this[0]
        var index: Int
        if (first < '0') {
            if (length == 1 || first != '+') {
                return null
            }
            index = 1
        } else {
            index = 0
        }
        val radix = 10L
        var result = 0L
        var limitBeforeMul = 512409557603043100L
        while (true) {
            if (index >= length) {
                // Reaching the end returns the accumulated value. Every break below falls out to
                // the null at the end.
                return result.toULong()
            }
            val digit = Character.digit(this[index].code, 10)
            if (digit < 0) {
                break
            }
            val flipped = result xor Long.MIN_VALUE
            // Same unsigned scheme as parseUIntOrNull, on Long. The first overrun of
            // limitBeforeMul recomputes the limit once, and any later overrun breaks to null.
            if (java.lang.Long.compare(flipped, limitBeforeMul xor Long.MIN_VALUE) > 0) {
                if (limitBeforeMul != 512409557603043100L) {
                    break
                }
                if (radix < 0L) {
                    limitBeforeMul = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
                } else {
                    // (Long.MAX_VALUE / 10) shl 1 is 1844674407370955160. ULong max minus ten
                    // times that leaves 15, which is not below 10, so 1 is added. The limit
                    // becomes 1844674407370955161.
                    val quotient = Long.MAX_VALUE / radix shl 1
                    val roundUp = if (((-1L - quotient * radix) xor Long.MIN_VALUE) < (radix xor Long.MIN_VALUE)) 0 else 1
                    limitBeforeMul = quotient + roundUp
                }
                if (java.lang.Long.compare(flipped, limitBeforeMul xor Long.MIN_VALUE) > 0) {
                    break
                }
            }
            val times = result * radix
            // The digit is masked to its unsigned 32-bit value before adding. A sum below times
            // (unsigned) means it wrapped.
            result = (digit.toLong() and 0xffffffffL) + times
            if (java.lang.Long.compare(result xor Long.MIN_VALUE, times xor Long.MIN_VALUE) < 0) {
                break
            }
            index++
        }
    }
    return null
}

/**
 * 僅將 ASCII 大寫字母轉為小寫
 */
fun toAsciiLowerCase(string: String): String {
    val length = string.length
    var i = 0
    while (i < length) {
        val c = string[i]
        // The first A–Z character triggers a single copy, and conversion continues from that
        // index. xor 0x20 flips the ASCII case bit, so 'Q' becomes 'q', and non-ASCII letters such
        // as 'É' are kept.
        if (c in 'A'..'Z') {
            val chars = string.toCharArray()
            while (i < length) {
                val c1 = chars[i]
                if (c1 in 'A'..'Z') {
                    chars[i] = (c1.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    // With no A–Z characters the same String instance is returned and nothing is allocated.
    return string
}

/**
 * 在陣列指定位置插入一組鍵值
 */
fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
    // Example: [k0, v0, k1, v1] with index 2 gives [k0, v0, key, value, k1, v1]. index must lie in
    // 0..size, or copyInto throws.
    val result = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index + 2, index, array.size)
    result[index] = key
    result[index + 1] = value
    return result
}

/**
 * 從陣列指定位置移除一組鍵值
 */
fun removeEntryAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
    // Needs size >= 2 and index + 2 <= size, or the allocation or copyInto throws. Example: [k0,
    // v0, k1, v1] with index 0 gives [k1, v1].
    val result = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

/**
 * 檢查指定位置是否為連字號
 */
fun checkHyphenAt(index: Int, string: String) {
    // An index outside the string throws StringIndexOutOfBoundsException before the hyphen test.
    if (string[index] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${string[index]}'")
    }
}

/**
 * 關閉資源；若已有例外，關閉時的例外會附加到該例外上
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        // Without a cause, an exception from close propagates to the caller. With a cause, close's
        // Throwable is caught and passed together with the cause to ge.d_2.h.
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                ge.d_2.h(cause, closeException)
            }
        }
    }
}

/**
 * 取得描述所對應的類別，沒有時返回 null
 */
fun Kd.g_2.capturedKClass(): kotlin.reflect.KClass<*>? = when (this) {
    is Kd.b_2 -> b
    is Md.e0_2 -> a.capturedKClass()
    else -> null
}

/**
 * 計算文字範圍的邊界，會套用影響尺寸的 span
 */
fun measureTextBounds(start: Int, end: Int, paint: TextPaint, text: CharSequence): Rect {
    if (text is Spanned) {
        // Starting at start - 1 lets a span boundary exactly at start count. If the first
        // transition is end, no MetricAffectingSpan begins or ends inside the range, and the plain
        // measurement below is used.
        if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
            val bounds = Rect()
            val spanBounds = Rect()
            val spanPaint = TextPaint()
            var index = start
            while (index < end) {
                val next = text.nextSpanTransition(index, end, MetricAffectingSpan::class.java)
                val spans = text.getSpans(index, next, MetricAffectingSpan::class.java)
                // spanPaint is reset from paint for each run, so one run's span changes do not
                // leak into the next. Zero-length spans are skipped.
                spanPaint.set(paint)
                for (span in spans) {
                    if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                        span.updateMeasureState(spanPaint)
                    }
                }
                // The CharSequence overload of getTextBounds needs API 29. Older versions measure
                // a String copy with the same indices.
                if (Build.VERSION.SDK_INT >= 29) {
                    spanPaint.getTextBounds(text, index, next, spanBounds)
                } else {
                    spanPaint.getTextBounds(text.toString(), index, next, spanBounds)
                }
                // Runs are placed side by side: right adds up each run's width while left stays 0.
                // top and bottom take the union and start from 0, so the baseline is always
                // inside. Example: runs 30 and 20 wide give right 50.
                val right = bounds.right
                bounds.right = spanBounds.width() + right
                bounds.top = Math.min(bounds.top, spanBounds.top)
                bounds.bottom = Math.max(bounds.bottom, spanBounds.bottom)
                index = next
            }
            return bounds
        }
    }
    val bounds = Rect()
    if (Build.VERSION.SDK_INT >= 29) {
        paint.getTextBounds(text, start, end, bounds)
    } else {
        paint.getTextBounds(text.toString(), start, end, bounds)
    }
    return bounds
}

/**
 * 從 XML 屬性載入 GIF；無法以 GIF 載入時返回原資源 ID，否則返回 0
 */
fun loadGifFromAttributes(view: GifImageView, attrs: AttributeSet, isSrc: Boolean): Int {
    // Reads android:src or android:background as a resource ID, with 0 when the attribute is
    // absent.
    val resId = attrs.getAttributeResourceValue(
        "http://schemas.android.com/apk/res/android",
        if (isSrc) "src" else "background",
        0
    )
    if (resId > 0) {
        val resourceTypeName = view.resources.getResourceTypeName(resId)
        // The && means setGifResource runs only for drawable and raw resources. Other types and a
        // successful GIF load both return 0, so a nonzero result marks a drawable or raw resource
        // that could not be set as a GIF.
        if (("drawable" == resourceTypeName || "raw" == resourceTypeName) && !setGifResource(view, isSrc, resId)) {
            return resId
        }
    }
    return 0
}

/**
 * Takes the 5 bits starting at shift, giving 0..31. Example: hash 100 with shift 5 gives 100 shr 5
 * = 3, and 3 and 31 = 3.
 */
fun indexSegment(hash: Int, shift: Int): Int = (hash shr shift) and 0x1f

/**
 * Short-circuiting keeps Bitmap.Config.HARDWARE, added in API 26, from being read on older
 * versions.
 */
fun isHardware(config: Bitmap.Config): Boolean =
    Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE

/**
 * 將字串解析為媒體類型（OkHttp 的 MediaType），格式錯誤時拋出 IllegalArgumentException
 */
fun String.toMediaType(): MediaType = parseMediaType()

/**
 * 只在容器中顯示指定的 Fragment：容器內其他 Fragment 會被隱藏，指定的 Fragment 已加入時顯示、
 * 否則加入。addToBackStack 為 true 時這次變更進入返回堆疊，返回鍵回到前一個畫面。由呼叫端提交。
 */
fun showFragmentExclusive(
    transaction: androidx.fragment.app.a_2,
    fragmentManager: FragmentManager,
    containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean
) {
    for (other in fragmentManager.fragments) {
        // Identity comparison keeps the target itself from being passed to transaction.i.
        // Fragments already hidden, or in other containers, are left alone.
        if (other !== fragment && other.id == containerId && !other.isHidden) {
            transaction.i(other)
        }
    }
    if (fragment.isAdded) {
        transaction.l(fragment)
    } else {
        transaction.d(containerId, fragment, null, 1)
    }
    if (addToBackStack) {
        transaction.c(null)
    }
}

/**
 * A photo page: the image at [photo] (loaded with Glide) fills the page, fitted to it; a tap calls
 * [onTapped] and a failed load calls [onError]. A new [photo] builds a new view.
 */
@Composable
fun photoWithErrorState(modifier: Modifier?, photo: String, onTapped: () -> Unit, onError: () -> Unit) {
    // The click listener and Glide listener are created once in factory. Reading these updated
    // states lets them call the newest lambdas after recomposition.
    val currentOnTapped by rememberUpdatedState(onTapped)
    val currentOnError by rememberUpdatedState(onError)
    // factory runs only once per AndroidView, so key(photo) drops the old view and creates and
    // loads a new one when photo changes. A null modifier falls back to the bare Modifier, with
    // fillMaxSize added either way.
    key(photo) {
        AndroidView(
            factory = { context ->
                val view = ImageView(context)
                view.scaleType = ImageView.ScaleType.FIT_CENTER
                view.setOnClickListener { currentOnTapped() }
                Glide.with(view).load(photo).listener(object : RequestListener<Drawable> {
                    // Returning false leaves the failure unhandled, so Glide still hands it to the
                    // target as usual after onError runs.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        currentOnError()
                        return false
                    }

                    // Returning false lets Glide set the loaded drawable on the ImageView itself.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean =
                        false
                }).into(view)
                view
            },
            modifier = (modifier ?: Modifier).fillMaxSize(),
        )
    }
}
