package app.gift.plurker

import app.timeline7.PlurkerTimelineResult
import kotlinx.coroutines.flow.FlowCollector

internal class MultiCollector(private val kind: Int, private val owner: PlurkerProfileViewModel) : FlowCollector<Result<PlurkerTimelineResult>> {
  override suspend fun emit(value: Result<PlurkerTimelineResult>) {
    when (kind) {
      0 -> {
        value.onSuccess { owner.applyLoadedPage(it, highlightNewItems = true) }
      }
      1 -> {
        value.onSuccess { owner.applyLoadedPage(it, highlightNewItems = false) }
      }
      2 -> {
        value.onSuccess { owner.applyLoadedPage(it, highlightNewItems = true) }
        value.onFailure { owner.sylelinSource.emit(ObfuscationSortingSpinner) }
      }
      else -> {
        value.onSuccess { owner.applyLoadedPage(it, highlightNewItems = false) }
        value.onFailure { owner.sylelinSource.emit(ObfuscationSortingSpinner) }
      }
    }
  }
}
