package app.flow6;

/**
 * The type under which Koin hands out the responses' state holder (StateFlowHolder); its users
 * cast it back to the holder, so the type itself declares nothing.
 */
public interface SylelinRepositoryHelper {
}
