/*
 * Shows a forum's members as one scrolling list built from four adapters joined in order: search
 * results, admins, banned users and members. The view model is built from the fragment's
 * arguments, and its LiveData state pushes each of its four lists into the matching adapter.
 * Tapping a section header opens RoleListFragment through the ForumNavigator, passing the same
 * arguments plus the role. An item's more button opens a one-option bottom sheet that leads to a
 * ban or unban confirmation or a leave-forum dialog. The adapters are created in onCreateView, so
 * they exist before onViewCreated starts observing.
 */
package com.sylelin.android.kotlin.ui.forum.member_list

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.forum.article.BottomSheetOptions
import app.forum.article.OptionListView
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragment
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListMoreMenuType
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState
import app.adapter.DialogUtils
import forum.ActivityViewModel
import forum.ForumNavigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.editor.input2.ThemeColors2
import prefs.AppPreferences
import viewbinding.MemberListBinding

class MemberListFragment : Fragment() {

    /**
     * These argument keys are read by both the view model factory and openRoleList, and they are
     * written again into the RoleListFragment bundle.
     */
    companion object {
        const val KEY_FORUM_ID = "forum_id"
        const val KEY_MY_MEMBER_ID = "my_member_id"
        const val KEY_AM_I_OWNER = "am_i_owner"
        const val KEY_AM_I_ADMIN = "am_i_admin"

        /** The leave confirmation's OK as a listener class (ClickDispatcher kind 8) calls it. */
        @JvmStatic
        fun onLeaveForumConfirmed(fragment: MemberListFragment, dialog: android.content.DialogInterface?, which: Int) {
            // Leaving notifies the activity-scoped view model first and then pops this screen, the
            // same steps as the inline OK handler in leaveForumDialogView.
            fragment.activityViewModel.onForumLeft()
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private var _binding: MemberListBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView. Outside that window,
     * checkNotNull throws IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel by viewModel<MemberListViewModel> {
        // A missing forum id or member id becomes -1L. If there are no arguments at all, both
        // booleans fall back to false.
        val forumId = arguments?.getLong(KEY_FORUM_ID, -1L) ?: -1L
        val myMemberId = arguments?.getLong(KEY_MY_MEMBER_ID, -1L) ?: -1L
        val amIOwner = arguments?.getBoolean(KEY_AM_I_OWNER) ?: false
        val amIAdmin = arguments?.getBoolean(KEY_AM_I_ADMIN) ?: false
        parametersOf(MemberListViewModelForumInfo(forumId, myMemberId, amIOwner, amIAdmin))
    }
    /**
     * This view model is scoped to the host activity, so onForumLeft reaches state shared beyond
     * this fragment.
     */
    private val activityViewModel by activityViewModel<ActivityViewModel>()

    /**
     * The navigator is set in onAttach and cleared in onDetach, so navigation calls made after
     * detach do nothing.
     */
    private var navigator: ForumNavigator? = null

    private var concatAdapter: ConcatAdapter? = null
    /**
     * These lateinit adapters are assigned only in setViews. Reading one before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var searchResultListAdapter: MemberListAdapter
    private lateinit var adminListAdapter: MemberListAdapter
    private lateinit var bannedListAdapter: MemberListAdapter
    private lateinit var memberListAdapter: MemberListAdapter

    /**
     * All four adapters share this listener, so a query change from any section goes to the same
     * view model call.
     */
    private val searchBarListener = object : MemberListSearchBarListener {
        override fun onQueryChange(query: String) {
            viewModel.changeSearchQuery(query)
        }
    }

    private val adminListHeaderListener = object : MemberListHeaderListener {
        override fun onClick() {
            openRoleList(ForumRole.ADMIN)
        }
    }

    private val bannedListHeaderListener = object : MemberListHeaderListener {
        override fun onClick() {
            openRoleList(ForumRole.BANNED)
        }
    }

    private val memberListHeaderListener = object : MemberListHeaderListener {
        override fun onClick() {
            openRoleList(ForumRole.MEMBER)
        }
    }

    private val memberListListener = object : MemberListItemListener {
        override fun onMemberClick(uiState: MemberListUiState.Item) {
            com.bumptech.glide.d_2.z(requireContext(), uiState.userId)
        }

        override fun onMoreClick(uiState: MemberListUiState.Item) {
            // Any other menu type opens no sheet.
            when (uiState.moreMenuType) {
                MemberListMoreMenuType.BAN -> showBottomSheetDialogForBanType(uiState)
                MemberListMoreMenuType.UNBAN -> showBottomSheetDialogForUnbanType(uiState)
                MemberListMoreMenuType.PERSONAL -> showBottomSheetDialogForPersonalType()
                else -> {
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity is not a ForumNavigator, the parent fragment must be one. Otherwise the
        // cast throws during attach.
        navigator = when (context) {
            is ForumNavigator -> context
            else -> parentFragment as ForumNavigator
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, and each emission replaces all four lists
        // at once.
        viewModel.memberListFragmentUiState.observe(viewLifecycleOwner) {
            searchResultListAdapter.submitList(it.searchResultList)
            adminListAdapter.submitList(it.adminList)
            bannedListAdapter.submitList(it.bannedList)
            memberListAdapter.submitList(it.memberList)
        }
        // Members are reloaded every time the view is created, including when the fragment returns
        // from the back stack.
        viewModel.loadMembers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MemberListBinding.inflate(inflater, container, false)
        // setViews runs before onViewCreated, which is why the observer can safely use the
        // lateinit adapters.
        setViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views once they are destroyed, even though the
        // fragment itself may stay alive on the back stack.
        _binding = null
    }

    override fun onDetach() {
        navigator = null
        super.onDetach()
    }

    private fun setViews() {
        binding.root.setBackgroundColor(ThemeColors2.theme.getColor("body.background"))

        ThemeColors2.theme.getColor("header.background").let {
            binding.toolbar.setBackgroundColor(it)
            AppPreferences.applyToolbarStyle(binding.toolbar)
        }

        ThemeColors2.theme.getColor("header.foreground").let { binding.titleView.setTextColor(it) }
        ColorStateList.valueOf(ThemeColors2.theme.getColor("header.foreground")).let { binding.backButton.imageTintList = it }
        binding.backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        ThemeColors2.theme.getColor("body.background").let { binding.recyclerView.setBackgroundColor(it) }
        // Loads the next page of search results once the end of the list is reached
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Paging is checked only while the view model still allows another search page.
                if (!viewModel.canLoadNextPageForSearch()) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    // For example, with the first visible item at 10, 8 visible items and 18 in
                    // total, 10 + 8 >= 18 triggers loadSearch. It can fire again on later scroll
                    // events while the condition holds.
                    if (layoutManager.findFirstVisibleItemPosition() + visibleItemCount >= totalItemCount) {
                        viewModel.loadSearch()
                    }
                }
            }
        })
        // The search-result adapter is the only one built without a header listener.
        searchResultListAdapter = MemberListAdapter(searchBarListener, null, memberListListener)
        adminListAdapter = MemberListAdapter(searchBarListener, adminListHeaderListener, memberListListener)
        bannedListAdapter = MemberListAdapter(searchBarListener, bannedListHeaderListener, memberListListener)
        memberListAdapter = MemberListAdapter(searchBarListener, memberListHeaderListener, memberListListener)
        // The order of the adapters passed here sets the on-screen order of the sections.
        concatAdapter = ConcatAdapter(searchResultListAdapter, adminListAdapter, bannedListAdapter, memberListAdapter)
        binding.recyclerView.adapter = concatAdapter
    }

    private fun openRoleList(role: ForumRole) {
        // These are the same arguments and defaults the view model factory reads.
        val forumId = arguments?.getLong(KEY_FORUM_ID, -1L) ?: -1L
        val myMemberId = arguments?.getLong(KEY_MY_MEMBER_ID, -1L) ?: -1L
        val amIOwner = arguments?.getBoolean(KEY_AM_I_OWNER) ?: false
        val amIAdmin = arguments?.getBoolean(KEY_AM_I_ADMIN) ?: false

        // A -1L id means the argument was missing, so the method returns without navigating.
        if (role !in ForumRole.values() || forumId == -1L || myMemberId == -1L) {
            return
        }

        val roleListFragment = RoleListFragment().apply {
            arguments = Bundle().apply {
                // The role is sent as its apiString under the "role" key, alongside the forwarded
                // forum arguments.
                putString("role", role.apiString)
                putLong(KEY_FORUM_ID, forumId)
                putLong(KEY_MY_MEMBER_ID, myMemberId)
                putBoolean(KEY_AM_I_OWNER, amIOwner)
                putBoolean(KEY_AM_I_ADMIN, amIAdmin)
            }
        }
        navigator?.showFragment(roleListFragment)
    }

    private fun banMemberConfirmationDialog(item: MemberListUiState.Item) {
        // The lambda runs only on confirmation and bans using both the item's userId and memberId.
        DialogUtils.showFormattedDialog(context, item.displayName) {
            viewModel.banUser(item.userId, item.memberId)
        }
    }

    private fun unbanMemberConfirmationDialog(item: MemberListUiState.Item) {
        // This mirrors the ban flow but calls unbanUser with the same two ids.
        DialogUtils.showConfirmFormattedDialog(context, item.displayName) {
            viewModel.unbanUser(item.userId, item.memberId)
        }
    }

    private fun leaveForumDialogView() {
        // OK notifies the activity view model and navigates back, while Cancel only dismisses the
        // dialog.
        DialogUtils.showDialogOnMainThread(
            requireActivity(),
            getString(R.string.leave_forum_title), getString(R.string.are_you_sure_to_leave_this_forum), true,
            getString(R.string.btn_ok),
            { _, _ ->
                activityViewModel.onForumLeft()
                activity?.onBackPressedDispatcher?.onBackPressed()
            },
            getString(R.string.btn_cancel),
            { dialog, _ ->
                dialog.dismiss()
            }, null, null, null, 1792
        )
    }

    private fun showBottomSheetDialogForBanType(item: MemberListUiState.Item) {
        // Declared before the option so that its action can dismiss the sheet
        var sheet: OptionListView? = null
        val options = listOf(
            BottomSheetOptions({
                sheet?.dismiss()
                banMemberConfirmationDialog(item)
            }, getString(R.string.forum_ban_user) + " " + item.displayName)
        )
        // The option's lambda reads sheet when it is clicked, not when it is built, so it sees
        // this assignment and can dismiss the shown sheet.
        sheet = OptionListView(requireContext(), null, options)
        sheet?.show()
    }

    private fun showBottomSheetDialogForUnbanType(item: MemberListUiState.Item) {
        // This uses the same late-assigned sheet variable pattern as the ban sheet.
        var sheet: OptionListView? = null
        val options = listOf(
            BottomSheetOptions({
                sheet?.dismiss()
                unbanMemberConfirmationDialog(item)
            }, getString(R.string.forum_unban_user) + " " + item.displayName)
        )
        sheet = OptionListView(requireContext(), null, options)
        sheet?.show()
    }

    private fun showBottomSheetDialogForPersonalType() {
        // The personal sheet has a single option that leads to the leave-forum confirmation and
        // needs no member item.
        var sheet: OptionListView? = null
        val options = listOf(
            BottomSheetOptions({
                sheet?.dismiss()
                leaveForumDialogView()
            }, getString(R.string.leave_forum))
        )

        sheet = OptionListView(requireContext(), null, options)
        sheet?.show()
    }
}
