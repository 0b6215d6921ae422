package app.sync4;

/**
 * The type under which the Koin module files DataRepository as a second key; the timeline view
 * model is given it. It declares no members.
 */
public interface SyncSource {
}
