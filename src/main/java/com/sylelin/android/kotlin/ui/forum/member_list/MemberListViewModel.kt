/*
 * Backs a forum member screen that shows two kinds of content. One is owners and admins, banned
 * users and ordinary members, each in a capped section; the other is a paged member search when a
 * query is set. Entities fetched from ForumRepository are cached in one map keyed by member id.
 * The per-role lists and the search list hold only ids, in server order, and every state rebuild
 * resolves those ids through the map before pushing a whole MemberListFragmentUiState to LiveData.
 * The user's own info is fetched on creation. Role lists are refreshed by loadMembers after
 * changeSearchQuery with an empty query, or after a ban or unban succeeds, while search pages are
 * appended through loadSearch.
 */
package com.sylelin.android.kotlin.ui.forum.member_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberInfoParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetSearchResultParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListFragmentUiState
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListMoreMenuType
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.min

class MemberListViewModel(
    private val forumRepository: ForumRepository,
    private val forumInfo: MemberListViewModelForumInfo,
) : ViewModel() {

    /**
     * True while a search page request is in flight; canLoadNextPageForSearch refuses new pages
     * then, so two requests never go out with the same page token.
     */
    private var _isSearchLoading: Boolean = false
    /**
     * Kept so changeSearchQuery can cancel a page that is still loading for the previous query.
     */
    private var _searchJob: Job? = null
    /**
     * Next page token for the search; it becomes null when the server returns no next token, which
     * stops paging.
     */
    private var _pageTokenForSearch: String? = PAGE_TOKEN_FOR_FIRST_PAGE
    private var _searchQuery: String = ""

    /**
     * Stays -1 until getMyMemberInfo succeeds and is used to pick the own row for the member
     * section, while the menu rules and the member-list filter compare against
     * forumInfo.myMemberId instead.
     */
    private var _myMemberId: Long = -1

    /**
     * Shared entity cache for every id list below; an id whose entity is absent here is silently
     * skipped when rows are built.
     */
    private val _allMembers = mutableMapOf<Long, MemberEntity>()
    private val _ownerIds = mutableListOf<Long>()
    private val _adminIds = mutableListOf<Long>()
    private val _bannedIds = mutableListOf<Long>()
    private val _memberIds = mutableListOf<Long>()
    private val _searchResultIds = mutableListOf<Long>()

    private val _memberListFragmentUiState = MutableLiveData(MemberListFragmentUiState())
    val memberListFragmentUiState: LiveData<MemberListFragmentUiState> =
        _memberListFragmentUiState


    init {
        getMyMemberInfo()
    }

    /**
     * Rebuilds all three sections from the cached ids; a section whose rows come out empty is
     * dropped entirely, header included.
     */
    private fun buildMemberListFragmentUiState(): MemberListFragmentUiState {
        // The own row appears only when the cached entity has the MEMBER role; before
        // getMyMemberInfo succeeds the id is -1, finds nothing and yields an empty list.
        val myUiState = buildMemberListUiState(
            listOf(_myMemberId),
            1,
            setOf(ForumRole.MEMBER)
        )

        // The subtitle depends on the raw id count, not on the built rows: with 4 owners and 3
        // admins, 7 > 5, so the subtitle shows while only the first five rows are listed.
        val isAdminSectionExpanded = _ownerIds.size + _adminIds.size > MAX_VISIBLE_SIZE_FOR_ADMIN_LIST
        val adminSectionHeader = MemberListUiState.Header(
            drawableId = R.drawable.ic_member_admin,
            title = "營主和管理員",
            subTitle = if (isAdminSectionExpanded) "查看更多" else "",
        )
        val adminSectionBottom =
            buildMemberListUiState(
                _ownerIds + _adminIds,
                MAX_VISIBLE_SIZE_FOR_ADMIN_LIST,
                setOf(ForumRole.OWNER, ForumRole.ADMIN)
            )

        val isBannedSectionExpanded = _bannedIds.size > MAX_VISIBLE_SIZE_FOR_BANNED_LIST
        val bannedSectionHeader = MemberListUiState.Header(
            drawableId = R.drawable.ic_member_banned,
            title = "被封鎖的使用者",
            subTitle = if (isBannedSectionExpanded) "查看更多" else "",
        )
        val bannedSectionBottom =
            buildMemberListUiState(
                _bannedIds,
                MAX_VISIBLE_SIZE_FOR_BANNED_LIST,
                setOf(ForumRole.BANNED)
            )

        // Counts only other members, since loadMembers(role) leaves the own id out of _memberIds;
        // the section itself can reach eleven rows, the own row plus ten others.
        val isMemberSectionExpanded = _memberIds.size > MAX_VISIBLE_SIZE_FOR_MEMBER_LIST
        val memberSectionHeader = MemberListUiState.Header(
            drawableId = R.drawable.ic_member_fire,
            title = "小火堆成員",
            subTitle = if (isMemberSectionExpanded) "查看更多" else "",
        )
        // The current user's own entry is shown at the top of the member section.
        val memberSectionBottom =
            myUiState + buildMemberListUiState(_memberIds, MAX_VISIBLE_SIZE_FOR_MEMBER_LIST, setOf(ForumRole.MEMBER))

        return MemberListFragmentUiState(
            adminList = if (adminSectionBottom.isNotEmpty()) listOf(adminSectionHeader) + adminSectionBottom else listOf(),
            bannedList = if (bannedSectionBottom.isNotEmpty()) listOf(bannedSectionHeader) + bannedSectionBottom else listOf(),
            memberList = if (memberSectionBottom.isNotEmpty()) listOf(memberSectionHeader) + memberSectionBottom else listOf(),
        )
    }

    /**
     * Picks the row menu from the viewer's role in forumInfo. roles is whatever set the caller
     * passes: from section building it is the section's allowed roles, so for an owner or admin
     * viewer every row of the owner-and-admin section gets NONE; from search it is the entity's
     * own role. A viewer who is neither only gets PERSONAL, on their own row.
     */
    private fun buildMoreMenuType(memberId: Long, roles: Set<ForumRole>): MemberListMoreMenuType {
        return if (forumInfo.amIOwner) {
            when {
                memberId == forumInfo.myMemberId -> {
                    MemberListMoreMenuType.NONE
                }

                ForumRole.ADMIN in roles -> {
                    MemberListMoreMenuType.NONE
                }

                ForumRole.BANNED in roles -> {
                    MemberListMoreMenuType.UNBAN
                }

                else -> {
                    MemberListMoreMenuType.BAN
                }
            }
        } else if (forumInfo.amIAdmin) {
            when {
                memberId == forumInfo.myMemberId -> {
                    MemberListMoreMenuType.NONE
                }

                ForumRole.OWNER in roles || ForumRole.ADMIN in roles -> {
                    MemberListMoreMenuType.NONE
                }

                ForumRole.BANNED in roles -> {
                    MemberListMoreMenuType.UNBAN
                }

                else -> {
                    MemberListMoreMenuType.BAN
                }
            }
        } else {
            when {
                memberId == forumInfo.myMemberId -> {
                    MemberListMoreMenuType.PERSONAL
                }

                else -> {
                    MemberListMoreMenuType.NONE
                }
            }
        }
    }

    /**
     * Maps ids to rows in input order, skipping ids missing from _allMembers or whose cached role
     * is outside roles, then keeps at most itemCount rows; for example 12 member ids with one
     * uncached give 11 rows, cut to the first 10.
     */
    private fun buildMemberListUiState(
        memberIds: List<Long>,
        itemCount: Int,
        roles: Set<ForumRole>
    ): List<MemberListUiState> {
        val items = memberIds.mapNotNull {
            _allMembers[it]?.let { entity ->
                if (entity.role in roles) {
                    MemberListUiState.Item(
                        memberId = it,
                        avatar = entity.avatar.orEmpty(),
                        displayName = entity.displayName.orEmpty(),
                        displayNameColor = entity.displayColor.orEmpty(),
                        nickname = entity.nickName.orEmpty(),
                        role = when (entity.role) {
                            ForumRole.OWNER -> "營主"
                            ForumRole.ADMIN -> "管理員"
                            ForumRole.MEMBER -> ""
                            ForumRole.BANNED -> "被封鎖"
                            else -> ""
                        },
                        roleBadgeId = when (entity.role) {
                            ForumRole.OWNER, ForumRole.ADMIN -> R.drawable.bg_member_tag_admin
                            ForumRole.BANNED -> R.drawable.bg_member_tag_banned
                            else -> null
                        },
                        userId = entity.userId ?: -1L,
                        moreMenuType = buildMoreMenuType(it, roles),
                    )
                } else {
                    null
                }
            }
        }
        // min keeps the end index in range when fewer rows exist than itemCount; subList returns a
        // view of items rather than a copy.
        return items.subList(0, min(items.size, itemCount))
    }

    /**
     * Maps a role to its id list; any other role, such as GUEST, throws, so loadMembers(role) must
     * only be called with these four.
     */
    private fun getList(role: ForumRole): MutableList<Long> = when (role) {
        ForumRole.OWNER -> _ownerIds
        ForumRole.ADMIN -> _adminIds
        ForumRole.BANNED -> _bannedIds
        ForumRole.MEMBER -> _memberIds
        else -> throw IllegalArgumentException("$role is invalid in Member List")
    }

    /**
     * Runs once from init; on failure, or when the entity has no memberId, nothing is stored and
     * no state is emitted.
     */
    private fun getMyMemberInfo() {
        viewModelScope.launch {
            val result = forumRepository.getMemberInfo(GetMemberInfoParam(forumInfo.forumId))
            if (result.isSuccess) {
                result.getOrNull()?.let { entity ->
                    entity.memberId?.let { myMemberId ->
                        _myMemberId = myMemberId
                        // Cached so the own row can be built; changeSearchQuery keeps only this
                        // entry when it clears the cache.
                        _allMembers[myMemberId] = entity
                        _memberListFragmentUiState.value = buildMemberListFragmentUiState()
                    }
                }
            }
        }
    }

    /**
     * On success reloads all four role lists so the user moves to the right section; a failed call
     * changes nothing.
     */
    fun banUser(userId: Long?, memberId: Long?) {
        viewModelScope.launch {
            forumRepository.banUser(
                BannedStatusChangeParam(
                    forumId = forumInfo.forumId,
                    userId = userId,
                    memberId = memberId,
                )
            ).let { result ->
                if (result.isSuccess) {
                    loadMembers()
                }
            }
        }
    }

    /**
     * Paging is allowed only for a non-empty query, with no request in flight, and while the
     * server keeps returning a next token.
     */
    fun canLoadNextPageForSearch(): Boolean {
        return _searchQuery.isNotEmpty() &&
                !_isSearchLoading &&
                _pageTokenForSearch != PAGE_TOKEN_FOR_NO_MORE_PAGE
    }

    fun changeSearchQuery(query: String) {
        val isQueryChanged = _searchQuery != query
        // An empty query resets even when unchanged, so clearing an already empty box still
        // reloads the role lists.
        if (isQueryChanged || query.isEmpty()) {
            _searchJob?.cancel()
            _searchJob = null
            _searchQuery = query
            _isSearchLoading = false
            _pageTokenForSearch = PAGE_TOKEN_FOR_FIRST_PAGE
            _searchResultIds.clear()

            // Drops every cached entity except the own one; the role id lists keep their ids, but
            // their rows vanish until loadMembers refetches the entities.
            _allMembers.keys.retainAll(setOf(_myMemberId))
            // Emits a blank state at once so rows from the previous view are not shown while the
            // new data loads.
            _memberListFragmentUiState.value = MemberListFragmentUiState()
        }

        if (query.isEmpty()) {
            loadMembers()
        } else {
            // Repeating the same non-empty query does nothing, which keeps the pages already
            // loaded.
            if (isQueryChanged) {
                loadSearch()
            }
        }
    }

    /**
     * One coroutine loads the four roles one after another; each step emits a state, so sections
     * fill in progressively, and a role whose request fails keeps its previous ids.
     */
    fun loadMembers() {
        viewModelScope.launch {
            loadMembers(ForumRole.OWNER)
            loadMembers(ForumRole.ADMIN)
            loadMembers(ForumRole.BANNED)
            loadMembers(ForumRole.MEMBER)
        }
    }

    /**
     * Fetches the next page with the current token and appends it to earlier pages for the same
     * query.
     */
    fun loadSearch() {
        if (!canLoadNextPageForSearch()) {
            return
        }

        _isSearchLoading = true
        _searchJob = viewModelScope.launch {
            val pagingResult = forumRepository.searchMembers(
                GetSearchResultParam(
                    keyword = _searchQuery,
                    forumId = forumInfo.forumId,
                    pageToken = _pageTokenForSearch
                )
            )
            val result = pagingResult.getOrNull()
            if (result != null) {
                // Ids are appended in page order and the entity cache is updated, so later pages
                // extend the list rather than replace it.
                result.data.forEach { entity ->
                    _searchResultIds.add(entity.id).also {
                        _allMembers[entity.id] = entity
                    }
                }

                // Rows are rebuilt for all accumulated results, not just the new page; each menu
                // uses the entity's own role, with GUEST standing in when the role is null.
                val members = _searchResultIds.mapNotNull {
                    _allMembers[it]?.let { entity ->
                        MemberListUiState.Item(
                            memberId = it,
                            avatar = entity.avatar.orEmpty(),
                            displayName = entity.displayName.orEmpty(),
                            displayNameColor = entity.displayColor.orEmpty(),
                            nickname = entity.nickName.orEmpty(),
                            role = when (entity.role) {
                                ForumRole.OWNER -> "營主"
                                ForumRole.ADMIN -> "管理員"
                                ForumRole.MEMBER -> ""
                                ForumRole.BANNED -> "被封鎖"
                                else -> ""
                            },
                            roleBadgeId = when (entity.role) {
                                ForumRole.OWNER, ForumRole.ADMIN -> R.drawable.bg_member_tag_admin
                                ForumRole.BANNED -> R.drawable.bg_member_tag_banned
                                else -> null
                            },
                            userId = entity.userId ?: -1L,
                            moreMenuType = buildMoreMenuType(
                                it,
                                setOf(entity.role ?: ForumRole.GUEST)
                            ),
                        )
                    }
                }

                // Search state fills only searchResultList, so the role sections disappear; with
                // no results it shows just the search bar, otherwise the bar, a header and the
                // rows.
                _memberListFragmentUiState.value = MemberListFragmentUiState(
                    searchResultList = (if (members.isEmpty()) listOf(MemberListUiState.SearchBar) else listOf(
                        MemberListUiState.SearchBar,
                        MemberListUiState.Header(
                            drawableId = R.drawable.ic_member_banned,
                            title = "搜尋結果",
                            subTitle = ""
                        )
                    )
                            + members
                            )
                )

                // The token advances only after the rows are emitted, and a null next token ends
                // paging.
                _pageTokenForSearch = result.nextToken
                _isSearchLoading = false
            }

            // On failure the token is left unchanged, so the next loadSearch retries the same
            // page.
            if (pagingResult.exceptionOrNull() != null) {
                _isSearchLoading = false
            }
        }
    }

    /**
     * Mirrors banUser: success triggers a full reload of the role lists.
     */
    fun unbanUser(userId: Long?, memberId: Long?) {
        viewModelScope.launch {
            forumRepository.unbanUser(
                BannedStatusChangeParam(
                    forumId = forumInfo.forumId,
                    userId = userId,
                    memberId = memberId,
                )
            ).let { result ->
                if (result.isSuccess) {
                    loadMembers()
                }
            }
        }
    }

    /**
     * Fetches one role's list in a single request with no page token and replaces that role's ids
     * wholesale; on failure the old ids stay and nothing is emitted.
     */
    private suspend fun loadMembers(role: ForumRole) {
        val pagingResult = forumRepository.getMemberList(
            GetMemberListParam(
                forumId = forumInfo.forumId,
                role = role.apiString
            )
        )

        val result = pagingResult.getOrNull()
        if (result != null) {
            // Clearing first means a refetch never duplicates ids.
            getList(role).let {
                it.clear()
                result.data.filter {
                    // The own id is left out of the member list because
                    // buildMemberListFragmentUiState prepends the own row separately; the other
                    // roles keep every entity.
                    if (role == ForumRole.MEMBER) {
                        it.id != forumInfo.myMemberId
                    } else {
                        true
                    }
                }.forEach { entity ->
                    it.add(entity.id)
                    _allMembers[entity.id] = entity
                }

                _memberListFragmentUiState.value = buildMemberListFragmentUiState()
            }
        }
    }

    companion object {
        /**
         * Row caps per section; a section whose id count exceeds its cap also gets a non-empty
         * subtitle in its header.
         */
        private const val MAX_VISIBLE_SIZE_FOR_ADMIN_LIST = 5
        private const val MAX_VISIBLE_SIZE_FOR_BANNED_LIST = 5
        private const val MAX_VISIBLE_SIZE_FOR_MEMBER_LIST = 10

        /**
         * Token sent with the first search request and restored on every query reset.
         */
        private const val PAGE_TOKEN_FOR_FIRST_PAGE = ""

        // A null next token means the search has no further pages.
        private val PAGE_TOKEN_FOR_NO_MORE_PAGE = null
    }
}
