package app.article

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.profile.model.SylelinResultEntity
import kotlinx.coroutines.flow.Flow

/**
 * 收集刪除噗文的資料流，並把結果交給畫面。
 *
 * 流程：
 * 1. 開始收集時送出 Start(true)（顯示 loading）。
 * 2. 資料流結束時送出 Stop（隱藏 loading）。
 * 3. 每筆結果經 BannedUserCollector 送到 requestFlow。
 *
 * @param repositoryViewModel 包含時間軸 repository 與 LiveData 的 ViewModel。
 * @param mapper 用以取得時間軸資料流的實體。
 */
suspend fun collectArticleStream(
    repositoryViewModel: SylelinDetailViewModel,
    mapper: SylelinEntity
) {
    @Suppress("UNCHECKED_CAST")
    (repositoryViewModel.unreadRepository.observeTimeline(mapper) as Flow<Result<SylelinResultEntity>>)
        .onStart {
            repositoryViewModel.stateFlow.p(null, Start(true))
        }
        .onCompletion {
            // onCompletion runs on normal end, error or cancellation, so each increment is matched
            // by a decrement.
            repositoryViewModel.stateFlow.p(null, Stop.INSTANCE)
        }
        // Each outcome reaches the screen as DeleteSylelinSuccess or DeleteSylelinFailure.
        .collect(BannedUserCollector(repositoryViewModel, mapper))
}

/**
 * The block the response screen launches on the view model's scope (collectArticleStream) when the
 * user confirms deleting the sylelin; the completion slot is filled by the launch itself.
 */
class CollectArticleStream(
    private val viewModel: SylelinDetailViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectArticleStream(viewModel, sylelin)
}
