package app.sync4

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.data.bridge.SendRequestCoroutine
import app.feedback.SendFeedbackRequest
import app.premium.data.SourceFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any?>.DeviceInfoSender(
    feedback: String,
    userId: String,
    repository: FeedbackRepository,
    hasDeviceInfo: Boolean
) {
    // Without device info both parts are null and print as text, e.g. "null null 6.74.2 942".
    val deviceModel = if (hasDeviceInfo) Build.MODEL else null
    val sdkVersion = if (hasDeviceInfo) Build.VERSION.SDK_INT else null
    val versionInfo = "$deviceModel $sdkVersion 6.74.2 942"

    val languageProvider = repository.languageProvider
    val currentLanguage = languageProvider.currentLanguage

    // The safe cast gives null when the service is missing, leaving carrierName null.
    val telephonyService = languageProvider.application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val carrierName = telephonyService?.networkOperatorName

    val deviceId = Settings.Secure.getString(languageProvider.application.contentResolver, Settings.Secure.ANDROID_ID)

    // Forwards every item of the request flow to this collector and returns when that flow
    // completes.
    emitAll(
        repository.getSylelin
            .SendRequestCoroutine(
                SendFeedbackRequest(
                    userId,
                    versionInfo,
                    currentLanguage,
                    carrierName,
                    deviceId,
                    feedback
                )
            ).SourceFlow()
    )
}
