/*
 * Collector whose kind decides how each timeline result is applied to the owner through
 * applyLoadedPage.
 */
package app.gift.plurker

import app.timeline7.PlurkerTimelineResult
import kotlinx.coroutines.flow.FlowCollector

internal class MultiCollector(private val kind: Int, private val owner: PlurkerProfileViewModel) : FlowCollector<Result<PlurkerTimelineResult>> {
  override suspend fun emit(value: Result<PlurkerTimelineResult>) {
    // Kinds 0 and 2 pass true and all other kinds pass false; every kind except 0 and 1 also sends
    // a failure event on eventChannel, so kinds 0 and 1 drop failures without notice.
    when (kind) {
      0 -> {
        value.onSuccess { PlurkerProfileViewModel.applyLoadedPage(owner, it, true) }
      }
      1 -> {
        value.onSuccess { PlurkerProfileViewModel.applyLoadedPage(owner, it, false) }
      }
      2 -> {
        value.onSuccess { PlurkerProfileViewModel.applyLoadedPage(owner, it, true) }
        value.onFailure { owner.eventChannel.emit(ObfuscationSortingSpinner) }
      }
      else -> {
        value.onSuccess { PlurkerProfileViewModel.applyLoadedPage(owner, it, false) }
        value.onFailure { owner.eventChannel.emit(ObfuscationSortingSpinner) }
      }
    }
  }
}
