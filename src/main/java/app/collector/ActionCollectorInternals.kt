/*
 * emit dispatches on the kind fixed at construction and casts the collected value and the stored
 * target to the pair that kind expects, so one instance acts as the collector for exactly one flow
 * shape. Kinds 15 and 17 go through the helpers cacheEvent and sendPageEvent. Several kinds
 * suspend while forwarding (channel sends, Paging emits, the bookmark error event), while 18 uses
 * trySend and never waits. The file-level suppressions let it reach library members that are not
 * otherwise visible, such as the flow NULL marker and CachedPageEventFlow's internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.collector

import android.content.Context
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.paging.CachedPageEventFlow
import androidx.paging.PageEvent
import androidx.paging.SimpleProducerScope
import app.bookmark.list.BookmarkListViewModel
import app.bookmark.list.TimelineEventAdd
import app.dialog.MessageUtils
import app.dispatch.BookmarkEditFunction
import app.dispatch.ThunkInvoker
import app.forum.bookmark.FetchFailedAction
import app.forum.bookmark.ForumBookmarkState
import app.list.ListController
import app.list.ListEntry
import app.list.ListItem
import app.list.model.ListUiState
import app.list.state.ListStateHolder
import app.profile.model.SylelinResultEntity
import app.sylelin.timeline.TimelineViewModel
import app.timeline.touch.ZoomStates
import app.viewmodel.GeneralError
import app.viewmodel.MissingFieldError
import app.viewmodel.UnexpectedError
import app.viewmodel.ViewModelSubject
import com.sylelin.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.NULL

/**
 * The kinds R8 merged into [ActionCollector] that nothing in the app constructs: the library
 * internals of kotlinx.coroutines (0: producer channel with the NULL marker; 16: plain channel;
 * 18: Unit channel), Paging (15: CachedPageEventFlow; 17: SimpleProducerScope) and Compose
 * (6: MotionDurationScaleImpl; 11: interaction list), and the app kinds whose owners the tree
 * does not have or that are built only through app.flow.ActionCollector (4, 5, 9, 10, 12, 13,
 * 14, 22, 23 and the rating-error dialog default). They stay out of the build.
 */
class ActionCollectorInternals(
    val kind: Int,
    val target: Any?
) {

    /**
     * A bare send channel always means kind 16, plain forwarding of each value.
     */
    constructor(channel: SendChannel<Any?>) : this(16, channel)

    /**
     * The event is emitted to the shared source before the page controller records it, and the
     * emit may suspend until subscribers take it.
     */
    suspend fun cacheEvent(event: IndexedValue<PageEvent<Any>>) {
        val cache = target as CachedPageEventFlow<Any>
        cache.mutableSharedSrc.emit(event)
        cache.pageController.record(event)
    }

    /**
     * Only a closed channel is swallowed; any other exception from send reaches the collector.
     */
    suspend fun sendPageEvent(event: PageEvent<*>) {
        try {
            (target as SimpleProducerScope<PageEvent<*>>).send(event)
        } catch (e: ClosedSendChannelException) {
            // Collection was cancelled; the event can be dropped.
        }
    }

    suspend fun emit(value: Any?) {
        when (kind) {
            // Forwards each value into the producer channel, replacing null with the NULL marker
            0 -> {
                val producer = target as ProducerScope<Any>
                // The channel cannot carry null, so null values travel as the NULL marker. send
                // suspends while the channel is full.
                producer.channel.send(value ?: NULL)
            }

            // The failure message is read and dropped. The thunk runs once for every result,
            // success or failure alike.
            4, 5 -> {
                (value as Result<*>).exceptionOrNull()?.message
                (target as ThunkInvoker).invoke()
            }

            // Animation scale updates
            6 -> {
                // Any Number is accepted and narrowed to Float before it becomes the scale factor.
                val fraction = (value as Number).toFloat()
                (target as MotionDurationScaleImpl).scaleFactor = fraction
            }

            // Keeps only the items of visible entries
            9 -> {
                // Hidden entries and visible ones without an item are dropped, and order is kept.
                // For example, [visible A, hidden B, visible with null item] hands [A] to the
                // listener.
                val wrapped = value as List<ListEntry>
                val dest = ArrayList<ListItem>(wrapped.size)
                var i = 0
                val n = wrapped.size
                while (i < n) {
                    val inner = wrapped[i]
                    val unwrapped = if (inner.visible) inner.item else null
                    if (unwrapped != null) dest.add(unwrapped)
                    i++
                }
                (target as ListController).listener.onItemsChanged(dest)
            }

            10 -> {
                val event = value as ListUiState
                val binding = target as ListStateHolder
                // Each value replaces the whole state; nothing is merged.
                binding.state.value = event
            }

            // Tracks the interactions currently in progress
            11 -> {
                val action = value as Interaction
                val selected = target as SnapshotStateList<Interaction>
                // Start interactions are added, and each end interaction removes its own start by
                // reference. An Exit whose Enter was never added removes nothing, and interaction
                // types not listed leave the list unchanged.
                when (action) {
                    is HoverInteraction.Enter -> selected.add(action)
                    is HoverInteraction.Exit -> selected.remove(action.enter)
                    is FocusInteraction.Focus -> selected.add(action)
                    is FocusInteraction.Unfocus -> selected.remove(action.focus)
                    is PressInteraction.Press -> selected.add(action)
                    is PressInteraction.Release -> selected.remove(action.press)
                    is PressInteraction.Cancel -> selected.remove(action.press)
                }
            }

            // Appends a page of bookmarks
            12 -> {
                val state = target as ForumBookmarkState
                (value as Result<SylelinResultEntity>).onSuccess { entity ->
                    state.items.value = state.items.value + entity.plurks
                    // An empty page marks the end. A page of 20 leaves reachedEnd false, and a
                    // later empty one sets it.
                    state.reachedEnd = entity.plurks.isEmpty()
                }.onFailure {
                    // Any failure only emits FetchFailedAction; the items and the end flag stay as
                    // they were.
                    state.events.emit(FetchFailedAction)
                }
            }

            13 -> {
                // The Boolean is cast but not read. Focus is requested only when the states flag
                // says it was asked for.
                value as Boolean
                val states = target as ZoomStates
                if (states.isFocusRequested.value) {
                    states.focusRequester.requestFocus()
                }
            }

            14 -> {
                val vm = target as BookmarkListViewModel
                (value as Result<List<Any?>>).onSuccess { list ->
                    vm.bookmarks.update(list)
                }.onFailure {
                    // On failure the bookmark list is left as it was and TimelineEventAdd is
                    // emitted.
                    vm.events.emit(TimelineEventAdd)
                }
            }

            15 -> cacheEvent(value as IndexedValue<PageEvent<Any>>)

            // Suspends until the channel has room, unlike kind 18.
            16 -> (target as SendChannel<Any?>).send(value)

            17 -> sendPageEvent(value as PageEvent<*>)

            18 -> {
                // trySend never suspends and its result is not checked, so a full or closed
                // channel loses this Unit.
                val b = value as Unit
                (target as Channel<Unit>).trySend(b)
            }

            22 -> {
                (target as TimelineViewModel).handleResult(value as Result<Any?>)
            }

            23 -> {
                // toInt drops any fraction, so 2.9 passes 2 to the edit function.
                val menuTransForJoinForum = value as Number
                (target as BookmarkEditFunction).invoke(menuTransForJoinForum.toInt())
            }

            // Rating errors shown as a dialog
            else -> {
                val subject = value as ViewModelSubject
                val ctx = target as Context
                // Three subjects map to messages, and any other subject throws before a dialog is
                // shown. The dialog has no title and a single OK action.
                val resId = when (subject) {
                    MissingFieldError -> R.string.rate_error_some_important_field_is_missing
                    UnexpectedError -> R.string.rate_error_something_is_wrong
                    GeneralError -> R.string.error_general
                    else -> throw NoWhenBranchMatchedException()
                }
                MessageUtils.showDialog(ctx, null, ctx.getString(resId), ctx.getString(R.string.action_ok))
            }
        }
    }
}
