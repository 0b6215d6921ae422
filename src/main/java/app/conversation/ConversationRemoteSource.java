package app.conversation;

/**
 * The account server as the sign-up view models hold it: app.data.source.ConversationRepositoryImpl
 * is the one bound, and the sign-up steps reach its local source and dispatcher through it.
 */
public interface ConversationRemoteSource {
}
