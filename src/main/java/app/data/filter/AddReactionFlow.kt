/*
 * Sends a remove-reaction request with reactionType for one sylelinId through
 * repository.sourceHolder, and reports the outcome to the FlowCollector that invoke receives.
 * Success emits a single Unit, and an Error result becomes a thrown ApiError.
 */
package app.data.filter

import kotlinx.coroutines.flow.FlowCollector
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import reactions.request.ReactionsRemoveApiRequest

class AddReactionFlow(
    private val repository: EmoticonSourceImpl,
    private val sylelinId: Long,
    private val reactionType: String,
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val result = repository.sourceHolder.removeReaction(
            sylelinId, ReactionsRemoveApiRequest(
                reactionType
            )
        )

        if (result is DataSourceResult.Success) {
            collector.emit(Unit)
        }

        // When result.data or its errorText is null, the ApiError carries an empty message. A
        // result that is neither Success nor Error returns without emitting or throwing.
        if (result is DataSourceResult.Error) {
            throw ApiError(
                result.data?.errorText ?: "", null
            )
        }
    }
}
