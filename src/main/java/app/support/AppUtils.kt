/*
 * Provides shared helpers, plus an abstract contract for view behaviour that subclasses implement,
 * while the few open members default to zero or do nothing. The companion object holds the
 * helpers: pair-array editing, bounds checks and value coercion, colour and drawable tinting, HTTP
 * date parsing, clipboard and share actions, and launching activities. The main flow is
 * handleDeepLink. It checks a link with isSylelinWebLink and sends any other link to
 * openUrlInBrowser. Otherwise it routes by the first path segment and by UrlPatterns matches, and
 * falls back to the browser. The helpers share no mutable state, so they can be called in any
 * order.
 */
package app.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewParent
import com.sylelin.android.MainActivity
import com.sylelin.android.PasswordResetEmailConfirm
import com.sylelin.android.data.sylelin.Sylelin
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity
import com.sylelin.android.kotlin.top_timeline.view.EvbeRiaActivity
import com.sylelin.android.ui.bone.SylelinCoinRedeem
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity
import com.sylelin.android.ui.search.SearchResultActivity
import com.sylelin.android.ui.timeline.WebBrowserActivity
import app.profile.model.SylelinEntity
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import app.editor.input2.UrlPatterns
import prefs.AppPreferences as Navigation
import app.report.ErrorReporter as Routes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shared helpers for the application.
 */
abstract class AppUtils {
    /**
     * Returns 0 for any anchor, including null, unless a subclass overrides it.
     */
    open fun getOffsetFor(anchor: View?): Int {
        return 0
    }

    /**
     * Always 0 in this base class; subclasses override it to supply their own offset.
     */
    open val defaultOffset: Int
        get() {
            return 0
        }

    /**
     * Does nothing here, so subclasses only override it when they need to react to an attached
     * view.
     */
    open fun onViewAttached(view: View?, callback: Int) {
    }

    /**
     * Subclasses return the filter array to install; both the incoming array and the result may be
     * null.
     */
    abstract fun applyFilters(filters: Array<InputFilter?>?): Array<InputFilter?>?

    abstract fun canScroll(): Boolean

    abstract fun onStateChanged(state: Int)

    abstract fun onChildMeasured(
        view: View?,
        width: Int,
        height: Int
    )

    abstract fun onFling(view: View?, velocityX: Float, velocityY: Float)

    abstract fun setExpanded(animate: Boolean)

    abstract fun setVisibleState(visible: Boolean)

    abstract fun dispatchKey(view: View?, code: Int): Boolean

    abstract fun wrapTransformation(transformation: TransformationMethod?): TransformationMethod?

    abstract fun getHorizontalOffset(
        view: View?,
        offset: Int
    ): Int

    abstract fun getVerticalOffset(
        view: View?,
        offset: Int
    ): Int

    companion object {
        /**
         * A KoinComponent supplies its own Koin instance. Anything else falls back to the global
         * context. That fallback throws IllegalStateException until Koin has been started, so this
         * must not be called before application start-up has started Koin.
         */
        @JvmStatic fun getKoinInstance(componentCallbacks: ComponentCallbacks): org.koin.core.Koin {
            return if (componentCallbacks is org.koin.core.component.KoinComponent) {
                componentCallbacks.getKoin()
            } else {
                org.koin.core.context.GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            }
        }

        /**
         * A serializer whose descriptor already reports isNullable is returned unchanged; every
         * other serializer is passed to the wrapper below.
         */
        @JvmStatic fun asNullableSerializer(descriptor: kotlinx.serialization.KSerializer<*>): kotlinx.serialization.KSerializer<*> {
            return if (descriptor.descriptor.isNullable) descriptor else Md.T_2(
                descriptor
            )
        }

        /**
         * The view must be non-null, because the !! throws NullPointerException otherwise. A view
         * with no real parent falls back to a parent stored as a tag. When that tag is missing or
         * is not a ViewParent, the result is null.
         */
        fun findViewParent(alt: View?): ViewParent? {
            val parent = alt!!.getParent()
            if (parent != null) {
                return parent
            }
            val tag = alt.getTag(2131297643)
            return if (tag is ViewParent) tag else null
        }

        /**
         * Returns the nested bundle stored under key. A missing key, or a value that is not a
         * Bundle, throws IllegalArgumentException with the key in the message.
         */
        fun requireSavedBundle(key: String, state: Bundle): Bundle {
            return state.getBundle(key) ?: throw IllegalArgumentException(
                "No valid saved state was found for the key '" + key + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        }

        /**
         * For example, ("users", "INSERT") gives `room_table_modification_trigger_users_INSERT`,
         * including the surrounding backticks, so the name can be used directly as a quoted SQLite
         * identifier.
         */
        fun roomTriggerName(referenceDataType: String, triggerType: String): String {
            return "`room_table_modification_trigger_" + referenceDataType + "_" + triggerType + "`"
        }

        /**
         * Flag NEW_TASK is set on the intent before resolving. activity must be non-null.
         */
        fun openUrlInBrowser(activity: MainActivity?, uri: Uri?) {
            val defaultBrowser = Intent("android.intent.action.VIEW", uri)
            defaultBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Prefer the first handler that is not this app itself.
            val resolveInfos = activity!!.getPackageManager().queryIntentActivities(defaultBrowser, 0)
            // setPackage returns the same Intent, so sylelinBrowser is either defaultBrowser pinned
            // to the first other app's package or null. When it is null the chooser is shown with
            // no package set.
            val sylelinBrowser = resolveInfos.firstOrNull { it.activityInfo.packageName != activity.getPackageName() }
                ?.let { defaultBrowser.setPackage(it.activityInfo.packageName) }

            // A package-pinned intent skips the chooser and opens that app directly.
            if (sylelinBrowser != null) {
                activity.startActivity(sylelinBrowser)
            } else {
                activity.startActivity(Intent.createChooser(defaultBrowser, "Choose Browser"))
            }
        }

        /**
         * The URN is split on "/", trailing empty pieces are dropped, and the last piece after the
         * first is used as the code. For example, "redeem/ABC123/" gives ["redeem", "ABC123"] and
         * the code "ABC123". Plain "redeem" or a null URN gives no code, so the redeem screen
         * opens without the extra. The activity must be non-null.
         */
        fun openCoinRedeem(activity: MainActivity?, urn: String?) {
            val segments = urn?.split("/")?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
            val code = segments.drop(1).lastOrNull()

            val intent = Intent()
            intent.setClass(activity!!, SylelinCoinRedeem::class.java)
            if (!code.isNullOrEmpty()) {
                intent.putExtra("code", code)
            }
            activity.startActivity(intent)
        }

        /**
         * True only when at least one character is not whitespace as judged by
         * Character.isWhitespace. For example, null, "" and "  " give false, while " a" gives
         * true.
         */
        fun isNotBlank(str: String?): Boolean {
            return str != null && str.isNotEmpty() && str.any { !Character.isWhitespace(it) }
        }

        /**
         * Returns the five bits that start at shift, so the result is always in 0..31. For
         * example, bits 224 with shift 5 gives 224 shr 5 = 7, and 7 and 0x1F = 7.
         */
        fun extractBitsAt(bits: Int, shift: Int): Int {
            return (bits shr shift) and 0x1F
        }

        /**
         * A null intent has a null action and so returns false. Only ACTION_VIEW intents with data
         * and an http or https scheme can pass. The host must equal one of the four listed names
         * exactly, so any other subdomain returns false.
         */
        fun isSylelinWebLink(intent: Intent?): Boolean {
            val data = intent?.data
            if (intent?.action != Intent.ACTION_VIEW || data == null) return false

            val scheme = data.scheme
            val host = data.host
            return (scheme == "http" || scheme == "https") &&
                    (host == "www.sylelin.com" || host == "sylelin.com" || host == "www.social.example" || host == "social.example")
        }

        /**
         * Swaps the ends and negates the step. For example, 1..5 becomes 5 downTo 1, with step -1.
         */
        fun IntRange.reversed(): IntProgression {
            return IntProgression.fromClosedRange(last, first, -step)
        }

        /**
         * Rounds half away from zero, because toInt() truncates toward zero after the offset is
         * added. For example, 2.5 gives 3.0 and then 3. Also -2.5 gives -3.0 and then -3, while
         * -2.4 gives -2.9 and then -2.
         */
        @JvmStatic fun roundToInt(width: Float): Int {
            return (width + if (width < 0) -0.5f else 0.5f).toInt()
        }

        /**
         * A colour of 0 means "clear the tint", so fully transparent black can never be applied as
         * a tint. API 21 uses an SRC_IN colour filter, while newer levels use setTint or
         * setTintList. The drawable must be non-null.
         */
        fun setDrawableTint(drawable: Drawable?, drawableColor: Int) {
            val hasColor: Boolean = (drawableColor != 0)
            if (Build.VERSION.SDK_INT == 21) {
                if (hasColor) {
                    drawable!!.setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN)
                } else {
                    drawable!!.setColorFilter(null)
                }
            } else {
                if (hasColor) {
                    drawable!!.setTint(drawableColor)
                } else {
                    drawable!!.setTintList(null)
                }
            }
        }

        /**
         * Puts the value in the high 32 bits and leaves the low 32 bits zero. For example, 1
         * becomes 4294967296. Sign extension before the shift has no effect on the result, so -1
         * becomes 0xFFFFFFFF00000000.
         */
        fun packIntToLong(value: Int): Long {
            return value.toLong() shl 32
        }

        /**
         * Null text is sent as an empty string. The context must be non-null, and a null chooser
         * title is passed through as is.
         */
        @JvmStatic fun shareText(context: Context?, text: String?, chooserTitle: String?) {
            val sendIntent: Intent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_TEXT, text ?: "")
            sendIntent.setType("text/plain")
            context!!.startActivity(Intent.createChooser(sendIntent, chooserTitle))
        }

        fun mapSerializer(keySerializer: Id.a_2, valueSerializer: Id.a_2): Md.H_2 {
            return Md.H_2(keySerializer, valueSerializer)
        }

        /**
         * Keeps the direction of the range and only replaces the size of the step. For example,
         * step 3 over 1..10 yields 1, 4, 7, 10, and over 10 downTo 1 it yields 10, 7, 4, 1. A step
         * of zero or less throws IllegalArgumentException.
         */
        fun withStep(step: Int, range: IntRange): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            val actualStep: Int = if (range.step > 0) step else -step
            return IntProgression.fromClosedRange(range.first, range.last, actualStep)
        }

        /**
         * An empty array gives 0. Sums beyond Int range wrap around silently instead of throwing.
         */
        fun IntArray.sumOf(): Int {
            var sum = 0
            for (element in this) {
                sum += element
            }
            return sum
        }

        /**
         * Null or blank input gives light grey. A missing '#' is prepended, so "ff0000" is parsed
         * as "#ff0000", which is red. Input is not trimmed, so " ff0000" becomes "# ff0000", fails
         * parseColor and falls back to light grey.
         */
        fun parseHexColor(hexColor: String?): Int {
            if (hexColor.isNullOrBlank()) return Color.LTGRAY
            val hex = StringBuilder(hexColor).let { if (it.first() != '#') it.insert(0, '#') else it }
            return try {
                Color.parseColor(hex.toString())
            } catch (e: Exception) {
                Color.LTGRAY
            }
        }

        /**
         * Treats the array as flat key/value pairs and returns a new array that is two slots
         * longer. Every element from insertPosition onward shifts right by two. For example, [k1,
         * v1] with position 0 gives [key, value, k1, v1]. insertPosition must be within 0..size,
         * or arraycopy throws IndexOutOfBoundsException.
         */
        fun insertPair(
            pairs: Array<Any?>?,
            insertPosition: Int,
            key: Any?,
            value: Any?
        ): Array<Any?>? {
            val arr = arrayOfNulls<Any>(pairs!!.size + 2)
            System.arraycopy(pairs, 0, arr, 0, insertPosition)
            System.arraycopy(pairs, insertPosition, arr, insertPosition + 2, pairs.size - insertPosition)
            arr[insertPosition] = key
            arr[insertPosition + 1] = value
            return arr
        }

        fun toPersistentList(list: ArrayList<Any?>): PersistentList<Any?> {
            return list.toPersistentList<Any?>()
        }

        /**
         * Reverses insertPair by dropping the two slots at index and index + 1. For example, [a,
         * b, c, d] with index 2 gives [a, b]. There must be at least two elements from index
         * onward, or the copy sizes go negative and throw.
         */
        fun removePair(index: Int, arr: Array<Any?>): Array<Any?> {
            val newArr = arrayOfNulls<Any>(arr.size - 2)
            System.arraycopy(arr, 0, newArr, 0, index)
            System.arraycopy(arr, index + 2, newArr, index, arr.size - index - 2)
            return newArr
        }

        /**
         * Parses the HTTP date form: day name, day, month abbreviation, year, time and zone, as in
         * "EEE, dd MMM yyyy HH:mm:ss z". Locale.US makes English day and month names parse on any
         * device locale. Null or empty input gives null, and malformed text throws ParseException.
         * A fresh formatter is built per call, so no SimpleDateFormat instance is shared across
         * threads.
         */
        @JvmStatic fun parseHttpDate(str: String?): Date? {
            return if (str == null || str.isEmpty()) null else SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss z",
                Locale.US
            ).apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(str)
        }

        /**
         * Returns a new array one slot shorter, with later elements shifted left. For example, [a,
         * b, c] with index 1 gives [a, c]. The declared result is nullable, but a non-null array
         * is always returned.
         */
        fun removeElementAt(index: Int, arr: Array<Any?>): Array<Any?>? {
            val newArr = arrayOfNulls<Any>(arr.size - 1)
            System.arraycopy(arr, 0, newArr, 0, index)
            System.arraycopy(arr, index + 1, newArr, index, arr.size - index - 1)
            return newArr
        }

        /**
         * Each lowercase character becomes uppercase and every other character goes through
         * lowercaseChar. For example, "aB1" becomes "Ab1".
         */
        @JvmStatic fun swapCase(input: String): String {
            return input.map { if (it.isLowerCase()) it.uppercaseChar() else it.lowercaseChar() }.joinToString("")
        }

        /**
         * Despite its name, this returns the half-open range start..end-1, so (0, 3) gives 0..2.
         * Int.MIN_VALUE returns EMPTY because end - 1 would overflow to Int.MAX_VALUE.
         */
        fun untilInclusive(start: Int, end: Int): IntRange {
            return if (end <= Int.MIN_VALUE) IntRange.EMPTY
            else IntRange(start, end - 1)
        }

        /**
         * Only a null value fails, and it throws IllegalArgumentException. A null or blank message
         * is replaced by the generic text.
         */
        fun requireNotNullOrBlank(value: Any?, message: String?) {
            require(value != null) { if (!isNotBlank(message)) "Received an invalid parameter" else message.toString() }
        }

        /**
         * Valid indexes are 0..size-1. For example, index 5 with size 3 throws "index (5) must be
         * less than size (3)". A non-negative index with a negative size throws
         * IllegalArgumentException instead. A negative index is reported as negative whatever the
         * size.
         */
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                if (index >= 0 && size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                throw IndexOutOfBoundsException(
                    if (index < 0) String.format(
                        "%s (%s) must not be negative",
                        "index",
                        index
                    )
                    else String.format(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    )
                )
            }
        }

        /**
         * A NaN value fails the comparison and is returned unchanged.
         */
        fun coerceAtLeastFloat(valueFloat: Float, minimumFloat: Float): Float {
            return if (valueFloat < minimumFloat) minimumFloat else valueFloat
        }

        /**
         * As with the lower bound, a NaN value is returned unchanged.
         */
        fun coerceAtMostFloat(valueFloat: Float, maximumFloat: Float): Float {
            return if (valueFloat > maximumFloat) maximumFloat else valueFloat
        }

        /**
         * Passes only when 0 <= start <= end <= size. The message comes from the first failing
         * check. For example, start 2, end 1 and size 5 are both in bounds, so the message is "end
         * index (1) must not be less than start index (2)". Through outOfBoundsMessage, a negative
         * size can throw IllegalArgumentException instead.
         */
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message = when {
                    start < 0 || start > size ->
                        outOfBoundsMessage("start index", start, size)

                    end < 0 || end > size ->
                        outOfBoundsMessage("end index", end, size)

                    else ->
                        String.format(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                        )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Throws IllegalArgumentException when the bounds are reversed. Otherwise, for example,
         * 5.0 in [0.0, 3.0] gives 3.0.
         */
        fun coerceInDouble(value: Double, minimumDouble: Double, maximumDouble: Double): Double {
            require(minimumDouble <= maximumDouble) { "Cannot coerce value to an empty range: maximum $maximumDouble is less than minimum $minimumDouble." }
            return if (value < minimumDouble) minimumDouble else if (value > maximumDouble) maximumDouble else value
        }

        /**
         * Builds the message text and does not throw it. A negative index is checked first, so it
         * still yields a message even when the size is negative. A negative size with a valid
         * index throws IllegalArgumentException here.
         */
        fun outOfBoundsMessage(name: String, index: Int, size: Int): String {
            if (index < 0) {
                return String.format("%s (%s) must not be negative", name, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                return String.format(
                    "%s (%s) must not be greater than size (%s)",
                    name,
                    index,
                    size
                )
            }
        }

        /**
         * Float version of the same clamp. Reversed bounds throw IllegalArgumentException, and a
         * NaN value passes through unchanged.
         */
        @JvmStatic fun coerceInFloat(value: Float, minimumFloat: Float, maximumFloat: Float): Float {
            require(minimumFloat <= maximumFloat) { "Cannot coerce value to an empty range: maximum $maximumFloat is less than minimum $minimumFloat." }
            return if (value < minimumFloat) minimumFloat else if (value > maximumFloat) maximumFloat else value
        }

        /**
         * Byte is signed, so 0x00..0x7F are exactly the non-negative values, which are the
         * single-byte ASCII range in UTF-8.
         */
        fun isAsciiByte(b: Byte): Boolean {
            return b >= 0
        }

        fun coerceInInt(value: Int, minimum: Int, maximum: Int): Int {
            require(minimum <= maximum) { "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum." }
            return when {
                value < minimum -> minimum
                value > maximum -> maximum
                else -> value
            }
        }

        /**
         * UTF-8 continuation bytes 0x80..0xBF are -128..-65 as signed bytes. Any value above -65
         * therefore cannot be a continuation byte.
         */
        fun isInvalidContinuation(b: Byte): Boolean {
            return b > -65
        }

        /**
         * An empty range such as 5..1 throws. Otherwise, for example, 10 in 1..5 gives 5 and 0
         * gives 1.
         */
        fun coerceInRange(value: Int, range: IntRange): Int {
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            return if (value < range.first) range.first else if (value > range.last) range.last else value
        }

        /**
         * Long version of the same clamp. Reversed bounds throw IllegalArgumentException.
         */
        @JvmStatic fun coerceIn(valueLong: Long, minimumLong: Long, maximumLong: Long): Long {
            require(minimumLong <= maximumLong) { "Cannot coerce value to an empty range: maximum $maximumLong is less than minimum $minimumLong." }
            return if (valueLong < minimumLong) minimumLong else if (valueLong > maximumLong) maximumLong else valueLong
        }

        /**
         * Null sorts before any value. The same reference gives 0, so two nulls compare equal.
         * Values of unrelated types reach compareTo through an unchecked cast and can throw
         * ClassCastException.
         */
        @JvmStatic fun compareNullableComparables(
            first: Comparable<*>?, second: Comparable<*>?
        ): Int {
            return when {
                first === second -> 0
                first == null -> -1
                second == null -> 1
                else -> (first as Comparable<Any?>).compareTo(second)
            }
        }

        /**
         * "clipboard" is the standard clipboard service name. When the service is not a
         * ClipboardManager, nothing is copied. Null text copies an empty string.
         */
        @JvmStatic fun copyToClipboard(context: Context?, text: String?) {
            val clipboard = ClipData.newPlainText("label", text ?: "")
            val manager = context!!.getSystemService("clipboard")
            val clipboardManager = if (manager is ClipboardManager) manager else null
            clipboardManager?.setPrimaryClip(clipboard)
        }

        /**
         * A null drawable gives null. With a tint list, the drawable goes through the helper, is
         * mutated and tinted, and the mode is set only when it is non-null. Without a tint list,
         * API levels below 23 mutate the drawable in place, and newer levels return it untouched.
         * mutate() keeps the tint from spreading to other drawables that share the same constant
         * state.
         */
        fun tintDrawable(drawable: Drawable?, tintList: ColorStateList?, tintMode: PorterDuff.Mode?): Drawable? {
            val needsWrap = Build.VERSION.SDK_INT < 23
            return drawable?.let {
                when {
                    tintList != null -> android.support.v4.media.session.a_2.F(it).mutate()
                        .apply {
                            setTintList(tintList)
                            tintMode?.let { mode -> setTintMode(mode) }
                        }
                    needsWrap -> {
                        it.mutate()
                        it
                    }
                    else -> it
                }
            }
        }

        fun handleDeepLink(activity: MainActivity?, intent: Intent?) {
            // A null intent or an intent without data does nothing.
            val data = intent?.data ?: return
            // Links outside sylelin.com go straight to the browser. They never reach the routing
            // below.
            if (!isSylelinWebLink(intent)) {
                openUrlInBrowser(activity, data)
                return
            }

            val uri = data.toString()
            // Only the leading slash is removed, so "/redeem/ABC" becomes "redeem/ABC". That is
            // the form openCoinRedeem splits and the emoticon pattern matches.
            val uriPath = data.path?.let { it.removePrefix("/") }
            // For "/p/abc", seg0 is "p" and seg1 is "abc". For a single segment, both are the
            // same.
            val segments = data.pathSegments!!
            val seg0 = segments.firstOrNull()
            val seg1 = segments.lastOrNull()

            User.INSTANCE.isLogin()

            // A link to the bare site root opens nothing at all, not even the browser.
            if (uriPath.isNullOrEmpty()) return

            try {
                val segment = intent?.data?.pathSegments?.firstOrNull()
                val path = intent?.data?.path

                when {
                    // The two mail-confirmation links are checked before the login branch, so they
                    // work while logged out. When uid or code is missing or empty, nothing opens.
                    segment == "changePassword" -> {
                        val uid = data.getQueryParameter("uid")
                        val code = data.getQueryParameter("code")
                        if (!uid.isNullOrEmpty() && !code.isNullOrEmpty()) {
                            PasswordResetEmailConfirm.start(
                                activity,
                                1,
                                mapOf("uid" to uid, "code" to code),
                                true
                            )
                        }
                    }

                    // Matches the reset path anywhere in the path string, not only as a prefix.
                    path?.contains("/mail/confirm/reset2fa") == true -> {
                        val uid = data.getQueryParameter("uid")
                        val code = data.getQueryParameter("code")
                        if (!uid.isNullOrEmpty() && !code.isNullOrEmpty()) {
                            PasswordResetEmailConfirm.start(
                                activity,
                                2,
                                mapOf("uid" to uid, "code" to code),
                                true
                            )
                        }
                    }

                    // When the user is logged out, every other sylelin.com link opens in the
                    // browser.
                    User.INSTANCE.isLogin() -> when {
                        // Fixed first segments open their screens directly, before any pattern is
                        // tried.
                        seg0 == "top" -> {
                            activity!!.startActivity(
                                Intent().setClass(
                                    activity,
                                    EvbeRiaActivity::class.java
                                )
                            )
                        }

                        seg0 == "anonymous" -> {
                            activity!!.startActivity(
                                Intent().setClass(
                                    activity,
                                    AnonymousSylelinTimelineActivity::class.java
                                )
                            )
                        }

                        // The whole path without its leading slash is passed in, and
                        // openCoinRedeem takes the code from its second segment onward.
                        seg0 == "redeem" -> {
                            openCoinRedeem(activity, uriPath)
                        }

                        // Patterns are tried in order and the first match wins, so a URI matching
                        // both the sylelin and user patterns is treated as a sylelin.
                        UrlPatterns.sylelinPostUrlPattern.matcher(uri).find() -> {
                            // The post id is decoded from the last segment. A link with no
                            // segments gives -1. The flags start a new task with the post screen
                            // as its root.
                            val id = if (seg1 != null) UrlPatterns.parseBase36(seg1) else -1L
                            activity!!.startActivity(
                                Routes.responseIntent(activity, id).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            )
                        }

                        UrlPatterns.userProfileUrlPattern.matcher(uri).find() -> {
                            // This one fixed profile name opens in the in-app web browser instead
                            // of a profile timeline.
                            if (seg1 == "pcm2021") {
                                WebBrowserActivity.openUrl(activity, uri)
                            } else {
                                activity!!.startActivity(
                                    Intent().apply {
                                        // The last path segment is passed as the profile name.
                                        putExtra("PLURKER_NAME", seg1)
                                        setFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        )
                                        setClass(activity, PlurkerTimelineActivity::class.java)
                                    }
                                )
                            }
                        }

                        UrlPatterns.wikiUrlPattern.matcher(uri).find() -> {
                            // The condition above ran find() on its own matcher, so a new matcher
                            // must call find() again before group(1) can be read.
                            val query = UrlPatterns.wikiUrlPattern.matcher(uri).run {
                                find(); group(1)
                            }
                            activity!!.startActivity(
                                Intent().setClass(activity, SearchResultActivity::class.java).apply {
                                    putExtra("query_string", query)
                                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                }
                            )
                        }

                        UrlPatterns.forumUrlPattern.matcher(uri).find() -> {
                            val matcher = UrlPatterns.forumUrlPattern.matcher(uri).apply { find() }
                            val channel = matcher.group(1)
                            val eventId = matcher.group(2)
                            val sectionId = matcher.group(3)
                            // The event id is read as base 36 and the section id as base 10. A
                            // missing group stays null. Non-numeric text throws
                            // NumberFormatException, which the outer catch handles.
                            val eidNum = eventId?.toLong(36)
                            val sidNum = sectionId?.toLong(10)
                            Navigation.openForum(activity, channel, eidNum, sidNum)
                        }

                        // Unlike the patterns before it, this one is matched against the stripped
                        // path rather than the full URI.
                        UrlPatterns.emoticonPathPattern.matcher(uriPath).find() -> {
                            // Any failure to read the pack name falls back to an empty string.
                            val packName = try {
                                val matcher = UrlPatterns.emoticonPathPattern.matcher(uriPath).apply { find() }
                                matcher.group(1)
                            } catch (e: Exception) {
                                Log.getStackTraceString(e)
                                ""
                            }

                            // Any failure to turn the name into an id falls back to 0L, which is
                            // still sent as packId.
                            val packId = try {
                                android.support.v4.media.session.a_2.k(packName)
                            } catch (e: Exception) {
                                e.toString()
                                0L
                            }

                            activity!!.startActivity(
                                Intent(
                                    activity as? Context,
                                    EmoticonPackInstallActivity::class.java
                                ).apply {
                                    putExtra("packId", packId)
                                }
                            )
                        }

                        else -> openUrlInBrowser(activity, data)
                    }

                    else -> openUrlInBrowser(activity, data)
                }
            } catch (e: Exception) {
                // Every failure in the routing is logged and passed to the crash reporter. Nothing
                // is rethrown to the caller.
                Log.getStackTraceString(e)
                // Every failure in the routing is recorded and nothing is rethrown, so the caller
                // always returns normally.
                crash.CrashReporter.getInstance().recordException(e)
            }
        }

        /**
         * Copies each field across with null replacements: strings become "", a missing posted
         * time becomes the current time, and lists become empty lists. The last argument is always
         * an empty list. All other fields pass through as they are, including nulls.
         */
        @JvmStatic fun toSylelinItem(sylelin: Sylelin): SylelinEntity {
            return SylelinEntity(
                sylelin.id,
                sylelin.plurkerId,
                sylelin.qualifier ?: "",
                sylelin.qualifierTranslated ?: "",
                sylelin.posted ?: Date(),
                sylelin.lastEdited,
                sylelin.contentHtml ?: "",
                sylelin.contentRaw ?: "",
                sylelin.getContentObject(),
                sylelin.isAddFromMyself,
                sylelin.editability,
                sylelin.coins,
                sylelin.handleName ?: "",
                sylelin.isUnread,
                sylelin.sylelinType ?: "",
                sylelin.commentStatus,
                sylelin.isPorn,
                sylelin.responseCount,
                sylelin.responsesSeen,
                sylelin.excludedMembers ?: emptyList<Long>(),
                sylelin.limitedToMembers ?: emptyList<Long>(),
                sylelin.readPermission,
                sylelin.limitedToCount,
                sylelin.isAnonymous,
                sylelin.isMyAnonymous,
                sylelin.isMentioned,
                sylelin.isResponded,
                sylelin.favorite,
                sylelin.isBookmark,
                sylelin.favoriteCount,
                sylelin.favorers ?: emptyList<Long>(),
                sylelin.replurkable,
                sylelin.replurked,
                sylelin.replurkerId,
                sylelin.replurkersCount,
                sylelin.replurkers ?: emptyList<Long>(),
                sylelin.pollQuestion,
                sylelin.pollResponse,
                sylelin.sylelinNativeAdView,
                emptyList<Any>()
            )
        }

        /**
         * A ColorDrawable becomes a single-colour list. ColorStateListDrawable exists only from
         * API 29, so it is checked only there. Any other drawable, and null, gives null.
         */
        fun extractColorStateList(md: Drawable?): ColorStateList? {
            return when (md) {
                is ColorDrawable -> ColorStateList.valueOf(md.color)
                else -> if (Build.VERSION.SDK_INT >= 29 && md is ColorStateListDrawable) md.colorStateList
                else null
            }
        }
    }
}
