/*
 * Routes each value emitted into this collector to a handler chosen by kind, which is fixed at
 * construction along with target (where results go, or whose state changes) and extra (a scope,
 * context, mode or view model, depending on kind). Some kinds reconcile keyed jobs or an
 * interaction list kept on target. Others map a Result into view model state, a screen event, a
 * registered account, or a message followed by a reload. Several kinds end by emitting into target
 * cast to a FlowCollector, so emit suspends until that downstream collector takes the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.os.Build
import android.util.Log
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.withContext
import Y1.F0_2
import Y1.O0_2
import app.account.model.AccountSettings
import app.account.model.Anniversary
import app.account.model.DateOfBirth
import app.account.model.Level
import app.account.model.Membership
import app.account.model.Subscription
import app.account.model.User
import app.account.model.Verification
import app.analytics.AnalyticsHelper
import app.emoticon.SwitchActionLambda
import app.forum.overview.ForumOverviewLoadFailed
import app.feed2.TimelineScreenViewModel
import app.flow5.CacheStore
import app.post.list.PostListLoadFailed
import app.post.list.PostListViewModel
import app.profile.model.SylelinEntity as PostEntity
import app.reactions.PostNotExists
import app.reactions.ReactionDeletionOther
import app.reactions.ReactionDeletionRestricted
import app.reactions.ReactionsTabViewModel
import app.reactions.ReloadReactionsBlock
import app.reactions.ui.ReactionsTabUiState
import app.repository.DataSourceBundle
import app.responses.ResponsesViewModel
import app.flow2.ShortcutRepositoryImpl as ShortcutRepository
import app.shortcut3.ShortcutEntity
import app.shortcut.model.ShortcutEntityMapper
import auth.AccountRegistration
import auth.data.AccountRepository
import auth.dto.RegisterDto
import auth.model.RegisteredAccount
import com.google.gson.Gson
import com.sylelin.android.kotlin.common.model.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The kinds R8 merged into ActionCollector that are library internals the build does not have:
 * Compose's keyed job launcher (10) and ripple state layer (11), Coil's image request builder (12)
 * and Paging's page event presenter (15, 16); and the app's kinds that nothing constructs and whose
 * owners the tree does not have: the post list (9), the forum overview failure (17), the account
 * registration (18), the responses, reactions tab and post detail collectors (21, 26 and the
 * default). Nothing constructs ActionCollector with these kinds;
 * they stay out of the build (tools/left-out.txt).
 */
class ActionCollectorInternals(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) {

    /**
     * Each branch casts value, target and extra to the types its kind expects, so a kind given
     * values of other types fails with a ClassCastException. A bare return inside a branch ends
     * emit without emitting anything downstream.
     */
    suspend fun emit(value: Any?) {
        when (kind) {
            // Starts a job for every new key and cancels and drops the keys that are gone.
            10 -> {
                val loadingSet = value as List<Rd.z_2>
                val removedUnits = target as Rd.u_2

                // For example, with map keys {a, b} and value [b, c], a job is launched only for
                // c, then a is cancelled and dropped, and b is kept. UNDISPATCHED makes each
                // launched block start running inside this call before emit continues.
                loadingSet
                    .filterNot { removedUnits.d.value.containsKey(it) }
                    .forEach { item ->
                        (extra as CoroutineScope).launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = Rd.l_2(removedUnits, item, null) as suspend CoroutineScope.() -> Unit,
                        )
                    }

                // Removal is worked out after the launches and filtered by the incoming list, so a
                // key that is still wanted is never cancelled. filterNot copies the keys into a
                // new list before the map is replaced.
                val removed = removedUnits.d.value.keys
                    .filterNot(loadingSet::contains)
                removed.forEach {
                    (removedUnits.d.value[it] as? Rd.n_2)?.a?.cancel(null)
                }
                // update reapplies the lambda to the latest map until its compare-and-set
                // succeeds, so entries another caller changed meanwhile are kept.
                removedUnits.d.update { it - removed }
            }

            11 -> {
                val event = value as E.h_2
                val node = target as T.a_2

                // Events of type E.m_2 skip the interaction list entirely and go to one of two
                // handlers on node, chosen by node.P.
                if (event is E.m_2) {
                    if (node.P) {
                        node.j0(event)
                    } else {
                        node.Q.a(event)
                    }
                } else {
                    // The state layer is created on the first event of any other type and stored
                    // in node.M. Later events reuse the same interaction list (d) and current
                    // entry (e).
                    var stateLayer = node.M
                    if (stateLayer == null) {
                        val color = node.L
                        val bounded = node.I
                        stateLayer = T.j_2()
                        stateLayer.a = bounded
                        stateLayer.b = color
                        stateLayer.c = A.d_2(0.0f, A.q0_2.a, 0.01f, 8)
                        stateLayer.d = ArrayList<Any?>()
                        F0.i_2.k(node)
                        node.M = stateLayer
                    }

                    val isHoverEnter = event is E.f_2
                    val interactions = stateLayer.d as ArrayList<E.h_2>
                    // Types f_2, d_2 and b_2 push the event. Types g_2, e_2, c_2 and a_2 remove
                    // the earlier event held in their a field. Any other type returns here,
                    // leaving the list and the current entry unchanged.
                    when {
                        isHoverEnter -> interactions.add(event)
                        event is E.g_2 -> interactions.remove(event.a)
                        event is E.d_2 -> interactions.add(event)
                        event is E.e_2 -> interactions.remove(event.a)
                        event is E.b_2 -> interactions.add(event)
                        event is E.c_2 -> interactions.remove(event.a)
                        event is E.a_2 -> interactions.remove(event.a)
                        else -> return
                    }

                    // The last list entry is the one in effect. Nothing is launched unless it
                    // differs from the entry recorded in stateLayer.e, so removing an entry below
                    // the top changes nothing.
                    val newInteraction = interactions.lastOrNull()
                    if (stateLayer.e != newInteraction) {
                        val scope = extra as CoroutineScope
                        if (newInteraction != null) {
                            val alpha = (stateLayer.b as S.r_2).invoke() as T.b_2
                            var targetAlpha = 0.0f
                            // The target alpha comes from the value that stateLayer.b yields,
                            // chosen by the incoming event's type: field c for f_2, b for d_2, a
                            // for b_2, and 0.0f otherwise.
                            if (isHoverEnter) {
                                targetAlpha = alpha.c
                            } else if (event is E.d_2) {
                                targetAlpha = alpha.b
                            } else if (event is E.b_2) {
                                targetAlpha = alpha.a
                            }
                            // The spec follows the entry now on top, not the incoming event. Both
                            // d_2 and b_2 get A.o0_2(45, 0, ...), while f_2 or anything else keeps
                            // the default T.f_2.a.
                            var spec: A.o0_2 = T.f_2.a
                            if (newInteraction !is E.f_2) {
                                if (newInteraction is E.d_2) {
                                    spec = A.o0_2(45, 0, A.B_2.b)
                                } else if (newInteraction is E.b_2) {
                                    spec = A.o0_2(45, 0, A.B_2.b)
                                }
                            }
                            scope.launch(
                                block = T.h_2(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit,
                            )
                        } else {
                            // When the list has emptied, the spec is chosen from the entry that
                            // was in effect before this event.
                            val previous = stateLayer.e as E.h_2?
                            var spec: A.o0_2 = T.f_2.a
                            if (previous !is E.f_2 && previous !is E.d_2 && previous is E.b_2) {
                                spec = A.o0_2(150, 0, A.B_2.b)
                            }
                            scope.launch(
                                block = T.i_2(stateLayer, spec, null) as suspend CoroutineScope.() -> Unit,
                            )
                        }
                        // This is recorded only after launching, so the next event compares
                        // against the entry this call animated toward.
                        stateLayer.e = newInteraction
                    }
                }
            }

            12 -> {
                // A value that is already an X2.g_2 passes through as is. Any other value, null
                // included, is stored in the builder's c field, and a new X2.g_2 is built with the
                // Context held in extra.
                var request = value as? X2.g_2
                if (request == null) {
                    val builder = X2.d_2(extra as Context)
                    builder.c = value
                    request = builder.a()
                }
                (target as FlowCollector<Any?>).emit(request)
            }

            // The current continuation goes straight to Y1.w0_2.b. If that call returns the
            // suspension marker, emit suspends until the continuation is resumed; otherwise its
            // return value completes emit at once.
            15 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                Y1.w0_2.b(target as Y1.w0_2, extra as Y1.M_2, value as Y1.F_2, continuation)
            }

            16 -> {
                val event = value as Y1.U_2
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    val message = "Collected $event"
                }
                val presenter = target as Y1.e_2
                // emit does not return until the O0_2 block has run to completion on the
                // presenter's context a, so each event is fully handled before the next one is
                // collected.
                withContext(
                    presenter.a,
                    O0_2(event, presenter, extra as F0_2, null) as suspend CoroutineScope.() -> Any?,
                )
            }

            9 -> {
                val result = value as Result<Any?>
                val target = target as PostListViewModel

                // Success and failure are exclusive, so each result runs either this block or the
                // PostListLoadFailed emission, never both.
                if (result.isSuccess) {
                    val posts = result.getOrNull() as List<PostEntity>
                    // For example, posts with ids 10, 8 and 5 give hasMore true and cursor 5. An
                    // empty page gives hasMore false and cursor 0, and under REPLACE it also
                    // clears the shown list.
                    target.hasMore = posts.isNotEmpty()
                    target.cursor = posts.lastOrNull()?.id ?: 0L

                    when (extra as LoadMode) {
                        LoadMode.REPLACE -> target.state.value = posts
                        // APPEND assigns a new list made of the old one plus the page, so state
                        // receives a new value instead of a mutated one.
                        LoadMode.APPEND -> target.state.value = target.state.value + posts
                    }
                }

                if (result.exceptionOrNull() != null) {
                    target.events.emit(PostListLoadFailed)
                }
            }

            17 -> {
                val result = value as Result<Any?>
                // Only failures produce an event; a successful result is dropped. The event
                // carries the id of the post held in extra.
                if (result.exceptionOrNull() != null) {
                    (target as TimelineScreenViewModel).events.emit(
                        ForumOverviewLoadFailed((extra as PostEntity).id),
                    )
                }
            }

            18 -> register(value)

            // Picks from the emitted map the entry keyed by the view model's postId. When that
            // entry is absent or null, return ends emit and nothing reaches target; the else
            // branch below works the same way.
            21 -> (target as FlowCollector<Any?>).emit(
                ((value as Map<Long, Any?>)[(extra as ResponsesViewModel).postId]) ?: return,
            )

            26 -> removeReaction(value)
            else -> (target as FlowCollector<Any?>).emit(
                ((value as Map<Long, Any?>)[(extra as ReactionsTabViewModel).postId]) ?: return,
            )
        }
    }

    /**
     * On success the account is first registered with the access key, the secret and the user data
     * serialized to JSON by Gson, and only then is the DTO mapped. A failure is passed on
     * unchanged.
     */
    private suspend fun register(value: Any?) {
        val result = value as Result<Any?>
        val failure = result.exceptionOrNull()
        val mapped: Result<Any?> = if (failure == null) {
            val registerDto = result.getOrNull() as RegisterDto
            val repository = (extra as AccountRegistration).repository as AccountRepository
            val accessKey = registerDto.accessKey
            val accessSecret = registerDto.accessSecret
            val userJson = Gson().toJson(registerDto.userData!!)
            repository.accountService.registerAccount(accessKey, accessSecret, userJson)

            val user = registerDto.userData
            val dateOfBirth = user?.dateOfBirth
            val level = user?.level
            val anniversary = user?.anniversary
            val settings = user?.settings
            val subscription = user?.subscription
            val verification = user?.verification
            val membership = user?.membership
            // Absent user fields take fixed defaults: id 0, karma 0.0, showLocation true, the
            // other boolean flags false, and the counts, setup step and timeline privacy 0. Nested
            // values such as DateOfBirth, Level and Subscription are always constructed, with null
            // parts when the user or that section is missing.
            Result.success(
                RegisteredAccount(
                    registerDto.accessKey,
                    registerDto.accessSecret,
                    User(
                        user?.id ?: 0,
                        user?.nickName ?: "",
                        user?.displayName,
                        user?.about,
                        user?.premium ?: false,
                        user?.defaultLang,
                        user?.timezone,
                        user?.location,
                        user?.avatar,
                        DateOfBirth(dateOfBirth?.year, dateOfBirth?.month, dateOfBirth?.day),
                        user?.gender,
                        user?.friendsCount,
                        user?.fansCount,
                        user?.karma ?: 0.0,
                        user?.showAds,
                        user?.postCount,
                        user?.pageTitle,
                        user?.nameColor,
                        user?.responseCount,
                        user?.fullName,
                        user?.relationship,
                        user?.joinDate,
                        user?.status,
                        user?.emailConfirmed ?: false,
                        user?.bdayPrivacy,
                        user?.pinnedPostId,
                        user?.backgroundId,
                        user?.profileViews,
                        user?.showLocation ?: true,
                        user?.creatureUrl,
                        user?.creature,
                        user?.bannerUrl,
                        user?.coverImageUrl,
                        user?.backgroundColor,
                        user?.accountType,
                        user?.alias,
                        user?.profileUrl,
                        user?.followingCount ?: 0,
                        user?.unreadCount ?: 0,
                        user?.inviteCode,
                        user?.badgeCount ?: 0,
                        user?.timelinePrivacy ?: 0,
                        user?.email,
                        user?.birthdayText,
                        user?.recruitedBy,
                        user?.hasPassword ?: false,
                        user?.badges ?: emptyList(),
                        Level(level?.rank, level?.points, level?.title),
                        Anniversary(anniversary?.years, anniversary?.days),
                        user?.phoneVerified ?: false,
                        user?.dateFormat,
                        user?.profileImageUrl,
                        AccountSettings(settings?.showOnline ?: false, settings?.allowFollow ?: false),
                        user?.karmaRank,
                        user?.acceptPrivate,
                        user?.region,
                        user?.country,
                        Subscription(
                            subscription?.type,
                            subscription?.title,
                            subscription?.iconUrl,
                            subscription?.active ?: false,
                            subscription?.expireDate,
                        ),
                        Verification(
                            verification?.level,
                            verification?.status,
                            verification?.method,
                            verification?.badgeUrl,
                            verification?.description,
                            verification?.issuedAt,
                        ),
                        Membership(
                            membership?.plan,
                            membership?.months,
                            membership?.name,
                            membership?.iconUrl,
                            membership?.tier,
                            membership?.expireDate,
                            membership?.credits,
                        ),
                        user?.setupStep ?: 0,
                        user?.relationshipStatus,
                        user?.signature,
                        user?.postsVisibility,
                        user?.website,
                    ),
                ),
            )
        } else {
            Result.failure(failure)
        }
        (target as FlowCollector<Any?>).emit(mapped)
    }

    private suspend fun removeReaction(value: Any?) {
        val result = value as Result<Any?>
        val viewModel = extra as ReactionsTabViewModel
        // A successful removal only logs the remove_reaction event. The early return below then
        // skips both the message and the reload.
        if (result.isSuccess) {
            val analytics = AnalyticsHelper.firebaseAnalytics
            AnalyticsHelper.logEvent(
                SwitchActionLambda(12, target as ReactionsTabUiState, viewModel),
                "remove_reaction",
            )
        }
        val failure = result.exceptionOrNull() ?: return

        // For example, an ApiError whose message is SYLELIN_NOT_EXISTS becomes PostNotExists. A
        // failure that is not an ApiError, or has any other message, becomes
        // ReactionDeletionOther.
        val modelValue = when ((failure as? ApiError)?.message) {
            "REACTION_DELETION_RESTRICTED_TO_OWNER" -> ReactionDeletionRestricted
            "SYLELIN_NOT_EXISTS" -> PostNotExists
            else -> ReactionDeletionOther
        }
        // The message is emitted before the reload is launched. The reload runs in the view
        // model's scope, so emit returns without waiting for it.
        viewModel.messages.emit(modelValue)
        viewModel.viewModelScope.launch(
            block = ReloadReactionsBlock(viewModel, viewModel.postId, null) as suspend CoroutineScope.() -> Unit,
        )
    }

}
