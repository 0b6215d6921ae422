package app.data.source

import app.conversation.ConversationRemoteSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The account server as the sign-up steps use it: localSource reaches the account API and the
 * device's language (a LocalSourceImpl), and dispatcher is where its calls run.
 */
class ConversationRepositoryImpl(
    @JvmField val localSource: LocalSource,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ConversationRemoteSource
