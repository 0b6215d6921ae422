package app.data.bridge;

/**
 * The type under which the Koin module files DelegatingRepository (the feedback API holder) as a
 * second key, and which DataRepository is given. It declares no members.
 */
public interface BridgeSource {
}
