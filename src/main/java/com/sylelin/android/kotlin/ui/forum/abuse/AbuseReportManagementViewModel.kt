/*
 * Manages a paged list of abuse reports for one forum, with an optional status filter. Pages come
 * from the repository and are cached as an ordered id list plus an id-to-entity map. After every
 * change the visible list is rebuilt as a header followed by the matching reports and pushed to
 * LiveData. Changing the filter cancels any running load, clears the cache and starts again from
 * the first page, while status updates by content rewrite the matching cached reports.
 */
package com.sylelin.android.kotlin.ui.forum.abuse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.AbuseStatusEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AbuseReportUpdateByContentParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetAbuseListParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import com.sylelin.android.kotlin.ui.forum.abuse.ui_state.AbuseReportManagementUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AbuseReportManagementViewModel(
    private val forumRepository: ForumRepository,
    private val forumId: Long
) : ViewModel() {

    //region Static Variables

    companion object {
        /**
         * The empty token marks the first page, and loadAbuseReports sends it as a null offset; a
         * null token means the server reported no further page.
         */
        private const val PAGE_TOKEN_FOR_FIRST_PAGE = ""
        private val PAGE_TOKEN_FOR_NO_MORE_PAGE = null
    }

    //endregion

    //region Status Variables

    private var _currentAbuseStatus: AbuseStatusEnum? = null
    /**
     * Guards against overlapping page loads; it is set before launching and cleared only by the
     * job itself or by a filter change.
     */
    private var isLoading: Boolean = false
    private var loadJob: Job? = null

    //endregion

    //region State Variables

    private val _reportIds = mutableListOf<Long>()
    /**
     * Holds entities by id, while _reportIds keeps the order in which they arrived from the
     * server.
     */
    private val _reports = mutableMapOf<Long, AbuseReportEntity>()
    /**
     * This is declared after the other fields because buildUiState reads them during construction;
     * the initial value is just the header for the unfiltered view.
     */
    private val _reportListViewData =
        MutableLiveData<List<AbuseReportManagementUiState>>(buildUiState())
    val reportListViewData: LiveData<List<AbuseReportManagementUiState>> by this::_reportListViewData

    //endregion

    //region Page Token

    private var pageToken: String? = PAGE_TOKEN_FOR_FIRST_PAGE

    //endregion

    //region View Model Feature Functions

    fun changeAbuseStatusFilter(status: AbuseStatusEnum?) {
        // Re-selecting the current filter is a no-op, so the list is not reloaded.
        if (_currentAbuseStatus == status) {
            return
        }
        _currentAbuseStatus = status
        // A cancelled job returns at its isActive check without clearing isLoading, so the flag is
        // reset here or no page could load again.
        loadJob?.cancel()
        isLoading = false
        pageToken = PAGE_TOKEN_FOR_FIRST_PAGE
        _reportIds.clear()
        _reports.clear()
        _reportListViewData.value = buildUiState()
        loadAbuseReports()
    }

    fun loadAbuseReports() {
        if (!canLoadNextPage()) {
            return
        }
        isLoading = true
        loadJob = viewModelScope.launch {
            // Both the first-page marker and any empty token from the server are sent as a null
            // offset.
            val tk = if (pageToken?.isNotEmpty() == true) {
                pageToken
            } else {
                null
            }
            // With no filter, every enum status is requested, e.g. Active, Solved and Rejected
            // together.
            val statuses = _currentAbuseStatus?.let {
                listOf(it.apiString)
            } ?: AbuseStatusEnum.values().map { it.apiString }
            val param = GetAbuseListParam(forumId = forumId, offset = tk, status = statuses)
            val responseResult = forumRepository.getAbuseList(param)
            // Discards the result of a job cancelled by a filter change, so a page for the old
            // filter is never merged into the fresh cache.
            if (!isActive) return@launch
            if (responseResult.isSuccess) {
                val response = responseResult.getOrThrow()
                // A response with null data still advances the token below.
                response.data?.let { newAbuseReports ->
                    _reportIds.addAll(newAbuseReports.mapNotNull { it.id })
                    newAbuseReports.forEach { report ->
                        report.id?.let { reportId ->
                            _reports[reportId] = report
                        }
                    }
                    _reportListViewData.value = buildUiState()
                }
                pageToken = response.nextToken
                isLoading = false
            }
            // On failure pageToken is left unchanged, so the next call retries the same page.
            if (responseResult.isFailure) {
                isLoading = false
            }
        }
    }

    fun openAbuseReportsByReportedContent(abuseReport: AbuseReportEntity) {
        updateAbuseReportStatusByContent(abuseReport, AbuseStatusEnum.Active)
    }

    fun solveAbuseReportsByReportedContent(abuseReport: AbuseReportEntity) {
        updateAbuseReportStatusByContent(abuseReport, AbuseStatusEnum.Solved)
    }

    fun rejectAbuseReportsByReportedContent(abuseReport: AbuseReportEntity) {
        updateAbuseReportStatusByContent(abuseReport, AbuseStatusEnum.Rejected)
    }

    private fun updateAbuseReportStatusByContent(
        abuseReport: AbuseReportEntity,
        newAbuseStatus: AbuseStatusEnum
    ) {
        viewModelScope.launch {
            // A missing article id is sent as -1L and a missing current status as Active.
            val param = AbuseReportUpdateByContentParam(
                forumId = forumId,
                articleId = abuseReport.sylelin?.articleId
                    ?: -1L,
                responseId = abuseReport.response?.responseId,
                fromStatus = abuseReport.status ?: AbuseStatusEnum.Active.apiString,
                toStatus = newAbuseStatus.apiString
            )
            val responseResult = forumRepository.updateAbuseReportStatusByContent(param)
            if (responseResult.isSuccess) {
                // Every cached report with the same old status, sylelin and response is updated
                // locally, not just the one passed in.
                _reports.values
                    .filter { report ->
                        report.status == abuseReport.status
                                && report.sylelin == abuseReport.sylelin
                                && report.response == abuseReport.response
                    }.forEach { report ->
                        report.id?.let { reportId ->
                            _reports[reportId] =
                                buildUpdatedAbuseReport(report, newAbuseStatus.apiString)
                        }
                    }
                // Because buildUiState applies the current filter, updated reports drop out of a
                // filtered view; for example, solving under the Active filter removes them from
                // the list but keeps them in the map.
                _reportListViewData.value = buildUiState()
            }
        }
    }

    //region Helper Functions

    fun canLoadNextPage(): Boolean {
        // Example: after a response whose nextToken is null, this returns false until a filter
        // change resets the token.
        return !isLoading && pageToken != PAGE_TOKEN_FOR_NO_MORE_PAGE
    }

    fun getCurrentAbuseStatus(): AbuseStatusEnum? {
        return _currentAbuseStatus
    }

    private fun buildUiState(): List<AbuseReportManagementUiState> {
        val headerItem =
            listOf(AbuseReportManagementUiState.Header(filterTitle = getFilterTitle()))
        // Ids without a cached entity are skipped, and a report is shown only when its status
        // string equals the filter's apiString.
        val abuseReportItems = _reportIds
            .mapNotNull { reportId -> _reports[reportId] }
            .filter { abuseReport ->
                _currentAbuseStatus?.let { abuseReport.status == it.apiString } ?: true
            }
            .map { abuseReport -> AbuseReportManagementUiState.Item(abuseReport) }
        return headerItem + abuseReportItems
    }

    /**
     * Builds a new entity with the new status instead of changing the cached one, copying every
     * other field unchanged.
     */
    private fun buildUpdatedAbuseReport(
        origin: AbuseReportEntity,
        newStatus: String?
    ) = AbuseReportEntity(
        id = origin.id,
        sylelin = origin.sylelin,
        posted = origin.posted,
        reason = origin.reason,
        reportee = origin.reportee,
        reporter = origin.reporter,
        response = origin.response,
        status = newStatus,
        timelineId = origin.timelineId
    )

    private fun getFilterTitle(): String {
        // The when has no else branch, so it covers every enum constant plus null, and adding a
        // status needs a new title here.
        return when (_currentAbuseStatus) {
            null -> "全部"
            AbuseStatusEnum.Active -> "未處理"
            AbuseStatusEnum.Solved -> "已處理"
            AbuseStatusEnum.Rejected -> "不處理"
        }
    }

    /**
     * The repository result is not checked, and no cached report or UI state changes after a ban.
     */
    fun banUser(userId: Long?, memberId: Long?) {
        viewModelScope.launch {
            val param = BannedStatusChangeParam(forumId, userId, memberId)
            forumRepository.banUser(param)
        }
    }

    //endregion

    //endregion

    /**
     * Creates a view model for the given forum;
     * AbuseReportManagementViewModel_AbuseReportManagementViewModelAssistedFactory_Impl implements it
     * over AbuseReportManagementViewModel_Factory.
     */
    interface AbuseReportManagementViewModelAssistedFactory {
        fun create(forumId: Long): AbuseReportManagementViewModel
    }

}
