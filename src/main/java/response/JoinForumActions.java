/*
 * A single callback for joining the forum with the given id.
 */
package response;

public interface JoinForumActions {
   void joinForum(long forumId);
}
