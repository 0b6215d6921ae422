package app.sync4

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.data.bridge.DelegatingRepository
import app.feedback.SendFeedbackRequest
import app.locale.SystemLanguageProvider
import app.sync4.DataRepository as FeedbackRepository
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.DeviceInfoSender(
    feedback: String?,
    userId: String,
    repository: FeedbackRepository,
    hasDeviceInfo: Boolean
) {
    // Without device info both parts are null and print as text, e.g. "null null 6.74.2 942".
    val deviceModel = if (hasDeviceInfo) Build.MODEL else null
    val sdkVersion = if (hasDeviceInfo) Build.VERSION.SDK_INT else null
    val versionInfo = "$deviceModel $sdkVersion 6.74.2 942"

    val languageProvider = repository.cache as SystemLanguageProvider
    val currentLanguage = languageProvider.currentLanguage

    // The safe cast gives null when the service is missing, leaving carrierName null.
    val telephonyService = languageProvider.application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val carrierName = telephonyService?.networkOperatorName

    val deviceId = Settings.Secure.getString(languageProvider.application.contentResolver, Settings.Secure.ANDROID_ID)

    // Sends the request through the feedback API and emits its outcome as a Result; a failed
    // request carries an ApiError with the server's message.
    val feedbackApi = (repository.source as DelegatingRepository).repository
    val request = SendFeedbackRequest(
                    userId,
                    versionInfo,
                    currentLanguage,
                    carrierName,
                    deviceId,
                    feedback
                )
    val response = feedbackApi.sendFeedback(request)
    emit(
        when (response) {
            is DataSourceResult.Error<*> -> Result.failure<Any?>(ApiError(response.errorMsg, null))
            else -> Result.success((response as DataSourceResult.Success<*>).data)
        }
    )
}
