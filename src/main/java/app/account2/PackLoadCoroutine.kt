package app.account2

import app.user.refresh.proxyUserState
import app.wiring.getPack
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun EmoticonPackInstallViewModel.loadPack() {
    val userFlow = userSession.proxyUserState()
    // Without a saved "packId", -1 is requested.
    val packId = savedState.get<Long>("packId") ?: -1L
    val packFlow = packRepository.getPack(packId)
    // Pairs the pack result with the user, then joins the installed-count result in front
    val userPack = combine(packFlow, userFlow) { pack, user -> pack to user }
    // combine re-emits on every new count, pack or user, so the rows are rebuilt each time.
    combine(repository.countEmoticons().map { Result.success(it) }, userPack) { installations, (pack, user) ->
        Triple(installations, pack, user)
    }
        .onStart { loadingState.value = LoadingActive }
        .onCompletion { loadingState.value = LoadingIdle }
        .collect(EmoticonPackCollector(this))
}

/** Loads the pack of the screen and the rows shown for it. Launched from the install screen's rows. */
class PackLoadCoroutine(
    private val viewModel: EmoticonPackInstallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPack()
}
