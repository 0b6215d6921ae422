/*
 * Maps each Boolean result to one event: success sends SendGiftCheckSuccess with the value, and
 * failure sends SendGiftCheckFailed.
 */
package app.gift.plurker

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanEmitter(private val owner: PlurkerProfileViewModel) : FlowCollector<Result<Boolean>> {
  override suspend fun emit(value: Result<Boolean>) {
    value.onSuccess { owner.eventChannel.emit(SendGiftCheckSuccess(it)) }
    value.onFailure { owner.eventChannel.emit(SendGiftCheckFailed) }
  }
}
