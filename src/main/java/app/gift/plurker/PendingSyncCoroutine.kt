package app.gift.plurker

import app.shortcut.GifContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class PendingSyncCoroutine(private val owner: PlurkerProfileViewModel) {
  suspend fun run(scope: CoroutineScope) {
    // Returns without doing anything until plurker info has loaded.
    val userAccount = owner.plurkerInfoFlow.state.value ?: return
    val current = GifContent(
      displayName = userAccount.displayName,
      userId = userAccount.userId,
      timestamp = System.currentTimeMillis(),
      avatarUrl = userAccount.avatarUrl,
      isGiftMessage = false,
    )
    // A bare collect() runs the flow only for its effects and discards the values.
    owner.shortcutRepository.fetchShortcut(current).collect()
  }
}
