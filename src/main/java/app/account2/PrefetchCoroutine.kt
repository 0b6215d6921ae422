package app.account2

import app.render.DrawUtils
import kotlinx.coroutines.flow.collect

private suspend fun EmoticonManagerViewModel.prefetch() {
    // An empty collect() only runs the flow for its side effects.
    DrawUtils.asFlow(source).collect()
}
