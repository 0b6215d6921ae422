package app.datesearch;

/**
 * The date request the time machine has waiting (DateSearchViewModel.pendingDate): NONE before any
 * date was asked for, DEFAULT once a date was asked for and the default view stands again.
 */
public enum PendingDate {
    NONE,
    DEFAULT
}
