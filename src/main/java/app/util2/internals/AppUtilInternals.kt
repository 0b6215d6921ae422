/*
 * Gathers top-level helpers of several kinds. They cover the line format of an HTTP cache entry,
 * where writeCacheResponse writes fields in the order readCacheResponse reads them, plus
 * media-type parsing and a cacheability check. They also cover key dispatch below API 28, walks
 * along a layout node's modifier chain, and maps whose value per key is either one object or an
 * H_2. The composables share one shape: they cast the composer to U.n_2 and fold the changed masks
 * into dirty bits. They reuse what composer1.H returns unless it is U.j_2.a or an input is
 * flagged; in that case they build a new object and hand it to composer1.d0, and they end by
 * storing a restart lambda in composer1.r()'s d. The four @JvmField values hold reflection lookups
 * for dispatchKeyEvent, each tried at most once per process.
 */
@file:JvmName("AppUtilInternals")

package app.util2.internals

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
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListFragment
import app.article.h0_2
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import ne.C_2
import x.G_2
import x.H_2

// Top-level functions that were merged into AppUtilKt from library code whose types the build does
// not hold: Compose (lazy grids, semantics, autofill, the photo and emoticon composables), OkHttp's
// cache and media-type parsing, androidx's key-event dispatch, Compose's scope maps and protobuf's
// byte escaping. Nothing in the app calls them outside Compose; they stay out of the build
// (tools/left-out.txt).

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
 * 開啟時，若資料開頭符合任一 gzip 標記，改用解壓後的來源；否則返回原本的來源
 */
fun K2.q_2.asGzipSource(enabled: Boolean): K2.q_2 {
    // The head of the stream is looked at only when enabled is true; with enabled false the
    // receiver comes back as it is, without reading.
    if (enabled) {
        val source = N()
        // Both N2.g_2 markers are tried at offset 0 through source.F, and a match on either one
        // switches to the wrapped source.
        if (source.F(0L, N2.g_2.b) || source.F(0L, N2.g_2.a)) {
            // The wrapped source reads from a fresh N() call, not from the source probed above,
            // and is paired with x().
            return w4.d_2.G(ne.b_2.c(O2.a_2(N())), x())
        }
    }
    return this
}

/**
 * 從來源讀取快取的響應數據
 */
fun readCacheResponse(source: C_2): u_2 {
    // 按照緩存格式依次讀取各個字段
    val code = Integer.parseInt(source.J(Long.MAX_VALUE))
    // Fields come back in the order writeCacheResponse writes them: status code, the two
    // timestamps, then the header count. Each is read through source.J(Long.MAX_VALUE), and text
    // that is not a number throws NumberFormatException.
    val sentAt = java.lang.Long.parseLong(source.J(Long.MAX_VALUE))
    val receivedAt = java.lang.Long.parseLong(source.J(Long.MAX_VALUE))
    // LinkedHashMap keeps header names in the order they first appear.
    val headers = LinkedHashMap<String, MutableList<String>>()
    // headerCount counts header lines, one per value, so a name with two values counts twice.
    val headerCount = Integer.parseInt(source.J(Long.MAX_VALUE))
    for (i in 0 until headerCount) {
        val headerLine = source.J(Long.MAX_VALUE)
        val separatorIndex = headerLine.indexOf(':')
        // A line with no colon is rejected. Only the first colon splits, so "a:b:c" gives name a
        // and value b:c.
        if (separatorIndex == -1) {
            throw IllegalArgumentException("Unexpected header: $headerLine")
        }
        // Only the name is trimmed and lowercased. The value keeps its leading spaces, so
        // "Content-Type: x" is stored under content-type with the value " x".
        val name = headerLine.substring(0, separatorIndex).trim()
        val value = headerLine.substring(separatorIndex + 1)
        // Names that differ only in case share one list: "ETag:1" followed by "etag:2" gives etag
        // -> [1, 2].
        headers.getOrPut(name.lowercase()) { ArrayList() }.add(value)
    }
    // The map goes through Tc.B_2.k0 and is wrapped in s_2; the last two u_2 arguments are always
    // null here.
    return u_2(code, sentAt, receivedAt, s_2(Tc.B_2.k0(headers)), null, null)
}

/**
 * 將快取的響應數據依序寫入輸出
 */
fun writeCacheResponse(response: u_2, sink: ne.B_2) {
    // Each numeric field is followed by t(10), the line feed in ASCII, so readCacheResponse finds
    // one value per line.
    sink.T(response.a.toLong())
    sink.t(10)
    sink.T(response.b)
    sink.t(10)
    sink.T(response.c)
    sink.t(10)
    // All header values are counted before any is written, because the count line has to come
    // before the header lines.
    val entries = (response.d.a as Map<String, List<String>>).entries
    var count = 0
    for (entry in entries) {
        count += entry.value.size
    }
    sink.T(count.toLong())
    sink.t(10)
    // Each value gets its own name:value line with no space after the colon. For example, {"a":
    // ["1", "2"]} writes the count 2, then a:1 and a:2.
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
    // A key with no entry (map.g gives null) removes nothing and returns false.
    val item = map.g(key) ?: return false
    var removed = false

    // When the entry is an H_2, the value is passed to its l. The key is dropped through map.j
    // only when l returned true and g then returns true.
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
    // map.a is read as eight bytes per Long: byte j of Long i stands for index i*8+j in map.c.
    val metadata = map.a
    // lastIndex is the size minus two, so the last Long of the array is never scanned, and an
    // array of fewer than two Longs scans nothing.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // 這一組 8 個槽位中至少有一個正在使用
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // count is 8 for every group before lastIndex and 7 for the group at lastIndex:
                // with i == lastIndex, (0).inv() is -1, and ushr 31 turns that into 1.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // Only a byte below 128 (top bit clear) leads to its value being looked at;
                    // all other bytes are passed over.
                    if ((slot and 0xffL) < 128L) {
                        val index = (i shl 3) + j
                        val value = map.c[index]
                        // An H_2 value passes scope to l, and the entry goes when g then returns
                        // true. A single value goes only when it is the very same object as scope
                        // (===), unlike removeValue, which compares with equals.
                        val remove = if (value is H_2<*>) {
                            val set = value as H_2<Any?>
                            set.l(scope)
                            set.g()
                        } else {
                            value === scope
                        }
                        if (remove) {
                            // The entry is cleared through map.k by its slot index rather than by
                            // its key.
                            map.k(index)
                        }
                    }
                    // Shifting right by 8 brings the next byte of the group into the low bits.
                    slot = slot shr 8
                }
                // A group of fewer than 8 bytes is the one at lastIndex, so the scan ends there.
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
    // map.f gives a non-negative index for a present key; a negative result is inverted below and
    // used as the slot for the new key.
    val index = map.f(key)
    val isNew = index < 0
    val orgItem = if (isNew) null else map.c[index]

    // The item grows in steps: first the value alone, then a new H_2 once a second distinct object
    // arrives, and after that each value is added to the H_2 through a.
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

    // A new key is written straight into map.b and map.c at the inverted index, with no other call
    // on the map.
    if (isNew) {
        val insertIndex = index.inv()
        map.b[insertIndex] = key
        map.c[insertIndex] = item
    } else {
        map.c[index] = item
    }
}

/**
 * 將位元組轉為跳脫後的可讀字串
 */
fun escapeBytes(bytes: H1_2): String {
    // The builder starts with room for one character per byte; escapes make the result longer, up
    // to four characters per byte.
    val builder = StringBuilder(bytes.j())
    var i = 0
    while (i < bytes.j()) {
        // toInt keeps the byte's sign, so bytes 128 to 255 arrive as -128 to -1 and fall through
        // to the octal branch.
        val value = bytes.f(i).toInt()
        when (value) {
            // Quotes and the backslash get a backslash in front, and bytes 7 to 13 use their
            // C-style letter escapes.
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
                // Printable ASCII from space (32) to tilde (126) is copied as it is.
                if (value in 32..126) {
                    builder.append(value.toChar())
                } else {
                    // 以三位八進位數表示
                    builder.append('\\')
                    // Each digit is masked from the signed value, so only its low 8 bits count:
                    // byte 0 gives \000, byte 27 gives \033, and byte 255 (-1) gives \377.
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
    // composer1.U opens this call with a fixed key, and composer1.r() at the end yields the scope
    // the restart lambda is stored in.
    composer1.U(-2072102870)
    // dirty gathers bits for each parameter. They are taken from changed when the caller set them,
    // and otherwise come from composer1.g: 4 or 2 for columns, 32 or 16 for modifier.
    var dirty = if ((changed and 6) == 0) {
        (if (composer1.g(columns)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer1.g(modifier)) 32 else 16)
    }
    // Several parameters get fixed bits here without any composer1.g call; of the rest, only the
    // two arrangements are checked.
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
    // The flags for content sit in dirtyContent, taken from changed1 and checked with composer1.i
    // rather than g.
    val dirtyContent = if ((changed1 and 6) == 0) {
        changed1 or (if (composer1.i(content)) 4 else 2)
    } else {
        changed1
    }
    val stateValue: w_2
    val paddingValue: D_2
    val flingValue: L_2
    val overscrollValue: B.n_2
    // The body runs unless composer1.K lets it be skipped; its second argument is true whenever a
    // flag differs from the pattern that allows skipping.
    if (composer1.K(dirty3 and 1, (dirty3 and 0x12492493) != 306783378 || (dirtyContent and 3) != 2)) {
        composer1.P()
        val empty = U.j_2.a
        val defaultsDirty: Int
        // With bit 1 of changed set and composer1.w false, the passed state, padding, fling and
        // overscroll are kept; otherwise defaults replace them.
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
            // The E_2(0, 0, 1) factory for the default state is built again only when composer1.e
            // reports a change or nothing is held.
            var factory = composer1.H()
            if (invalid || factory === empty) {
                factory = E_2(0, 0, 1)
                composer1.d0(factory)
            }
            stateValue = w4.d_2.d0(keys, saver, factory as Function0<Any?>, composer1, 0, 4) as w_2
            val zero = 0f
            // The default padding is zero on all four sides.
            paddingValue = D_2(zero, zero, zero, zero)
            val decay = z.f_2.a(composer1)
            val decayChanged = composer1.g(decay)
            var fling = composer1.H()
            // The default fling object is rebuilt only when decay changes or nothing is held.
            if (decayChanged || fling === empty) {
                fling = C.m_2(decay)
                composer1.d0(fling)
            }
            val defaultFling = fling as C.m_2
            overscrollValue = c0_2.a(composer1)
            flingValue = defaultFling
            defaultsDirty = dirty3 and 0x8e3ffc7f.toInt()
            // In the default branch, reverseLayout and userScrollEnabled become false and true
            // whatever the caller passed, and the passed state, padding, fling and overscroll go
            // unused.
            reverse = false
            scrollEnabled = true
        }
        composer1.q()
        // slotsDirty shifts the bits of horizontalArrangement (0x380000) down by 15 to 0x70, next
        // to the bits of columns at 0xe, for the check below.
        val slotsDirty = (defaultsDirty and 0xe) or ((defaultsDirty shr 15) and 0x70)
        val slotsInvalid =
            (((((slotsDirty and 0xe) xor 6) > 4 && composer1.g(columns)) || (slotsDirty and 6) == 4)) or
                (((((slotsDirty and 0x70) xor 0x30) > 32 && composer1.g(horizontalArrangement)) ||
                    (slotsDirty and 0x30) == 32))
        var slots = composer1.H()
        // The J.c_2 built over C.B_2(6, columns, horizontalArrangement) is rebuilt only when
        // columns or horizontalArrangement is flagged or reported changed, or when nothing is
        // held.
        if (slotsInvalid || slots === empty) {
            slots = J.c_2(C.B_2(6, columns, horizontalArrangement))
            composer1.d0(slots)
        }
        val slotsValue = slots as J.c_2
        val shifted = defaultsDirty shr 3
        // The flag words are repacked into a.a_2.e's own parameter order, so moving an argument
        // here means moving its bits too.
        a.a_2.e(
            modifier, stateValue, slotsValue, paddingValue, reverse, flingValue, scrollEnabled, overscrollValue,
            verticalArrangement, horizontalArrangement, content, composer1,
            (shifted and 0x1c00000) or
                ((shifted and 0xe) or 0x30000 or (defaultsDirty and 0x1c00) or (0xe000 and defaultsDirty)) or
                ((defaultsDirty shl 12) and 0x70000000),
            ((defaultsDirty shr 18) and 0xe) or ((dirtyContent shl 3) and 0x70)
        )
    } else {
        // On the skipped path the passed values are kept as they are and are what the restart
        // lambda receives.
        composer1.N()
        stateValue = state
        paddingValue = contentPadding
        flingValue = flingBehavior
        overscrollValue = overscrollEffect
    }
    val scope = composer1.r()
    // The restart lambda gets the resolved values, not always the passed ones, together with the
    // original changed masks.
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
    onTapped: Function0<Any?>,
    onError: Function0<Any?>,
    composer: U.k,
    changed: Int,
) {
    val composer1 = composer as U.n_2
    composer1.U(1480051688)
    // The modifier's bits are forced on (or 6), so modifier is never checked through composer1.g.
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
    // The body is skipped only when the flags of photo, onTapped and onError fit the pattern and
    // composer1.x agrees; only then is the passed modifier kept.
    if ((dirty and 0x16db) == 1170 && composer1.x()) {
        composer1.N()
        modifierValue = modifier
    } else {
        // When the body runs, the passed modifier is replaced by g0.m_2.b, and that is also the
        // modifier the restart lambda gets.
        val defaultModifier = g0.m_2.b
        // The zoom object from u4.a_2.H with 5.0f is wrapped in e0_2, which is rebuilt only when
        // that object changes.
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
        // The load state is created once, starting at Ub.a_2.a, and the same object is reused on
        // later runs; the request's listener M3.c_2(12, ...) is given it.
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
        // The request is built again on each run from the photo url, with that listener as
        // builder.e.
        builder.c = photo
        builder.e = listener
        val request = builder.a()
        composer1.S(-307355570)
        // 256 is the value set above when composer1.i reported onTapped, so only then is the tap
        // handler Ca.g_2(15, onTapped) rebuilt.
        val tappedChanged = (dirty and 0x380) == 256
        var onTap = composer1.H()
        if (tappedChanged || onTap === empty) {
            onTap = Ca.g_2(15, onTapped)
            composer1.d0(onTap)
        }
        val onTapValue = onTap as Function1<Any?, Any?>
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
        // The painter flow is built once. Requests go through Bd.g_2 with the equals of the I2.b_2
        // read from I2.t.a, and are combined with the image loader's flow by Ud.d_2.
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
        // The image is emitted before the state check, so the progress box or error box below
        // comes after it in the same call.
        ge.d_2.c(
            painterFlowValue, imageModifier, zoomStateValue, 1.0f, null, center, contentScale, true, onTapValue,
            null, true, transition, null, composer1, 48, 0
        )
        composer1.p(false)
        // Ub.a_2.a and c show the progress box, b calls onError and shows the icon, and d adds
        // nothing; any other value throws NoWhenBranchMatchedException.
        val value = loadStateValue.getValue() as Ub.b_2
        if (value != loading && value != Ub.a_2.c) {
            if (value == Ub.a_2.b) {
                // 載入失敗：通知外部並顯示錯誤圖示
                composer1.S(-937683991)
                // onError runs during composition, so it is called again on every run of this
                // function while the state stays at b.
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
            // modifierValue, here always g0.m_2.b, goes through c_2.c with 80f before reaching the
            // indicator.
            com.bumptech.glide.e_2.e(androidx.compose.foundation.layout.c_2.c(modifierValue, 80f), composer1, 6)
            composer1.p(true)
            composer1.p(false)
        }
    }
    val scope = composer1.r()
    if (scope != null) {
        // After the body has run this gets g0.m_2.b, so a restart passes the default modifier
        // rather than the caller's.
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
    // cornerRadius carries two floats: the high 32 bits give x and the low 32 bits give y.
    val radiusX = java.lang.Float.intBitsToFloat((cornerRadius shr 32).toInt())
    val radiusY = java.lang.Float.intBitsToFloat((cornerRadius and 0xffffffffL).toInt())
    // They are packed back in the same layout, and that one value is used for all four corners.
    val corner = (java.lang.Float.floatToRawIntBits(radiusX).toLong() shl 32) or
        (0xffffffffL and java.lang.Float.floatToRawIntBits(radiusY).toLong())
    return m0.d_2(left, top, right, bottom, corner, corner, corner, corner)
}

/**
 * 建立節點的語意節點
 */
fun createSemanticsNode(layoutNode: F0.E_2, mergingEnabled: Boolean): M0.l_2 {
    // The walk starts at layoutNode.V.f and moves along y while w keeps the 8 bit; only nodes
    // whose v has the 8 bit are looked into.
    val head = layoutNode.V.f as g0.o_2
    var node: g0.o_2? = head
    var found: g0.o_2? = null
    if ((head.w and 8) != 0) {
        outer@ while (node != null) {
            if ((node.v and 8) != 0) {
                var current: g0.o_2? = node
                var stack: W.e_2<g0.o_2>? = null
                while (current != null) {
                    // The first u0_2 met in this depth-first order ends the whole search.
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
                    // When no single child was followed, the next node comes from F0.i_2.e(stack),
                    // even when stack is null.
                    current = F0.i_2.e(stack)
                }
            }
            if ((node.w and 8) == 0) {
                break
            }
            node = node.y
        }
    }
    // found!! throws NullPointerException when no u0_2 was met, so the node passed in must have
    // one.
    val semanticsNode = found!!.t
    // A null configuration from layoutNode.v() is replaced by a new M0.i_2.
    val config = layoutNode.v()
    return M0.l_2(semanticsNode, mergingEnabled, layoutNode, config ?: M0.i_2())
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
    // A fragment that is already added goes to transaction.l; a new one goes to transaction.d with
    // its class name as the tag.
    if (fragment.isAdded) {
        transaction.l(fragment)
        // Both branches call c with fragment.tag only when addToBackStack is set.
        if (addToBackStack) {
            transaction.c(fragment.tag)
        }
    } else {
        transaction.d(containerViewId, fragment, fragment.javaClass.name, 1)
        if (addToBackStack) {
            transaction.c(fragment.tag)
        }
    }
    // Other fragments are matched by tag, so a second instance of the same class, added here under
    // the same class-name tag, is passed over, as is any ForumListFragment.
    for (other in fragmentManager.c.f() as List<androidx.fragment.app.Fragment>) {
        if (other.isAdded && other.tag != fragment.tag && other !is ForumListFragment) {
            transaction.i(other)
        }
    }
}

/**
 * This one map is what removeValue, removeScopeFromAll and addScopeToMap work on, each reaching
 * into its arrays a, b or c.
 */
fun newScopeMap(): G_2<Any?, Any?> = G_2()

/**
 * 在 API 28 以下處理未被處理的按鍵事件
 */
@Suppress("UNCHECKED_CAST")
fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
    var handled = false
    // From API 28 on nothing is done and false comes back.
    if (Build.VERSION.SDK_INT < 28) {
        // The per-view A1.g0_2 lives in a view tag and is created on first use with a, b and c all
        // null.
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
        // c keeps the last event weakly, so the same KeyEvent object seen again is ignored and
        // gives false.
        if (lastEvent == null || lastEvent.get() !== event) {
            manager.c = WeakReference(event)
            if (manager.b == null) {
                manager.b = SparseArray()
            }
            val capturedKeys = manager.b
            // For action 1 (KeyEvent.ACTION_UP) the key's captured entry is taken out of b, so a
            // later event of that key finds none.
            if (event.action == 1) {
                val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                if (indexOfKey >= 0) {
                    reference = capturedKeys.valueAt(indexOfKey) as WeakReference<View>
                    capturedKeys.removeAt(indexOfKey)
                }
            }
            if (reference == null) {
                // For other actions, or when nothing was removed, the entry is looked up and left
                // in place.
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
                // handled becomes true whenever an entry was found, even when its view has been
                // collected or is detached.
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
    // A null component gives false before any version check.
    if (component == null) {
        return false
    }
    // From API 28 on, every event goes to component.superDispatchKeyEvent.
    if (Build.VERSION.SDK_INT >= 28) {
        return component.superDispatchKeyEvent(event)
    }
    if (callback is Activity) {
        // For an Activity, onUserInteraction runs first for every event.
        callback.onUserInteraction()
        val window = callback.window
        // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU, so
        // onMenuKeyEvent is tried only for the menu key in a window with an action bar.
        if (window.hasFeature(8)) {
            val actionBar = callback.actionBar
            if (event.keyCode == 82 && actionBar != null) {
                // The flag is set even when the lookup fails, so a missing method is not searched
                // for again in this process.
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
                        // A null result from invoke, like a failed call, leaves menuHandled false,
                        // and the event goes on down the chain.
                        if (result != null) {
                            menuHandled = result as Boolean
                        }
                    } catch (e: IllegalAccessException) {
                        // 呼叫失敗時視為未處理
                    } catch (e: InvocationTargetException) {
                        // 呼叫失敗時視為未處理
                    }
                }
                if (menuHandled) {
                    return handled
                }
            }
        }
        // The fallback order is the window first, then A1.h0_2.c on the decor view, then
        // event.dispatch; handled stays true when an earlier step takes the event.
        if (!window.superDispatchKeyEvent(event)) {
            val decorView = window.decorView
            if (!A1.h0_2.c(decorView, event)) {
                handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }
        }
        return handled
    }
    if (callback is Dialog) {
        // mOnKeyListener is read by reflection once per process and made accessible; a missing
        // field leaves null from then on.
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
        // The dialog's own key listener sees the event first, and the window chain runs only when
        // the listener is absent or returns false.
        if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
            // callback.window!! throws when the dialog has no window.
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
    // For any other callback, the view goes through A1.h0_2.c and then
    // component.superDispatchKeyEvent; the result is false only when neither takes the event.
    return if ((view == null || !A1.h0_2.c(view, event)) && !component.superDispatchKeyEvent(event)) false else handled
}

/**
 * 將字串解析為媒體類型，格式錯誤時拋出 IllegalArgumentException
 */
fun String.toMediaType(): x_2 {
    // lookingAt anchors the match at the start without needing the whole string to match; the rest
    // of the string is parsed as parameters.
    val typeSubtype = x_2.d.matcher(this)
    if (!typeSubtype.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$this\"")
    }
    // Type and subtype are lowercased with Locale.US, so "Text/HTML" gives text and html whatever
    // the device locale; parameter names keep their case.
    val type = typeSubtype.group(1).lowercase(Locale.US)
    val subtype = typeSubtype.group(2).lowercase(Locale.US)
    val parameterNamesAndValues = ArrayList<String?>()
    val parameter = x_2.e.matcher(this)
    var start = typeSubtype.end()
    while (start < length) {
        parameter.region(start, length)
        if (parameter.lookingAt()) {
            val name = parameter.group(1)
            // A match without a name group moves start past it and adds nothing.
            if (name == null) {
                start = parameter.end()
                continue
            }
            // Group 2 is used when present, otherwise group 3. Only a group-2 value wrapped in
            // single quotes and longer than 2 characters loses them: 'a' becomes a, while '' stays
            // as it is.
            var value = parameter.group(2)
            if (value == null) {
                value = parameter.group(3)
            } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                value = value.substring(1, value.length - 1)
            }
            // Names and values alternate in one list (name1, value1, name2, value2 and so on), and
            // a value may be null when neither group matched.
            parameterNamesAndValues.add(name)
            parameterNamesAndValues.add(value)
            start = parameter.end()
            continue
        }
        // Any text from start onward that does not match the parameter pattern throws, and the
        // message quotes that tail.
        throw IllegalArgumentException("Parameter is not formatted correctly: \"${substring(start)}\" for: \"$this\"")
    }
    return x_2(this, type, parameterNamesAndValues.toTypedArray())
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
 * 判斷響應與請求是否允許快取
 */
fun isCacheable(response: Xd.H_2, request: Xd.D_2): Boolean {
    var cacheable = false
    // Codes in the first list pass on their status alone, and 302 and 307 are checked just below;
    // every other code is refused at once.
    when (response.w) {
        200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> {}
        302, 307 -> {
            // 這些狀態碼需要明確的過期資訊才可快取
            if (Xd.H_2.c(response, "Expires") == null && response.b().c == -1 &&
                !response.b().f && !response.b().e
            ) {
                // A 302 or 307 with no Expires header, c at -1, and f and e both false gives
                // false.
                return false
            }
        }
        else -> return false
    }
    // Even an allowed status is refused when response.b().b is set or the request's cache control
    // has b set.
    if (!response.b().b) {
        var cacheControl = request.f
        // The request's cache control is parsed from request.c on first use and stored in
        // request.f, so later calls reuse it.
        if (cacheControl == null) {
            cacheControl = u4.a_2.z(request.c)
            request.f = cacheControl
        }
        if (!cacheControl.b) {
            cacheable = true
        }
    }
    // For example, a 200 with neither b flag set gives true, and a 500 gives false before any
    // header is read.
    return cacheable
}

/**
 * 判斷圓角矩形四個角是否使用相同且 x、y 相等的半徑
 */
fun hasUniformCorners(rect: m0.d_2): Boolean {
    // Each corner is a packed Long with x in the high 32 bits and y in the low 32 bits; radius
    // must match its own two halves and equal f, g and h.
    val radius = rect.e
    // Bits are compared, not float values: fourCornerRadius with equal x and y bits passes, while
    // 0.0f and -0.0f in the two halves fail.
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
    // The context comes from T_2.b through composer1.k and is used for the colours and the empty
    // text.
    val context = composer1.k(T_2.b) as Context
    composer1.S(-1402826222)
    val stateChanged = composer1.g(state)
    var pagerState = composer1.H()
    val empty = U.j_2.a
    // The pager state is rebuilt when state changes, starting at page state.b, with its page count
    // from Xa.c_2(26, state).
    if (stateChanged || pagerState === empty) {
        val pageCount = Xa.c_2(26, state)
        pagerState = L.e_2(state.b, 0.0f, pageCount)
        composer1.d0(pagerState)
    }
    val pagerStateValue = pagerState as L.J_2
    composer1.p(false)
    // The coroutine scope from U.b_2.i is created once and handed to the tab row's content.
    var scope = composer1.H()
    if (scope === empty) {
        scope = U.b_2.i(composer1)
        composer1.d0(scope)
    }
    val coroutineScope = scope as yd.x_2
    // Each colour picks one of two resources by qc.p_2.e(). textColor and inverseTextColor use the
    // same pair in opposite order, so the two always differ.
    val tabRowColor = n0.E_2.b(androidx.core.content.ContextCompat.getColor(context, if (qc.p_2.e()) 2131099783 else 2131099780))
    val tabColor = n0.E_2.b(androidx.core.content.ContextCompat.getColor(context, if (qc.p_2.e()) 2131099781 else 2131099788))
    val textColor = n0.E_2.b(androidx.core.content.ContextCompat.getColor(context, if (qc.p_2.e()) 2131099785 else 2131099784))
    val inverseTextColor = n0.E_2.b(androidx.core.content.ContextCompat.getColor(context, if (!qc.p_2.e()) 2131099785 else 2131099784))
    // The tint is read from qc.p_2.m under the "tint" key rather than from resources.
    val tintColor = n0.E_2.b(qc.p_2.m.a("tint"))
    composer1.S(-1402791951)
    val pagerChanged = composer1.g(pagerStateValue)
    // The effect is rebuilt when the pager state or nextEmoticonData changes, the latter judged by
    // changed's 0xc00 bits or composer1.g; U.b_2.e runs it keyed on the pager state.
    val effectInvalid = (((((changed and 0x1c00) xor 0xc00) > 2048 && composer1.g(nextEmoticonData)) ||
        (changed and 0xc00) == 2048)) or pagerChanged
    var effect = composer1.H()
    if (effectInvalid || effect === empty) {
        effect = y9.i_2(pagerStateValue, nextEmoticonData, null)
        composer1.d0(effect)
    }
    val effectValue = effect as Function2<Any?, Any?, Any?>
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
    // With no tabs the column holds only a centered text in textColor, and no pager or tab row is
    // built.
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
        // The tab row follows the pager's current page, and y9.l_2 receives the coroutine scope
        // and the pager state for its tabs.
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
        // The pager's pages come from y9.m_2 over state, isPortrait, carouselColumn and the two
        // callbacks.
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
        // Here the restart lambda gets the caller's arguments unchanged, since none of them is
        // replaced above.
        restartScope.d = y9.g_2(isPortrait, carouselColumn, state, nextEmoticonData, sendUserIcon, nextUserItem, changed)
    }
}

/**
 * 將長整數中指定範圍的位元組以十六進位字元寫入陣列
 */
fun writeHexBytes(value: Long, destination: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
    var position = offset
    // Bytes are numbered from the least significant (0) upward, so startIndex 0 means byte 7 and
    // writing goes from the most significant byte down.
    var byteIndex = 7 - startIndex
    val lastByteIndex = 8 - endIndex
    // endIndex - startIndex bytes are written, two characters each. For example, startIndex 0 and
    // endIndex 8 write all 8 bytes as 16 characters, while endIndex at or below startIndex writes
    // nothing.
    if (lastByteIndex <= byteIndex) {
        while (true) {
            // byteIndex shl 3 is the bit offset of the byte; byte 7, for example, is shifted by
            // 56.
            val byte = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
            val hex = qd.d_2.a[byte]
            // Both characters come from one int in qd.d_2.a: its second-lowest byte is written
            // first, then its lowest byte.
            destination[position] = (hex shr 8).toByte()
            destination[position + 1] = hex.toByte()
            // destination needs 2 * (endIndex - startIndex) free bytes from offset; otherwise an
            // ArrayIndexOutOfBoundsException is thrown partway through.
            position += 2
            if (byteIndex == lastByteIndex) {
                return
            }
            byteIndex--
        }
    }
}
