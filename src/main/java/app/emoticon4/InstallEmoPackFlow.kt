/*
 * Installs an emoticon pack by id with a replace flag and emits one result holding the mapped
 * install status. A missing payload or an error result is thrown instead.
 */
package app.emoticon4

import emoticon.EmoPackStatus
import emoticon.InstallEmoticonPackResultEntity as InstallEmoticonPackResult
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import emoticon2.InstallEmoPackApiRequest
import kotlinx.coroutines.flow.FlowCollector

class InstallEmoPackFlow(
    private val store: EmoticonStore, private val emoPackId: Long, private val replace: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<InstallEmoticonPackResult>) {
        // The request takes replace before the id, the reverse of this constructor's order.
        when (val result = store.store.installPack(InstallEmoPackApiRequest(replace, emoPackId))) {
            is DataSourceResult.Success -> {
                result.data?.let {
                    // The returned status is compared with each EmoPackStatus code, and an unknown
                    // code maps to FAIL rather than throwing.
                    val status =
                        EmoPackStatus.entries.find { status -> it.status == status.code }
                            ?: EmoPackStatus.FAIL
                    collector.emit(InstallEmoticonPackResult(status))
                } ?: throw Throwable(
                    "InstallEmoPackResultDto is null"
                )
            }
            is DataSourceResult.Error -> throw ApiError(result.errorMsg, null)
        }
    }
}
