package app.collector

import android.content.Context
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.paging.CachedPageEventFlow
import androidx.paging.PageEvent
import androidx.paging.SimpleProducerScope
import app.account2.BookmarkFlowAction
import app.account2.ConfirmDeleteEvent
import app.account2.ErrorState
import app.account2.ForumOrder
import app.account2.IdleState
import app.account2.LoadImage
import app.account2.LoadingState
import app.account2.NavigateToSearchResultByHashId
import app.account2.NavigateToSearchResultByKeyword
import app.account2.NavigationCommand
import app.account2.RefreshState
import app.account2.SharePack
import app.account2.ShowMenuOptions
import app.account2.UnverifiedState
import app.account2.VerifiedState
import app.account4.BackStackEvent
import app.account4.BackStackToRegisterBirthdayEvent
import app.account4.BackStackToRegisterEmailEvent
import app.account4.BackStackToRegisterNicknameEvent
import app.account4.BackStackToRegisterPasswordEvent
import app.account4.CheckedEmailState
import app.account4.EmailViewModel
import app.account4.InvalidEmailState
import app.account4.ShowErrorMessageEvent
import app.account4.SignUpEvent
import app.account4.ValidEmailState
import app.analytics.AnalyticsHelper
import app.article.ForumResponse
import app.article.ForumResponseViewModel
import app.bookmark.list.BookmarkListViewModel
import app.bookmark.list.TimelineEventAdd
import app.dialog.MessageUtils
import app.dispatch.BookmarkEditFunction
import app.dispatch.ThunkInvoker
import app.emoticon.EmailVerificationFragment
import app.emoticon.EmoticonPackHomeFragment
import app.emoticon.EmoticonPackSearchResultFragment
import app.emoticon.EmoticonPacksFragment
import app.emoticon.MotionLayoutListener
import app.emoticon.SwitchActionLambda
import app.forum.bookmark.FetchFailedAction
import app.forum.bookmark.ForumBookmarkState
import app.list.ListController
import app.list.ListEntry
import app.list.ListItem
import app.list.model.ListUiState
import app.list.state.ListStateHolder
import app.sylelin.timeline.TimelineViewModel
import app.profile.model.SylelinResultEntity
import app.reactions2.ReactionsStore
import app.reactions.dto.ReactionSummaryDto
import app.reaction.mapper.toDomain
import app.register.RegisterBirthdayFragment
import app.register.RegisterNicknameFragment
import app.register.RegisterPasswordFragment
import app.response2.EmptyAction
import app.response2.ScrollToResponseAction
import app.ui.sheets.MenuOptionsSheet
import app.timeline.touch.ZoomStates
import app.util.Util
import app.validation.EmailStatus
import app.validation.EmailValidationEntity
import app.viewmodel.GeneralError
import app.viewmodel.MissingFieldError
import app.viewmodel.UnexpectedError
import app.viewmodel.ViewModelSubject
import com.bumptech.glide.Glide
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingDataResult
import com.sylelin.android.kotlin.register.view.RegisterActivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.serialization.builtins.ListSerializer

/**
 * Single collector that routes every emitted value by `kind`. The expected type of both `value`
 * and `target` depends on `kind`, and a mismatch fails with ClassCastException on the first emit.
 * Kinds 0 to 23 are handled explicitly, and every other number falls through to the dialog branch.
 */
class ActionCollector(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {

    /**
     * Wraps a channel as kind 16, so each value, null included, is sent to it unchanged.
     */
    constructor(channel: SendChannel<Any?>) : this(16, channel)

    /**
     * Kind 15. The event reaches the shared source first and is recorded in the page controller
     * afterwards. If emit throws, nothing is recorded.
     */
    suspend fun cacheEvent(event: IndexedValue<PageEvent<Any>>) {
        val cache = target as CachedPageEventFlow<Any>
        cache.mutableSharedSrc.emit(event)
        cache.pageController.record(event)
    }

    /**
     * Kind 17. Only a closed channel is tolerated here; any other exception, cancellation
     * included, still propagates to the caller.
     */
    suspend fun sendPageEvent(event: PageEvent<*>) {
        try {
            (target as SimpleProducerScope<PageEvent<*>>).send(event)
        } catch (e: ClosedSendChannelException) {
            // Collection was cancelled; the event can be dropped.
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Forwards each value into the producer channel, replacing null with the NULL marker
            0 -> {
                val producer = target as ProducerScope<Any>
                // The channel's element type is non-null, so null travels as the NULL marker. A
                // reader sees NULL, never null.
                producer.channel.send(value ?: NULL)
            }

            // Emoticon packs screen navigation
            1 -> {
                val state = value as NavigationCommand
                val ctx = target as EmoticonPackHomeFragment
                when (state) {
                    RefreshState -> {
                        // Acts only while no search result fragment is attached. The hot pack
                        // fragment is added at most once.
                        if (ctx.childFragmentManager.findFragmentByTag("searchResultTag") == null) {
                            val transaction = ctx.childFragmentManager.beginTransaction()
                            if (ctx.childFragmentManager.findFragmentByTag("hotEmoPackTag") == null) {
                                ctx.addHotEmoPackFragment(transaction)
                            }
                            ctx.addSearchHistoryFragment(transaction)
                            transaction.commit()
                            // commit() is asynchronous. Executing it now attaches the fragments
                            // before the layout starts animating.
                            ctx.childFragmentManager.executePendingTransactions()
                            val binding = ctx.getBinding()
                            // transitionToEnd runs the transition currently set, so the transition
                            // has to be selected first.
                            binding.layoutMotion.setTransition(R.id.start)
                            binding.layoutMotion.transitionToEnd()
                        }
                    }
                    IdleState -> {
                        val searchResultFragment = ctx.childFragmentManager.findFragmentByTag("searchResultTag")
                        if (searchResultFragment != null) {
                            val transaction = ctx.childFragmentManager.beginTransaction()
                            transaction.hide(searchResultFragment)
                            transaction.commit()
                            val binding = ctx.getBinding()
                            binding.layoutMotion.setTransition(R.id.searching)
                            binding.layoutMotion.transitionToEnd()
                        }
                    }
                    ErrorState -> {
                        while (ctx.childFragmentManager.backStackEntryCount > 1) {
                            ctx.childFragmentManager.popBackStack()
                        }
                        // Clears the text without submitting it, so no search is triggered.
                        ctx.getBinding().searchView.setQuery("", false)
                        if (ctx.getBinding().layoutMotion.currentState == R.id.packs) {
                            val binding = ctx.getBinding()
                            binding.layoutMotion.setTransition(R.id.pack_to_keypad)
                            binding.layoutMotion.transitionToStart()
                        } else {
                            val binding = ctx.getBinding()
                            binding.layoutMotion.setTransition(R.id.searching)
                            binding.layoutMotion.transitionToStart()
                            // Rewinds the searching transition first and then the start
                            // transition, leaving the layout at the start of both.
                            val binding2 = ctx.getBinding()
                            binding2.layoutMotion.setTransition(R.id.start)
                            binding2.layoutMotion.transitionToStart()
                            ctx.getBinding().searchView.clearFocus()
                        }
                    }
                    LoadingState -> {
                        val searchResultFragment = ctx.childFragmentManager.findFragmentByTag("searchResultTag")
                        if (searchResultFragment != null) {
                            val transaction = ctx.childFragmentManager.beginTransaction()
                            transaction.show(searchResultFragment)
                            transaction.commit()
                            val binding = ctx.getBinding()
                            binding.layoutMotion.setTransition(R.id.searching)
                            binding.layoutMotion.transitionToStart()
                            val searchView = ctx.getBinding().searchView
                            val query = ctx.getViewModel().keyword
                            // Restores the last keyword without submitting it, so no new search
                            // starts.
                            searchView.setQuery(query, false)
                            ctx.getBinding().searchView.clearFocus()
                        }
                    }
                    is NavigateToSearchResultByKeyword -> {
                        val ft = ctx.childFragmentManager
                        val transaction = ft.beginTransaction()
                        if (ctx.childFragmentManager.findFragmentByTag("hotEmoPackTag") == null) {
                            ctx.addHotEmoPackFragment(transaction)
                        }
                        if (ctx.childFragmentManager.findFragmentByTag("searchHistoryTag") == null) {
                            ctx.addSearchHistoryFragment(transaction)
                        }
                        val containerId = ctx.getBinding().container.id
                        // The search result is opened by keyword here, with the hash id left null.
                        // The hash id branch does the opposite.
                        transaction.add(containerId, EmoticonPackSearchResultFragment.newInstance(state.query, null), "searchResultTag")
                        // Back removes the search result again.
                        transaction.addToBackStack(null)
                        transaction.commit()
                        val fm = ctx.childFragmentManager
                        fm.executePendingTransactions()
                        // Checked after the transaction has run, so the transition only starts
                        // once the result fragment is attached.
                        if (ctx.childFragmentManager.findFragmentByTag("searchResultTag") != null) {
                            val binding = ctx.getBinding()
                            binding.layoutMotion.setTransition(R.id.searching)
                            binding.layoutMotion.transitionToStart()
                        }
                        ctx.getBinding().searchView.clearFocus()
                        val layout = ctx.getBinding().layoutMotion
                        // Replaces any listener set by an earlier navigation.
                        layout.setTransitionListener(MotionLayoutListener(layout, ctx))
                    }
                    is NavigateToSearchResultByHashId -> {
                        val ft = ctx.childFragmentManager
                        val transaction = ft.beginTransaction()
                        if (ctx.childFragmentManager.findFragmentByTag("hotEmoPackTag") == null) {
                            ctx.addHotEmoPackFragment(transaction)
                        }
                        if (ctx.childFragmentManager.findFragmentByTag("searchHistoryTag") == null) {
                            ctx.addSearchHistoryFragment(transaction)
                        }
                        val containerId = ctx.getBinding().container.id
                        transaction.add(containerId, EmoticonPackSearchResultFragment.newInstance(null, state.hashId), "searchResultTag")
                        transaction.addToBackStack(null)
                        transaction.commit()
                        val fm2 = ctx.childFragmentManager
                        fm2.executePendingTransactions()
                        ctx.getBinding().searchView.clearFocus()
                        val binding = ctx.getBinding()
                        binding.layoutMotion.setTransition(R.id.pack_to_keypad)
                        binding.layoutMotion.transitionToEnd()
                    }
                    is ShowMenuOptions -> {
                        // Submitting with true fires the search view's submit listener with the
                        // pack name.
                        ctx.getBinding().searchView.setQuery(state.pack, true)
                    }
                    UnverifiedState -> {
                        val binding = ctx.getBinding()
                        binding.layoutMotion.setTransition(R.id.transition_to_search)
                        binding.layoutMotion.transitionToEnd()
                        while (ctx.childFragmentManager.backStackEntryCount > 0) {
                            ctx.childFragmentManager.popBackStack()
                        }
                        val transaction = ctx.childFragmentManager.beginTransaction()
                        val containerId = ctx.getBinding().container.id
                        // replace removes every fragment in the container before adding the
                        // verification screen.
                        transaction.replace(containerId, EmailVerificationFragment(), "emailVerificationTag")
                        transaction.addToBackStack(null)
                        transaction.commit()
                        ctx.childFragmentManager.executePendingTransactions()
                    }
                    VerifiedState -> {
                        if (ctx.childFragmentManager.findFragmentByTag("emailVerificationTag") != null) {
                            while (ctx.childFragmentManager.backStackEntryCount > 0) {
                                ctx.childFragmentManager.popBackStack()
                            }
                        }
                        if (ctx.childFragmentManager.findFragmentByTag("hotEmoPackTag") == null) {
                            val transaction = ctx.childFragmentManager.beginTransaction()
                            ctx.addHotEmoPackFragment(transaction)
                            transaction.commit()
                            ctx.childFragmentManager.executePendingTransactions()
                            val binding = ctx.getBinding()
                            binding.layoutMotion.setTransition(R.id.transition_to_search)
                            binding.layoutMotion.transitionToStart()
                        }
                    }
                    is LoadImage -> {
                        // The placeholder shows until the image loads. dontAnimate swaps it in
                        // without a crossfade.
                        Glide.with(ctx.requireContext()).load(state.url).placeholder(R.drawable.lantern_with_heart).dontAnimate().into(ctx.getBinding().image)
                    }
                }
            }

            // Hot emoticon pack list
            2 -> {
                val it = value as List<EmoticonPackEntity>
                val holder = target as EmoticonPackHomeFragment
                holder.adapter.submitList(it)
            }

            // Emoticon pack actions from the search result screen
            3 -> {
                val state = value as BookmarkFlowAction
                val ctx = target as EmoticonPackSearchResultFragment
                when (state) {
                    is ConfirmDeleteEvent -> {
                        val sheet = MenuOptionsSheet(SwitchActionLambda(0, state.pack, ctx))
                        val fm = ctx.childFragmentManager
                        sheet.adapter.submitList(state.items)
                        sheet.show(fm, sheet.tag)
                    }
                    is SharePack -> {
                        val shareUrl = state.url
                        val context = ctx.requireContext()
                        Util.shareText(context, shareUrl, null)
                    }
                }
            }

            // The failure message is read and discarded. The thunk runs on success and failure
            // alike.
            4, 5 -> {
                (value as Result<*>).exceptionOrNull()?.message
                (target as ThunkInvoker).invoke()
            }

            // Animation scale updates
            6 -> {
                // Any Number is accepted, e.g. Int 1 becomes 1.0f.
                val fraction = (value as Number).toFloat()
                (target as MotionDurationScaleImpl).scaleFactor = fraction
            }

            // Chooses the screen depending on whether the user's e-mail is verified
            7 -> {
                // A null user is treated the same as an unverified one.
                val user = value as User?
                val event = target as ForumOrder
                if (user != null && user.isEmailVerified()) {
                    event.navigation.emit(VerifiedState)
                } else {
                    event.navigation.emit(UnverifiedState)
                }
            }

            // Decodes reaction summaries unless local changes are still pending
            8 -> {
                val json = value as String
                val module = target as ReactionsStore
                // Skips decoding while local changes are pending, so a server snapshot cannot
                // overwrite them. A negative count counts as nothing pending.
                if (module.localState.pendingCount.get() <= 0) {
                    try {
                        // Decoding throws before replaceAll runs, so malformed JSON leaves the
                        // repository as it was. Errors thrown by replaceAll are swallowed too.
                        val input = module.jsonFormat.decodeFromString(ListSerializer(ReactionSummaryDto.serializer()), json)
                        module.repository.replaceAll(input.map { it.toDomain() })
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }

            // Keeps only the items of visible entries
            9 -> {
                val wrapped = value as List<ListEntry>
                // Capacity is the input size, but the result may be shorter. For example, [visible
                // A, hidden B, visible with null item] becomes [A].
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
                binding.state.value = event
            }

            // Tracks the interactions currently in progress
            11 -> {
                val action = value as Interaction
                val selected = target as SnapshotStateList<Interaction>
                // Each end interaction removes its matching start, so the list holds only
                // interactions that started and have not ended. Interaction types not listed are
                // ignored, and removing an absent entry does nothing.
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
                    // An empty page marks the end. A failure leaves both the items and reachedEnd
                    // unchanged.
                    state.reachedEnd = entity.plurks.isEmpty()
                }.onFailure {
                    state.events.emit(FetchFailedAction)
                }
            }

            13 -> {
                // Only the type of the value is checked. Focus is requested only while the flag is
                // set.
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
                    // On failure the current bookmarks are kept and only the event is emitted.
                    vm.events.emit(TimelineEventAdd)
                }
            }

            15 -> cacheEvent(value as IndexedValue<PageEvent<Any>>)

            // Suspends while the channel is full. Null is forwarded as is.
            16 -> (target as SendChannel<Any?>).send(value)

            17 -> sendPageEvent(value as PageEvent<*>)

            18 -> {
                val b = value as Unit
                (target as Channel<Unit>).trySend(b)
            }

            // Sign-up flow events
            19 -> {
                val event = value as SignUpEvent
                val activity = target as RegisterActivity
                // Singleton events are matched by equality and data events by type. Any event not
                // listed throws NoWhenBranchMatchedException.
                if (event == BackStackEvent.SignUpDone) {
                    AnalyticsHelper.logEvent("sign_up", null)
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1)
                    activity.finish()
                } else if (event == BackStackEvent.ShowNickname) {
                    val fm = activity.supportFragmentManager
                    val transaction = fm.beginTransaction()
                    // Enter, exit, pop-enter and pop-exit animations, so going back slides the
                    // screens the opposite way.
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    transaction.replace(R.id.container, RegisterNicknameFragment(), RegisterActivity.TAG_NICKNAME)
                    // The back stack entry is named after the fragment being replaced.
                    transaction.addToBackStack(activity.currentFragmentTag())
                    transaction.commit()
                } else if (event == BackStackEvent.ShowRegister) {
                    activity.showRegisterFragment()
                } else if (event == BackStackEvent.ShowPassword) {
                    val fm2 = activity.supportFragmentManager
                    val transaction = fm2.beginTransaction()
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    transaction.replace(R.id.container, RegisterPasswordFragment(), RegisterActivity.TAG_PASSWORD)
                    transaction.addToBackStack(activity.currentFragmentTag())
                    transaction.commit()
                } else if (event == BackStackEvent.ShowBirthday) {
                    val fm3 = activity.supportFragmentManager
                    val transaction = fm3.beginTransaction()
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    transaction.replace(R.id.container, RegisterBirthdayFragment(), RegisterActivity.TAG_BIRTHDAY)
                    transaction.addToBackStack(activity.currentFragmentTag())
                    transaction.commit()
                } else if (event is BackStackToRegisterBirthdayEvent) {
                    activity.setFragmentResult(RegisterActivity.REQUEST_BIRTHDAY, RegisterActivity.TAG_BIRTHDAY, event.message)
                } else if (event is BackStackToRegisterEmailEvent) {
                    activity.setFragmentResult(RegisterActivity.REQUEST_EMAIL, RegisterActivity.TAG_EMAIL, event.message)
                } else if (event is BackStackToRegisterNicknameEvent) {
                    activity.setFragmentResult(RegisterActivity.REQUEST_NICKNAME, RegisterActivity.TAG_NICKNAME, event.message)
                } else if (event is BackStackToRegisterPasswordEvent) {
                    activity.setFragmentResult(RegisterActivity.REQUEST_PASSWORD, RegisterActivity.TAG_PASSWORD, event.message)
                } else if (event is ShowErrorMessageEvent) {
                    MessageUtils.showDialog(activity, null, event.errorMessage, activity.getString(R.string.action_ok))
                } else if (event == BackStackEvent.HideContent) {
                    // GONE also removes the content from layout, not just from view.
                    activity.viewBinding.root.visibility = View.GONE
                } else if (event == BackStackEvent.ShowContent) {
                    activity.viewBinding.root.visibility = View.VISIBLE
                } else throw NoWhenBranchMatchedException()
            }

            // E-mail check result
            20 -> {
                val vm = target as EmailViewModel
                (value as Result<EmailValidationEntity>).onSuccess { entity ->
                    when (entity.status) {
                        EmailStatus.VALID -> vm.state.value = CheckedEmailState(vm.email)
                        EmailStatus.SEND_FAILED -> vm.state.value = InvalidEmailState(vm.context.getString(R.string.email_error_sent))
                        EmailStatus.DNS_ERROR -> vm.state.value = InvalidEmailState(vm.context.getString(R.string.email_error_dns))
                        EmailStatus.BANNED -> vm.state.value = InvalidEmailState(vm.context.getString(R.string.email_error_banned))
                        // ERROR yields the same general message and state as a failed request.
                        EmailStatus.ERROR -> vm.state.value = ValidEmailState(vm.context.getString(R.string.error_general))
                    }
                }.onFailure { error ->
                    error.message
                    vm.state.value = ValidEmailState(vm.context.getString(R.string.error_general))
                }
            }

            // Forum responses page
            21 -> {
                val vm = target as ForumResponseViewModel
                (value as Result<PagingDataResult<List<ForumResponse>>>).onSuccess { pageData ->
                    vm.responses.value = pageData.data.orEmpty().sortedBy { it.id }
                    vm.nextToken.value = pageData.nextToken
                    vm.prevToken.value = pageData.prevToken
                    // Set last, so the scroll request sees the new list and tokens.
                    vm.uiEvent.value = ScrollToResponseAction(vm.targetResponseId)
                }.onFailure {
                    // On failure the responses and tokens keep their previous values.
                    vm.uiEvent.value = EmptyAction
                }
            }

            22 -> {
                (target as TimelineViewModel).handleResult(value as Result<Any?>)
            }

            23 -> {
                val menuTransForJoinForum = value as Number
                (target as BookmarkEditFunction).invoke(menuTransForJoinForum.toInt())
            }

            // Rating errors shown as a dialog
            else -> {
                // Any subject other than the three listed throws NoWhenBranchMatchedException.
                val subject = value as ViewModelSubject
                val ctx = target as Context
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
