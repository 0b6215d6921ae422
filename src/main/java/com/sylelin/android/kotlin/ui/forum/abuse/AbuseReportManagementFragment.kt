/*
 * Shows a paged list of abuse reports for one forum, colours it from ThemeColors2, and turns taps
 * into view-model actions, navigation and bottom-sheet dialogs. The forum id from the arguments
 * goes to the Koin-built view model. onCreateView builds the views and the adapter; onViewCreated
 * then observes reportListViewData and starts the first load. A scroll listener asks for further
 * pages. Header filter taps change the status filter. Status taps on an item offer a ban plus two
 * status changes that depend on the report's current status.
 */
package com.sylelin.android.kotlin.ui.forum.abuse

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.response2.ForumSylelinFragment
import app.forum.article.BottomSheetOptions
import app.forum.article.OptionListView
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.AbuseStatusEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity
import app.adapter.DialogUtils
import forum.ForumNavigator as Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.editor.input2.ThemeColors2
import viewbinding.AbuseReportManagementBinding

class AbuseReportManagementFragment : Fragment() {

    companion object {
        /**
         * Argument key the hosting code must use for the forum id; it is read as a Long.
         */
        const val KEY_FORUM_ID = "forum_id"
    }

    private var navigator: Navigator? = null
    private lateinit var binding: AbuseReportManagementBinding

    private lateinit var abuseReportManagementAdapter: AbuseReportManagementAdapter

    /**
     * Resolved lazily on first access. -1L is passed only when there is no arguments bundle at
     * all; a bundle without the key gives getLong's default of 0.
     */
    private val viewModel: AbuseReportManagementViewModel by viewModel {
        parametersOf(arguments?.getLong(KEY_FORUM_ID) ?: -1L)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is preferred; otherwise the parent fragment is cast. The fragment must
        // therefore sit under a Navigator activity or a Navigator parent, or this cast throws.
        navigator = if (context is Navigator) context else parentFragment as Navigator
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AbuseReportManagementBinding.inflate(inflater, container, false)
        setViews()
        return binding.root
    }

    override fun onDetach() {
        // Cleared here so the callbacks below, which use navigator?.let, quietly skip navigation
        // while detached.
        navigator = null
        super.onDetach()
    }

    /**
     * The observer set up here relies on abuseReportManagementAdapter already existing, which
     * holds because setViews runs in onCreateView, before this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up data observers
        viewModel.reportListViewData.observe(viewLifecycleOwner) { viewData ->
            abuseReportManagementAdapter.submitList(viewData)
        }

        // Load initial data
        viewModel.loadAbuseReports()
    }

    private fun setViews() {
        // Colours are looked up by string keys in the current theme at view creation, so a theme
        // change shows up only when the view is rebuilt.
        val bodyBackgroundColor = ThemeColors2.theme.getColor("body.background")
        binding.root.setBackgroundColor(bodyBackgroundColor)
        val headerColor = ThemeColors2.theme.getColor("header.background")
        binding.toolbar.setBackgroundColor(headerColor)
        val headerFontColor = ThemeColors2.theme.getColor("header.foreground")
        binding.titleView.setTextColor(headerFontColor)

        val headerColorStateList = ColorStateList.valueOf(
            ThemeColors2.theme.getColor("header.foreground")
        )
        binding.backButton.setImageTintList(headerColorStateList)
        binding.backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Setup RecyclerView: load the next page once the end of the list is reached
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Called on every scroll step. The early return avoids any layout work while the view
            // model reports that no further page may be loaded.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!viewModel.canLoadNextPage()) return
                // A null layout manager skips the check; one that is not a LinearLayoutManager
                // would make this cast throw.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    val firstVisibleItem = it.findFirstVisibleItemPosition()
                    val totalItemCount = it.itemCount
                    // childCount counts attached rows, including partly visible ones. For example,
                    // first visible 10 with 6 children gives 16; with 16 items in total, the next
                    // page is requested as soon as the last row is partly on screen.
                    val lastVisibleItem = firstVisibleItem + it.childCount
                    if (lastVisibleItem >= totalItemCount) {
                        viewModel.loadAbuseReports()
                    }
                }
            }
        })

        // Initialize adapter with listeners
        val headerListener = object : AbuseReportManagementHeaderListener {
            override fun onFilterClick() {
                showBottomSheetDialogForAbuseReportFilter()
            }
        }

        val itemListener = object : AbuseReportManagementItemListener {
            override fun onStatusClick(abuseReport: AbuseReportEntity) {
                showBottomSheetDialogForAbuseReportOptions(abuseReport)
            }

            override fun onReportedContentClick(abuseReport: AbuseReportEntity) {
                // A missing article or response becomes -1L in the bundle below, so
                // ForumSylelinFragment always receives both keys.
                val articleId = abuseReport.sylelin?.articleId
                val responseId = abuseReport.response?.responseId
                navigator?.let { navigator ->
                    val bundle = Bundle().apply {
                        putLong("article_id", articleId ?: -1L)
                        putLong("response_id", responseId ?: -1L)
                    }
                    navigator.showFragment(ForumSylelinFragment().apply {
                        arguments = bundle
                    })
                }
            }

            override fun onReporteeClick(abuseReport: AbuseReportEntity) {
                // Returns without doing anything if the reportee or its userId is null; otherwise
                // the context and numeric id are passed to the call below.
                val userId = abuseReport.reportee?.userId?.toLong() ?: return
                com.bumptech.glide.d_2.z(requireContext(), userId)
            }

            override fun onReporterClick(abuseReport: AbuseReportEntity) {
                val userId = abuseReport.reporter?.userId?.toLong() ?: return
                com.bumptech.glide.d_2.z(requireContext(), userId)
            }
        }

        abuseReportManagementAdapter = AbuseReportManagementAdapter(
            headerListener = headerListener,
            itemListener = itemListener
        )
        // Set only after both listeners exist, so every bound row has its callbacks.
        binding.recyclerView.setAdapter(abuseReportManagementAdapter)
    }    private fun showBottomSheetDialogForAbuseReportFilter() {
        // Declared before the options so their lambdas capture this variable. They see the dialog
        // assigned further down, because taps can only happen after show.
        var dialog: OptionListView? = null
        val options = listOf(
            BottomSheetOptions(
                { selectedIndex ->
                    viewModel.changeAbuseStatusFilter(
                        status = null
                    )
                    // The tapped index arrives untyped and is cast to Int to move the selection
                    // mark to that row.
                    dialog?.setSelectedIndex(selectedIndex as Int)
                },
                getString(R.string.abuse_report_filter_all)
            ),
            BottomSheetOptions(
                { selectedIndex ->
                    viewModel.changeAbuseStatusFilter(
                        status = AbuseStatusEnum.Active
                    )
                    dialog?.setSelectedIndex(selectedIndex as Int)
                },
                getString(R.string.abuse_report_filter_open)
            ),
            BottomSheetOptions(
                { selectedIndex ->
                    viewModel.changeAbuseStatusFilter(
                        status = AbuseStatusEnum.Solved
                    )
                    dialog?.setSelectedIndex(selectedIndex as Int)
                },
                getString(R.string.abuse_report_filter_solved)
            ),
            BottomSheetOptions(
                { selectedIndex ->
                    viewModel.changeAbuseStatusFilter(
                        status = AbuseStatusEnum.Rejected
                    )
                    dialog?.setSelectedIndex(selectedIndex as Int)
                },
                getString(R.string.abuse_report_filter_rejected)
            )
        )

        val currentFilter = viewModel.getCurrentAbuseStatus()
        // This list must keep the same order as options above. Example: a Solved filter gives
        // index 2; a status not listed gives -1.
        val currentIndex = listOf(
            null,
            AbuseStatusEnum.Active,
            AbuseStatusEnum.Solved,
            AbuseStatusEnum.Rejected
        ).indexOf(currentFilter)

        dialog = OptionListView(
            requireContext(),
            currentIndex,
            options
        )
        dialog.show()
    }
    private fun showBottomSheetDialogForAbuseReportOptions(abuseReport: AbuseReportEntity) {
        // A null status is looked up as an empty string. The second when below covers Active,
        // Solved and Rejected with no else, so those are the only values currentStatus can take.
        val currentStatus = AbuseStatusEnum.get(
            abuseReport.status ?: ""
        )

        var dialog: OptionListView? = null

        val commonOptions = listOf(
            BottomSheetOptions(
                {
                    // Closes the sheet before the confirmation dialog opens, so the two are not
                    // stacked.
                    dialog?.dismiss()
                    banMemberConfirmationDialog(abuseReport)
                },
                getString(R.string.abuse_report_option_ban)
            )
        )

        // An Active report is offered "solved"; Solved and Rejected reports are offered "open"
        // again.
        val firstOption = when (currentStatus) {
            AbuseStatusEnum.Active -> BottomSheetOptions(
                {
                    viewModel.solveAbuseReportsByReportedContent(abuseReport)
                    dialog?.dismiss()
                },
                getString(R.string.abuse_report_filter_solved)
            )

            else -> BottomSheetOptions(
                {
                    viewModel.openAbuseReportsByReportedContent(abuseReport)
                    dialog?.dismiss()
                },
                getString(R.string.abuse_report_filter_open)
            )
        }

        // Together with firstOption: Active offers solve and reject, Solved offers open and
        // reject, Rejected offers open and solve. The current status is never offered.
        val secondOption = when (currentStatus) {
            AbuseStatusEnum.Active -> BottomSheetOptions(
                {
                    viewModel.rejectAbuseReportsByReportedContent(abuseReport)
                    dialog?.dismiss()
                },
                getString(R.string.abuse_report_filter_rejected)
            )

            AbuseStatusEnum.Solved -> BottomSheetOptions(
                {
                    viewModel.rejectAbuseReportsByReportedContent(abuseReport)
                    dialog?.dismiss()
                },
                getString(R.string.abuse_report_filter_rejected)
            )

            AbuseStatusEnum.Rejected -> BottomSheetOptions(
                {
                    viewModel.solveAbuseReportsByReportedContent(abuseReport)
                    dialog?.dismiss()
                },
                getString(R.string.abuse_report_filter_solved)
            )
        }

        // Ban is always listed first, followed by the two status changes.
        val options = commonOptions + firstOption + secondOption

        // A null selected index leaves no row marked, since these are actions rather than a
        // current choice.
        dialog = OptionListView(
            requireContext(),
            null,
            options
        )
        dialog.show()
    }

    private fun banMemberConfirmationDialog(
        abuseReport: AbuseReportEntity
    ) {
        // Fragment.context is nullable here. The reportee's name, or an empty string, is passed
        // along with a lambda that calls banUser with the reportee's userId and id, either of
        // which may be null.
        DialogUtils.showFormattedDialog(
            context,
            abuseReport.reportee?.displayName ?: "",
            {
                viewModel.banUser(
                    abuseReport.reportee?.userId,
                    abuseReport.reportee?.id
                )
            }
        )
    }
}
