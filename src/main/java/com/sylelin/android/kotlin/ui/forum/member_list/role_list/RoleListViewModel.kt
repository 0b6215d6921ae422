/*
 * Backs a forum member list screen for one role tab. It pages members of that role from
 * ForumRepository and keeps them in a map keyed by member id, plus ordered id lists. After every
 * change it republishes a freshly built RoleListFragmentUiState through LiveData. Construction
 * starts one extra fetch chosen by the tab role: the viewer's own entry for the member tab, or the
 * forum owners for the owner and admin tabs. The screen pages by calling loadMembers while
 * canLoadNextPage holds, and banUser or unbanUser drop a row once the server accepts the change.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberInfoParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListMoreMenuType
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState.Item
import kotlinx.coroutines.launch

class RoleListViewModel(
    private val forumRepository: ForumRepository,
    private val forumInfo: RoleListViewModelForumInfo
) : ViewModel() {

    /**
     * An empty token marks the first request, which loadMembers sends as null; a null nextToken
     * from the server means no further pages, which canLoadNextPage checks.
     */
    companion object {
        private const val PAGE_TOKEN_FOR_FIRST_PAGE = ""
        private val PAGE_TOKEN_FOR_NO_MORE_PAGE = null
    }

    /**
     * Set before a page request and cleared when it finishes, so repeated loadMembers calls start
     * only one request at a time.
     */
    private var isLoading: Boolean = false
    private var pageToken: String? = PAGE_TOKEN_FOR_FIRST_PAGE

    /**
     * Stays -1 until getMyMemberInfo succeeds, so before then the builder's lookup finds no entry.
     */
    private var _myMemberId: Long = -1L
    /**
     * Filled only by getForumOwnerMemberInfo, so it stays empty on member and banned tabs.
     */
    private var _forumOwnerIds: MutableList<Long> = mutableListOf()
    /**
     * Member ids in server page order; this order becomes the order of the paged rows.
     */
    private val _roleIds: MutableList<Long> = mutableListOf()
    /**
     * Shared cache of every fetched entity, read by the builder for all three id sources.
     */
    private val _allMembers: MutableMap<Long, MemberEntity> = mutableMapOf()
    private val _roleListFragmentUiState: MutableLiveData<RoleListFragmentUiState> = MutableLiveData()
    val roleListFragmentUiState: LiveData<RoleListFragmentUiState>
        get() = _roleListFragmentUiState

    /**
     * A banned tab starts neither extra fetch, so its list holds only paged members.
     */
    init {
        if (forumInfo.role == ForumRole.MEMBER) {
            getMyMemberInfo()
        } else if (forumInfo.role == ForumRole.OWNER || forumInfo.role == ForumRole.ADMIN) {
            getForumOwnerMemberInfo()
        }
    }

    /**
     * Rebuilds every row from the shared state each time, so the result does not depend on which
     * fetch finished first.
     */
    private fun buildRoleListFragmentUiState(): RoleListFragmentUiState {
        // Present only after getMyMemberInfo has stored the entity under _myMemberId.
        val myItem: Item? = _allMembers[_myMemberId]
            ?.run {
                Item(
                    memberId = memberId ?: -1L,
                    userId = userId ?: -1L,
                    avatar = avatar ?: "",
                    displayName = displayName ?: "",
                    displayNameColor = displayColor ?: "",
                    nickname = nickName ?: "",
                    role = when (role) {
                        // Owner and admin share one badge color; any other role gets an empty
                        // label and no badge.
                        ForumRole.OWNER -> "\u71df\u4e3b"
                        ForumRole.ADMIN -> "\u7ba1\u7406\u54e1"
                        ForumRole.BANNED -> "\u88ab\u5c01\u9396"
                        else -> ""
                    },
                    roleBadgeId = when (role) {
                        ForumRole.OWNER -> R.color.system_red
                        ForumRole.ADMIN -> R.color.system_red
                        ForumRole.BANNED -> R.color.system_gray_2
                        else -> null
                    },
                    moreMenuType = buildMoreMenuType(memberId = memberId ?: -1L),
                )
            }

        val forumOwnerMembers: List<Item> = _forumOwnerIds.mapNotNull { memberId ->
            _allMembers[memberId]
                ?.run {
                    Item(
                        memberId = memberId,
                        userId = userId ?: -1L,
                        avatar = avatar ?: "",
                        displayName = displayName ?: "",
                        displayNameColor = displayColor ?: "",
                        nickname = nickName ?: "",
                        role = when (role) {
                            ForumRole.OWNER -> "\u71df\u4e3b"
                            ForumRole.ADMIN -> "\u7ba1\u7406\u54e1"
                            ForumRole.BANNED -> "\u88ab\u5c01\u9396"
                            else -> ""
                        },
                        roleBadgeId = when (role) {
                            ForumRole.OWNER -> R.color.system_red
                            ForumRole.ADMIN -> R.color.system_red
                            ForumRole.BANNED -> R.color.system_gray_2
                            else -> null
                        },
                        moreMenuType = buildMoreMenuType(memberId = memberId),
                    )
                }
        }

        // Ids with no cached entity are dropped by mapNotNull, and entities whose role differs
        // from the tab role are skipped.
        val members: List<Item> = _roleIds.mapNotNull { memberId ->
            _allMembers[memberId]
                ?.takeIf { memberEntity -> memberEntity.role == forumInfo.role }
                ?.run {
                    Item(
                        memberId = memberId,
                        userId = userId ?: -1L,
                        avatar = avatar ?: "",
                        displayName = displayName ?: "",
                        displayNameColor = displayColor ?: "",
                        nickname = nickName ?: "",
                        role = when (role) {
                            ForumRole.OWNER -> "\u71df\u4e3b"
                            ForumRole.ADMIN -> "\u7ba1\u7406\u54e1"
                            ForumRole.BANNED -> "\u88ab\u5c01\u9396"
                            else -> ""
                        },
                        roleBadgeId = when (role) {
                            ForumRole.OWNER -> R.color.system_red
                            ForumRole.ADMIN -> R.color.system_red
                            ForumRole.BANNED -> R.color.system_gray_2
                            else -> null
                        },
                        moreMenuType = buildMoreMenuType(memberId = memberId),
                    )
                }
        }

        // Owner/admin lists start with the forum owners; a plain member sees their own entry first
        val items: List<Item> = when {
            // On the admin tab with owners [1] and paged ids [5, 1, 7], this gives [1, 5, 7].
            // Owner rows come first, and the owner id is filtered out of the paged part so it is
            // not listed twice.
            forumInfo.role == ForumRole.OWNER || forumInfo.role == ForumRole.ADMIN -> {
                forumOwnerMembers + members.filterNot { it.memberId in _forumOwnerIds }
            }
            // The viewer's own row is prepended only when their entity's role is MEMBER;
            // loadMembers drops forumInfo.myMemberId from pages, so it does not also appear among
            // the members.
            myItem != null && _allMembers[_myMemberId]?.role == ForumRole.MEMBER -> {
                listOf(myItem) + members
            }
            else -> {
                members
            }
        }

        return RoleListFragmentUiState(
            roleList = items,
        )
    }

    /**
     * Picks a row's overflow menu from the viewer's standing and the tab role, not from the
     * member's own role. Owner and admin viewers get no menu on their own row or on the admin tab,
     * unban on the banned tab, and ban elsewhere. Other viewers get the personal menu only on
     * their own row.
     */
    private fun buildMoreMenuType(memberId: Long): MemberListMoreMenuType {
        return when {
            forumInfo.amIOwner -> {
                when {
                    memberId == forumInfo.myMemberId -> MemberListMoreMenuType.NONE
                    forumInfo.role == ForumRole.ADMIN -> MemberListMoreMenuType.NONE
                    forumInfo.role == ForumRole.BANNED -> MemberListMoreMenuType.UNBAN
                    else -> MemberListMoreMenuType.BAN
                }
            }
            forumInfo.amIAdmin -> {
                when {
                    memberId == forumInfo.myMemberId -> MemberListMoreMenuType.NONE
                    forumInfo.role == ForumRole.ADMIN -> MemberListMoreMenuType.NONE
                    forumInfo.role == ForumRole.BANNED -> MemberListMoreMenuType.UNBAN
                    else -> MemberListMoreMenuType.BAN
                }
            }
            else -> {
                when {
                    memberId == forumInfo.myMemberId -> MemberListMoreMenuType.PERSONAL
                    else -> MemberListMoreMenuType.NONE
                }
            }
        }
    }

    /**
     * Requests the viewer's member entry; a failed result, a null entity or a null id changes
     * nothing and publishes no state.
     */
    private fun getMyMemberInfo() {
        viewModelScope.launch() {
            val param = GetMemberInfoParam(
                forumId = forumInfo.forumId,
            )
            val apiResult = forumRepository.getMemberInfo(param)

            when {
                apiResult.isSuccess -> {
                    // getOrThrow cannot throw here because isSuccess was checked first.
                    apiResult.getOrThrow()
                        ?.memberId
                        ?.let { memberId ->
                            _myMemberId = memberId
                            _allMembers[memberId] = apiResult.getOrThrow()!!
                            _roleListFragmentUiState.value = buildRoleListFragmentUiState()
                        }
                }
            }
        }
    }

    /**
     * Fetches members with the owner role in one request, with no page token, for the top of owner
     * and admin lists.
     */
    private fun getForumOwnerMemberInfo() {
        viewModelScope.launch() {
            val param = GetMemberListParam(
                forumId = forumInfo.forumId,
                role = ForumRole.OWNER.apiString,
            )
            val apiResult = forumRepository.getMemberList(param)

            when {
                apiResult.isSuccess -> {
                    apiResult.getOrThrow()
                        .let { memberListResponse ->
                            with (memberListResponse.data) {
                                // Owner ids keep the server order, and their entities go into the
                                // shared cache the builder reads.
                                _forumOwnerIds.addAll(this.map { it.id })
                                this.forEach { memberEntity ->
                                    _allMembers[memberEntity.id] = memberEntity
                                }
                            }

                            _roleListFragmentUiState.value = buildRoleListFragmentUiState()
                        }
                }
            }
        }
    }

    /**
     * True only when no request is running and the last response gave a next token; it starts true
     * because the first-page token is not null.
     */
    fun canLoadNextPage(): Boolean {
        return !isLoading && pageToken != PAGE_TOKEN_FOR_NO_MORE_PAGE
    }

    fun loadMembers() {
        // Returns silently when a request is in flight or paging has ended.
        if (!canLoadNextPage()) return

        isLoading = true
        viewModelScope.launch() {
            // A blank first-page token is sent as null, and later pages send the server's token.
            val param = GetMemberListParam(
                forumId = forumInfo.forumId,
                role = forumInfo.role.apiString,
                pageToken = pageToken.takeIf { it?.isNotEmpty() == true },
            )
            val apiResult = forumRepository.getMemberList(param)

            when {
                apiResult.isSuccess -> {
                    apiResult.getOrThrow()
                        .let { memberListResponse ->
                            with (memberListResponse.data.filter { it.id != forumInfo.myMemberId }) {
                                _roleIds.addAll(this.map { it.id })
                                this.forEach { memberEntity ->
                                    _allMembers[memberEntity.id] = memberEntity
                                }
                            }

                            _roleListFragmentUiState.value = buildRoleListFragmentUiState()

                            // Storing a null nextToken ends paging for good, since no code resets
                            // pageToken.
                            pageToken = memberListResponse.nextToken

                            // Observers notified synchronously by the value set above still see
                            // isLoading true, so a loadMembers call made from them is ignored
                            // until this line.
                            isLoading = false
                        }
                }
                apiResult.isFailure -> {
                    // A failed page keeps the old token, so the next loadMembers requests the same
                    // page again.
                    isLoading = false
                }
            }
        }
    }

    /**
     * On success the row disappears locally unless this is the banned tab, where a newly banned
     * member is not added. A failure leaves the list unchanged.
     */
    fun banUser(userId: Long?, memberId: Long?) {
        viewModelScope.launch() {
            val param = BannedStatusChangeParam(
                forumId = forumInfo.forumId,
                userId = userId,
                memberId = memberId
            )
            val apiResult = forumRepository.banUser(param)

            when {
                apiResult.isSuccess -> {
                    if (forumInfo.role != ForumRole.BANNED) {
                        _roleIds.remove(memberId)
                        // Removing the entity as well makes the builder skip this id in any list
                        // that still holds it.
                        _allMembers.remove(memberId)
                        _roleListFragmentUiState.value = buildRoleListFragmentUiState()
                    }
                }
            }
        }
    }

    /**
     * Mirrors banUser: after a successful unban, the row is removed only on the banned tab, since
     * the member no longer belongs there.
     */
    fun unbanUser(userId: Long?, memberId: Long?) {
        viewModelScope.launch() {
            val param = BannedStatusChangeParam(
                forumId = forumInfo.forumId,
                userId = userId,
                memberId = memberId
            )
            val apiResult = forumRepository.unbanUser(param)

            when {
                apiResult.isSuccess -> {
                    if (forumInfo.role == ForumRole.BANNED) {
                        _roleIds.remove(memberId)
                        _allMembers.remove(memberId)
                        _roleListFragmentUiState.value = buildRoleListFragmentUiState()
                    }
                }
            }
        }
    }
}
