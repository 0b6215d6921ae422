package app.article

import app.profile.model.SylelinEntity

suspend fun listLoader(
    repo: SylelinDetailViewModel,
    target: SylelinEntity,
    includeFlag: Boolean,
    entries: ArrayList<*>
) {
    val flow = repo.timeRepository.entryFlow(target, includeFlag, entries)
    // Suspends until the flow completes, and each result updates the bookmark for target.
    flow.collect(BookmarkResultCollector(repo, target))
}
