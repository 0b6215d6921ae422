/*
 * Wraps one reaction-setting update carrying enabled in a cold flow: each collection sends it,
 * emits Unit on success and throws ApiError on failure.
 */
package app.data.filter

import app.user.ErrorTextDto
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import kotlinx.coroutines.flow.flow
import reactions.request.ReactionsSettingApiRequest

class FetchSettingsFlow(private val repository: EmoticonSourceImpl, private val enabled: Boolean) {
    operator fun invoke() = flow {
        when (val response = repository.sourceHolder.updateReactionSetting(ReactionsSettingApiRequest(enabled))) {
            is DataSourceResult.Success -> emit(Unit)
            is DataSourceResult.Error -> {
                // A null payload or null errorText gives ApiError an empty message.
                val error = response.data as ErrorTextDto?
                throw ApiError(error?.errorText.orEmpty(), null)
            }
        }
    }
}
