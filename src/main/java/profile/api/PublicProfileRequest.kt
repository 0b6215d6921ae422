package profile.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of APP/Profile/getPublicProfile: whose profile, whether the details beyond the counts and
 * relation are wanted, and whether a cached copy may not be used.
 */
@Serializable
data class PublicProfileRequest(
    @SerialName("user_id") val userId: Long,
    @SerialName("include_details") val includeDetails: Boolean,
    @SerialName("force_refresh") val forceRefresh: Boolean,
)
