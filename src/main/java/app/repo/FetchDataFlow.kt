package app.repo

import app.account3.ResendConfirmationEmailDto
import app.confirmation.ResendConfirmationEmailEntity
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.FetchDataFlow(wrapped: WrappedSource) {
    when (
        val result: DataSourceResult<ResendConfirmationEmailDto, Unit> = wrapped.source.resendConfirmationEmail(
            Any(),
        )
    ) {
        is DataSourceResult.Success<ResendConfirmationEmailDto> -> {
            // Null data or errorText still emits an entity, just with a null error text.
            emit(ResendConfirmationEmailEntity(result.data?.errorText))
        }

        is DataSourceResult.Error<Unit> -> {
            // An error ends the flow by throwing; any other result type emits nothing.
            throw Throwable(result.errorMsg)
        }

        else -> {}
    }
}

/** FetchDataFlow as the block of a flow (SourceFlow(block)): the confirmation e-mail is sent again when it is collected. */
fun fetchDataFlow(wrapped: WrappedSource): suspend FlowCollector<Any?>.() -> Unit = { FetchDataFlow(wrapped) }
