package app.flow5

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retry

/**
 * upstream, collected again up to retries more times when it fails for want of a connection
 * (an IOException); any other failure, or the last one, goes on downstream.
 */
class RetryFlow(upstream: Flow<Any?>, retries: Int) : Flow<Any?> {
    private val flow = upstream.retry(retries.toLong()) { it is IOException }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
