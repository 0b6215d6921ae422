/*
 * Turns values emitted by flows into screen and state changes. Each instance is bound to one kind
 * number and one target object, and every emit casts the value and the target to the types that
 * kind expects before acting. Navigation commands move child fragments and MotionLayout
 * transitions on the emoticon home screen, or open a menu sheet or share a link. User data picks
 * the verified or unverified state, and reaction JSON updates the held sylelins. Sign-up events
 * move between registration fragments, and e-mail check and forum page results are written into
 * view model state. Nothing is kept between emits beyond the two constructor fields.
 */
package app.collector

import android.app.Application
import android.view.View
import app.account2.ErrorState
import app.account2.KeywordSearchViewModel
import app.account2.IdleState
import app.account2.TokenState
import app.account2.NameState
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
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity as ForumResponse
import app.article.ForumResponseViewModel
import app.adapter.DialogUtils
import app.emoticon.EmailVerificationFragment
import app.emoticon.EmoticonPackHomeFragment
import app.emoticon.EmoticonPacksFactory
import app.emoticon.EmoticonPacksFragment
import app.emoticon.MotionLayoutListener
import app.emoticon.SwitchActionLambda
import app.reactions2.ReactionsStore
import app.reactions.dto.ReactionSummaryDto
import app.report.ErrorReporter.toReactionsSummary as toDomain
import app.reactions.SummaryEntity
import app.feed.flow.SylelinRepository
import app.feed.flow.shallowClone
import kotlinx.serialization.KSerializer
import app.register.RegisterBirthdayFragment
import app.register.NicknameFragment
import app.register.RegisterPasswordFragment
import app.response2.EmptyAction
import app.response2.ScrollToResponseAction
import app.ui.sheets.MenuOptionsSheet
import app.support.AppUtils
import menu.list.MenuOptionsAdapter
import app.menu.MenuOptionItem
import emoticon.ui.EmoticonListAdapter
import app.emoticon.EmoticonPackSearchHistoryFragment
import validationstatus.EmailValidationStatus as EmailStatus
import app.validation.EmailValidationEntity
import com.bumptech.glide.Glide
import androidx.fragment.app.a_2
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingDataResult
import com.sylelin.android.kotlin.register.view.RegisterActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer

/**
 * Single collector that routes every emitted value by `kind`. The expected type of both `value`
 * and `target` depends on `kind`, and a mismatch fails with ClassCastException on the first emit.
 * The app builds kinds 1, 2, 3, 7, 8, 19, 20 and 21; any other number does nothing (the other
 * kinds R8 merged here are in ActionCollectorInternals).
 */
class ActionCollector(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {

    /**
     * The branches for kinds 1, 3 and 19 call fragment managers and views, which Android only
     * allows on the main thread, so the collecting coroutine has to run there for those kinds.
     * Each emit is handled to completion before the flow can deliver the next value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Emoticon packs screen navigation
            1 -> {
                // The inner when is a statement with no else, so a NavigationCommand that no
                // branch lists is ignored.
                val state = value as NavigationCommand
                val ctx = target as EmoticonPackHomeFragment
                when (state) {
                    RefreshState -> {
                        // Refresh only rebuilds the screen when no search result fragment exists.
                        // The hot pack fragment is added only if missing, while the search history
                        // fragment is added without a check.
                        if (ctx.childFragmentManager.findFragmentByTag("searchResultTag") == null) {
                            val transaction = a_2(ctx.childFragmentManager)
                            if (ctx.childFragmentManager.findFragmentByTag("hotEmoPackTag") == null) {
                                ctx.addHotEmoPackFragment(transaction)
                            }
                            ctx.addSearchHistoryFragment(transaction)
                            transaction.g(false)
                            // Running the pending transactions here attaches the new fragments
                            // before the MotionLayout animation below starts.
                            ctx.childFragmentManager.executePendingTransactions()
                            val binding = ctx.getBinding()
                            // setTransition must come before transitionToEnd, because
                            // transitionToEnd runs whichever transition is currently set.
                            binding.motionLayout.setTransition(R.id.start)
                            binding.motionLayout.transitionToEnd()
                        }
                    }
                    IdleState -> {
                        // The result fragment is hidden, not removed, so it keeps its state and
                        // the LoadingState branch can show it again.
                        val searchResultFragment = ctx.childFragmentManager.findFragmentByTag("searchResultTag")
                        if (searchResultFragment != null) {
                            val transaction = ctx.childFragmentManager.beginTransaction()
                            transaction.hide(searchResultFragment)
                            transaction.commit()
                            val binding = ctx.getBinding()
                            binding.motionLayout.setTransition(R.id.searching)
                            binding.motionLayout.transitionToEnd()
                        }
                    }
                    ErrorState -> {
                        // Pops until one entry is left, so the bottom entry survives; with three
                        // entries this pops twice.
                        while (ctx.childFragmentManager.backStackEntryCount > 1) {
                            ctx.childFragmentManager.popBackStackImmediate()
                        }
                        // Passing false clears the text without submitting, so no search is
                        // started by the clear.
                        ctx.getBinding().searchView.setQuery("", false)
                        // Which transition is reversed depends on where the layout rests: from the
                        // packs state only pack_to_keypad is reversed; otherwise both searching
                        // and start are reversed and focus leaves the search view.
                        if (ctx.getBinding().motionLayout.currentState == R.id.packs) {
                            val binding = ctx.getBinding()
                            binding.motionLayout.setTransition(R.id.pack_to_keypad)
                            binding.motionLayout.transitionToStart()
                        } else {
                            val binding = ctx.getBinding()
                            binding.motionLayout.setTransition(R.id.searching)
                            binding.motionLayout.transitionToStart()
                            val binding2 = ctx.getBinding()
                            binding2.motionLayout.setTransition(R.id.start)
                            binding2.motionLayout.transitionToStart()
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
                            binding.motionLayout.setTransition(R.id.searching)
                            binding.motionLayout.transitionToStart()
                            val searchView = ctx.getBinding().searchView
                            // The query is taken from the view model's keyword so the search view
                            // matches the results being shown again; false avoids a new search.
                            val query = ctx.getViewModel().keyword
                            searchView.setQuery(query, false)
                            ctx.getBinding().searchView.clearFocus()
                        }
                    }
                    is NavigateToSearchResultByKeyword -> {
                        // Missing hot pack and history fragments are added in the same transaction
                        // as the result fragment, so the screens behind the results exist once it
                        // runs.
                        val ft = ctx.childFragmentManager
                        val transaction = a_2(ft)
                        if (ctx.childFragmentManager.findFragmentByTag("hotEmoPackTag") == null) {
                            ctx.addHotEmoPackFragment(transaction)
                        }
                        if (ctx.childFragmentManager.findFragmentByTag("searchHistoryTag") == null) {
                            ctx.addSearchHistoryFragment(transaction)
                        }
                        val containerId = ctx.getBinding().fragmentContainer.id
                        // The result fragment is built from the keyword with a null hash id and
                        // registered under the tag that the Refresh, Idle and Loading branches
                        // look up.
                        transaction.d(containerId, EmoticonPacksFactory.newInstance(state.query, null), "searchResultTag", 1)
                        transaction.c(null)
                        transaction.g(false)
                        val fm = ctx.childFragmentManager
                        fm.executePendingTransactions()
                        // The tag is looked up only after the pending transactions have run, so
                        // the lookup sees the fragment just added.
                        if (ctx.childFragmentManager.findFragmentByTag("searchResultTag") != null) {
                            val binding = ctx.getBinding()
                            binding.motionLayout.setTransition(R.id.searching)
                            binding.motionLayout.transitionToStart()
                        }
                        ctx.getBinding().searchView.clearFocus()
                        val layout = ctx.getBinding().motionLayout
                        // A listener bound to this layout and fragment is set on every keyword
                        // navigation.
                        layout.setTransitionListener(MotionLayoutListener(layout, ctx))
                    }
                    is NavigateToSearchResultByHashId -> {
                        val ft = ctx.childFragmentManager
                        val transaction = a_2(ft)
                        if (ctx.childFragmentManager.findFragmentByTag("hotEmoPackTag") == null) {
                            ctx.addHotEmoPackFragment(transaction)
                        }
                        if (ctx.childFragmentManager.findFragmentByTag("searchHistoryTag") == null) {
                            ctx.addSearchHistoryFragment(transaction)
                        }
                        val containerId = ctx.getBinding().fragmentContainer.id
                        // Mirrors the keyword branch but passes a null query and the hash id, and
                        // ends by playing pack_to_keypad forward instead of reversing searching.
                        transaction.d(containerId, EmoticonPacksFactory.newInstance(null, state.hashId), "searchResultTag", 1)
                        transaction.c(null)
                        transaction.g(false)
                        val fm2 = ctx.childFragmentManager
                        fm2.executePendingTransactions()
                        ctx.getBinding().searchView.clearFocus()
                        val binding = ctx.getBinding()
                        binding.motionLayout.setTransition(R.id.pack_to_keypad)
                        binding.motionLayout.transitionToEnd()
                    }
                    is NameState -> {
                        // Passing true submits the query, so the search view's own listener runs a
                        // search for the name.
                        ctx.getBinding().searchView.setQuery(state.name, true)
                    }
                    // Unverified users get the whole back stack cleared, down to zero entries, and
                    // the verification fragment placed on the back stack in the container.
                    UnverifiedState -> {
                        val binding = ctx.getBinding()
                        binding.motionLayout.setTransition(R.id.transition_to_search)
                        binding.motionLayout.transitionToEnd()
                        while (ctx.childFragmentManager.backStackEntryCount > 0) {
                            ctx.childFragmentManager.popBackStackImmediate()
                        }
                        val transaction = ctx.childFragmentManager.beginTransaction()
                        val containerId = ctx.getBinding().fragmentContainer.id
                        transaction.replace(containerId, EmailVerificationFragment(), "emailVerificationTag")
                        transaction.addToBackStack(null)
                        transaction.commit()
                        // Executing now makes the verification fragment findable by its tag at
                        // once, which the VerifiedState branch depends on.
                        ctx.childFragmentManager.executePendingTransactions()
                    }
                    VerifiedState -> {
                        // The back stack is cleared only when the verification fragment is
                        // present, so a verified user already on the normal screens keeps their
                        // navigation.
                        if (ctx.childFragmentManager.findFragmentByTag("emailVerificationTag") != null) {
                            while (ctx.childFragmentManager.backStackEntryCount > 0) {
                                ctx.childFragmentManager.popBackStackImmediate()
                            }
                        }
                        if (ctx.childFragmentManager.findFragmentByTag("hotEmoPackTag") == null) {
                            val transaction = a_2(ctx.childFragmentManager)
                            ctx.addHotEmoPackFragment(transaction)
                            transaction.g(false)
                            ctx.childFragmentManager.executePendingTransactions()
                            val binding = ctx.getBinding()
                            binding.motionLayout.setTransition(R.id.transition_to_search)
                            binding.motionLayout.transitionToStart()
                        }
                    }
                    is TokenState -> {
                        // The token is handed to Glide as the image source; the placeholder shows
                        // until it loads and dontAnimate turns off the fade-in.
                        Glide.with(ctx.requireContext()).load(state.token).placeholder(R.drawable.lantern_with_heart).dontAnimate().into(ctx.getBinding().framedImage)
                    }
                }
            }

            // Search history entries
            2 -> {
                // Each emission hands the full list to the adapter, which replaces what was shown.
                val it = value as List<EmoticonPackEntity>
                val holder = target as EmoticonPackSearchHistoryFragment
                (holder.adapterLazy.value as EmoticonListAdapter).submitList(it)
            }

            // Emoticon pack actions from the search result screen
            3 -> {
                val state = value as NavigationCommand
                val ctx = target as EmoticonPacksFragment
                when (state) {
                    is ShowMenuOptions -> {
                        // The menu action is built with the pack and this fragment, so the chosen
                        // option can act on that pack.
                        val sheet = MenuOptionsSheet(SwitchActionLambda(0, state.pack, ctx))
                        val fm = ctx.childFragmentManager
                        (sheet.adapter.value as MenuOptionsAdapter).submitList(state.items as List<MenuOptionItem>)
                        // The items are submitted before the sheet is shown, and the sheet is
                        // shown through the child fragment manager, which ties it to this
                        // fragment.
                        sheet.show(fm, sheet.tag)
                    }
                    is SharePack -> {
                        val shareUrl = state.url
                        val context = ctx.requireContext()
                        // The share URL is sent as plain text through the app's share helper.
                        AppUtils.shareText(context, shareUrl, null)
                    }
                }
            }

            // Chooses the screen depending on whether the user's e-mail is verified
            7 -> {
                // A null user and a user whose e-mail is not verified both lead to
                // UnverifiedState.
                val user = value as User?
                val event = target as KeywordSearchViewModel
                if (user != null && user.isEmailVerified()) {
                    // The call runs inside this suspend function, so the next user value is
                    // handled only after the state has been emitted. VerifiedState and
                    // UnverifiedState are among the commands the kind 1 branch handles.
                    event.events.emit(VerifiedState)
                } else {
                    event.events.emit(UnverifiedState)
                }
            }

            // Decodes the reaction summaries of a realtime message into the sylelins held
            8 -> {
                // The value is JSON text holding a list of reaction summary DTOs, decoded with the
                // store's own JSON configuration.
                val json = value as String
                val module = target as ReactionsStore
                try {
                    // Decoding throws before any sylelin is written, so malformed JSON leaves
                    // the repository as it was. Errors thrown while writing are swallowed too.
                    val input = module.state.decodeFromString(ListSerializer(ReactionSummaryDto.Companion.serializer() as KSerializer<ReactionSummaryDto>), json)
                    // The store's api has to be a SylelinRepository here; the cast fails
                    // otherwise.
                    val repository = module.api as SylelinRepository
                    // A summary for a sylelin that is not held is skipped.
                    input.flatMap { toDomain(it).summaries as List<SummaryEntity> }.forEach { summary ->
                        val sylelin = repository.getSylelin(summary.postId) ?: return@forEach
                        // Only the reactions are replaced on a shallow copy of the held sylelin.
                        // If two summaries share a postId, the second reads the already updated
                        // sylelin and its reactions are the ones kept.
                        repository.upsertSylelin(sylelin.shallowClone(reactions = summary.reactions))
                    }
                } catch (e: Exception) {
                    e.message
                }
            }

            // Sign-up flow events
            19 -> {
                // Unlike the other kinds, an event this chain does not list throws
                // NoWhenBranchMatchedException. Named BackStackEvent values are matched by
                // equality, events that carry a message by type.
                val event = value as SignUpEvent
                val activity = target as RegisterActivity
                if (event == BackStackEvent.dismiss) {
                    // The sign-up is logged before the activity returns -1, which is
                    // Activity.RESULT_OK, to its caller and closes.
                    AnalyticsHelper.logEvent("sign_up", null)
                    activity.setResult(-1)
                    activity.finish()
                } else if (event == BackStackEvent.finish) {
                    val fm = activity.supportFragmentManager
                    val transaction = fm.beginTransaction()
                    // The four animations are the enter and exit for moving forward and the pop
                    // enter and pop exit for going back, so popping slides the other way.
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    // The nickname fragment replaces the current step under thirdTag, and the back
                    // stack entry is named after the tag of the fragment being left.
                    transaction.replace(2131296508, NicknameFragment(), RegisterActivity.thirdTag)
                    transaction.addToBackStack(activity.currentFragmentTag())
                    transaction.commit()
                } else if (event == BackStackEvent.resetPassword) {
                    // Here navigation is left to the activity's own showRegisterFragment.
                    activity.showRegisterFragment()
                } else if (event == BackStackEvent.retry) {
                    val fm2 = activity.supportFragmentManager
                    val transaction = fm2.beginTransaction()
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    // Same pattern as the nickname step, with the password fragment placed under
                    // secondTag.
                    transaction.replace(2131296508, RegisterPasswordFragment(), RegisterActivity.secondTag)
                    transaction.addToBackStack(activity.currentFragmentTag())
                    transaction.commit()
                } else if (event == BackStackEvent.resetNickname) {
                    val fm3 = activity.supportFragmentManager
                    val transaction = fm3.beginTransaction()
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    // Same pattern again, with the birthday fragment placed under firstTag.
                    transaction.replace(2131296508, RegisterBirthdayFragment(), RegisterActivity.firstTag)
                    transaction.addToBackStack(activity.currentFragmentTag())
                    transaction.commit()
                } else if (event is BackStackToRegisterBirthdayEvent) {
                    // Each message-carrying back stack event passes its message to the activity
                    // under the request key and tag of the matching step: first for birthday,
                    // fourth for e-mail, third for nickname, second for password.
                    activity.setFragmentResult(RegisterActivity.REQUEST_KEY_1ST, RegisterActivity.firstTag, event.message)
                } else if (event is BackStackToRegisterEmailEvent) {
                    activity.setFragmentResult(RegisterActivity.REQUEST_KEY_4TH, RegisterActivity.fourthTag, event.message)
                } else if (event is BackStackToRegisterNicknameEvent) {
                    activity.setFragmentResult(RegisterActivity.REQUEST_KEY_3RD, RegisterActivity.thirdTag, event.message)
                } else if (event is BackStackToRegisterPasswordEvent) {
                    activity.setFragmentResult(RegisterActivity.REQUEST_KEY_2ND, RegisterActivity.secondTag, event.message)
                } else if (event is ShowErrorMessageEvent) {
                    // The error message is shown in a simple dialog with an OK button.
                    DialogUtils.showSimpleDialog(activity, null, event.errorMessage, activity.getString(R.string.btn_ok))
                } else if (event == BackStackEvent.done) {
                    // done hides the loading view, and resetEmail below shows it again.
                    activity.binding.loadingview.visibility = View.GONE
                } else if (event == BackStackEvent.resetEmail) {
                    activity.binding.loadingview.visibility = View.VISIBLE
                } else throw NoWhenBranchMatchedException()
            }

            // E-mail check result
            20 -> {
                // Only the e-mail view model is cast up front; the value is cast inside the Result
                // chain below.
                val vm = target as EmailViewModel
                (value as Result<EmailValidationEntity>).onSuccess { entity ->
                    when (entity.status) {
                        // VALID records the e-mail the view model holds when this result arrives.
                        EmailStatus.VALID -> vm.emailState.value = CheckedEmailState(vm.email)
                        // Each message is read from the Application, so building it does not need
                        // an Activity. SEND_FAILED, DNS_ERROR and BANNED each map to an
                        // InvalidEmailState with their own text.
                        EmailStatus.SEND_FAILED -> vm.emailState.value = InvalidEmailState(vm.getApplication<Application>().getString(R.string.email_error_sent))
                        EmailStatus.DNS_ERROR -> vm.emailState.value = InvalidEmailState(vm.getApplication<Application>().getString(R.string.email_error_dns))
                        EmailStatus.BANNED -> vm.emailState.value = InvalidEmailState(vm.getApplication<Application>().getString(R.string.email_error_banned))
                        EmailStatus.ERROR -> vm.emailState.value = ValidEmailState(vm.getApplication<Application>().getString(R.string.err_general))
                    }
                }.onFailure { error ->
                    error.message
                    vm.emailState.value = ValidEmailState(vm.getApplication<Application>().getString(R.string.err_general))
                }
            }

            // Forum responses page
            21 -> {
                // Only the forum response view model is cast here; the paged result is cast when
                // it is read.
                val vm = target as ForumResponseViewModel
                (value as Result<PagingDataResult<List<ForumResponse>>>).onSuccess { pageData ->
                    vm.responses.value = pageData.data.orEmpty().sortedBy { it.responseId }
                    // Both paging tokens are stored as received, including null.
                    vm.nextToken.value = pageData.nextToken
                    vm.prevToken.value = pageData.prevToken
                    // The scroll action is set after the responses, so the list already holds the
                    // new page when the UI reacts to it.
                    vm.uiEvent.value = ScrollToResponseAction(vm.targetResponseId)
                }.onFailure {
                    // On failure, responses and tokens keep their old values and only the UI event
                    // changes.
                    vm.uiEvent.value = EmptyAction.INSTANCE
                }
            }
        }
    }
}
