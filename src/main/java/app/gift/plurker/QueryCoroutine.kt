package app.gift.plurker

import filter.PlurkType as GiftRecipientType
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
) {
  /**
   * Suspends until the paged flow completes, turning each result into RecordsUpdated or
   * RecordsUpdateFailed. Null filters are passed through unchanged.
   */
  suspend fun run(scope: CoroutineScope) {
    owner.pagingUseCase.pagedFlow(
      userId,
      startTime,
      endTime,
      type,
      limit = limit,
      query = query,
      includeArchived = includeArchived,
    ).collect(ErrorFilterCollector(owner))
  }
}
