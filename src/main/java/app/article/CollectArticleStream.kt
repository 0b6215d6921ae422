package app.article

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 收集時間軸資料流並更新 LiveData。
 *
 * 流程：
 * 1. 開始收集時開啟 active work 計數（顯示 loading）。
 * 2. 資料流結束時關閉 active work 計數。
 * 3. 每筆資料更新 LiveData。
 *
 * @param repositoryViewModel 包含時間軸 repository 與 LiveData 的 ViewModel。
 * @param mapper 用以取得時間軸資料流的實體。
 */
suspend fun collectArticleStream(
    repositoryViewModel: SylelinDetailViewModel,
    mapper: SylelinEntity
) {
    repositoryViewModel.unreadRepository.observeTimeline(mapper)
        .onStart {
            incrementActiveWorks()
        }
        .onCompletion {
            // onCompletion runs on normal end, error or cancellation, so each increment is matched
            // by a decrement.
            decrementActiveWorks()
        }
        .collect {
            repositoryViewModel.articleData.value = it
            notifyLiveDataFlushed()
        }
}
