package session.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of APP/v2/Users/getJwtSession: the session token that signs the realtime connection in,
 * the token to renew it with, when it expires and whose it is.
 */
@Serializable
data class JwtDto(
    @SerialName("token") val token: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("expires_at") val expiresAt: Long,
    @SerialName("user_id") val userId: Long,
)
