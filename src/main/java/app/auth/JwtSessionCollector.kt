package app.auth

import app.auth.model.AuthSession
import app.user.ErrorTextDto
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the JWT session and emits it.
 *
 * @param source of the JWT session
 */
suspend fun FlowCollector<AuthSession>.collectJwtSession(source: ReactionStore) {
    val response = source.jwtSessionService.getJwtSession()

    // Null data on success throws a plain Throwable, not an ApiError.
    if (response is DataSourceResult.Success) {
        val dto = response.data ?: throw Throwable("JwtDto is null")
        emit(
            AuthSession(
                token = dto.token,
                refreshToken = dto.refreshToken,
                expiresAt = dto.expiresAt,
                userId = dto.userId
            )
        )
    }

    // The server's errorText wins over errorMsg. A result that is neither Success nor Error emits
    // nothing and returns normally.
    if (response is DataSourceResult.Error) {
        // This cast throws ClassCastException if the body is anything other than null or an
        // ErrorTextDto.
        val errorResponse = response.data as ErrorTextDto?

        throw ApiError(
            errorResponse?.errorText ?: response.errorMsg,
            null
        )
    }
}

/**
 * collectJwtSession on source as a flow builder block (SourceFlow), for the application's sync.
 * The continuation argument is the block's completion slot, which the flow fills itself.
 */
class JwtSessionCollector(
    private val source: ReactionStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.collectJwtSession(source)
    }
}
