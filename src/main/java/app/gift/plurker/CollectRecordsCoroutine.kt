/*
 * Suspending job that runs the repository's searchFlow with the given filters and hands each
 * result to a BooleanEmitter, which turns it into a gift-check event on the owner's eventChannel.
 */
package app.gift.plurker

import app.search.collect.SearchFlowRepository
import app.sheet.GiftRecipientType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CollectRecordsCoroutine(
  private val owner: PlurkerProfileViewModel,
  private val userId: Long?,
  private val startTime: Long?,
  private val endTime: Long?,
  private val type: GiftRecipientType,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Null ids or times are passed on unchanged; collection suspends until the flow finishes or the
   * job is cancelled, and scope is not used.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    (owner.searchSource as SearchFlowRepository).searchFlow(
      userId,
      startTime,
      endTime,
      type,
    ).collect(BooleanEmitter(owner) as kotlinx.coroutines.flow.FlowCollector<Any?>)
  }
}
