/*
 * Suspending job that runs the repository's paged search with the given filters, limit, query text
 * and archive flag. It routes each result through an ErrorFilterCollector, so the owner's
 * eventChannel receives RecordsUpdated or RecordsUpdateFailed.
 */
package app.gift.plurker

import app.search.collect.SearchFlowRepository
import app.sheet.GiftRecipientType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class QueryCoroutine(
  private val owner: PlurkerProfileViewModel,
  private val userId: Long?,
  private val startTime: Long?,
  private val endTime: Long?,
  private val type: GiftRecipientType,
  private val limit: Int,
  private val query: String,
  private val includeArchived: Boolean,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Runs in the caller's coroutine and ignores scope; collection suspends until the paged flow
   * completes or the job is cancelled.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    (owner.searchSource as SearchFlowRepository).pagedSearchFlow(
      userId,
      startTime,
      endTime,
      type,
      limit,
      query,
      includeArchived,
    ).collect(ErrorFilterCollector(owner) as kotlinx.coroutines.flow.FlowCollector<Any?>)
  }
}
