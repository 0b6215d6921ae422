package app.blocklist

import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.GetSingleBlockWayListParam
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The first-page load that RepositoryViewModel launches in its scope on construction. */
class LoadBlockListPage(
    private val viewModel: RepositoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBlockListPage(viewModel)
}

/**
 * 加载封鎖名單的下一頁資料。
 *
 * 透過 ViewModel.names 的最後一個值（next token）取得下一頁的起始點，
 * 呼叫 Repository 的 getSingleWayBlockUserList 取得資料後，
 * 將結果 append 至 ViewModel.mutableData 的既有清單中。
 *
 * 載入完成後將 response 中的 nextToken 加入 names，供下次載入使用。
 *
 * @param viewModel 包含 Repository、LiveData 及分頁狀態的 ViewModel
 */
suspend fun loadBlockListPage(viewModel: RepositoryViewModel) {
    // names must hold at least one token, because last() throws on an empty list; each page asks
    // for 20 entries.
    val param = GetSingleBlockWayListParam(
        viewModel.names.last(),  // 取得上一頁的 next token 作為本次的起始點
        20
    )
    var mutableLoading = viewModel.mutableLoading
    mutableLoading.value = false
    val result = viewModel.repository.getSingleWayBlockUserList(param)
    result.onSuccess { response ->
        mutableLoading.value = true
        val mutableData = viewModel.mutableData
        val currentData = mutableData.value
        // When the list is empty or unset, the page replaces it; otherwise the page is appended to
        // a copy, so observers receive a new list instance.
        if (!currentData.isNullOrEmpty()) {
            val newData = (mutableData.value ?: emptyList())
                .toMutableList()
                .apply {
                    addAll(
                        response?.blockUsers
                            ?.toMutableList()
                            .orEmpty()
                    )
                }
            mutableData.value = newData
        } else {
            mutableData.value = response?.blockUsers
                .orEmpty()
        }
        // The token is added even when null, so the next call to last() returns it.
        val nextToken = response?.nextToken
        viewModel.names.add(nextToken)
    }
    result.onFailure {
        mutableLoading.value = false
    }
}
