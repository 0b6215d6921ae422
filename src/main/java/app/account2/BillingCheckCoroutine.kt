package app.account2

import app.emoticon3.EmoticonPackSearchHistoryEntity

/**
 * Suspends until the drop returns and emits no event.
 */
internal suspend fun NotificationViewModel.checkBilling(entry: EmoticonPackSearchHistoryEntity) {
    dispatcherHolder.dropEmoticonPack(entry)
}
