/*
 * Runs an OkHttp call from a coroutine without blocking the calling thread. The request is
 * converted and enqueued through FirebasePerfOkHttpClient, and a ContinuationCallback resumes the
 * suspended coroutine with the Response. The Response is closed by use once processResponse has
 * turned its converted form into the result. Cancellation is routed to the same callback object.
 */
package app.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import network.NetworkRequest
import network.NetworkResponse
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttputil.toNetworkResponse
import okhttputil.toRequest

/**
 * execute is static and takes its own client, so it never reads the callFactory property.
 */
internal data class CallFactoryNetworkClient(
    val callFactory: OkHttpClient
) {
    companion object {
        @JvmStatic
        suspend fun <T : Any?> execute(
            callFactory: OkHttpClient,
            request: NetworkRequest,
            processResponse: suspend (NetworkResponse) -> T,
        ): T = callFactory.newCall(request.toRequest())
                .run {
                    // Enqueues the call and suspends until the callback resumes with the response.
                    suspendCancellableCoroutine<Response> { continuation ->
                        val callback = ContinuationCallback(this@run, continuation)
                        FirebasePerfOkHttpClient.enqueue(this@run, callback)
                        // invokeOnCancellation takes a (Throwable?) -> Unit handler, so the
                        // callback object must also be usable as that function type.
                        continuation.invokeOnCancellation(callback)
                    }
                            .use { processResponse(it.toNetworkResponse()) }
                }
    }
}
