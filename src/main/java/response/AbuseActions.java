/*
 * Callbacks for opening the abuse-report dialog and for sending a report with a reason id.
 */
package response;

public interface AbuseActions {
   void openAbuseDialog(long userId, Long articleId, Long responseId);

   void reportAbuse(Long userId, Long articleId, Long responseId, long reasonId);
}
