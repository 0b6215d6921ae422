/*
 * Keeps a kind code and two untyped slots, first and second, and implements many unrelated
 * callback interfaces on top of them. Each constructor sets kind and fills the slots, and each
 * method casts the slots back to the types it expects, so a method only works on an instance built
 * for it. One example is digest caching: getOrComputeDigest reads the map in first, falls back to
 * computeDigest using the pool in second, then stores the result. Another is row lookup:
 * findNearestEntry relies on offsetOf and the array sized by the BoundingBox constructor. toString
 * and get branch on kind to choose their output.
 */
package app.common2

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.R0_2
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.internal.measurement.R1_2
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.n_2
import com.sylelin.android.data.bookmark.Tag
import com.sylelin.android.data.sylelin.SylelinListener
import com.sylelin.android.data.sylelin.SylelinResult
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.data.plurker.PlurkerListener
import com.sylelin.android.data.plurker.PlurkerResult
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity
import com.sylelin.android.ui.timeline.PasteViewer
import app.emoticon.EmoticonSheetListener
import app.emoticon.SelectedEmoticon
import app.inject.BindingProvider
import app.forum.article.JoinButtonListener
import app.sylelin.util.ValueSupplier
import bodyconverter.BodyConverter
import cachekey.DigestSink
import contextfactory.ContextBoundService
import contextfactory.ServiceFactory
import converter.SerialFormatHolder
import decoding.Deserializer
import deferred.LazyProvider
import app.blocklist.BoundingBox
import digest.PoolableDigest
import digestfactory.DigestFactory
import emoticonsheet.EmoticonPickerSheet
import evaluation.ScriptState
import eventbus.RetryEventBus
import eventstore.LocalEventStore
import eventstore.StoreConfig
import eventstore.StoreSchema
import forumdialog.ArticleDialog
import hexutil.HexChars
import holders.PairHolder
import http.HttpBody
import http.HttpCall
import http.HttpCallback
import http.HttpRequest
import http.HttpResponse
import httputil.clientName
import httputil.closeQuietly
import httputil.delimiterOffset
import httputil.trimSubstring
import invalidation.TablesCallback
import jsoncodec.JsonCodec
import kotlinx.coroutines.launch
import loadengine.CachingSourceGenerator
import lrucache.SyncMap
import messaging.InlineExecutor
import messaging.ResultUnwrapper
import messaging.RpcClient
import modelload.LoadRequest
import numbers.NumberConversions
import plurkerdata.PlurkerProfile
import pool.DigestHolder
import pools.PoolFactory
import providers.InstanceProvider
import reaction.PlurkTarget
import scatter.HashedMap
import scatter.ObjectListData
import schema.SchemaSupplier
import scrollsync.ScrollSync
import sizing.SizeProvider
import sizing.SizedView
import solver.GoalRow
import solver.Variable
import spans.SpanLookup
import tasks.PendingTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tasks.TaskSource
import uptimeclock.UptimeSource
import viewinsets.InsetsListener
import viewinsets.InsetsSnapshot
import viewinsets.ViewInsetsCompat
import wallclock.TimeSource
import websocket.SocketExtensions
import websocket.SocketSession
import widgetsupport.RetryHost
import widgetsupport.ScrollChangeListener
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Collections
import java.util.Formatter
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * The members of TaggedHolder whose kinds hold library internals the build does not have (Glide's
 * source generator and key digests, OkHttp's web socket, the constraint solver, zxing's PDF417
 * rows, Firebase's cross-process lock and RPC, Compose's multi-value map, the measurement script
 * engine) or screens nothing builds them for (the reaction sheet, the forum join button, the
 * profile settings load). Nothing constructs those kinds; they stay out of the build
 * (tools/left-out.txt).
 */
// Small multi-purpose holder; `kind` selects which of the behaviours below applies.
class TaggedHolderInternals : EmoticonSheetListener, ValueSupplier<Any?>, PlurkerListener, ScrollChangeListener, SizeProvider,
    BindingProvider, DataFetcher.DataCallback<Any>, TaskContinuation, HttpCallback, TaskCompleteListener,
    SylelinListener, BodyConverter, JoinButtonListener, InsetsListener {
    /**
     * Selects the behaviour for toString and get; each constructor sets its own code (17, 11, 7,
     * 5, 29, or the given type).
     */
    @JvmField
    var kind: Int = 0
    /**
     * Untyped slot whose content depends on kind; every method casts it to the type its
     * constructor stored, so a mismatched call throws ClassCastException.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    /**
     * The bounding box is copied, not shared, and fillMissingCorners runs only on the copy, so the
     * caller's box is left unchanged.
     */
    constructor(tree: BoundingBox) {
        this.kind = 17
        first = BoundingBox().apply {
            this.pointA = tree.pointA
            this.pointB = tree.pointB
            this.pointC = tree.pointC
            this.pointD = tree.pointD
            this.image = tree.image
            fillMissingCorners()
        }
        // One slot per column from minX to maxX inclusive; for example, minX 10 and maxX 14 give 5
        // slots, indexed through offsetOf.
        val extension = arrayOfNulls<R0_2>(tree.maxX - tree.minX + 1)
        second = extension
    }

    constructor(row: GoalRow) {
        this.kind = 11
        second = row
    }

    constructor(tables: Array<String>, callback: TablesCallback) {
        this.kind = 7
        second = callback
        this.kind = 7
        first = tables
    }

    constructor(host: RetryHost, retryEventBus: RetryEventBus) {
        this.kind = 5
        second = host
        first = retryEventBus
    }

    constructor(pager: ViewPager) {
        this.kind = 29
        second = pager
        first = Rect()
    }

    /**
     * Each type fills the two slots with the containers its methods expect; type 12 leaves both
     * null, and any type not listed gets two HashedMaps.
     */
    constructor(type: Int) {
        this.kind = type
        when (type) {
            9 -> {
                // Keyed by Int, so runHandlers visits the before and after handlers in ascending
                // key order.
                first = TreeMap<Int, n_2>()
                second = TreeMap<Int, n_2>()
            }
            12 -> {
            }
            14 -> {
                first = AtomicReference(ConcurrentHashMap<Any, Any>())
                second = AtomicLong()
            }
            22 -> {
                // The cache and digest pool that getOrComputeDigest and computeDigest rely on.
                first = SyncMap(1000L)
                second = PoolFactory.threadSafe(10, DigestFactory())
            }
            26 -> {
                val lookup = SpanLookup.DEFAULT
                first = SparseIntArray()
                second = lookup
            }
            else -> {
                first = HashedMap()
                second = HashedMap()
            }
        }
    }

    /**
     * The pending sylelin id is set while the sheet is shown and cleared again in onDismiss.
     */
    override fun onSheetShown() {
        // Publishes the sylelin id to the repository shared with onDismiss, which resets the same
        // value to null.
        val viewModel = (first as EmoticonPickerSheet).actionViewModel
        val sylelinId = (second as PlurkTarget).sylelinId
        val repository = viewModel.repository
        repository.pendingSylelinId.value = sylelinId
    }

    override fun onEmoticonSelected(emoticon: SelectedEmoticon) {
        val viewModel = (first as EmoticonPickerSheet).reactionViewModel
        val sylelinId = (second as PlurkTarget).sylelinId
        // The send runs in viewModelScope, so it is tied to the view model's lifetime and not to
        // this callback.
        viewModel.viewModelScope.launch {
            viewModel.sendReaction(emoticon, sylelinId)
        }
    }

    override fun onDismiss() {
        (first as EmoticonPickerSheet).actionViewModel.repository.pendingSylelinId.value = null
    }

    override fun onJoinButtonClick() {
        val actions = (first as ArticleDialog).forumActions
        val forumId = (second as ArticleEntity).forumId
        // A null forum id is passed on as -1L rather than skipped.
        actions.joinForum(forumId ?: -1L)
    }

    override fun onLoadFailed(e: Exception) {
        val generator = second as CachingSourceGenerator
        val request = first as LoadRequest
        val active = generator.activeLoad
        // The identity check drops failures from a load that is no longer the generator's active
        // one, so stale fetches never reach the callback.
        if (active != null && active === request) {
            val fetcher = request.fetcher
            generator.callback.onFetchFailed(generator.cacheKey, e, fetcher, fetcher.dataSource)
        }
    }

    override fun onDataReady(data: Any?) {
        val generator = second as CachingSourceGenerator
        val request = first as LoadRequest
        val active = generator.activeLoad
        if (active != null && active === request) {
            val policy = generator.helper.cachePolicy
            // Non-null data whose source the cache policy accepts is parked in pendingData and the
            // generator is rescheduled; any other result, including null data, goes straight to
            // onFetchReady.
            if (data != null && policy.isDataCacheable(request.fetcher.dataSource)) {
                generator.pendingData = data
                generator.callback.reschedule(2)
            } else {
                val fetcher = request.fetcher
                generator.callback.onFetchReady(request.sourceKey, data, fetcher, fetcher.dataSource, generator.cacheKey)
            }
        }
    }

    /**
     * Kind 3 builds a context-bound service from the context in the PairHolder and a provider-made
     * factory; every other kind builds a LocalEventStore whose schema and lazy provider come from
     * the slots.
     */
    override fun get(): Any? {
        when (kind) {
            3 -> {
                val context = (first as PairHolder).primary as Context
                val factory = (second as InstanceProvider).get()
                return ContextBoundService(context, factory as ServiceFactory)
            }
            else -> {
                val wallClock = TimeSource(23)
                val uptimeClock = UptimeSource(23)
                val config = StoreConfig.DEFAULT
                val schema = (first as SchemaSupplier).get()
                return LocalEventStore(wallClock, uptimeClock, config, schema as StoreSchema, second as LazyProvider)
            }
        }
    }

    override fun getExtraSpace(): Int {
        return (second as SizedView).extraSpace
    }

    override fun getSpacing(): Int {
        return (second as SizedView).spacing
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // A stored height of 0 means no explicit height, so the params fall back to WRAP_CONTENT;
        // width is always MATCH_PARENT.
        val layoutHeight = (second as SizedView).layoutHeight
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (layoutHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT else layoutHeight
        )
    }

    override fun getHeight(): Int {
        val view = second as SizedView
        val layoutHeight = view.layoutHeight
        val anchor: View = (first as PairHolder).primary as SizedView
        // -1 is MATCH_PARENT: the height is the parent's height minus the parent's vertical
        // padding and the view's vertical margins. For example, 800 − (16+16) − (8+8) = 752. A
        // detached view, or a parent that wraps its content, falls back to the anchor's measured
        // height.
        if (layoutHeight == -1) {
            if (view.parent !is View) {
                return anchor.measuredHeight
            }
            val parent = view.parent as View
            val parentLayoutParams = parent.layoutParams
            if (parentLayoutParams != null && parentLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return anchor.measuredHeight
            }
            val padding = parent.paddingTop + parent.paddingBottom
            val params = view.layoutParams
            val margin = if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin + params.bottomMargin
            } else {
                0
            }
            return parent.height - margin - padding
        }
        // An explicit positive height is returned as is; 0 and WRAP_CONTENT (-2) use the anchor's
        // measured height.
        if (layoutHeight != 0 && layoutHeight != -2) {
            return layoutHeight
        }
        return anchor.measuredHeight
    }

    /**
     * Follows the same rule as the MATCH_PARENT branch of getHeight, applied horizontally: parent
     * width minus horizontal padding and margins. It falls back to the holder's width when there
     * is no View parent or the parent wraps its width.
     */
    override fun getWidth(): Int {
        val view: View = second as SizedView
        val holder = first as PairHolder
        if (view.parent !is View) {
            return holder.getWidth()
        }
        val parent = view.parent as View
        val layoutParams = parent.layoutParams
        if (layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return holder.getWidth()
        }
        val padding = parent.paddingLeft + parent.paddingRight
        val params = view.layoutParams
        val margin = if (params is ViewGroup.MarginLayoutParams) {
            params.leftMargin + params.rightMargin
        } else {
            0
        }
        return parent.width - margin - padding
    }

    // Collects the smallest insets used by any child and consumes only those
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val applied = ViewInsetsCompat.applyInsets(view, insets)
        // Once the pager itself has consumed the insets, the children are not visited.
        if (applied.impl.isConsumed()) {
            return applied
        }
        // The Rect is reused on every call and starts from the pager's own insets. Each child can
        // only lower a side, so if the pager has top 50 and one child reports top 0, the result's
        // top is 0.
        val rect = first as Rect
        rect.left = applied.leftInset()
        rect.top = applied.topInset()
        rect.right = applied.rightInset()
        rect.bottom = applied.bottomInset()
        val pager: ViewGroup = second as ViewPager
        val childCount = pager.childCount
        for (i in 0 until childCount) {
            val childInsets = ViewInsetsCompat.dispatchInsets(pager.getChildAt(i), applied)
            rect.left = Math.min(childInsets.leftInset(), rect.left)
            rect.top = Math.min(childInsets.topInset(), rect.top)
            rect.right = Math.min(childInsets.rightInset(), rect.right)
            rect.bottom = Math.min(childInsets.bottomInset(), rect.bottom)
        }
        return applied.withInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun onComplete(task: PendingTask) {
        ((second as RetryEventBus).pending as MutableMap<Any?, Any?>).remove(first as TaskSource)
    }

    override fun then(task: PendingTask): Any? {
        val client = first as RpcClient
        var result = task
        // Only a successful result whose bundle contains "google.messenger" triggers a second send
        // of the bundle in second, unwrapped through the inline executor. Any other outcome
        // returns the original task unchanged.
        if (task.isSuccessful()) {
            val bundle = task.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.send(second as Bundle).onSuccessTask(InlineExecutor.INSTANCE, ResultUnwrapper.INSTANCE)
            }
        }
        return result
    }

    fun computeDigest(f: DigestSink): String {
        // The pooled digest must be released on every path, so release sits in finally even though
        // the hex conversion returns from inside the synchronized block.
        val p = (second as DigestHolder).acquire() as PoolableDigest
        try {
            f.update(p.messageDigest)
            val digest = p.messageDigest.digest()
            // HexChars.buffer is shared, so filling it and building the String happen under its
            // lock; the String copies the whole buffer.
            synchronized(HexChars.buffer) {
                for (i in digest.indices) {
                    val b = digest[i].toInt()
                    // The high nibble goes to the even index and the low nibble to the odd index;
                    // masking with 0x0f keeps the index in 0..15 even for negative bytes.
                    HexChars.buffer[i * 2] = HexChars.hexDigits[b ushr 4 and 0x0f]
                    HexChars.buffer[i * 2 + 1] = HexChars.hexDigits[b and 0x0f]
                }
                return String(HexChars.buffer)
            }
        } finally {
            (second as DigestHolder).release(p)
        }
    }

    /**
     * Returns the codeword for the row, or the closest non-null one within 4 positions, checking
     * before before after at each distance.
     */
    fun findNearestEntry(imageRow: Int): R0_2? {
        val codewords = second as Array<R0_2?>
        val codeword = codewords[offsetOf(imageRow)]
        if (codeword != null) {
            return codeword
        }
        // Try the exact row first, then look at nearby rows
        for (i in 1 until 5) {
            // For example, with minX 10 and imageRow 12 the start offset is 2; the search then
            // tries 1 and 3, then 0 and 4, skipping indexes outside the array.
            val before = offsetOf(imageRow) - i
            if (before >= 0) {
                val nearby = codewords[before]
                if (nearby != null) {
                    return nearby
                }
            }
            val after = offsetOf(imageRow) + i
            if (after < codewords.size) {
                val nearby = codewords[after]
                if (nearby != null) {
                    return nearby
                }
            }
        }
        return null
    }

    fun getOrComputeDigest(f: DigestSink): String {
        // Lookup and store each hold the map's lock, but the digest is computed outside it, so two
        // threads can compute the same key at once. Both then put equal strings, and the later put
        // overwrites the earlier one.
        var digest = synchronized(first as SyncMap) {
            (first as SyncMap).get(f) as String?
        }
        if (digest == null) {
            digest = computeDigest(f)
        }
        val result: String = digest
        synchronized(first as SyncMap) {
            (first as SyncMap).put(f, result)
            return result
        }
    }

    fun offsetOf(position: Int): Int {
        // Converts an image column to an array index; any position below minX gives a negative
        // index.
        return position - (first as BoundingBox).minX
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        (first as SocketSession).failWebSocket(e, null)
    }

    override fun onPlurkerFinish(result: PlurkerResult) {
        val profile = first as PlurkerProfile
        val settings = profile.settings
        // Only settings.loaded changes; the updated profile goes to the view model and, converted
        // to a Plurker, becomes the controller's current plurker before the header is redrawn.
        val updated = profile.copy(settings = settings.copy(loaded = true))
        val activity = second as PlurkerTimelineActivity
        val viewModel = activity.viewModel
        viewModel.profile.value = updated
        val controller = activity.viewController
        controller.currentPlurker = Plurker.from(updated)
        controller.updateHeader()
    }

    /**
     * Failure and cancellation leave the profile and header as they are.
     */
    override fun onPlurkerFail(result: PlurkerResult) {
    }

    override fun onPlurkerCancel(result: PlurkerResult) {
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val exchange = response.exchange
        // If the upgrade check or stream creation throws IOException, the socket fails, the
        // response is closed, the exchange body is marked complete, and nothing below runs.
        val streams = try {
            (first as SocketSession).checkUpgradeSuccess(response, exchange)
            exchange!!.newWebSocketStreams()
        } catch (e: IOException) {
            (first as SocketSession).failWebSocket(e, response)
            closeQuietly(response)
            exchange?.bodyComplete(true, true, null)
            return
        }
        // Parse the negotiated permessage-deflate parameters
        val headers = response.headers
        val size = headers.size()
        var perMessageDeflate = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null
        var unexpectedValues = false
        for (i in 0 until size) {
            if (headers.name(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                val header = headers.value(i)
                // Each comma-separated extension is split at ';' into a token and its parameters,
                // and pos moves one past each delimiter. For "permessage-deflate;
                // server_max_window_bits=10" the token is permessage-deflate and one parameter
                // with value "10" follows.
                var pos = 0
                while (pos < header.length) {
                    val extensionEnd = delimiterOffset(header, ',', pos)
                    val extensionTokenEnd = delimiterOffset(header, ';', pos, extensionEnd)
                    val extensionToken = trimSubstring(header, pos, extensionTokenEnd)
                    pos = extensionTokenEnd + 1
                    if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                        // A second permessage-deflate entry counts as unexpected, but parsing goes
                        // on and the later entry's parameters are still read.
                        if (perMessageDeflate) {
                            unexpectedValues = true
                        }
                        while (pos < extensionEnd) {
                            val parameterEnd = delimiterOffset(header, ';', pos, extensionEnd)
                            val equalsIndex = delimiterOffset(header, '=', pos, parameterEnd)
                            val name = trimSubstring(header, pos, equalsIndex)
                            var value: String?
                            if (equalsIndex < parameterEnd) {
                                value = trimSubstring(header, equalsIndex + 1, parameterEnd)
                                // A value wrapped in double quotes, such as "\"10\"", is unquoted
                                // to 10; a lone quote character is left as it is.
                                if (value.length >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                                    value = value.substring(1, value.length - 1)
                                }
                            } else {
                                value = null
                            }
                            pos = parameterEnd + 1
                            if (name.equals("client_max_window_bits", ignoreCase = true)) {
                                if (clientMaxWindowBits != null) {
                                    unexpectedValues = true
                                }
                                // A value missing or not parsing as an integer leaves the field
                                // null and falls through to mark the header unexpected.
                                clientMaxWindowBits = value?.toIntOrNull()
                                if (clientMaxWindowBits != null) {
                                    continue
                                }
                            } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {
                                if (clientNoContextTakeover) {
                                    unexpectedValues = true
                                }
                                // These flags take no value, so "client_no_context_takeover=1"
                                // still sets the flag but also marks the header unexpected.
                                if (value != null) {
                                    unexpectedValues = true
                                }
                                clientNoContextTakeover = true
                                continue
                            } else if (name.equals("server_max_window_bits", ignoreCase = true)) {
                                if (serverMaxWindowBits != null) {
                                    unexpectedValues = true
                                }
                                serverMaxWindowBits = value?.toIntOrNull()
                                if (serverMaxWindowBits != null) {
                                    continue
                                }
                            } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {
                                if (serverNoContextTakeover) {
                                    unexpectedValues = true
                                }
                                if (value != null) {
                                    unexpectedValues = true
                                }
                                serverNoContextTakeover = true
                                continue
                            }
                            // Reached for unknown parameter names and for window-bits values that
                            // are not integers.
                            unexpectedValues = true
                        }
                        perMessageDeflate = true
                        continue
                    }
                    // Any extension token other than permessage-deflate marks the header
                    // unexpected.
                    unexpectedValues = true
                }
            }
        }
        val extensions = SocketExtensions(
            perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover,
            serverMaxWindowBits, serverNoContextTakeover, unexpectedValues
        )
        (first as SocketSession).extensions = extensions
        // The session is closed with 1010 on anything unexpected, on any client_max_window_bits at
        // all, or on a server window size outside 8..15. The queue is cleared and close called
        // under the session lock, and setup still goes on below.
        if (unexpectedValues || clientMaxWindowBits != null ||
            (serverMaxWindowBits != null && serverMaxWindowBits !in 8..15)
        ) {
            val session = first as SocketSession
            synchronized(session) {
                session.messageQueue.clear()
                session.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }
        try {
            // The thread or log name combines the client name with the request URL after redact().
            val name = clientName + " WebSocket " + (second as HttpRequest).url.redact()
            (first as SocketSession).initReaderAndWriter(name, streams)
            val session = first as SocketSession
            session.listener.onOpen(session, response)
            (first as SocketSession).loopReader()
        } catch (e: Exception) {
            (first as SocketSession).failWebSocket(e, null)
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Each scroll of v is passed to ScrollSync together with the two views held in the slots.
        ScrollSync.update(v, first as View, second as View)
    }

    /**
     * Releases the lock before closing its channel; any IOException from either step is logged and
     * not rethrown.
     */
    fun releaseFileLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (ex: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex)
        }
    }

    /**
     * Returns normally only when the key is absent or its list is empty. A non-list value or a
     * non-null first item throws ClassCastException, and a null first item throws
     * NullPointerException.
     */
    fun checkValueFor(key: ValueKey) {
        val value = (second as HashedMap).get(key)
        if (value != null) {
            if (value !is ObjectListData) {
                throw ClassCastException()
            }
            val items = value.items
            if (value.count > 0) {
                if (items[0] == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                }
                throw ClassCastException()
            }
        }
    }

    // Runs the "before" handlers, restoring the event state when one returns 2 or nothing numeric,
    // then runs the "after" handlers
    fun runHandlers(state: ScriptState, event: c_2) {
        val wrapped = R1_2(event)
        val before = first as TreeMap<Int, n_2>
        for (key in before.keys) {
            // A snapshot is cloned before each handler so that only that handler's changes are
            // undone.
            val snapshot = event.b.clone()
            val result = before[key]!!.b(state, Collections.singletonList(wrapped))
            val code = if (result is h_2) {
                NumberConversions.toInt(result.t)
            } else {
                -1
            }
            // Codes other than 2 and -1 keep the handler's changes; 2, or a result that is not an
            // h_2 (giving -1), puts the snapshot back. A handler whose h_2 converts to -1 is also
            // rolled back.
            if (code != 2 && code != -1) {
                continue
            }
            event.b = snapshot
        }
        val after = second as TreeMap<Int, n_2>
        for (key in after.keys) {
            // After-handlers always keep their changes; their results are converted but discarded.
            val result = after[key]!!.b(state, Collections.singletonList(wrapped))
            if (result is h_2) {
                NumberConversions.toInt(result.t)
            }
        }
    }

    override fun toString(): String {
        var index = 0
        when (kind) {
            11 -> {
                // Prints "[ ", the first nine strength values of first followed by spaces, then "]
                // " and the variable; a null first gives "[ ] null".
                val variable = first as Variable?
                var text = "[ "
                if (variable != null) {
                    while (index < 9) {
                        text = text + (first as Variable).strengthVector[index] + " "
                        index++
                    }
                }
                return text + "] " + (first as Variable?)
            }
            17 -> {
                val formatter = Formatter()
                val codewords = second as Array<R0_2?>
                var row = 0
                // One line per array slot, numbered from 0: an empty slot prints only its number
                // and a bar, and a filled one prints its f and e fields on either side of the bar.
                for (codeword in codewords) {
                    if (codeword == null) {
                        formatter.format("%3d:    |   %n", row)
                        row++
                    } else {
                        formatter.format("%3d: %3d|%3d%n", row, codeword.f, codeword.e)
                        row++
                    }
                }
                val text = formatter.toString()
                formatter.close()
                return text
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun acquireFileLock(context: Context): TaggedHolder? {
            var fileLock: FileLock? = null
            var fileChannel: FileChannel? = null
            return try {
                // Uses "generatefid.lock" in the app's files directory as the lock file; lock()
                // blocks until this process holds an exclusive lock on it.
                val lockDir = File(context.filesDir, "generatefid.lock")
                val randomAccessFile = RandomAccessFile(lockDir, "rw")
                fileChannel = randomAccessFile.getChannel()
                fileLock = fileChannel.lock()
                // Returns a TaggedHolder built with kind 15, the channel and the lock.
                TaggedHolder(15, fileChannel, fileLock)
            } catch (ex: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are absorbed; any other
                // throwable propagates, and no cleanup runs for it.
                if (ex !is IOException && ex !is Error && ex !is OverlappingFileLockException) {
                    throw ex
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", ex)

                // Cleanup releases whatever was acquired before the failure, ignores close errors,
                // and returns null so the caller proceeds without the lock.
                if (fileLock != null) {
                    try {
                        fileLock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close()
                    } catch (ignored: IOException) {
                    }
                }
                null
            }
        }
    }
}
