package report;

/**
 * Stand-in for the crash-reporting service's session (Firebase Crashlytics, which Maven Central
 * does not serve): when it started, and the log that goes with its reports.
 */
public final class ReportSession {
    public final long startTime = System.currentTimeMillis();
    public final ReportLogger logger = new ReportLogger();
}
