/*
 * Wraps one reaction-revoke request for forumId and keyword in a cold flow: each collection sends
 * the request, emits Unit on success and throws ApiError on failure.
 */
package app.data.filter

import app.user.ErrorTextDto
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import kotlinx.coroutines.flow.flow
import reactions.request.ReactionsRevokeApiRequest

class FetchForumFlow(private val repository: EmoticonSourceImpl, private val forumId: Long, private val keyword: String) {
    operator fun invoke() = flow {
        when (val response = repository.sourceHolder.revokeReaction(forumId, ReactionsRevokeApiRequest(keyword))) {
            is DataSourceResult.Success -> emit(Unit)
            is DataSourceResult.Error -> {
                // A null payload or null errorText gives ApiError an empty message.
                val error = response.data as ErrorTextDto?
                throw ApiError(error?.errorText.orEmpty(), null)
            }
        }
    }
}
