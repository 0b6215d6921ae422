package loader

import app.sync4.DataRepository
import app.sync4.DeviceInfoSender
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The contact-us send, run for the push token the token flow gives (null when none came): the
 * message goes to the feedback API, with the device's details when the user allowed them.
 */
class ContactUsSendTransform(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val message: String,
    private val repository: DataRepository,
    private val withDeviceInfo: Boolean,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, token: Any?) {
        collector.DeviceInfoSender(token as String?, message, repository, withDeviceInfo)
    }
}
