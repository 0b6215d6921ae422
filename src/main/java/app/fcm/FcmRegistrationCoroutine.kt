package app.fcm

import com.sylelin.android.gcm.FcmIntentService
import kotlinx.coroutines.flow.collect

internal suspend fun FcmIntentService.registerFcm(sylelinId: Long) {
    // collect() with no action runs the flow to completion before returning.
    koinLazy.value.registerFcm(sylelinId).collect()
}
