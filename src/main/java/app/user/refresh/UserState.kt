package app.user.refresh

import com.sylelin.android.data.user.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as the session publishes it: User at once, again after each refresh. The
 * repository must be a UserSession.
 */
@Suppress("UNCHECKED_CAST")
fun ApiRepository.proxyUserState(): Flow<User> = (this as UserSession).eventFlow as Flow<User>
