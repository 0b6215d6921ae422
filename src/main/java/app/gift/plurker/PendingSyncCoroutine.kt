/*
 * Suspending job that takes a snapshot of the loaded user account as a GifContent and collects the
 * shortcut flow built from it, discarding any values that flow emits.
 */
package app.gift.plurker

import app.flow.GifContent
import app.profile.model.UserAccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class PendingSyncCoroutine(
  private val owner: PlurkerProfileViewModel,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Returns at once while no account is loaded.
    val userAccount = owner.plurkerInfoFlow.value as UserAccount? ?: return
    // updatedTime is read when the job runs, not when it is created, and pinned always starts
    // false.
    val current = GifContent(
      title = userAccount.displayName,
      userId = userAccount.userId,
      updatedTime = System.currentTimeMillis(),
      snapshot = userAccount.bigImageUrl,
      pinned = false,
    )
    // collect() with no collector runs the flow only for its side effects.
    owner.sylelinSource.fetchShortcut(current).collect()
  }
}
