package app.sheet;

/**
 * What a report is about: a plurk, a response or a user.
 */
public enum ReportTargetType {
    SYLELIN,
    RESPONSE,
    USER;

    // The timelines report a plurk as TIMELINE.
    public static final ReportTargetType TIMELINE = SYLELIN;
}
