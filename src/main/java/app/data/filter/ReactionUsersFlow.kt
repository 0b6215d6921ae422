/*
 * Loads the users who left one reactionType on one sylelinId and emits them as a single
 * ReactionsUsersEntity, with the count optionally capped by limit. The DTOs are mapped into entity
 * types here, so collectors never receive UserDto. Every failure ends collection by throwing.
 */
package app.data.filter

import kotlinx.coroutines.flow.FlowCollector
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import app.reactions.UserEntity
import app.reactions.ReactionsUsersEntity
import app.reactions.dto.UserDto

class ReactionUsersFlow(
    private val repository: EmoticonSourceImpl,
    private val sylelinId: Long,
    private val reactionType: String,
    private val limit: Int?,
) {

    suspend operator fun invoke(collector: FlowCollector<ReactionsUsersEntity>) {
        // limit is passed through unchanged, including null, so getReactionUsers alone decides
        // what a missing cap means.
        val result = repository.sourceHolder.getReactionUsers(
            sylelinId, reactionType, limit
        )

        if (result is DataSourceResult.Success) {
            // A Success without data throws instead of emitting an empty list, so collectors see
            // it as an error, not as a user list.
            val rs = result.data ?: throw Throwable("ReactionUsersDto is null")

            // cursor passes through unchanged; each user is copied into UserEntity keeping only
            // avatar, displayName, id and nickname.
            collector.emit(
                ReactionsUsersEntity(
                    rs.cursor,
                    ArrayList((rs.users as List<UserDto>).map { user ->
                        UserEntity(
                            user.avatar,
                            user.displayName,
                            user.id,
                            user.nickname
                        )
                    })
                )
            )
        }

        // If the error carries no data or errorText, the ApiError message is empty. Results other
        // than Success or Error complete silently.
        if (result is DataSourceResult.Error) {
            throw ApiError(
                result.data?.errorText ?: "", null
            )
        }
    }
}
