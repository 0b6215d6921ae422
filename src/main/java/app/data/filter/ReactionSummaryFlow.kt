/*
 * Fetches a reaction summary for a whole batch of sylelinIds in one request. On success it emits
 * one ReactionsSummaryEntity, built by ErrorReporter.toReactionsSummary from the returned data.
 * Failures reach the caller as exceptions, not as emitted values.
 */
package app.data.filter

import kotlinx.coroutines.flow.FlowCollector
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import app.reactions.ReactionsSummaryEntity
import app.report.ErrorReporter
import reactions.request.ReactionsSummaryApiRequest

class ReactionSummaryFlow(
    private val repository: EmoticonSourceImpl,
    private val sylelinIds: List<Long>,
) {

    suspend operator fun invoke(collector: FlowCollector<ReactionsSummaryEntity>) {
        val result = repository.sourceHolder.getReactionSummary(
            ReactionsSummaryApiRequest(sylelinIds)
        )

        if (result is DataSourceResult.Success) {
            // A Success with null data counts as a failure, so a plain Throwable is thrown and
            // nothing is emitted.
            collector.emit(ErrorReporter.toReactionsSummary(result.data ?: throw Throwable("ReactionSummaryDto is null")))
        }

        // Null error data gives an ApiError with empty text. Other result kinds finish without
        // emitting.
        if (result is DataSourceResult.Error) {
            throw ApiError(
                result.data?.errorText ?: "", null
            )
        }
    }
}
