/*
 * Callbacks for ignoring a user directly or through a dialog that also gets the display name.
 */
package response;

public interface IgnoreUserActions {
   void ignoreUser(long userId, String nickName);

   void openIgnoreDialog(long userId, String nickName, String displayName);
}
