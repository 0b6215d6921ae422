package app.filter;

/**
 * The type under which the Koin module files PlurkerSyncHandler, and which the source-loader pairs
 * hold. It declares no members.
 */
public interface PlurkerSource {
}
