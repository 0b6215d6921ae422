/*
 * Builds the pack's share link from the saved packId written in base 62 and emits it as SharePack.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun EmoticonPackInstallViewModel.shareUrl() {
    val packId = savedState.get<Long>("packId") ?: -1L
    // Base-62 encoding of the pack id
    val pid = if (packId == 0L) "0" else ge.d_2.g0(buildString {
        var id = packId
        val alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        while (id > 0) {
            // Digits come out least significant first, hence the reverse; e.g. 62 gives '0' then
            // '1', read as "10".
            append(alphabet[(id % alphabet.length).toInt()])
            id /= alphabet.length
        }
    }.reversed())
    val url = String.format("https://www.microblog.example/e/%s", pid)
    emitter.emit(SharePack(url))
}

/** Shares the link of the pack. Launched from the install screen's rows. */
class ShareUrlCoroutine(
    private val viewModel: EmoticonPackInstallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.shareUrl()
}
