package app.account2

import app.dispatch.EmoticonRepository
import app.dispatch.resultEmoPack
import app.dispatch.syncEmoticons
import emoticon.EmoPackStatus
import emoticon.EmoticonEverythingEntity
import emoticon.InstallEmoticonPackResultEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal suspend fun EmoticonPackInstallViewModel.refreshPack() {
    // Does nothing until a pack has been loaded.
    val pack = pack ?: return
    val replace = replace
    // The emoticon set is synced only after the server installed the pack; a refused install (FAIL)
    // or a failed request reaches the collector as a failure.
    dispatcherHolder.resultEmoPack(pack.id, replace)
        .transform<InstallEmoticonPackResultEntity, Result<EmoticonEverythingEntity>> { installed ->
            if (installed.status == EmoPackStatus.SUCCESS) {
                emitAll((repository as EmoticonRepository).syncEmoticons())
            } else {
                emit(Result.failure<EmoticonEverythingEntity>(Throwable("Install failed: pack ${pack.id}")))
            }
        }
        .catch { emit(Result.failure(it)) }
        .onStart { loadingState.value = LoadingActive }
        .onCompletion { loadingState.value = LoadingIdle }
        .collect(PackStateCollector(this))
}

/** Installs the loaded pack. Launched from the install screen's rows. */
class PackRefreshCoroutine(
    private val viewModel: EmoticonPackInstallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshPack()
}
