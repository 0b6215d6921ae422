package app.account2

import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Emits the share link of one emoticon pack (SharePack); launched from a pack row's share button. */
class ShareUrlEmitter(
    private val presenter: EmoticonPackListViewModel,
    private val entity: EmoticonPackEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The pack id goes into the link in base 62.
        var remaining = entity.id
        // Zero needs its own case because the loop below would append no digit at all.
        val encodedId = if (remaining == 0L) {
            "0"
        } else {
            val builder = StringBuilder()
            // Digits come out least significant first, then get reversed. For example, 63 yields 1
            // then 1, giving "11".
            while (remaining > 0L) {
                builder.append(
                    "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"[(remaining % 62).toInt()]
                )
                remaining /= 62
            }
            ge.d_2.g0(builder.reverse().toString())
        }
        presenter.emitter.emit(
            SharePack(
                String.format(
                    "https://www.emoticons.example/e/%s",
                    encodedId
                )
            )
        )
    }
}
