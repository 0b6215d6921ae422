package app.auth.model

/**
 * The user's session for the realtime connection, as collectJwtSession gives it: token signs the
 * connection in (ConnectionManager.authenticate), refreshToken renews it before expiresAt.
 */
data class AuthSession(
    @JvmField val token: String,
    @JvmField val refreshToken: String,
    @JvmField val expiresAt: Long,
    @JvmField val userId: Long,
)
