package app.util2

import B.J_2
import B.c0_2
import C.L_2
import F0.u0_2
import G.D_2
import G0.T_2
import H2.z_2
import I.E_2
import J.w_2
import S.Z_2
import S.d0_2
import T2.s_2
import T2.u_2
import Td.O_2
import Td.e0_2
import U.J0_2
import U.V_2
import U.g0_2
import Xd.x_2
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListFragment
import app.article.h0_2
import java.io.Closeable
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import ne.C_2
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import x.G_2
import x.H_2

/** 是否已嘗試查找 ActionBar 的 onMenuKeyEvent 方法 */
@JvmField
var actionBarOnMenuKeyEventMethodFetched: Boolean = false

/** ActionBar 的 onMenuKeyEvent 方法，找不到時為 null */
@JvmField
var actionBarOnMenuKeyEventMethod: Method? = null

/** 是否已嘗試查找 Dialog 的 mOnKeyListener 欄位 */
@JvmField
var dialogKeyListenerFieldFetched: Boolean = false

/** Dialog 的 mOnKeyListener 欄位，找不到時為 null */
@JvmField
var dialogKeyListenerField: Field? = null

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
        // Inside the manager, the search is queued on the tab pager with post, so it runs later
        // instead of opening a second copy of the activity.
        val viewBinding = viewBinding
        (viewBinding.emoticonTabs as ViewPager2).post(E8.g_2(0, this, url))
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
    // Below API 31 no adjustment is read, so null is always returned.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Integer.MAX_VALUE is the platform value for an undefined adjustment. Like 0, it means no
        // change, and null is returned.
        if (fontWeightAdjustment != Integer.MAX_VALUE && fontWeightAdjustment != 0 && typeface != null) {
            // The sum is clamped to 1..1000, so weight 400 with +300 gives 700, and weight 900
            // with +300 gives 1000.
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
 * 開啟時，若資料開頭符合任一 gzip 標記，改用解壓後的來源；否則返回原本的來源
 */
fun K2.q_2.asGzipSource(enabled: Boolean): K2.q_2 {
    if (enabled) {
        val source = N()
        if (source.F(0L, N2.g_2.b) || source.F(0L, N2.g_2.a)) {
            return w4.d_2.G(ne.b_2.c(O2.a_2(N())), x())
        }
    }
    return this
}

/**
 * 將參數包裝為不可變列表
 */
fun asImmutableList(vararg elements: Any?): Ge.a_2 = Ge.a_2(2, Tc.l_2.u0(elements))

/**
 * 將字串解析為媒體類型，格式錯誤時返回 null
 */
fun String.toMediaTypeOrNull(): x_2? = try {
    // Only IllegalArgumentException is turned into null.
    toMediaType()
} catch (e: IllegalArgumentException) {
    null
}

/**
 * 從來源讀取快取的響應數據
 */
fun readCacheResponse(source: C_2): u_2 {
    // 按照緩存格式依次讀取各個字段
    val code = Integer.parseInt(source.J(Long.MAX_VALUE))
    val sentAt = java.lang.Long.parseLong(source.J(Long.MAX_VALUE))
    val receivedAt = java.lang.Long.parseLong(source.J(Long.MAX_VALUE))
    // Header names are trimmed and lowercased, values keep everything after the first ':'
    // untouched, and repeated names collect in one list in first-seen order.
    val headers = LinkedHashMap<String, MutableList<String>>()
    // This counts header lines, not distinct names, matching what writeCacheResponse writes.
    val headerCount = Integer.parseInt(source.J(Long.MAX_VALUE))
    for (i in 0 until headerCount) {
        val headerLine = source.J(Long.MAX_VALUE)
        val separatorIndex = headerLine.indexOf(':')
        // A header line without ':' aborts the whole read.
        if (separatorIndex == -1) {
            throw IllegalArgumentException("Unexpected header: $headerLine")
        }
        val name = headerLine.substring(0, separatorIndex).trim()
        val value = headerLine.substring(separatorIndex + 1)
        headers.getOrPut(name.lowercase()) { ArrayList() }.add(value)
    }
    return u_2(code, sentAt, receivedAt, s_2(Tc.B_2.k0(headers)), null, null)
}

/**
 * 將快取的響應數據依序寫入輸出
 */
fun writeCacheResponse(response: u_2, sink: ne.B_2) {
    // Fields are written in the order readCacheResponse reads them: code, sentAt, receivedAt,
    // header count, then one name:value line per value.
    sink.T(response.a.toLong())
    sink.t(10)
    sink.T(response.b)
    sink.t(10)
    sink.T(response.c)
    sink.t(10)
    val entries = (response.d.a as Map<String, List<String>>).entries
    // The count written is the total number of values, one line each, so {a=[1, 2], b=[3]} writes
    // 3.
    var count = 0
    for (entry in entries) {
        count += entry.value.size
    }
    sink.T(count.toLong())
    sink.t(10)
    for (entry in entries) {
        for (value in entry.value) {
            sink.Q(entry.key)
            sink.Q(":")
            sink.Q(value)
            sink.t(10)
        }
    }
}

/**
 * 從映射中移除指定鍵的值，如果該集合變為空則移除該鍵
 */
@Suppress("UNCHECKED_CAST")
fun removeValue(
    map: G_2<Any?, Any?>,
    key: Any?,
    value: Any?,
): Boolean {
    // A missing key returns false and leaves the map unchanged.
    val item = map.g(key) ?: return false
    var removed = false

    if (item is H_2<*>) {
        removed = (item as H_2<Any?>).l(value)
        if (removed && item.g()) {
            map.j(key)
        }
    } else if (item == value) {
        map.j(key)
        removed = true
    }

    return removed
}

/**
 * 從映射中的所有值中移除指定的值，集合變為空或值相同時移除該項
 */
@Suppress("UNCHECKED_CAST")
fun removeScopeFromAll(map: G_2<Any?, Any?>, scope: Any?) {
    val metadata = map.a
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // 這一組 8 個槽位中至少有一個正在使用
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Groups before lastIndex scan all 8 slots. At i == lastIndex, (0).inv() ushr 31
                // is 1, so only 7 are scanned, and the check below then ends the walk.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // A marker below 128 (high bit clear) is a used slot. Its entry sits at index
                    // i * 8 + j, so group 2, slot 3 is index 19.
                    if ((slot and 0xffL) < 128L) {
                        val index = (i shl 3) + j
                        val value = map.c[index]
                        val remove = if (value is H_2<*>) {
                            val set = value as H_2<Any?>
                            set.l(scope)
                            set.g()
                        } else {
                            // Plain values are matched by identity here, while removeValue matches
                            // with ==, so an equal but distinct object is kept.
                            value === scope
                        }
                        if (remove) {
                            map.k(index)
                        }
                    }
                    slot = slot shr 8
                }
                if (count != 8) {
                    return
                }
            }
            if (i == lastIndex) {
                return
            }
            i++
        }
    }
}

/**
 * 將值加入映射中指定鍵的集合，必要時建立新集合
 */
@Suppress("UNCHECKED_CAST")
fun addScopeToMap(
    map: G_2<Any?, Any?>,
    key: Any?,
    value: Any?
) {
    // A negative result from f means the key is absent, and its bitwise inverse is the slot to
    // fill; for example, -4 gives slot 3.
    val index = map.f(key)
    val isNew = index < 0
    val orgItem = if (isNew) null else map.c[index]

    // One value is stored bare. A set is made only when a second, non-identical value arrives, so
    // adding the same instance twice changes nothing.
    val item = if (orgItem == null) {
        value
    } else if (orgItem is H_2<*>) {
        (orgItem as H_2<Any?>).a(value)
        orgItem
    } else if (orgItem !== value) {
        val set = H_2<Any?>()
        set.a(orgItem)
        set.a(value)
        set
    } else {
        orgItem
    }

    if (isNew) {
        val insertIndex = index.inv()
        map.b[insertIndex] = key
        map.c[insertIndex] = item
    } else {
        map.c[index] = item
    }
}

/**
 * 以資源設定 GIF 圖片或背景，成功時返回 true
 */
fun setGifResource(view: GifImageView, isSrc: Boolean, resId: Int): Boolean {
    val resources = view.resources
    if (resources != null) {
        // Decode failures return false instead of throwing, and the view keeps its previous
        // drawable.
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
    w4.d_2.K(10)
    val length = string.length
    if (length == 0) {
        return null
    }
    var result = 0
    val first = string[0]
    var start: Int
    // Any leading character below '0' is treated as a sign. Only '+' followed by at least one
    // digit is accepted, so "-1" and "+" give null.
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
        val digit = Character.digit(string[start].code, 10)
        if (digit < 0) {
            return null
        }
        val flipped = result xor Int.MIN_VALUE
        if (Integer.compare(flipped, limitBeforeMul xor Int.MIN_VALUE) > 0) {
            // The bound is widened only once, so a second overrun returns null.
            if (limitBeforeMul != 119304647) {
                return null
            }
            // Past the first bound, the bound becomes 4294967295 / 10 = 429496729. A result above
            // that would overflow on the next multiply.
            limitBeforeMul = ((-1L and 0xffffffffL) / (10L and 0xffffffffL)).toInt()
            if (Integer.compare(flipped, limitBeforeMul xor Int.MIN_VALUE) > 0) {
                return null
            }
        }
        val times10 = result * 10
        result = times10 + digit
        // This is an unsigned wraparound check. For "4294967296", 429496729 * 10 = 4294967290, and
        // adding 6 wraps to 0, which is smaller, so null is returned.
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
    w4.d_2.K(10)
    val length = length
    if (length != 0) {
        val first = this[0]
        var index: Int
        // As in parseUIntOrNull, only '+' is accepted as a sign, and never on its own.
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
                return result.toULong()
            }
            val digit = Character.digit(this[index].code, 10)
            if (digit < 0) {
                break
            }
            val flipped = result xor Long.MIN_VALUE
            if (java.lang.Long.compare(flipped, limitBeforeMul xor Long.MIN_VALUE) > 0) {
                // The bound is widened only once, so going over it a second time means overflow.
                if (limitBeforeMul != 512409557603043100L) {
                    break
                }
                if (radix < 0L) {
                    limitBeforeMul = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
                } else {
                    // This is unsigned ULong.MAX_VALUE / 10 computed without unsigned division.
                    // (Long.MAX_VALUE / 10) shl 1 is 1844674407370955160, and -1 minus ten times
                    // that is 15 unsigned. That is not below 10, so 1 is added, giving
                    // 1844674407370955161.
                    val quotient = Long.MAX_VALUE / radix shl 1
                    val roundUp = if (((-1L - quotient * radix) xor Long.MIN_VALUE) < (radix xor Long.MIN_VALUE)) 0 else 1
                    limitBeforeMul = quotient + roundUp
                }
                if (java.lang.Long.compare(flipped, limitBeforeMul xor Long.MIN_VALUE) > 0) {
                    break
                }
            }
            val times = result * radix
            // The digit is masked to an unsigned 32-bit value before adding.
            result = (digit.toLong() and 0xffffffffL) + times
            // This is a wraparound test: if the result is now smaller, unsigned, than result * 10,
            // the value went past 18446744073709551615.
            if (java.lang.Long.compare(result xor Long.MIN_VALUE, times xor Long.MIN_VALUE) < 0) {
                break
            }
            index++
        }
    }
    return null
}

/**
 * 將位元組轉為跳脫後的可讀字串
 */
fun escapeBytes(bytes: H1_2): String {
    val builder = StringBuilder(bytes.j())
    var i = 0
    while (i < bytes.j()) {
        val value = bytes.f(i).toInt()
        when (value) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // Printable ASCII 32..126 is copied as is. Quotes and backslash were already
                // escaped above.
                if (value in 32..126) {
                    builder.append(value.toChar())
                } else {
                    // 以三位八進位數表示
                    builder.append('\\')
                    // Only the low 8 bits reach the output, so a sign-extended -1 prints as \377
                    // and 0 prints as \000.
                    builder.append(((value ushr 6 and 3) + 48).toChar())
                    builder.append(((value ushr 3 and 7) + 48).toChar())
                    builder.append(((value and 7) + 48).toChar())
                }
            }
        }
        i++
    }
    return builder.toString()
}

/**
 * 僅將 ASCII 大寫字母轉為小寫
 */
fun toAsciiLowerCase(string: String): String {
    val length = string.length
    var i = 0
    while (i < length) {
        val c = string[i]
        if (c in 'A'..'Z') {
            // The copy is made only at the first uppercase letter, and filling resumes from i. A
            // string with no uppercase letter is returned as the same instance.
            val chars = string.toCharArray()
            while (i < length) {
                val c1 = chars[i]
                if (c1 in 'A'..'Z') {
                    // Flipping bit 0x20 maps 'A' (65) to 'a' (97). Letters outside A..Z, including
                    // non-ASCII ones, are left unchanged.
                    chars[i] = (c1.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return string
}

/**
 * 以單一提示建立內容類型
 */
fun contentTypeOf(hint: String): h0.d_2 = h0.d_2(y_2.L(hint))

/**
 * 垂直網格列表
 */
fun lazyVerticalGrid(
    columns: J.a_2,
    modifier: g0.p_2,
    state: w_2,
    contentPadding: D_2,
    reverseLayout: Boolean,
    verticalArrangement: G.e_2,
    horizontalArrangement: G.c_2,
    flingBehavior: L_2,
    userScrollEnabled: Boolean,
    overscrollEffect: B.n_2,
    content: E8.H_2,
    composer: U.k,
    changed: Int,
    changed1: Int,
) {
    var reverse = reverseLayout
    var scrollEnabled = userScrollEnabled
    val composer1 = composer as U.n_2
    composer1.U(-2072102870)
    var dirty = if ((changed and 6) == 0) {
        (if (composer1.g(columns)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer1.g(modifier)) 32 else 16)
    }
    var dirty2 = (if ((changed and 0x180) == 0) dirty or 0x80 else dirty) or 0x6c00
    if ((changed and 0x30000) == 0) {
        dirty2 = dirty2 or (if (composer1.g(verticalArrangement)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer1.g(horizontalArrangement)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty2 = dirty2 or 0x400000
    }
    val dirty3 = if ((0x30000000 and changed) == 0) 0x16000000 or dirty2 else 0x6000000 or dirty2
    val dirtyContent = if ((changed1 and 6) == 0) {
        changed1 or (if (composer1.i(content)) 4 else 2)
    } else {
        changed1
    }
    val stateValue: w_2
    val paddingValue: D_2
    val flingValue: L_2
    val overscrollValue: B.n_2
    // The body is skipped only when the dirty bits show every argument unchanged and the composer
    // allows skipping.
    if (composer1.K(dirty3 and 1, (dirty3 and 0x12492493) != 306783378 || (dirtyContent and 3) != 2)) {
        composer1.P()
        val empty = U.j_2.a
        val defaultsDirty: Int
        if ((changed and 1) != 0 && !composer1.w()) {
            composer1.N()
            defaultsDirty = dirty3 and 0x8e3ffc7f.toInt()
            stateValue = state
            paddingValue = contentPadding
            flingValue = flingBehavior
            overscrollValue = overscrollEffect
        } else {
            // 套用預設參數
            val keys = arrayOfNulls<Any>(0)
            val saver = w_2.w
            val invalid = composer1.e(0) or composer1.e(0)
            var factory = composer1.H()
            if (invalid || factory === empty) {
                factory = E_2(0, 0, 1)
                composer1.d0(factory)
            }
            stateValue = w4.d_2.d0(keys, saver, factory as hd.a_2, composer1, 0, 4) as w_2
            val zero = 0f
            paddingValue = D_2(zero, zero, zero, zero)
            val decay = z.f_2.a(composer1)
            val decayChanged = composer1.g(decay)
            var fling = composer1.H()
            // The default fling behavior is rebuilt only when the decay spec changes.
            if (decayChanged || fling === empty) {
                fling = C.m_2(decay)
                composer1.d0(fling)
            }
            val defaultFling = fling as C.m_2
            overscrollValue = c0_2.a(composer1)
            flingValue = defaultFling
            defaultsDirty = dirty3 and 0x8e3ffc7f.toInt()
            reverse = false
            scrollEnabled = true
        }
        composer1.q()
        val slotsDirty = (defaultsDirty and 0xe) or ((defaultsDirty shr 15) and 0x70)
        val slotsInvalid =
            (((((slotsDirty and 0xe) xor 6) > 4 && composer1.g(columns)) || (slotsDirty and 6) == 4)) or
                (((((slotsDirty and 0x70) xor 0x30) > 32 && composer1.g(horizontalArrangement)) ||
                    (slotsDirty and 0x30) == 32))
        // The slot layout is rebuilt only when columns or horizontalArrangement changed, and the
        // cached value is reused otherwise.
        var slots = composer1.H()
        if (slotsInvalid || slots === empty) {
            slots = J.c_2(C.B_2(6, columns, horizontalArrangement))
            composer1.d0(slots)
        }
        val slotsValue = slots as J.c_2
        val shifted = defaultsDirty shr 3
        a.a_2.e(
            modifier, stateValue, slotsValue, paddingValue, reverse, flingValue, scrollEnabled, overscrollValue,
            verticalArrangement, horizontalArrangement, content, composer1,
            (shifted and 0x1c00000) or
                ((shifted and 0xe) or 0x30000 or (defaultsDirty and 0x1c00) or (0xe000 and defaultsDirty)) or
                ((defaultsDirty shl 12) and 0x70000000),
            ((defaultsDirty shr 18) and 0xe) or ((dirtyContent shl 3) and 0x70)
        )
    } else {
        composer1.N()
        stateValue = state
        paddingValue = contentPadding
        flingValue = flingBehavior
        overscrollValue = overscrollEffect
    }
    // The restart lambda recomposes with the resolved state, padding, fling and overscroll values,
    // not the original arguments.
    val scope = composer1.r()
    if (scope != null) {
        scope.d = J.e_2(
            columns, modifier, stateValue, paddingValue, reverse, verticalArrangement, horizontalArrangement,
            flingValue, scrollEnabled, overscrollValue, content, changed, changed1
        )
    }
}

/**
 * 顯示使用者上傳的圖片，載入中顯示進度，失敗時顯示錯誤圖示並呼叫 onError
 *
 * @param photo 圖片 URL
 * @param onTapped 點擊圖片後的回調
 * @param onError 圖片載入失敗後的回調
 */
fun PhotoWithErrorState(
    modifier: g0.p_2,
    photo: String,
    onTapped: hd.a_2,
    onError: hd.a_2,
    composer: U.k,
    changed: Int,
) {
    val composer1 = composer as U.n_2
    composer1.U(1480051688)
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer1.g(photo)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer1.i(onTapped)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer1.i(onError)) 2048 else 1024)
    }
    val modifierValue: g0.p_2
    // The body is skipped only when photo and both callbacks are unchanged and the composer allows
    // skipping.
    if ((dirty and 0x16db) == 1170 && composer1.x()) {
        composer1.N()
        modifierValue = modifier
    } else {
        val defaultModifier = g0.m_2.b
        val zoomable = u4.a_2.H(O_2(5.0f, Td.o_2.d, 2), null, composer1, 0, 6)
        composer1.S(-447278043)
        composer1.S(655565057)
        val zoomableChanged = composer1.g(zoomable)
        var zoomState = composer1.H()
        if (zoomableChanged || zoomState === U.j_2.a) {
            zoomState = e0_2(zoomable)
            composer1.d0(zoomState)
        }
        val zoomStateValue = zoomState as e0_2
        composer1.p(false)
        composer1.p(false)
        composer1.S(-307380881)
        var loadState = composer1.H()
        val empty = U.j_2.a
        val loading = Ub.a_2.a
        // The load state is created once per slot, starting at loading, and the listener built
        // below receives it.
        if (loadState === empty) {
            loadState = androidx.compose.runtime.d_2.h(loading)
            composer1.d0(loadState)
        }
        val loadStateValue: J0_2 = loadState as V_2
        composer1.p(false)
        val listener = M3.c_2(12, loadStateValue)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        val backgroundColor = n0.o_2.b
        val backgroundShape = n0.E_2.a
        val imageModifier = androidx.compose.foundation.a_2.a(fillMaxSize, backgroundColor, backgroundShape)
        val localContext = T_2.b
        val context = composer1.k(localContext) as Context
        val builder = X2.d_2(context)
        builder.c = photo
        builder.e = listener
        val request = builder.a()
        composer1.S(-307355570)
        val tappedChanged = (dirty and 0x380) == 256
        var onTap = composer1.H()
        if (tappedChanged || onTap === empty) {
            onTap = Ca.g_2(15, onTapped)
            composer1.d0(onTap)
        }
        val onTapValue = onTap as hd.c_2
        composer1.p(false)
        composer1.S(-1858418396)
        val imageLoader = z_2.a(composer1.k(localContext) as Context)
        val center = g0.c_2.x
        val contentScale = D0.i_2.v
        val transition = Td.c_2(null)
        composer1.S(-1403593933)
        val requestState = androidx.compose.runtime.d_2.i(request, composer1)
        val imageLoaderState = androidx.compose.runtime.d_2.i(imageLoader, composer1)
        val requestEquality = composer1.k(I2.t.a) as I2.b_2
        composer1.S(-662257955)
        var painterFlow = composer1.H()
        // The painter flow is built once and kept. Later request or loader changes reach it
        // through the two state flows, and requests equal under I2.b_2 are dropped.
        if (painterFlow === empty) {
            val requestFlow = androidx.compose.runtime.d_2.j(I.k(requestState, 4))
            val equals = J_2(
                2, requestEquality, I2.b_2::class.java, "equals",
                "equals(Ljava/lang/Object;Ljava/lang/Object;)Z", 0, 3
            )
            val distinctRequests = Bd.g_2(requestFlow, equals)
            val imageLoaderFlow = androidx.compose.runtime.d_2.j(I.k(imageLoaderState, 5))
            painterFlow = Ud.d_2(distinctRequests, imageLoaderFlow)
            composer1.d0(painterFlow)
        }
        val painterFlowValue = painterFlow as Ud.d_2
        composer1.p(false)
        composer1.p(false)
        modifierValue = defaultModifier
        ge.d_2.c(
            painterFlowValue, imageModifier, zoomStateValue, 1.0f, null, center, contentScale, true, onTapValue,
            null, true, transition, null, composer1, 48, 0
        )
        composer1.p(false)
        val value = loadStateValue.getValue() as Ub.b_2
        // State c shows progress just like loading, b shows the error box, d adds nothing, and any
        // other state throws.
        if (value != loading && value != Ub.a_2.c) {
            if (value == Ub.a_2.b) {
                // 載入失敗：通知外部並顯示錯誤圖示
                composer1.S(-937683991)
                // onError runs during composition, so it is called again each time this body runs
                // while the state is failed.
                onError.invoke()
                val boxModifier = androidx.compose.foundation.a_2.a(fillMaxSize, backgroundColor, backgroundShape)
                val measurePolicy = G.m_2.d(center, false)
                val hash = composer1.P
                val locals = composer1.m()
                val materialized = g0.a_2.c(composer1, boxModifier)
                val constructor = F0.d_2.b
                composer1.W()
                if (composer1.O) {
                    composer1.l(constructor)
                } else {
                    composer1.g0()
                }
                U.b_2.m(composer1, F0.d_2.e, measurePolicy)
                U.b_2.m(composer1, F0.d_2.d, locals)
                val setHash = F0.d_2.f
                if (composer1.O || composer1.H() != hash) {
                    A.j_2.r(hash, composer1, hash, setHash)
                }
                U.b_2.m(composer1, F0.d_2.c, materialized)
                kd.a_2.a(o5.a_2.N(composer1, 2131230989), null, null, null, 0.0f, null, composer1, 56, 124)
                composer1.p(true)
                composer1.p(false)
            } else {
                if (value != Ub.a_2.d) {
                    composer1.S(-307353908)
                    composer1.p(false)
                    throw NoWhenBranchMatchedException()
                }
                composer1.S(-937264096)
                composer1.p(false)
            }
        } else {
            // 載入中：顯示進度
            composer1.S(-937992472)
            val boxModifier = androidx.compose.foundation.a_2.a(fillMaxSize, backgroundColor, backgroundShape)
            val measurePolicy = G.m_2.d(center, false)
            val hash = composer1.P
            val locals = composer1.m()
            val materialized = g0.a_2.c(composer1, boxModifier)
            val constructor = F0.d_2.b
            composer1.W()
            if (composer1.O) {
                composer1.l(constructor)
            } else {
                composer1.g0()
            }
            U.b_2.m(composer1, F0.d_2.e, measurePolicy)
            U.b_2.m(composer1, F0.d_2.d, locals)
            val setHash = F0.d_2.f
            if (composer1.O || composer1.H() != hash) {
                A.j_2.r(hash, composer1, hash, setHash)
            }
            U.b_2.m(composer1, F0.d_2.c, materialized)
            com.bumptech.glide.e_2.e(androidx.compose.foundation.layout.c_2.c(modifierValue, 80f), composer1, 6)
            composer1.p(true)
            composer1.p(false)
        }
    }
    val scope = composer1.r()
    if (scope != null) {
        scope.d = F8.b_2(modifierValue, photo, onTapped, onError, changed)
    }
}

/** 以同一圓角半徑建立圓角矩形 */
fun fourCornerRadius(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    cornerRadius: Long,
): m0.d_2 {
    // cornerRadius holds x in the high 32 bits and y in the low 32 bits as float bits, and all
    // four corners get the same repacked value.
    val radiusX = java.lang.Float.intBitsToFloat((cornerRadius shr 32).toInt())
    val radiusY = java.lang.Float.intBitsToFloat((cornerRadius and 0xffffffffL).toInt())
    val corner = (java.lang.Float.floatToRawIntBits(radiusX).toLong() shl 32) or
        (0xffffffffL and java.lang.Float.floatToRawIntBits(radiusY).toLong())
    return m0.d_2(left, top, right, bottom, corner, corner, corner, corner)
}

/**
 * 建立節點的語意節點
 */
fun createSemanticsNode(layoutNode: F0.E_2, mergingEnabled: Boolean): M0.l_2 {
    val head = layoutNode.V.f as g0.o_2
    var node: g0.o_2? = head
    var found: g0.o_2? = null
    // When bit 8 of the head's w is clear, the walk is skipped and found stays null.
    if ((head.w and 8) != 0) {
        outer@ while (node != null) {
            if ((node.v and 8) != 0) {
                var current: g0.o_2? = node
                var stack: W.e_2<g0.o_2>? = null
                while (current != null) {
                    if (current is u0_2) {
                        found = current
                        break@outer
                    }
                    if ((current.v and 8) != 0 && current is F0.h_2) {
                        var child = current.I
                        var count = 0
                        while (child != null) {
                            if ((child.v and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = child
                                } else {
                                    if (stack == null) {
                                        stack = W.e_2(arrayOfNulls<g0.o_2>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.y
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = F0.i_2.e(stack)
                }
            }
            // Once a node's w lacks bit 8, no later node is examined.
            if ((node.w and 8) == 0) {
                break
            }
            node = node.y
        }
    }
    // found!! throws NullPointerException when no u0_2 was reached.
    val semanticsNode = found!!.t
    val config = layoutNode.v()
    // A null config from v() is replaced by a new M0.i_2.
    return M0.l_2(semanticsNode, mergingEnabled, layoutNode, config ?: M0.i_2())
}

/**
 * 在陣列指定位置插入一組鍵值
 */
fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
    // Entries are flat key, value pairs, so [k0, v0, k1, v1] with index 2 becomes [k0, v0, key,
    // value, k1, v1]. The input array is never modified.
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
    // index must be a key position from 0 to size - 2, or copyInto throws. Removing index 0 from
    // [k0, v0, k1, v1] leaves [k1, v1].
    val result = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

/**
 * 顯示或加入指定 Fragment，並隱藏其他已加入的 Fragment（討論區列表除外）
 */
@Suppress("UNCHECKED_CAST")
fun showWrapper(
    transaction: androidx.fragment.app.a_2,
    fragmentManager: androidx.fragment.app.g0_2,
    containerViewId: Int,
    fragment: androidx.fragment.app.Fragment,
    addToBackStack: Boolean
) {
    if (fragment.isAdded) {
        transaction.l(fragment)
        if (addToBackStack) {
            transaction.c(fragment.tag)
        }
    } else {
        // A new fragment is tagged with its class name, so two instances of one class share a tag.
        transaction.d(containerViewId, fragment, fragment.javaClass.name, 1)
        if (addToBackStack) {
            transaction.c(fragment.tag)
        }
    }
    for (other in fragmentManager.c.f() as List<androidx.fragment.app.Fragment>) {
        // Others are compared by tag, so a fragment sharing this tag is left alone, and
        // ForumListFragment instances are never hidden here.
        if (other.isAdded && other.tag != fragment.tag && other !is ForumListFragment) {
            transaction.i(other)
        }
    }
}

/**
 * 檢查指定位置是否為連字號
 */
fun checkHyphenAt(index: Int, string: String) {
    // An index past the end throws StringIndexOutOfBoundsException, not IllegalArgumentException.
    if (string[index] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${string[index]}'")
    }
}

/**
 * 關閉資源；若已有例外，關閉時的例外會附加到該例外上
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            // A failure in close never replaces the first exception. With no cause, it propagates
            // as is.
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                ge.d_2.h(cause, closeException)
            }
        }
    }
}

fun newScopeMap(): G_2<Any?, Any?> = G_2()

/**
 * 在 API 28 以下處理未被處理的按鍵事件
 */
@Suppress("UNCHECKED_CAST")
fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
    var handled = false
    if (Build.VERSION.SDK_INT < 28) {
        // Per-view state lives in a view tag and is created on first use.
        var manager = view.getTag(2131297422) as A1.g0_2?
        var reference: WeakReference<View>? = null
        if (manager == null) {
            manager = A1.g0_2()
            manager.a = null
            manager.b = null
            manager.c = null
            view.setTag(2131297422, manager)
        }
        val lastEvent = manager.c
        // The same event object is processed only once. A repeated dispatch of it returns false
        // without looking at captured keys.
        if (lastEvent == null || lastEvent.get() !== event) {
            manager.c = WeakReference(event)
            if (manager.b == null) {
                manager.b = SparseArray()
            }
            val capturedKeys = manager.b
            // For action 1 the captured entry is read and removed together, so later events with
            // that key code find none.
            if (event.action == 1) {
                val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                if (indexOfKey >= 0) {
                    reference = capturedKeys.valueAt(indexOfKey) as WeakReference<View>
                    capturedKeys.removeAt(indexOfKey)
                }
            }
            if (reference == null) {
                reference = capturedKeys.get(event.keyCode) as WeakReference<View>?
            }
            if (reference != null) {
                val target = reference.get()
                if (target != null && target.isAttachedToWindow) {
                    val listeners = target.getTag(2131297423) as ArrayList<*>?
                    if (listeners != null) {
                        val last = listeners.size - 1
                        if (last >= 0) {
                            listeners[last]!!.javaClass
                            throw ClassCastException()
                        }
                    }
                }
                handled = true
            }
        }
    }
    return handled
}

/**
 * 分派按鍵事件；API 28 以下分別處理 Activity 與 Dialog
 */
fun dispatchKeyEvent(component: A1.m_2?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
    var handled = true
    var menuHandled = false
    if (component == null) {
        return false
    }
    // From API 28 on, the component's own dispatch handles everything and the branches below are
    // skipped.
    if (Build.VERSION.SDK_INT >= 28) {
        return component.superDispatchKeyEvent(event)
    }
    if (callback is Activity) {
        callback.onUserInteraction()
        val window = callback.window
        if (window.hasFeature(8)) {
            val actionBar = callback.actionBar
            if (event.keyCode == 82 && actionBar != null) {
                // The reflective lookup runs once per process. A failed lookup stays null through
                // the fetched flag and is never retried.
                if (!actionBarOnMenuKeyEventMethodFetched) {
                    try {
                        actionBarOnMenuKeyEventMethod =
                            actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                    } catch (e: NoSuchMethodException) {
                        // 找不到時維持 null
                    }
                    actionBarOnMenuKeyEventMethodFetched = true
                }
                val method = actionBarOnMenuKeyEventMethod
                if (method != null) {
                    try {
                        val result = method.invoke(actionBar, event)
                        if (result != null) {
                            menuHandled = result as Boolean
                        }
                    } catch (e: IllegalAccessException) {
                        // 呼叫失敗時視為未處理
                    } catch (e: InvocationTargetException) {
                        // 呼叫失敗時視為未處理
                    }
                }
                // A menu key the action bar consumed stops dispatch and returns true.
                if (menuHandled) {
                    return handled
                }
            }
        }
        // The window gets the event first, then A1.h0_2.c on the decor view, then the event's own
        // dispatch to the callback. The first one that handles it ends the chain.
        if (!window.superDispatchKeyEvent(event)) {
            val decorView = window.decorView
            if (!A1.h0_2.c(decorView, event)) {
                handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }
        }
        return handled
    }
    if (callback is Dialog) {
        // As with the action bar method, the field is looked up only once, and a missing field is
        // not searched for again.
        if (!dialogKeyListenerFieldFetched) {
            try {
                val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                dialogKeyListenerField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // 找不到時維持 null
            }
            dialogKeyListenerFieldFetched = true
        }
        val field = dialogKeyListenerField
        val listener: DialogInterface.OnKeyListener? = if (field != null) {
            try {
                field.get(callback) as DialogInterface.OnKeyListener?
            } catch (e: IllegalAccessException) {
                null
            }
        } else {
            null
        }
        // The dialog's own key listener sees the event before the window. If it returns true,
        // nothing else runs and true is returned.
        if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
            val window = callback.window!!
            if (!window.superDispatchKeyEvent(event)) {
                val decorView = window.decorView
                if (!A1.h0_2.c(decorView, event)) {
                    handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                }
            }
        }
        return handled
    }
    // For other callbacks the view gets the event first, then superDispatchKeyEvent, and the
    // result is false only when both decline.
    return if ((view == null || !A1.h0_2.c(view, event)) && !component.superDispatchKeyEvent(event)) false else handled
}

/**
 * 將長整數中指定範圍的位元組以十六進位字元寫入陣列
 */
fun writeHexBytes(value: Long, destination: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
    var position = offset
    // Byte positions count from the most significant byte, so startIndex 0 reads bits 56..63
    // first. startIndex 0 with endIndex 8 writes all 8 bytes as 16 output bytes.
    var byteIndex = 7 - startIndex
    val lastByteIndex = 8 - endIndex
    // Nothing is written unless endIndex > startIndex. destination needs 2 * (endIndex -
    // startIndex) bytes from offset.
    if (lastByteIndex <= byteIndex) {
        while (true) {
            val byte = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
            val hex = qd.d_2.a[byte]
            // Each table entry packs two output bytes, and the upper one is written first.
            destination[position] = (hex shr 8).toByte()
            destination[position + 1] = hex.toByte()
            position += 2
            if (byteIndex == lastByteIndex) {
                return
            }
            byteIndex--
        }
    }
}

/**
 * 將字串解析為媒體類型，格式錯誤時拋出 IllegalArgumentException
 */
fun String.toMediaType(): x_2 {
    val typeSubtype = x_2.d.matcher(this)
    if (!typeSubtype.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$this\"")
    }
    // Lowercasing with Locale.US keeps the result independent of the device locale.
    val type = typeSubtype.group(1).lowercase(Locale.US)
    val subtype = typeSubtype.group(2).lowercase(Locale.US)
    val parameterNamesAndValues = ArrayList<String?>()
    val parameter = x_2.e.matcher(this)
    var start = typeSubtype.end()
    while (start < length) {
        parameter.region(start, length)
        if (parameter.lookingAt()) {
            val name = parameter.group(1)
            // A match without a name adds nothing and parsing continues after it.
            if (name == null) {
                start = parameter.end()
                continue
            }
            var value = parameter.group(2)
            if (value == null) {
                value = parameter.group(3)
            } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                value = value.substring(1, value.length - 1)
            }
            // Names and values alternate in one list, with names at even indexes and values at odd
            // ones.
            parameterNamesAndValues.add(name)
            parameterNamesAndValues.add(value)
            start = parameter.end()
            continue
        }
        // Any text that is not a well-formed parameter fails the whole parse.
        throw IllegalArgumentException("Parameter is not formatted correctly: \"${substring(start)}\" for: \"$this\"")
    }
    return x_2(this, type, parameterNamesAndValues.toTypedArray())
}

/**
 * 取得描述所對應的類別，沒有時返回 null
 */
fun Kd.g_2.capturedKClass(): od.b_2? = when (this) {
    is Kd.b_2 -> b
    is Md.e0_2 -> a.capturedKClass()
    else -> null
}

/**
 * 計算文字範圍的邊界，會套用影響尺寸的 span
 */
fun measureTextBounds(start: Int, end: Int, paint: TextPaint, text: CharSequence): Rect {
    if (text is Spanned) {
        // Starting at start - 1 makes a span that begins exactly at start count as a transition.
        // If the first transition is end, no such span is in range and the plain measure below is
        // used.
        if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
            val bounds = Rect()
            val spanBounds = Rect()
            val spanPaint = TextPaint()
            var index = start
            while (index < end) {
                val next = text.nextSpanTransition(index, end, MetricAffectingSpan::class.java)
                val spans = text.getSpans(index, next, MetricAffectingSpan::class.java)
                // The paint is reset for each run, so one run's span effects do not carry into the
                // next.
                spanPaint.set(paint)
                for (span in spans) {
                    // Zero-length spans are ignored so they cannot change the paint.
                    if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                        span.updateMeasureState(spanPaint)
                    }
                }
                // The CharSequence overload of getTextBounds exists only from API 29. Older
                // versions measure a String copy.
                if (Build.VERSION.SDK_INT >= 29) {
                    spanPaint.getTextBounds(text, index, next, spanBounds)
                } else {
                    spanPaint.getTextBounds(text.toString(), index, next, spanBounds)
                }
                val right = bounds.right
                // Run widths are added left to right, so runs of 30 and 20 px give right = 50,
                // while left stays 0.
                bounds.right = spanBounds.width() + right
                // bounds starts at zero, so the result always includes row 0 between top and
                // bottom.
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
 * 取得內容類型的自動填入提示
 */
@Suppress("UNCHECKED_CAST")
fun autofillHints(contentType: h0.m_2): Array<String> =
    ((contentType as h0.d_2).b as Collection<String>).toTypedArray()

/**
 * 尋找節點上第一個需要合併語意的修飾節點，沒有時返回 null
 */
fun outerMergingSemantics(layoutNode: F0.E_2): u0_2? {
    val head = layoutNode.V.f as g0.o_2
    var node: g0.o_2? = head
    var found: g0.o_2? = null
    if ((head.w and 8) != 0) {
        outer@ while (node != null) {
            if ((node.v and 8) != 0) {
                var current: g0.o_2? = node
                var stack: W.e_2<g0.o_2>? = null
                while (current != null) {
                    if (current is u0_2) {
                        // Unlike createSemanticsNode, a u0_2 whose N() is false is passed over and
                        // the search moves on to the next pending node.
                        if (current.N()) {
                            found = current
                            break@outer
                        }
                    } else if ((current.v and 8) != 0 && current is F0.h_2) {
                        var child = current.I
                        var count = 0
                        while (child != null) {
                            if ((child.v and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = child
                                } else {
                                    if (stack == null) {
                                        stack = W.e_2(arrayOfNulls<g0.o_2>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.y
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = F0.i_2.e(stack)
                }
            }
            if ((node.w and 8) == 0) {
                break
            }
            node = node.y
        }
    }
    return found as u0_2?
}

/**
 * 從 XML 屬性載入 GIF；無法以 GIF 載入時返回原資源 ID，否則返回 0
 */
fun loadGifFromAttributes(view: GifImageView, attrs: AttributeSet, isSrc: Boolean): Int {
    val resId = attrs.getAttributeResourceValue(
        "http://schemas.android.com/apk/res/android",
        if (isSrc) "src" else "background",
        0
    )
    // Only drawable and raw resources are tried. A missing attribute or any other type returns 0
    // without touching the view.
    if (resId > 0) {
        val resourceTypeName = view.resources.getResourceTypeName(resId)
        // A nonzero result only ever means a GIF decode was attempted and failed.
        if (("drawable" == resourceTypeName || "raw" == resourceTypeName) && !setGifResource(view, isSrc, resId)) {
            return resId
        }
    }
    return 0
}

/**
 * Five bits are kept, so the result is 0..31; for example, hash 96 with shift 5 gives 3.
 */
fun indexSegment(hash: Int, shift: Int): Int = (hash shr shift) and 0x1f

/**
 * 判斷響應與請求是否允許快取
 */
fun isCacheable(response: Xd.H_2, request: Xd.D_2): Boolean {
    var cacheable = false
    when (response.w) {
        // These codes are accepted with no further check, and any code not listed returns false.
        200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> {}
        // 302 and 307 pass only when at least one of the checked expiry or cache-control fields is
        // present.
        302, 307 -> {
            // 這些狀態碼需要明確的過期資訊才可快取
            if (Xd.H_2.c(response, "Expires") == null && response.b().c == -1 &&
                !response.b().f && !response.b().e
            ) {
                return false
            }
        }
        else -> return false
    }
    if (!response.b().b) {
        var cacheControl = request.f
        // The request's cache control is parsed once and kept in request.f for later calls.
        if (cacheControl == null) {
            cacheControl = u4.a_2.z(request.c)
            request.f = cacheControl
        }
        if (!cacheControl.b) {
            cacheable = true
        }
    }
    return cacheable
}

/**
 * The API check comes first so Bitmap.Config.HARDWARE, added in API 26, is never touched on older
 * versions.
 */
fun isHardware(config: Bitmap.Config): Boolean =
    Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE

/**
 * 判斷圓角矩形四個角是否使用相同且 x、y 相等的半徑
 */
fun hasUniformCorners(rect: m0.d_2): Boolean {
    val radius = rect.e
    // e packs the x radius bits high and the y radius bits low. Comparing raw bits means 0f and
    // -0f count as different.
    return (radius ushr 32) == (0xffffffffL and radius) && radius == rect.f && radius == rect.g && radius == rect.h
}

/**
 * 顯示表情分頁；沒有分頁時顯示空白提示
 */
fun emoticonListOrEmpty(
    isPortrait: Boolean,
    carouselColumn: Long,
    state: v9.d_2,
    nextEmoticonData: B.c_2,
    sendUserIcon: h0_2,
    nextUserItem: B.c_2,
    composer: U.k,
    changed: Int,
) {
    val composer1 = composer as U.n_2
    composer1.U(266006418)
    val context = composer1.k(T_2.b) as Context
    composer1.S(-1402826222)
    val stateChanged = composer1.g(state)
    var pagerState = composer1.H()
    val empty = U.j_2.a
    // The pager state is rebuilt whenever state changes, starting at page state.b.
    if (stateChanged || pagerState === empty) {
        val pageCount = Xa.c_2(26, state)
        pagerState = L.e_2(state.b, 0.0f, pageCount)
        composer1.d0(pagerState)
    }
    val pagerStateValue = pagerState as L.J_2
    composer1.p(false)
    var scope = composer1.H()
    if (scope === empty) {
        scope = U.b_2.i(composer1)
        composer1.d0(scope)
    }
    val coroutineScope = scope as yd.x_2
    val tabRowColor = n0.E_2.b(p1.e_2.c(context, if (qc.p_2.e()) 2131099783 else 2131099780))
    val tabColor = n0.E_2.b(p1.e_2.c(context, if (qc.p_2.e()) 2131099781 else 2131099788))
    val textColor = n0.E_2.b(p1.e_2.c(context, if (qc.p_2.e()) 2131099785 else 2131099784))
    // This uses the same two resources as textColor, but swapped.
    val inverseTextColor = n0.E_2.b(p1.e_2.c(context, if (!qc.p_2.e()) 2131099785 else 2131099784))
    val tintColor = n0.E_2.b(qc.p_2.m.a("tint"))
    composer1.S(-1402791951)
    val pagerChanged = composer1.g(pagerStateValue)
    // The effect is recreated when the pager state or nextEmoticonData changes.
    val effectInvalid = (((((changed and 0x1c00) xor 0xc00) > 2048 && composer1.g(nextEmoticonData)) ||
        (changed and 0xc00) == 2048)) or pagerChanged
    var effect = composer1.H()
    if (effectInvalid || effect === empty) {
        effect = y9.i_2(pagerStateValue, nextEmoticonData, null)
        composer1.d0(effect)
    }
    val effectValue = effect as hd.e_2
    composer1.p(false)
    U.b_2.e(composer1, effectValue, pagerStateValue)
    val defaultModifier = g0.m_2.b
    val fillMaxSize = androidx.compose.foundation.layout.c_2.b
    val columnPolicy = G.s_2.a(G.g_2.c, g0.c_2.E, composer1, 0)
    val hash = composer1.P
    val locals = composer1.m()
    val materialized = g0.a_2.c(composer1, fillMaxSize)
    val constructor = F0.d_2.b
    composer1.W()
    if (composer1.O) {
        composer1.l(constructor)
    } else {
        composer1.g0()
    }
    val setMeasurePolicy = F0.d_2.e
    U.b_2.m(composer1, setMeasurePolicy, columnPolicy)
    val setLocals = F0.d_2.d
    U.b_2.m(composer1, setLocals, locals)
    val setHash = F0.d_2.f
    if (composer1.O || composer1.H() != hash) {
        A.j_2.r(hash, composer1, hash, setHash)
    }
    val setModifier = F0.d_2.c
    U.b_2.m(composer1, setModifier, materialized)
    val tabs = state.c
    // With no tabs only the empty message is shown, and the tab row and pager are not composed.
    if (tabs.isEmpty()) {
        composer1.S(876921772)
        val boxPolicy = G.m_2.d(g0.c_2.x, false)
        val boxHash = composer1.P
        val boxLocals = composer1.m()
        val boxModifier = g0.a_2.c(composer1, fillMaxSize)
        composer1.W()
        if (composer1.O) {
            composer1.l(constructor)
        } else {
            composer1.g0()
        }
        U.b_2.m(composer1, setMeasurePolicy, boxPolicy)
        U.b_2.m(composer1, setLocals, boxLocals)
        if (composer1.O || composer1.H() != boxHash) {
            A.j_2.r(boxHash, composer1, boxHash, setHash)
        }
        U.b_2.m(composer1, setModifier, boxModifier)
        val emptyText = context.getString(2131887076)
        d0_2.b(
            emptyText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer1, 0, 0, 131066
        )
        composer1.p(true)
        composer1.p(false)
    } else {
        composer1.S(877280473)
        val currentPage = pagerStateValue.j()
        val transparent = n0.o_2.g
        Z_2.a(
            currentPage,
            androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.a_2.a(defaultModifier, tabRowColor, n0.E_2.a), 4f, 8f
            ),
            transparent, 0L, 0f, y9.c_2.a, y9.c_2.b,
            c0.h_2.e(
                -1119459368,
                y9.l_2(tabs, tabColor, pagerStateValue, tintColor, inverseTextColor, coroutineScope, nextEmoticonData, textColor),
                composer1
            ),
            composer1, 14377344, 8
        )
        com.bumptech.glide.d_2.b(
            pagerStateValue, null, null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
            c0.h_2.e(-38964009, y9.m_2(state, isPortrait, carouselColumn, sendUserIcon, nextUserItem), composer1),
            composer1, 0, 24576, 16382
        )
        composer1.p(false)
    }
    composer1.p(true)
    val restartScope = composer1.r()
    if (restartScope != null) {
        restartScope.d = y9.g_2(isPortrait, carouselColumn, state, nextEmoticonData, sendUserIcon, nextUserItem, changed)
    }
}
