/*
 * Fetches one user's public profile through the repository held by source and emits it, as a
 * PublicProfileEntity, into the given collector. The request always uses the constructor's user
 * and flags. A success is mapped field by field and emitted once, an error is rethrown with its
 * message, and any other result emits nothing.
 */
package app.locale

import kotlinx.coroutines.flow.FlowCollector
import app.user.PublicProfileDto
import app.model3.PublicProfileEntity
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import profile.api.PublicProfileRequest

class PublicProfileFetcher(
    private val source: RepositoryLocaleSource,
    private val userId: Long,
    private val includeDetails: Boolean,
    private val forceRefresh: Boolean,
) {
    suspend fun fetch(collector: FlowCollector<PublicProfileEntity>) {
        val request = PublicProfileRequest(userId, includeDetails, forceRefresh)
        val result = source.repository.fetchPublicProfile(request)

        if (result is DataSourceResult.Success<*>) {
            // Success with null data throws here instead of emitting.
            val data = result.data as PublicProfileDto? ?: throw Throwable("PublicProfileDto is null")
            val localeSource = PublicProfileEntity(
                data.alias,
                data.areFriends,
                data.blockedByMe,
                data.fansCount,
                data.friendStatus,
                data.friendsCount,
                data.hasReadPermission,
                data.isFan,
                data.isFollowing,
                data.isFollowingReplurk,
                data.privacy,
                )
            collector.emit(localeSource)
        }

        if (result is DataSourceResult.Error<*>) {
            throw Throwable(result.errorMsg)
        }
    }

}
