/*
 * Turns each Unit result into one event on the owner's eventChannel: RecordsUpdated on success and
 * RecordsUpdateFailed on failure.
 */
package app.gift.plurker

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFilterCollector(private val owner: PlurkerProfileViewModel) : FlowCollector<Result<Unit>> {
  override suspend fun emit(value: Result<Unit>) {
    value.onSuccess { owner.eventChannel.emit(RecordsUpdated) }
    value.onFailure { owner.eventChannel.emit(RecordsUpdateFailed) }
  }
}
