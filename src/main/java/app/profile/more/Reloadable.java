/*
 * Callback for rebuilding shown data; ProfileBackgroundCallback implements it by rebinding the
 * profile header.
 */
package app.profile.more;

public interface Reloadable {
    void reload();
}
