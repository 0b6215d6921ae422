/*
 * Implements many different collection steps in one FlowCollector, picking the behaviour from the
 * integer kind fixed at construction. Some kinds work as operators that forward to the downstream
 * collector held in target: they record failures, stop on a predicate, map values, run side
 * effects, or cache a result before passing it on. The other kinds are terminal and write into
 * view model or repository state. The Result-based kinds store successful data in a repository or
 * shared cache, update paging fields, and then replace or append a list according to LoadMode.
 * Both target and extra are untyped and cast inside each branch, so the collector must be built
 * with the objects its kind expects, or the first emission throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import android.content.Context
import app.bookmark.list.BookmarkListViewModel
import app.bookmark.list.TimelineEventRemove
import app.bookmark.BookmarkResultEntity
import com.sylelin.android.data.bookmark.Bookmark
import forum.ActivityViewModel
import forum.EnableNotificationDialogEvent as ErrorDialogEvent
import forum.ErrorToastEvent
import forum.ShowErrorToastEvent
import app.loading.RepositoryStore
import app.load.LoadMode
import app.feed.flow.SylelinRepository as PostRepository
import app.flow3.ApiClientPair
import app.profile.model.SylelinResultEntity as PostResultEntity
import app.profile.model.SylelinEntity as PostEntity
import app.flow5.CacheStore
import app.repository.DataSourceBundle
import app.flow2.ShortcutRepositoryImpl as ShortcutRepository
import app.shortcut3.ShortcutEntity
import app.reactions.UserEntity
import app.profile.model.UserAccount
import app.reactions.ReactionsUsersEntity
import v9.SylelinInfoListItemViewUiState as ReactionUserItemUiState
import v9.SylelinInfoListReactionsListViewUiState as ReactionUsersUiState
import app.viewmodel.ItemListViewModel
import app.sync3.MainViewModel
import app.shortcutitem.TitleItem as SectionHeader
import app.shortcutitem.ResultCode as SectionItems
import app.flow.ContentBase as ShortcutItem
import app.source.SourceListReady as ShortcutSettingsList
import app.source.ShortcutSettingsViewModel
import ui.shortcut.ShortcutSettingsItem
import ui.shortcut.ShortcutSettingsTitleItem
import app.response.coroutine.InitialAction
import app.response.coroutine.LoadingViewModel
import app.timeline6.OfficialTimelineResultEntity as TimelineResultEntity
import com.google.android.gms.internal.measurement.n2_2
import com.sylelin.android.R
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.data.plurker.Plurkers
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity
import java.io.Serializable
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import topic.TopicPlurksResult as TopicResult
import topic.timeline.LoadPlurksFailure
import topic.timeline.TopicTimelineViewModel

/**
 * kind selects the branch in emit. target is the downstream collector, callback or view model that
 * receives the outcome. extra carries per-kind data such as a predicate, mapper, Context, LoadMode
 * or shared Ref.
 */
class ActionCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 2 collector that maps each value with transform before handing it to
     * downstream.
     */
    constructor(downstream: FlowCollector<Any?>, transform: suspend (Any?) -> Any?) : this(2, downstream, transform)

    /**
     * Takes the same three values in a different order; extra must be Serializable here, while the
     * primary constructor accepts any value.
     */
    constructor(extra: Serializable, downstream: FlowCollector<Any?>, kind: Int) : this(kind, downstream, extra)

    override suspend fun emit(value: Any?) {
        // A kind with no branch below drops the value without emitting or failing.
        when (kind) {
            // Remembers a failure thrown downstream before passing it on.
            0 -> try {
                (target as FlowCollector<Any?>).emit(value)
            } catch (e: Throwable) {
                (extra as Ref.ObjectRef<Throwable?>).element = e
                // Rethrowing keeps the original failure propagating; the Ref only lets the caller
                // inspect it afterwards.
                throw e
            }

            // Stops the collection as soon as the predicate rejects a value.
            1 -> {
                val predicate = extra as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    // Passing this as owner lets the surrounding operator recognise the abort as
                    // its own and end collection quietly, rather than treating it as an error.
                    throw AbortFlowException(this)
                }
            }

            2 -> {
                // Every value is replaced by the mapper's result, and the mapper may suspend
                // before downstream sees anything.
                val mapper = extra as suspend (Any?) -> Any?
                (target as FlowCollector<Any?>).emit(mapper(value))
            }

            3 -> {
                val onNext = extra as suspend (Any?) -> Unit
                // The side effect runs first, so if it throws, the value is never forwarded.
                onNext(value)
                (target as FlowCollector<Any?>).emit(value)
            }

            // The value must be a Number, such as a subscriber count; only positive values can
            // trigger START.
            4 -> emitStartIfPositive((value as Number).toInt())

            5 -> {
                // Entities for which fromEntity returns null are dropped, so the emitted list can
                // be shorter than the input.
                val shortcuts = (value as List<ShortcutEntity>)
                    .mapNotNull { ShortcutItem.fromEntity(it) }
                shortcuts.toString()
                (extra as ShortcutRepository).scope.value = shortcuts
                (target as FlowCollector<Any?>).emit(Result.success(shortcuts))
            }

            6 -> {
                // Exactly one callback runs per value: target gets the success value, which may be
                // null, and extra gets the failure.
                val result = value as Result<Any?>
                val failure = result.exceptionOrNull()

                if (failure == null) {
                    (target as (Any?) -> Unit).invoke(result.getOrNull())
                } else {
                    (extra as (Throwable) -> Unit).invoke(failure)
                }
            }

            7 -> {
                val result = value as Result<Any?>
                // Only a success is cached, but failures are still emitted unchanged, so
                // downstream sees every result.
                if (result.isSuccess) {
                    ((extra as ApiClientPair).accountPreferencesStore as PostRepository).putPlurks(result.getOrNull() as List<Any?>)
                }
                (target as FlowCollector<Any?>).emit(result)
            }

            8 -> {
                val shortcuts = value as List<Any?>
                val orderedItems = mutableListOf<Any?>()
                val pinned = mutableListOf<ShortcutItem>()
                val unpinned = mutableListOf<ShortcutItem>()

                // Splits the items by isPinned and keeps the original order within each group.
                for (item in shortcuts) {
                    if ((item as ShortcutItem).isPinned()) {
                        pinned += item
                    } else {
                        unpinned += item
                    }
                }

                val context = extra as Context
                // A header appears only for a non-empty group. For example, [A pinned, B, C
                // pinned] becomes [pinned title, A, C, unpinned title, B], and an empty input
                // yields an empty list.
                if (pinned.isNotEmpty()) {
                    orderedItems += ShortcutSettingsTitleItem(context.getString(R.string.shortcut_pinned_section))
                    orderedItems.addAll(pinned.map(::ShortcutSettingsItem))
                }
                if (unpinned.isNotEmpty()) {
                    orderedItems += ShortcutSettingsTitleItem(context.getString(R.string.shortcut_unpinned_section))
                    orderedItems.addAll(unpinned.map(::ShortcutSettingsItem))
                }

                (target as ShortcutSettingsViewModel).state.value = ShortcutSettingsList(orderedItems)
            }

            13 -> {
                val result = value as Result<Any?>
                // The posts are upserted before the result is emitted, so downstream consumers see
                // them already stored.
                if (result.isSuccess) {
                    val posts = (result.getOrNull() as PostResultEntity).listPlurks
                    ((extra as RepositoryStore).repository as PostRepository).upsertPlurks(posts)
                }
                (target as FlowCollector<Any?>).emit(result)
            }

            14 -> {
                val result = value as Result<Any?>
                val viewModel = target as BookmarkListViewModel

                if (result.isSuccess) {
                    val bookmarks = result.getOrNull() as BookmarkResultEntity
                    // An empty page clears hasMore and resets pageCursor to -1; otherwise the
                    // cursor is the id of the last bookmark on the page.
                    viewModel.hasMore = bookmarks.bookmarkList.isNotEmpty()
                    viewModel.pageCursor = (bookmarks.bookmarkList.lastOrNull() as Bookmark?)?.id ?: -1L

                    val posts = mutableListOf<Any?>()
                    for (bookmark in bookmarks.bookmarkList as List<Bookmark>) {
                        val postId = bookmark.sylelinId
                        // A negative index means the map lacks that post, so the bookmark is
                        // neither cached nor shown. With bookmarks for posts 5 and 7 and only 5 in
                        // the map, one post is listed.
                        val postIndex = bookmarks.sylelinMap.indexOfKey(postId)
                        if (postIndex >= 0) {
                            viewModel.bookmarkCache[bookmark.sylelinId] = bookmark
                            posts += bookmarks.sylelinMap.get(bookmark.sylelinId)
                        }
                    }

                    // The list shows the plurks as the sylelin cache keeps them.
                    (viewModel.store as PostRepository).putPlurks(posts)
                    // REPLACE discards the current list, while APPEND concatenates onto it, so a
                    // new list is published in both cases.
                    when (extra as LoadMode) {
                        LoadMode.REPLACE -> viewModel.loadedBookmarks.value = posts
                        LoadMode.APPEND -> viewModel.loadedBookmarks.value = (viewModel.loadedBookmarks.value as List<Any?>) + posts
                    }
                }

                // A Result is either a success or a failure, so only one of these blocks runs for
                // a given value.
                if (result.exceptionOrNull() != null) {
                    viewModel.eventChannel.emit(TimelineEventRemove)
                }
            }

            19 -> {
                val allShortcuts = value as List<Any?>
                val vm = target as MainViewModel
                Objects.toString(allShortcuts)
                val items = mutableListOf<Any?>()
                // With no shortcuts, an empty list is published, with no header.
                if (allShortcuts.isNotEmpty()) {
                    val context = extra as Context
                    items += SectionHeader(
                        context.getString(R.string.related_search_label),
                        context.getString(R.string.grow_boost_label),
                    )
                    // At most the first ten shortcuts are shown under the header.
                    items += SectionItems(
                        allShortcuts.take(10)
                    )
                }
                vm.mutableState.k(items)
            }

            20 -> {
                val result = value as Result<Any?>
                val target = target as LoadingViewModel

                if (result.isSuccess) {
                    val loading = result.getOrNull() as TimelineResultEntity
                    // counter works as an offset that grows by each page's size; for example, 20
                    // plus a page of 10 gives 30.
                    target.counter += loading.listPlurks.size
                    val items = loading.listPlurks
                    // An empty page sets enabled to false, which marks the end of the data.
                    target.enabled = items.isNotEmpty()

                    // Authors go into the shared Plurkers instance before inputs changes.
                    for (user in loading.plurkerMap.values) {
                        Plurkers.instance.put(Plurker.from(user as UserAccount))
                    }

                    when (extra as LoadMode) {
                        LoadMode.REPLACE -> target.inputs.value = items
                        LoadMode.APPEND -> target.inputs.value = (target.inputs.value as List<Any?>) + items
                    }
                }

                if (result.exceptionOrNull() != null) {
                    target.actions.emit(InitialAction.INSTANCE)
                }
            }

            22 -> {
                val result = value as Result<Any?>
                val viewModel = target as TopicTimelineViewModel
                if (result.isSuccess) {
                    val topicResult = result.getOrNull() as TopicResult
                    viewModel.active = topicResult.plurks.isNotEmpty()
                    // page, where the next request starts, grows by each page's size. An empty list
                    // ends paging.
                    viewModel.page += topicResult.plurks.size
                    // Each user is put into the shared Plurkers instance before topicState
                    // changes.
                    val users = topicResult.plurkers
                    for (index in 0 until users.size()) {
                        users.keyAt(index)
                        Plurkers.instance.put(users.valueAt(index))
                    }

                    when (extra as LoadMode) {
                        LoadMode.REPLACE -> viewModel.topicState.value = topicResult.plurks
                        LoadMode.APPEND -> viewModel.topicState.value = (viewModel.topicState.value as List<Any?>) + topicResult.plurks
                    }
                }
                if (result.exceptionOrNull() != null) {
                    viewModel._eventFlow.emit(LoadPlurksFailure.INSTANCE)
                }
            }

            23 -> {
                val result = value as Result<Any?>
                if (result.isSuccess) {
                    val post = result.getOrNull() as PostEntity
                    val dependencies = extra as DataSourceBundle
                    (dependencies.context as PostRepository).upsertSylelin(post)

                    val cache = dependencies.settings as CacheStore
                    // update may run this lambda more than once under contention, so it copies the
                    // current map instead of mutating it. LinkedHashMap keeps the section order.
                    cache.sections.update { current ->
                        val sections = LinkedHashMap(current as Map<Any?, Any?>)
                        // Section 0 receives every post; sections 1 and 2 receive it only when
                        // their conditions hold.
                        CacheStore.addToSection(sections, 0, post)
                        if (post.favorite) {
                            CacheStore.addToSection(sections, 1, post)
                        }
                        if (Tc.C_2.y(post)) {
                            CacheStore.addToSection(sections, 2, post)
                        }
                        sections
                    }

                    // The reaction subscription starts only after the post is stored and
                    // sectioned.
                    dependencies.api.subscribeReactions(com.bumptech.glide.f_2.C(post.id))
                }
                (target as FlowCollector<Any?>).emit(result)
            }

            // Both helpers are terminal: they update view model state and emit nothing downstream.
            24 -> updateNotificationLevel(value)
            25 -> mergeAvatars(value)
        }
    }

    private suspend fun updateNotificationLevel(value: Any?) {
        val result = value as Result<Any?>
        val viewModel = target as ActivityViewModel
        if (result.isSuccess) {
            // The member is copied with the requested level from extra; if there is no current
            // member, null is passed on.
            val entity = result.getOrNull() as SetNotificationLevelEntity?
            val member = viewModel.member.d() as MemberEntity?
            val notificationLevel = extra as NotificationLevel
            viewModel.member.j(member?.copy(notificationLevel = notificationLevel))
            // The event depends on the level's ordinal position: 2 and 1 each post one event, and
            // any other position posts none.
            when (notificationLevel.ordinal) {
                2 -> viewModel.events.j(ErrorDialogEvent)
                1 -> viewModel.events.j(ShowErrorToastEvent)
                else -> Unit
            }
        }
        // A failure leaves the member unchanged and posts ErrorToastEvent.
        if (result.exceptionOrNull() != null) {
            viewModel.events.j(ErrorToastEvent)
        }
    }

    private suspend fun mergeAvatars(value: Any?) {
        val result = value as Result<Any?>
        // A failed result leaves the current state untouched.
        if (result.isFailure) return

        val response = result.getOrNull() as ReactionsUsersEntity
        val viewModel = target as ItemListViewModel
        val newItems = (response.users as List<UserEntity>).map {
            // The avatar number is inserted after "-big" only when it is present and nonzero;
            // otherwise the plain "-big" image name is used.
            val avatar = it.avatar
            ReactionUserItemUiState(
                n2_2.g(viewModel.source, "-", it.nickname),
                if (avatar != null && avatar != 0) {
                    "https://avatars.social.example/" + it.userId + "-big" + avatar + ".jpg"
                } else {
                    "https://avatars.social.example/" + it.userId + "-big.jpg"
                },
                it.displayName,
                it.nickname,
            )
        }
        // A non-null cursor means more pages exist; the new items are appended to those of the
        // previous state held in extra.
        val cursor = response.cursor
        viewModel.mutableState.value = ReactionUsersUiState(
            cursor != null,
            false,
            (extra as ReactionUsersUiState).items + newItems,
            cursor,
        )
    }

    /**
     * Emits SharingCommand.START at most once per shared BooleanRef, on the first positive value.
     * For inputs 0, 1, 2, START goes out only at 1.
     */
    suspend fun emitStartIfPositive(value: Int) {
        // Zero and negative values are ignored and do not set the flag.
        if (value <= 0) return

        val started = extra as Ref.BooleanRef
        if (!started.element) {
            started.element = true
            (target as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }
}
