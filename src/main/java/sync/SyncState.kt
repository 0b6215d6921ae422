package sync

/**
 * The shared loading indicator of the timeline tabs (SharedStateViewModel.itemsState): shown
 * (SyncHidden: a load is running out of sight) or not (SyncNone).
 */
sealed class SyncState

object SyncHidden : SyncState() {
    override fun toString(): String = "Hidden"
}

object SyncNone : SyncState() {
    override fun toString(): String = "None"
}
