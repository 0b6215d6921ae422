package app.gift.plurker

import filter.PlurkType as GiftRecipientType
import kotlinx.coroutines.CoroutineScope

internal class CollectRecordsCoroutine(
  private val owner: PlurkerProfileViewModel,
  private val userId: Long?,
  private val startTime: Long?,
  private val endTime: Long?,
  private val type: GiftRecipientType,
) {
  suspend fun run(scope: CoroutineScope) {
    // Each search result becomes SendGiftCheckSuccess or SendGiftCheckFailed, and null filters are
    // passed as is.
    owner.searchRepository.searchFlow(
      userId,
      startTime,
      endTime,
      type,
    ).collect(BooleanEmitter(owner = owner))
  }
}
