/*
 * Each instance carries a kind code and a target object, and each method casts target to the one
 * type it expects, so the constructor that built the instance decides which methods can run
 * without a ClassCastException. The int constructor gives kind 16 a LinkedHashSet, which remove
 * needs. Other int kinds get an Api28Impl(12) or LegacyImpl(12), depending on the API level. The
 * boolean constructor gives kind 13 a DispatchBlock, and the LongArray constructor gives kind 20 a
 * growable long list.
 */
package app.dispatch4

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.autofill.AutofillManager
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.d_2
import api28.Api28Impl
import app.inject.BindingProvider
import bounds.IndexErrors
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.o_2
import emoji.EmojiLoader
import emojistate.EmojiInitCallback
import emojistate.ImmutableBooleanState
import eventstore.EventDatabaseHelper
import kotlinx.coroutines.coroutineScope
import legacy.LegacyImpl
import longs.GrowableLongArray
import provider.ActionCallback
import route.NavRoute
import runner.DispatchBlock
import runner.DispatchContinuation
import runner.DispatchFailure
import runner.DispatchScope
import app.common2.StateValue
import viewcompat.ForumSheetHost
import viewcompat.InsetsCompat
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import app.consent.BitmapProcessor
import app.delegate.TaggedDelegate
import app.editor.input2.ImageLoadListener

/*
 * The members of Dispatcher that are library internals nothing in the app calls, kept verbatim out
 * of the build: the constructors of androidx.collection's long list and of the API-level and
 * Compose dispatch blocks, a navigation route set's remove, Material's bottom sheet edge-to-edge
 * insets callback, emoji2's Compose "ready" state, Compose autofill's visibility notice and its
 * dispatch scope run, datatransport's event database provider and the billing library's
 * alternative-billing result callback. No caller constructs them. onImageLoaded repeats what
 * TimelineBackgroundLoader and ProfileBackgroundCallback do as the image loaders' listeners.
 */
class DispatcherInternals : ForumSheetHost, ActionCallback, BindingProvider, activityresult.ResultCallback,
    ImageLoadListener {
    /**
     * Mutable because the boolean and LongArray constructors assign it only after delegating to
     * the primary constructor.
     */
    @JvmField
    var target: Any?

    @JvmField
    val kind: Int

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is ignored, so the target is null and every target-reading method would fail on
     * this instance.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * For example, kind 16 gets a set, while kind 5 on API 30 gets Api28Impl(12) and on API 26
     * gets LegacyImpl(12).
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 16) LinkedHashSet<Any?>()
        else if (Build.VERSION.SDK_INT >= 28) Api28Impl(12)
        else LegacyImpl(12)
    )

    /**
     * The DispatchBlock needs this instance, which cannot be passed inside the delegation call, so
     * target is set afterwards.
     */
    constructor(flag: Boolean) : this(13, null) {
        this.target = DispatchBlock(this, flag)
    }

    /**
     * A null array yields an empty list of capacity 16.
     */
    constructor(values: LongArray?) : this(20, null) {
        target = if (values != null) {
            // The copy keeps later writes to the caller's array out of the list.
            val copy = values.copyOf()

            val list = GrowableLongArray(copy.size)

            // Appends the copied values at the current end, growing the storage by half when needed
            val start = list.size
            // Rejects an insertion index below zero before any storage is touched.
            if (start < 0) {
                IndexErrors.throwIndexOutOfBounds("")
            }
            if (copy.size != 0) {
                val required = copy.size + start
                val current = list.content
                // Grows to the larger of the needed size and 1.5 times the current capacity:
                // capacity 4 with 10 needed gives 10, and capacity 10 with 12 needed gives 15.
                if (current.size < required) {
                    list.content = current.copyOf(Math.max(required, current.size * 3 / 2))
                }
                val content = list.content
                val end = list.size
                // When inserting before the end, the existing tail is first shifted right by the
                // number of new values to open a gap.
                if (start != end) {
                    content.copyInto(content, copy.size + start, start, end)
                }
                copy.copyInto(content, start, 0, copy.size)
                list.size += copy.size
            }

            list

        } else GrowableLongArray(16)
    }
    /**
     * Locks on this instance. The target must be the set built for kind 16.
     */
    @Synchronized
    fun remove(route: NavRoute) {
        val data = target as LinkedHashSet<Any?>
        data.remove(route)
    }
    /**
     * Keeps at most one of this sheet's insets callbacks in behavior.p0 by removing the previous
     * one before adding its replacement.
     */
    override fun onApplyWindowInsets(
        v: View?,
        insets: InsetsCompat
    ): InsetsCompat {
        val data = target as SheetDialog
        val notYetGlobalLayoutEvent = data.insetsCallback
        if (notYetGlobalLayoutEvent != null) {
            data.behavior.p0.remove(notYetGlobalLayoutEvent)
        }
        val callback = InsetsCallback(data.edgeToEdge, insets)
        data.insetsCallback = callback
        // The new callback gets the sheet's current window before it is registered.
        callback.setWindow(data.window)
        val callbacks = data.behavior.p0
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        // The insets are returned unchanged, so nothing is consumed here.
        return insets
    }
    /**
     * When the loader reports state 1, a fixed true state is returned. Otherwise a state built
     * from false is returned, and that same object is handed to an EmojiInitCallback registered
     * with the loader.
     */
    fun readyState(): StateValue {
        val act = EmojiLoader.instance()
        return if (act.loadState() == 1) {
            ImmutableBooleanState(true)
        } else {
            d_2.h(false).also { disposeHandle ->
                act.addInitCallback(EmojiInitCallback(disposeHandle, this))
            }

        }
    }

    fun notifyViewVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        // The (View, int, boolean) overload exists from API 27. Below that, the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val data = target as AutofillManager
            data.notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }


    /**
     * A DispatchFailure owned by this instance ends the call quietly. One owned by anything else
     * propagates.
     */
    suspend fun runSuspending2(index: Int, scope: DispatchScope) {
        try {
            coroutineScope(DispatchContinuation(this@DispatcherInternals, index, scope, null))
        } catch (e: DispatchFailure) {
            if (e.owner !== this@DispatcherInternals) throw e
        }
    }

    /**
     * Creates a new helper on each call from the Context held by the TaggedDelegate target.
     */
    override fun get(): Any? {
        val data = target as TaggedDelegate
        return EventDatabaseHelper(
            data.target as Context,
            "com.google.android.datatransport.events",
            EventDatabaseHelper.SCHEMA_VERSION
        )
    }

    /**
     * The response code is forwarded to the pending notification, if there is one. A non-OK
     * activity result or a nonzero code is logged. The activity finishes in every case.
     */
    override fun onBillingResult(
        outer: Any?
    ) {
        val result = outer as ActivityResult
        val data: ProxyBillingActivityV2 = target as ProxyBillingActivityV2
        val res = o_2.b(result.data, "ProxyBillingActivityV2").responseCode
        val notification = data.v
        notification?.send(res, result.data?.extras)
        if (result.resultCode != Activity.RESULT_OK || res != 0) {
            o_2.e("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode ${result.resultCode} and billing's responseCode: $res")
        }
        data.finish()
    }
    /**
     * Hands the bitmap to a BitmapProcessor together with a kind-13 TaggedDelegate that wraps this
     * instance.
     */
    override fun onImageLoaded(param: Bitmap) {
        BitmapProcessor(param, TaggedDelegate(13, this)).start()
    }


}
