/*
 * Gives one class many unrelated callback roles, each working on the single target field:
 * pull-to-refresh state changes and spinner moves, QR bit-matrix decoding, AppCompat menu and
 * toolbar callbacks, CoordinatorLayout insets, a font content-provider query, a connection result,
 * a ViewPager2 page step, draw-scope transforms, emoticon insertion, list selection and tag
 * removal. Most methods cast target to the type their role needs, so calling a method on an
 * instance set up for another role ends in a ClassCastException. The type field picks the initial
 * target in the first constructor and picks branches in the menu callbacks c and e. The Uri
 * constructor acquires a content provider client that f queries and close releases, so close must
 * follow the last query.
 */
package app.blocklist

import A1.T0_2
import F4.S_2
import android.animation.ValueAnimator
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.W_2
import androidx.recyclerview.widget.o0_2
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.ConnectionResult
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.sylelin.android.data.bookmark.Tag
import com.sylelin.android.data.emoticon.EmosImageSpan
import editor.EmoticonListener
import editor.SpanInserter
import emoticon.EmoticonPanel
import selection.SelectionAdapter
import tag.TagListener
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The members R8 merged into DispatchListener that are library internals the build does not have
 * (SmartRefreshLayout's state and spinner moves, zxing's QR decoder, the AppCompat menu and toolbar
 * callbacks, CoordinatorLayout's insets, the fonts provider client, Play services' connection
 * result, ViewPager2's page action, Compose's draw-scope transforms), and app callbacks whose
 * owners the tree does not have (EmoticonPanel, SelectionAdapter, TagEditor). Nothing constructs
 * DispatchListener for them; they stay out of the build (tools/left-out.txt).
 */
class DispatchListenerInternals : U7.a_2, p.v_2, p.i_2, F3.a_2, A1.A_2, o4.d_2, q7.a_2,
    EmoticonListener, B1.s_2, TagListener, AutoCloseable {

    /**
     * Fixed at construction: the Int constructor stores its argument and the Uri constructor
     * stores 29. Only c and e read it, choosing the AppCompat panel branch for 3, the
     * ActionMenuView branch for 18 and the Toolbar branch for any other value.
     */
    @JvmField
    val type: Int

    /**
     * The one object each role works on; it is public and mutable, so roles whose target the
     * constructors do not create (Toolbar, CoordinatorLayout, SelectionAdapter and others) depend
     * on it being assigned after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Needs target to be an EmoticonPanel; the picked drawable is wrapped in an EmosImageSpan
     * carrying its name and handed to the panel's span inserter, which decides where it goes.
     */
    override fun onEmoticonPicked(name: String, drawable: Drawable) { // from EmoticonListener
        val span = EmosImageSpan(name, drawable)
        ((target as EmoticonPanel).spanInserter as SpanInserter).insertSpan(span)
    }

    /**
     * Chooses by ordinal whether a requested state becomes the main state (sr.t) or is only
     * recorded as the vice state (setViceState). Pull-down states need sr.P0.x false and
     * sr.q(sr.U) true; pull-up states need sr.q(sr.V) and more. Ordinals with no branch, such as 8
     * or anything from 13 up, go straight to sr.t.
     */
    fun onRefreshStateChanged(state: wc.b_2) {
        val sr = target as uc.g_2

        // Branches on the ordinal, not the constants, so reordering the constants of wc.b_2
        // changes which branch a state takes.
        when (state.ordinal) {
            0 -> {
                val current = sr.P0
                // A request for None only sets None while sr.u is 0 and the state is not None
                // already; with sr.u nonzero it calls createAnimator(0) instead, and with sr.u 0
                // and state None nothing happens.
                if (current != wc.b_2.None && sr.u == 0) {
                    sr.t(wc.b_2.None)
                } else if (sr.u != 0) {
                    createAnimator(0)
                }
            }
            1 -> if (!sr.P0.x && sr.q(sr.U)) {
                sr.t(wc.b_2.PullDownToRefresh)
            } else {
                sr.setViceState(wc.b_2.PullDownToRefresh)
            }
            // Pull-up requests also need sr.P0.y false and at least one of p0, d0, q0 false; with
            // all three true, PullUpToLoad is only recorded as the vice state.
            2 -> if (sr.q(sr.V)
                && !sr.P0.x
                && !sr.P0.y
                && (!sr.p0 || !sr.d0 || !sr.q0)
            ) {
                sr.t(wc.b_2.PullUpToLoad)
            } else {
                sr.setViceState(wc.b_2.PullUpToLoad)
            }
            // A cancel that is applied is followed at once by a None request, so the None branch
            // above runs on the state just set.
            3 -> if (!sr.P0.x && sr.q(sr.U)) {
                sr.t(wc.b_2.PullDownCanceled)
                onRefreshStateChanged(wc.b_2.None)
            } else {
                sr.setViceState(wc.b_2.PullDownCanceled)
            }
            // Unlike ordinals 2 and 6, this pull-up cancel does not check sr.P0.y.
            4 -> if (sr.q(sr.V) && !sr.P0.x && (!sr.p0 || !sr.d0 || !sr.q0)) {
                sr.t(wc.b_2.PullUpCanceled)
                onRefreshStateChanged(wc.b_2.None)
            } else {
                sr.setViceState(wc.b_2.PullUpCanceled)
            }
            5 -> if (!sr.P0.x && sr.q(sr.U)) {
                sr.t(wc.b_2.ReleaseToRefresh)
            } else {
                sr.setViceState(wc.b_2.ReleaseToRefresh)
            }
            6 -> if (sr.q(sr.V)
                && !sr.P0.x
                && !sr.P0.y
                && (!sr.p0 || !sr.d0 || !sr.q0)
            ) {
                sr.t(wc.b_2.ReleaseToLoad)
            } else {
                sr.setViceState(wc.b_2.ReleaseToLoad)
            }
            7 -> if (!sr.P0.x && sr.q(sr.U)) {
                sr.t(wc.b_2.ReleaseToTwoLevel)
            } else {
                sr.setViceState(wc.b_2.ReleaseToTwoLevel)
            }
            9 -> if (!sr.P0.x && sr.q(sr.U)) {
                sr.t(wc.b_2.RefreshReleased)
            } else {
                sr.setViceState(wc.b_2.RefreshReleased)
            }
            10 -> if (!sr.P0.x && sr.q(sr.V)) {
                sr.t(wc.b_2.LoadReleased)
            } else {
                sr.setViceState(wc.b_2.LoadReleased)
            }
            // Refreshing and loading are not passed to sr.t; they go through setStateRefreshing
            // and setStateLoading with true.
            11 -> sr.setStateRefreshing(true)
            12 -> sr.setStateLoading(true)
            else -> sr.t(state)
        }
    }

    /**
     * Calls d on target's b.t, then, holding the monitor of target's g, calls g.j() only when g.t
     * is true, and finally posts an f3.g_2 built from this and the result through target's h, so
     * that part runs after this method returns.
     */
    override fun v(result: q7.b_2) {
        (target as q7.i_2).b.t.d()
        val lock = (target as q7.i_2).g
        synchronized(lock) {
            if (lock.t) lock.j()
        }
        (target as q7.i_2).h.post(f3.g_2(12, this, result, false))
    }

    /**
     * Applies a new spinner offset: positive is a pull down, negative a pull up. The offset is
     * stored in sr.u, state requests are sent through sr.O0 while dragging, the content is moved
     * through sr.L0, and the header and footer are translated or stretched and told how far they
     * are pulled.
     */
    fun onScrollMoved(offset: Int, isDragging: Boolean) {
        val sr = target as uc.g_2
        // nothing to do when the spinner did not move and neither header nor footer asks for updates
        if (sr.u == offset) {
            val header = sr.J0
            if (header == null || !(header as zc.a_2).b()) {
                val footer = sr.K0
                if (footer == null || !(footer as zc.a_2).b()) {
                    return
                }
            }
        }
        // The offset before this call; the branches below use its sign to tell whether the spinner
        // just crossed zero.
        val lastSpinner = sr.u
        sr.u = offset
        if (isDragging) {
            val viceState = sr.Q0
            if (viceState.w || viceState.x) {
                val refreshRate = sr.G0
                // A rate below 10 is a multiple of the header height, otherwise pixels: G0 1.5
                // with y0 100 gives 150, so an offset of 160 asks for ReleaseToRefresh unless the
                // state is ReleaseToTwoLevel already; G0 200 means 200 pixels.
                if (offset > (if (refreshRate < 10f) refreshRate * sr.y0 else refreshRate)) {
                    if (sr.P0 != wc.b_2.ReleaseToTwoLevel) {
                        sr.O0.onRefreshStateChanged(wc.b_2.ReleaseToRefresh)
                    }
                } else {
                    val loadRate = sr.H0
                    // The pull-up threshold uses H0 and A0 the same way on -offset; while p0 is
                    // true no load state is requested, and an offset of 0 requests nothing.
                    if (-offset > (if (loadRate < 10f) loadRate * sr.A0 else loadRate) && !sr.p0) {
                        sr.O0.onRefreshStateChanged(wc.b_2.ReleaseToLoad)
                    } else if (offset < 0 && !sr.p0) {
                        sr.O0.onRefreshStateChanged(wc.b_2.PullUpToLoad)
                    } else if (offset > 0) {
                        sr.O0.onRefreshStateChanged(wc.b_2.PullDownToRefresh)
                    }
                }
            }
        }
        // Spinner styles are compared by identity with this instance throughout the method.
        val translateStyle = wc.c_2.c
        if (sr.L0 != null) {
            var contentSpinner: Int
            var successAnimAndTrigger: Boolean
            // Picks how far the content moves and whether it moves: it follows the offset only
            // when sr.r allows it for that side. Otherwise it is put back to 0, but only when the
            // spinner just came from the other side; e.g. offset 30 after -20 with the header not
            // following moves the content to 0.
            if (offset >= 0) {
                if (sr.r(sr.b0, sr.J0)) {
                    contentSpinner = offset
                    successAnimAndTrigger = true
                } else if (lastSpinner >= 0) {
                    contentSpinner = 0
                    successAnimAndTrigger = false
                } else {
                    contentSpinner = 0
                    successAnimAndTrigger = true
                }
            } else {
                contentSpinner = 0
                successAnimAndTrigger = false
            }
            // An offset of 0 passes both blocks, so the footer check can override the header
            // result.
            if (offset <= 0) {
                if (sr.r(sr.c0, sr.K0)) {
                    contentSpinner = offset
                    successAnimAndTrigger = true
                } else if (lastSpinner > 0) {
                    contentSpinner = 0
                    successAnimAndTrigger = true
                }
            }
            // Nothing below this point runs for the content when neither side asked to move it.
            if (successAnimAndTrigger) {
                sr.L0.d(contentSpinner, sr.L, sr.M)
                // With p0, q0 and d0 all true, a translate-style footer of type vc.b_2 is shifted
                // by the content offset clamped at 0, so a negative content offset leaves it at 0.
                if (sr.p0 && sr.q0 && sr.d0) {
                    val footer = sr.K0
                    if (footer is vc.b_2 && (footer as zc.a_2).getSpinnerStyle() === translateStyle && sr.q(sr.V)) {
                        (sr.K0 as zc.a_2).getView().setTranslationY(Math.max(0, contentSpinner).toFloat())
                    }
                }
                // A fixed-style header or footer, or a nonzero S0 or T0, is drawn with the
                // content, so the view is invalidated when the move touches that side or leaves
                // it.
                val fixedHeader = sr.W && sr.J0 != null && (sr.J0 as zc.a_2).getSpinnerStyle() === wc.c_2.d || sr.S0 != 0
                val fixedFooter = sr.a0 && sr.K0 != null && (sr.K0 as zc.a_2).getSpinnerStyle() === wc.c_2.d || sr.T0 != 0
                if (fixedHeader && (contentSpinner >= 0 || lastSpinner > 0)
                    || fixedFooter && (contentSpinner <= 0 || lastSpinner < 0)
                ) {
                    sr.invalidate()
                }
            }
        }
        if ((offset >= 0 || lastSpinner > 0) && sr.J0 != null) {
            val pullDownYOffset = Math.max(offset, 0)
            val headerHeight = sr.y0
            val maxDragRate = sr.E0
            // Same rate rule as the trigger: E0 2.5 with a header height of 100 allows 250 pixels
            // of drag.
            val maxDragHeight = (if (maxDragRate < 10f) maxDragRate * headerHeight else maxDragRate).toInt()
            val triggerRate = sr.G0
            // Example: an offset of 75 with G0 1.0 and a header height of 100 gives 0.75.
            val pullDownPercent = pullDownYOffset * 1.0f / (if (triggerRate < 10f) triggerRate * headerHeight else triggerRate)
            // Updates also run while the state is RefreshFinish and no drag is going on, so the
            // header follows the offset while that state lasts, when sr.q(sr.U) may be false.
            if (sr.q(sr.U) || sr.P0 === wc.b_2.RefreshFinish && !isDragging) {
                // sr.u already holds the new offset here, so this only asks whether the offset
                // changed.
                if (lastSpinner != sr.u) {
                    val header = sr.J0 as zc.a_2
                    // A translate-style header is moved without relayout; a style whose b is true
                    // is re-measured and laid out at the spinner height instead.
                    if (header.getSpinnerStyle() === translateStyle) {
                        header.getView().setTranslationY(sr.u.toFloat())
                        if (sr.S0 != 0 && sr.M0 != null && !sr.r(sr.b0, sr.J0)) {
                            sr.invalidate()
                        }
                    } else if (header.getSpinnerStyle().b) {
                        // stretch the header to the current spinner height
                        val headerView = header.getView()
                        val layoutParams = headerView.getLayoutParams()
                        val mlp =
                            if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else uc.g_2.c1
                        // Exact height is sr.u less the vertical margins, never below 0: sr.u 120
                        // with margins 10 and 10 gives 100. Params without margins use uc.g_2.c1
                        // instead.
                        headerView.measure(
                            MeasureSpec.makeMeasureSpec(headerView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(
                                Math.max(sr.u - mlp.bottomMargin - mlp.topMargin, 0),
                                MeasureSpec.EXACTLY
                            )
                        )
                        val l = mlp.leftMargin
                        // The header's top is pushed down by sr.C0 on top of its top margin.
                        val t = mlp.topMargin + sr.C0
                        headerView.layout(
                            l,
                            t,
                            headerView.getMeasuredWidth() + l,
                            headerView.getMeasuredHeight() + t
                        )
                    }
                    // Every call passes the raw offset, the fraction of the trigger distance, the
                    // height and the drag limit, so the header can draw its own progress.
                    header.f(isDragging, pullDownPercent, pullDownYOffset, headerHeight, maxDragHeight)
                }
                // While dragging, a header that answers true to b() gets the touch x and its share
                // of the width: sr.C 540 on a 1080 wide view gives 0.5. A zero width is replaced
                // by 1 to avoid dividing by zero.
                if (isDragging && (sr.J0 as zc.a_2).b()) {
                    val touchX = sr.C.toInt()
                    val width = sr.width
                    val percentX = sr.C / (if (width == 0) 1 else width)
                    (sr.J0 as zc.a_2).d(touchX, percentX, width)
                }
            }
        }
        // Mirrors the header block for the footer with the offset negated: an offset of -60
        // becomes a pull-up of 60.
        if ((offset <= 0 || lastSpinner < 0) && sr.K0 != null) {
            val pullUpYOffset = -Math.min(offset, 0)
            val footerHeight = sr.A0
            val maxDragRate = sr.F0
            val maxDragHeight = (if (maxDragRate < 10f) maxDragRate * footerHeight else maxDragRate).toInt()
            val triggerRate = sr.H0
            val pullUpPercent = pullUpYOffset * 1.0f / (if (triggerRate < 10f) triggerRate * footerHeight else triggerRate)
            // As for the header, updates also run during LoadFinish when no drag is going on.
            if (sr.q(sr.V) || sr.P0 === wc.b_2.LoadFinish && !isDragging) {
                if (lastSpinner != sr.u) {
                    val footer = sr.K0 as zc.a_2
                    if (footer.getSpinnerStyle() === translateStyle) {
                        footer.getView().setTranslationY(sr.u.toFloat())
                        if (sr.T0 != 0 && sr.M0 != null && !sr.r(sr.c0, sr.K0)) {
                            sr.invalidate()
                        }
                    } else if (footer.getSpinnerStyle().b) {
                        // stretch the footer to the current spinner height, anchored at the bottom
                        val footerView = footer.getView()
                        val layoutParams = footerView.getLayoutParams()
                        val mlp =
                            if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else uc.g_2.c1
                        // The footer is sized from -sr.u, the same margin rule applying.
                        footerView.measure(
                            MeasureSpec.makeMeasureSpec(footerView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(
                                Math.max(-sr.u - mlp.bottomMargin - mlp.topMargin, 0),
                                MeasureSpec.EXACTLY
                            )
                        )
                        val l = mlp.leftMargin
                        // The footer is anchored at the bottom: its bottom edge sits D0 above the
                        // measured height plus the top margin, and its top is that edge less its
                        // measured height.
                        val bottom = sr.measuredHeight + mlp.topMargin - sr.D0
                        footerView.layout(
                            l,
                            bottom - footerView.getMeasuredHeight(),
                            footerView.getMeasuredWidth() + l,
                            bottom
                        )
                    }
                    // Mirrors header.f with the pull-up values.
                    footer.f(isDragging, pullUpPercent, pullUpYOffset, footerHeight, maxDragHeight)
                }
                // Same touch reporting as the header, with the same zero-width guard.
                if (isDragging && (sr.K0 as zc.a_2).b()) {
                    val touchX = sr.C.toInt()
                    val width = sr.width
                    val percentX = sr.C / (if (width == 0) 1 else width)
                    (sr.K0 as zc.a_2).d(touchX, percentX, width)
                }
            }
        }
    }

    /**
     * Nothing happens on a list change.
     */
    override fun onListChanged(list: MutableList<*>?) { // from DataListener
    }

    /**
     * Picks the initial target by type; 12 creates the M3.c_2 that decodeMatrix casts target to,
     * and any type not listed gets k7.a_2.e.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            12 ->
                this.target = M3.c_2(20, Y6.a_2.l)
            13 ->
                this.target = o3.p_2(500L)
            17 ->
                this.target = null
            26 ->
                this.target = com.bumptech.glide.e_2.k(Looper.getMainLooper())
            else -> this.target = k7.a_2.e
        }
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the uri; f then
     * returns null and close does nothing.
     */
    constructor(uri: Uri, context: Context) {
        this.type = 29
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri)
    }

    /**
     * Releases the client acquired in the Uri constructor; f must not run after this, since target
     * still refers to the released client.
     */
    override fun close() { // from java.lang.AutoCloseable
        val contentProviderClient = target as ContentProviderClient?
        if (contentProviderClient != null) {
            contentProviderClient.release()
        }
    }

    /**
     * When result.u is 0, client.e runs with client.s(); any other result goes to the callbacks in
     * client.I, and nothing happens when there are none.
     */
    override fun b(result: ConnectionResult) {
        val client = target as o4.e_2
        if (result.u == 0) {
            client.e(null, client.s())
            return
        }
        val callbacks = client.I
        callbacks?.f(result)
    }

    /**
     * Keeps at most one row selected: selecting a row records it and refreshes the previously
     * selected row, if any; deselecting clears the record only when it held this row. The row
     * itself is refreshed in both cases, and a selected row may be scrolled into view.
     */
    fun onItemSelected(itemView: View, position: Int, selected: Boolean) {
        val adapter = target as SelectionAdapter
        if (selected) {
            val prevSelected = adapter.selectedPosition
            adapter.selectedPosition = position
            if (prevSelected >= 0) {
                adapter.notifyItemChanged(prevSelected)
            }
        } else {
            if (adapter.selectedPosition == position) {
                adapter.selectedPosition = -1
            }
        }

        adapter.notifyItemChanged(position)

        if (selected) {
            val helper = adapter.scrollHelper
            val fragment = helper.fragment
            // The spacing is read from resources on first use and cached; a dimension of 0 would
            // be read again on every selection.
            if (helper.bottomSpacing == 0) {
                helper.bottomSpacing = fragment.resources.getDimension(R.dimen.selection_padding).toInt()
            }
            val lm = fragment.binding.recyclerView.getLayoutManager()
            // Example: o0_2.z(itemView) 1150 plus spacing 50 gives 1200; with lm.o 1100 the list
            // scrolls by 100. Without a layout manager both values are 0 and nothing scrolls.
            val paddingBottom = lm?.o ?: 0
            val viewBottom = if (fragment.binding.recyclerView.getLayoutManager() != null) {
                o0_2.z(itemView) + helper.bottomSpacing
            } else 0
            val height = viewBottom - paddingBottom
            if (height > 0) { // need to slightly scroll
                fragment.binding.recyclerView.n0(0, height, false)
            }
        }
    }

    /**
     * Reads the current item from the view passed in but moves the ViewPager2 held in target's w
     * to that item plus one, smoothly, and only while its K is true. Returns true in every case.
     */
    override fun d(nextPage: View): Boolean {
        val currentItem: Int = (nextPage as ViewPager2).currentItem
        val nextItem = currentItem + 1
        val viewPager = (target as n6.m_2).w as ViewPager2
        if (viewPager.K) {
            viewPager.d(nextItem, true)
        }
        return true
    }

    /**
     * Builds a k3.j_2 from target's v and w; it must be a Bb.f_2 whose fields have those types.
     */
    override fun j(): Any {
        val holder = target as Bb.f_2
        return k3.j_2(
            holder.v as E3.h_2,
            holder.w as C1.h_2
        )
    }

    /**
     * Turns a QR bit matrix into bytes and text: the mask is undone in place, the data modules are
     * read in a zigzag, the codewords are split into their blocks and corrected one by one, and
     * the data bits are parsed segment by segment by mode. Format problems end in FormatException
     * and uncorrectable blocks in ChecksumException.
     */
    @Throws(FormatException::class, ChecksumException::class)
    fun decodeMatrix(
        parser: S_2,
        attach: EnumMap<*, *>?,
    ): I5.a_2 {
        val version = parser.t()
        val ecLevel = parser.s().a
        val formatInfo = parser.s()

        val versionInfo = parser.t()
        // The mask is chosen by the format info's b and undone by flipping each module where
        // n7.b_2.a is true, changing the matrix the parser holds.
        val dataMask = e1.f_2.d(8)[formatInfo.b]
        val bitMatrix = parser.c as W6.b_2
        val dimension = bitMatrix.u
        // undo the data mask
        for (row in 0 until dimension) {
            for (column in 0 until dimension) {
                if (n7.b_2.a(dataMask, row, column)) {
                    bitMatrix.a(column, row)
                }
            }
        }

        // mark the function patterns that carry no data
        val sizeOffset = versionInfo.a * 4
        // A QR symbol is 4 times the version plus 17 modules wide: version 1 gives 21, version 7
        // gives 45.
        val side = sizeOffset + 17
        val functionPattern = W6.b_2(side, side)
        // The top-left square is 9 by 9; the two others start at side minus 8 and are 8 wide or
        // tall.
        functionPattern.g(0, 0, 9, 9)
        val farSide = sizeOffset + 9
        functionPattern.g(farSide, 0, 8, 9)
        functionPattern.g(0, farSide, 9, 8)

        // A 5 by 5 square is marked around each pair of centers, except the pairs at (first,
        // first), (first, last) and (last, first); with 3 centers that marks 6 of the 9 squares.
        val centers = versionInfo.b
        val count = centers.size
        for (x in 0 until count) {
            val top = centers[x] - 2
            for (y in 0 until count) {
                // skip the corners already taken by finder patterns
                if ((x != 0 || y != 0 && y != count - 1) && (x != count - 1 || y != 0)) {
                    functionPattern.g(centers[y] - 2, top, 5, 5)
                }
            }
        }

        // Marks row 6 and column 6 between the corner squares.
        functionPattern.g(6, 9, 1, sizeOffset)
        functionPattern.g(9, 6, sizeOffset, 1)

        // Versions 7 and above get two 6 by 3 blocks starting 11 modules from the far side.
        if (versionInfo.a > 6) { // v7 to v40
            val versionArea = sizeOffset + 6
            functionPattern.g(versionArea, 0, 3, 6)
            functionPattern.g(0, versionArea, 6, 3)
        }

        // The module walk must produce exactly this many bytes, which is checked after the loop.
        val totalCodewords = versionInfo.d
        val rawCodewords = ByteArray(totalCodewords)
        var right = dimension - 1
        val bottom = dimension - 1
        var resultOffset = 0
        var bitsRead = 0
        var v = 0
        var dn = true
        // Walks two-column strips from the right edge, going up and down in turn; column 6 is
        // skipped by moving the strip one left. Unmarked modules are packed 8 at a time, first
        // module in the highest bit.
        while (right > 0) {
            // dual column
            if (right == 6) {
                --right
            }
            for (vt in 0 until dimension) { // v-traverse
                val vx = if (dn) bottom - vt else vt
                for (col in 0..1) {
                    val hx = right - col // h-traverse
                    if (functionPattern.b(hx, vx)) { // ignore marked bit
                        continue
                    }

                    ++bitsRead
                    v = v shl 1
                    if (bitMatrix.b(hx, vx)) {
                        v = v or 1
                    }
                    if (bitsRead == 8) {
                        rawCodewords[resultOffset++] = v.toByte()
                        bitsRead = 0
                        v = 0
                    }
                }
            }
            dn = dn xor true
            right -= 2
        }

        // Too few or too many codewords is a FormatException; a mismatch with version.d throws
        // IllegalArgumentException, which is not caught below.
        if (resultOffset != totalCodewords) {
            throw FormatException.a()
        }
        if (totalCodewords != version.d) {
            throw IllegalArgumentException()
        }

        // split the codewords into their blocks
        val ecBlocks = version.c[e1.f_2.c(ecLevel)]
        val blockGroups = ecBlocks.v as Array<A1.z_2>
        var blockCount = 0
        for (group in blockGroups) {
            blockCount += group.b
        }

        val blocks = arrayOfNulls<P5.i_2>(blockCount)
        val ecPerBlock = ecBlocks.u
        var filledBlocks = 0
        for (group in blockGroups) {
            for (n in 0 until group.b) {
                val dataCount = group.c
                blocks[filledBlocks] = P5.i_2(dataCount, ByteArray(ecPerBlock + dataCount))
                filledBlocks++
            }
        }

        // Codewords are interleaved across blocks: each block's data comes first, the longer
        // blocks get one extra data byte, then the correction bytes. E.g. 2 blocks of 15 and 2 of
        // 16 data with 18 correction bytes use 30 + 2 + 72 = 134 codewords.
        val shortBlockLength = blocks[0]!!.b.size
        var lastShortBlock = blockCount - 1
        // Finds the last block still of the first block's length, so the ones after it hold one
        // extra data byte.
        while (lastShortBlock >= 0 && blocks[lastShortBlock]!!.b.size != shortBlockLength) {
            lastShortBlock--
        }
        val longBlocksStart = lastShortBlock + 1
        val shortDataLength = shortBlockLength - ecPerBlock
        var rawOffset = 0
        for (i in 0 until shortDataLength) {
            for (n in 0 until filledBlocks) {
                blocks[n]!!.b[i] = rawCodewords[rawOffset++]
            }
        }
        // longer blocks carry one more data codeword
        for (n in longBlocksStart until filledBlocks) {
            blocks[n]!!.b[shortDataLength] = rawCodewords[rawOffset++]
        }
        // The first block has the short length, so this loop covers the correction bytes, which
        // sit one later in the longer blocks.
        val blockLength = blocks[0]!!.b.size
        for (i in shortDataLength until blockLength) {
            for (n in 0 until filledBlocks) {
                val index = if (n < longBlocksStart) i else i + 1
                blocks[n]!!.b[index] = rawCodewords[rawOffset++]
            }
        }

        // Sum of data counts, the size of the decoded byte array.
        var totalData = 0
        for (i in 0 until blockCount) {
            totalData += blocks[i]!!.a
        }

        val resultBytes = ByteArray(totalData)
        var dataPointer = 0
        for (i in 0 until blockCount) {
            val block = blocks[i]!!
            val blockBytes = block.b
            val dataCount = block.a
            val length = blockBytes.size
            // Bytes become unsigned ints for the correction step, which works in place given the
            // count of correction codewords; a ReedSolomonException is rethrown as
            // ChecksumException.
            val ints = IntArray(length)
            for (n in 0 until length) {
                ints[n] = blockBytes[n].toInt() and 0xff
            }
            try {
                (target as M3.c_2).A(ints, blockBytes.size - dataCount)
            } catch (e: ReedSolomonException) {
                throw ChecksumException.a()
            }
            for (n in 0 until dataCount) {
                blockBytes[n] = ints[n].toByte()
            }
            for (n in 0 until dataCount) {
                resultBytes[dataPointer++] = blockBytes[n]
            }
        }

        // The corrected data bytes of all blocks, in block order, are read as one bit stream.
        val bits = E3.a_2(resultBytes)
        val builder = StringBuilder(50)
        val listByte = ArrayList<ByteArray>(1)
        var fnc1Found = false
        var extensionType: W6.c_2? = null
        var symbolIndex: Int = -1
        var symbolTotal: Int = -1

        try {
            var mode: n7.d_2
            do {
                // Fewer than 4 bits left counts as the end. Otherwise the next 4 bits pick the
                // mode; values with no mode, such as 6, throw IllegalArgumentException, which
                // becomes a FormatException further down.
                mode = if (bits.a() < 4) { // not enough bits left
                    n7.d_2.TERMINATOR
                } else {
                    when (bits.b(4)) {
                        0 ->
                            n7.d_2.TERMINATOR
                        1 ->
                            n7.d_2.NUMERIC
                        2 ->
                            n7.d_2.ALPHANUMERIC
                        3 ->
                            n7.d_2.STRUCTURED_APPEND
                        4 ->
                            n7.d_2.BYTE
                        5 ->
                            n7.d_2.FNC1_FIRST_POSITION
                        7 ->
                            n7.d_2.ECI
                        8 ->
                            n7.d_2.KANJI
                        9 ->
                            n7.d_2.FNC1_SECOND_POSITION
                        13 ->
                            n7.d_2.HANZI
                        else ->
                            throw IllegalArgumentException()
                    }
                }

                if (mode === n7.d_2.TERMINATOR) {
                    // loop ends below
                } else if (mode === n7.d_2.FNC1_FIRST_POSITION || mode === n7.d_2.FNC1_SECOND_POSITION) {
                    // The flag is passed on to alphanumeric decoding of later segments.
                    fnc1Found = true
                } else if (mode === n7.d_2.STRUCTURED_APPEND) {
                    // Structured append needs 16 bits: an 8-bit symbol index and an 8-bit total;
                    // both stay -1 when the segment is absent.
                    if (bits.a() < 16) {
                        throw FormatException.a()
                    }

                    symbolIndex = bits.b(8)
                    symbolTotal = bits.b(8)
                } else if (mode === n7.d_2.ECI) {
                    // The ECI number takes 1, 2 or 3 bytes by its leading bits: a first byte 0x81
                    // starts the two-byte form, and a next byte of 0x02 gives 258. Numbers of 900
                    // and up, or with no known charset, are rejected.
                    val first = bits.b(8)
                    val eciValue = if ((first and 0x80) == 0) {
                        first and 0x7f
                    } else if ((first and 0xc0) == 0x80) {
                        bits.b(8) or ((first and 0x3f) shl 8)
                    } else {
                        if ((first and 0xe0) != 0xc0) {
                            throw FormatException.a()
                        }
                        ((first and 0x1f) shl 16) or bits.b(16)
                    }
                    if (eciValue < 0 || eciValue >= 900) {
                        throw FormatException.a()
                    }
                    extensionType = W6.c_2.v.get(eciValue) as W6.c_2?
                    if (extensionType == null) {
                        throw FormatException.a()
                    }
                } else {
                    // the width of the character count depends on the version range
                    val versionNumber = version.a
                    val countBits = mode.t
                    // The count width grows with the version: versions 1 to 9 use index 0, 10 to
                    // 26 index 1, higher ones index 2; version 12 takes countBits[1].
                    val countIndex = if (versionNumber <= 9) 0 else if (versionNumber <= 26) 1 else 2
                    // A Hanzi segment starts with a 4-bit subset; its count is read in every case,
                    // but text is appended only for subset 1.
                    if (mode === n7.d_2.HANZI) {
                        val subset = bits.b(4)
                        val charCount = bits.b(countBits[countIndex])
                        if (subset == 1) {
                            n7.a_2.c(bits, builder, charCount)
                        }
                    } else {
                        val charCount = bits.b(countBits[countIndex])
                        if (mode === n7.d_2.NUMERIC) {
                            n7.a_2.e(bits, builder, charCount)
                        } else if (mode === n7.d_2.ALPHANUMERIC) {
                            n7.a_2.a(bits, builder, charCount, fnc1Found)
                        } else if (mode === n7.d_2.BYTE) {
                            n7.a_2.b(bits, builder, charCount, extensionType, listByte, attach)
                        } else {
                            if (mode !== n7.d_2.KANJI) {
                                throw FormatException.a()
                            }

                            n7.a_2.d(bits, builder, charCount)
                        }
                    }
                }
            } while (mode !== n7.d_2.TERMINATOR)
        } catch (e: IllegalArgumentException) {
            throw FormatException.a()
        }

        val text = builder.toString()
        // The byte segments list is returned only when byte mode added to it.
        val listHint = if (listByte.isEmpty()) null else listByte
        val pEcLevel: String
        // Level numbers 1 to 4 map to L, M, Q and H; any other value throws NullPointerException.
        when (ecLevel) {
            1 -> pEcLevel = "L"
            2 -> pEcLevel = "M"
            3 -> pEcLevel = "Q"
            4 -> pEcLevel = "H"
            else -> throw NullPointerException()
        }

        return I5.a_2(resultBytes, text, listHint, pEcLevel, symbolIndex, symbolTotal)
    }

    /**
     * Decodes the matrix as read; if that fails, the parser is reset, the matrix is mirrored
     * across its diagonal and decoded again. A second success marks its result with n7.e_2(); a
     * second failure rethrows the first attempt's exception.
     */
    @Throws(FormatException::class, ChecksumException::class)
    fun decodeWithTranspose(matrix: W6.b_2, attach: EnumMap<*, *>?): I5.a_2 {
        val parser = S_2(matrix)
        var formatException: FormatException? = null
        var checksumException: ChecksumException? = null
        try {
            return decodeMatrix(parser, attach)
        } catch (e: FormatException) {
            formatException = e
        } catch (e: ChecksumException) {
            checksumException = e
        }
        try {
            // retry with the mirrored matrix
            parser.u()
            parser.d = null // read again on the next call
            parser.e = null // read again on the next call
            parser.b = true
            parser.t()
            parser.s()

            var i = 0
            // Swaps modules (i, j) and (j, i) when they differ by flipping both; j starts past i,
            // so each pair is visited once and the diagonal stays as it is.
            while (i < (parser.c as W6.b_2).t) {
                for (j in (i + 1) until (parser.c as W6.b_2).u) {
                    if ((parser.c as W6.b_2).b(i, j) != (parser.c as W6.b_2).b(j, i)) {
                        (parser.c as W6.b_2).a(j, i)
                        (parser.c as W6.b_2).a(i, j)
                    }
                }
                i++
            }

            val result = decodeMatrix(parser, attach)
            result.g = n7.e_2()
            return result
        } catch (e: FormatException) {
            // report the failure of the first attempt
            throw formatException ?: checksumException ?: e
        } catch (e: ChecksumException) {
            // A checksum failure on the retry is also reported as the first attempt's error when
            // there was one.
            throw formatException ?: checksumException ?: e
        }
    }


    /**
     * Asks sr.m for an animator toward endSpinner, with 0 and the layout's S and y.
     */
    fun createAnimator(endSpinner: Int): ValueAnimator {
        val sr = target as uc.g_2
        return sr.m(endSpinner, 0, sr.S, sr.y)
    }

    /**
     * The size is a long with width bits in its high half and height bits in its low half. The
     * insets are taken off it, n0.y_2.a is called when either side is negative, the new size is
     * stored and the canvas origin moves by left and top. A 100 by 80 size with insets 10, 5, 10,
     * 5 becomes 80 by 70.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val scope = target as a4.d_2
        val canvas = scope.q()
        val width = Float.fromBits((scope.D() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((scope.D() and 0xffffffffL).toInt()) - (bottom + top)
        // pack width and height into one long
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            n0.y_2.a("Width and height must be greater than or equal to zero")
        }
        scope.V(size)
        canvas.f(left, top)
    }

    /**
     * Scales about the pivot, packed as x in the high half and y in the low half: translate to it,
     * scale, translate back; swapping the order would scale about the origin.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as a4.d_2).q()
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xffffffffL).toInt())
        canvas.f(pivotX, pivotY)
        canvas.b(scaleX, scaleY)
        canvas.f(-pivotX, -pivotY)
    }

    fun translate(left: Float, top: Float) {
        (target as a4.d_2).q().f(left, top)
    }

    /**
     * A closing menu goes to target's s; allMenusAreClosing is not passed on.
     */
    override fun a(menu: p.k, allMenusAreClosing: Boolean) {
        (target as j.B_2).s(menu)
    }

    /**
     * Passes the menu to the window callback's onMenuOpened when there is one, and returns true
     * either way.
     */
    override fun m(menu: p.k): Boolean {
        val callback = (target as j.B_2).E.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Type 3: closes the panel when jj.a.a.p() is true, otherwise opens it only if onPreparePanel
     * agrees. Type 18 forwards to ActionMenuView's O. Any other type notifies the toolbar's menu
     * listeners unless the presenter's k() is true, then the toolbar's k0.
     */
    override fun c(menu: p.k) {
        when (this.type) {
            3 -> {
                val jj = target as j.J_2
                if (jj.a.a.p()) {
                    jj.b.onPanelClosed(108, menu)
                } else if (jj.b.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    jj.b.onMenuOpened(108, menu)
                }
            }
            18 -> {
                val ma = target as ActionMenuView
                val pc = ma.O
                pc?.c(menu)
            }
            else -> {
                val o = target as Toolbar
                val menuPresenter = o.t.M
                if (menuPresenter == null || !menuPresenter.k()) {
                    // A CopyOnWriteArrayList lets listeners be added or removed while this loop
                    // runs without a ConcurrentModificationException.
                    val listeners = o.c0.b as CopyOnWriteArrayList<A1.t>
                    for (listener in listeners) {
                        (listener as W_2).a.t(menu)
                    }
                }

                val mainMenuCallback = o.k0
                mainMenuCallback?.c(menu)
            }
        }
    }

    /**
     * Type 3 handles no item. Type 18 tries the toolbar's c0 first, then the selection callback of
     * the window behind e0, and gives false when a listener is missing. Other types ask the
     * toolbar's k0, false when it is null.
     */
    override fun e(menu: p.k, item: MenuItem): Boolean {
        when (type) {
            3 ->
                return false
            18 -> {
                val menuView = target as ActionMenuView
                val itemListener = menuView.T
                val result = if (itemListener != null) {
                    val toolbar = (itemListener as f5.a_2).t as Toolbar

                    if (toolbar.c0.a(item)) {
                        true
                    } else {
                        val e0 = toolbar.e0
                        if (e0 != null) {
                            val wrapper = e0 as f5.a_2
                            val jj = wrapper.t as j.J_2

                            jj.b.t.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
                        } else {
                            false
                        }
                    }
                } else {
                    false
                }
                return result
            }
            else -> {
                val o = target as Toolbar
                val mainMenuCallback = o.k0
                return mainMenuCallback != null && mainMenuCallback.e(menu, item)
            }
        }
    }

    /**
     * Queries the provider with the selection "query = ?" bound to queryParameter and no sort
     * order. Returns null when there is no client or the call fails with RemoteException, which is
     * logged.
     */
    override fun f(
        uri: Uri,
        projection: Array<String?>?,
        queryParameter: Array<String?>?,
    ): Cursor? {
        val contentProviderClient = target as ContentProviderClient?
        if (contentProviderClient == null) {
            return null
        } else {
            try {
                return contentProviderClient.query(uri, projection, "query = ?", queryParameter, null, null)
            } catch (e: RemoteException) {
                Log.w("FontsProvider", "Unable to query the content provider", e)
                return null
            }
        }
    }

    /**
     * Removes the tag by its display name and refreshes the whole adapter.
     */
    override fun onTagRemoved(tag: Tag, position: Int) { // from TagListener
        val tagEditor = target as TagEditor
        tagEditor.tagNames.remove(tag.displayName)
        tagEditor.adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing when the insets equal the last ones. Otherwise stores them, records whether d()
     * is above 0 and lets the layout skip drawing only when there are no insets and no background,
     * then asks for a new layout. The insets are returned unchanged.
     */
    override fun h(v: View, insets: T0_2): T0_2 {
        val cl = target as CoordinatorLayout
        if (!Objects.equals(cl.G, insets)) {
            cl.G = insets // last insets
            val hasInsets = insets.d() > 0
            cl.H = hasInsets
            cl.setWillNotDraw(!hasInsets && cl.getBackground() == null)

            val impl = insets.a
            if (!impl.m()) {
                val childCount = cl.getChildCount()
                for (i in 0 until childCount) {
                    val child = cl.getChildAt(i)
                    if (child.fitsSystemWindows && (child.getLayoutParams() as m1.e_2).a != null && impl.m()) {
                        break
                    }
                }
            }

            cl.requestLayout()
        }

        return insets
    }
}
