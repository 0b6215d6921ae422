package app.datesearch;

/**
 * The time machine's search state (DateSearchViewModel.pendingDate): DEFAULT while the sylelins of
 * a picked date load (set as the fetch starts, DateRefreshCoroutine), NONE otherwise.
 */
public enum PendingDate {
    NONE,
    DEFAULT
}
