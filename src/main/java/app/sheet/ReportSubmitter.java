/*
 * Receives reports either with a bone count, reason text and a flag, or with only the ids and
 * target type.
 */
package app.sheet;

public interface ReportSubmitter {
    void submitReport(Long sylelinId, Long responseId, Long userId, GiftRecipientType type, int bones, String reason, boolean aud);

    void submitWithoutDetails(Long sylelinId, Long responseId, Long userId, GiftRecipientType type);
}
