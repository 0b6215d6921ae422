package app.blocklist

import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.DeleteSingleWayBlockParam
import com.sylelin.android.kotlin.new_data_layer.common.model.entity.BlockUserEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The unblock that the ignore list's confirm dialog launches in the view model's scope. */
class DeleteBlockUser(
    private val targetId: String,
    private val viewModel: RepositoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteBlockUser(targetId, viewModel)
}

/**
 * 從封鎖名單中解除指定使用者的封鎖。
 *
 * 先呼叫 API 解除封鎖，成功後同步更新本地清單，
 * 將對應的 [BlockUserEntity] 從 mutableData 中移除。
 *
 * @param targetId 要解除封鎖的目標使用者 ID
 * @param viewModel 包含 Repository 與 LiveData 的 ViewModel
 */
suspend fun deleteBlockUser(
    targetId: String,
    viewModel: RepositoryViewModel
) {
    val param = DeleteSingleWayBlockParam(targetId)
    // The local list changes only after the server call succeeds; if no entry has this targetId,
    // nothing changes.
    viewModel.repository.deleteSingleWayBlockUser(param).onSuccess {
        val match = viewModel.mutableData.value
            ?.find { it.targetId == targetId }
        match?.apply {
            val mutableData = viewModel.mutableData
            val newData = (mutableData.value ?: emptyList())
                .toMutableList()
                .apply {
                    // indexOf uses equals, so the first equal entry is removed.
                    val index = indexOf(match)
                    removeAt(index)
                }
            mutableData.value = newData
        }
    }
}
