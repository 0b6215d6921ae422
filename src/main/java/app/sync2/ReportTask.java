package app.sync2;

/**
 * The timeline's resting state: no command pending. TimelineViewModel starts with it, and a load
 * that fails or finishes goes back to it.
 */
public final class ReportTask extends ScrollAwareFabHolder {
    public static final ReportTask INSTANCE = new ReportTask();

    private ReportTask() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
