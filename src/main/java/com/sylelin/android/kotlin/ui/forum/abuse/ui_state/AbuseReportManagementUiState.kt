/*
 * Models list rows as either a header showing a filter title or one abuse report.
 */
package com.sylelin.android.kotlin.ui.forum.abuse.ui_state

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity

/**
 * Sealed, so a when over these rows needs no else branch.
 */
sealed class AbuseReportManagementUiState {
    data class Header(val filterTitle: String) : AbuseReportManagementUiState()
    data class Item(val data: AbuseReportEntity) : AbuseReportManagementUiState()
}
