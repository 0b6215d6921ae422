/*
 * Checks the block-list repository over a Retrofit built by the app's RetrofitBuilder, with a
 * plain OkHttp client, the app's network response adapter and Gson, while a MockWebServer answers
 * with queued responses. One test reads a page and checks both the request sent and the fields
 * parsed. The other checks that an error status becomes a failed Result carrying the server's
 * detail.
 */
package com.sylelin.android.common

import android.app.Application
import app.di3.RetrofitBuilder
import app.glide.PlaceholderHandler
import app.model5.SylelinApi
import com.google.gson.Gson
import com.sylelin.android.kotlin.new_data_layer.base.network.NetworkResponseAdapterFactory
import com.sylelin.android.kotlin.new_data_layer.common.api.CommonApiService
import com.sylelin.android.kotlin.new_data_layer.common.data_source.CommonRemoteDataSourceImpl
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.GetSingleBlockWayListParam
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory

/** The block list: the app's Retrofit (as ModuleDefinitions case 6 builds it) against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockListTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server, started in setUp and
     * shut down in tearDown.
     */
    private val server = MockWebServer()
    private lateinit var repository: CommonRepositoryImpl

    @Before
    fun setUp() {
        server.start()
        // The base URL is set before the builder is configured and built, so the service created
        // from it targets this server.
        SylelinApi.baseUrl = server.url("/").toString()
        val builder = RetrofitBuilder()
        builder.client = OkHttpClient()
        builder.callAdapterFactories.add(NetworkResponseAdapterFactory(PlaceholderHandler()))
        builder.converterFactories.add(GsonConverterFactory.create(Gson()))
        builder.configure()
        val service = builder.build().create(CommonApiService::class.java)
        // The repository wraps a remote data source over the service, and each test calls through
        // this whole chain.
        repository = CommonRepositoryImpl(CommonRemoteDataSourceImpl(service))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun listsBlockedUsersPageByPage() {
        // The second entry has no user object, to check how a block without one is read.
        server.enqueue(MockResponse().setBody("""{"next":"p2","shadowblocks":[{"id":"7","user":""" +
                """{"id":42,"display_name":"Ann","nick_name":"ann","display_color":""}},{"id":"8"}]}"""))
        val page = runBlocking { repository.getSingleWayBlockUserList(GetSingleBlockWayListParam("p1")) }.getOrThrow()!!

        // takeRequest returns the request the repository sent, so its path and body can be
        // checked.
        val request = server.takeRequest()
        assertEquals("/APP/common/user/shadowblock", request.path)
        // The page token is sent as a JSON body under page_token.
        assertEquals("""{"page_token":"p1"}""", request.body.readUtf8())
        assertEquals("p2", page.nextToken)
        val ann = page.blockUsers!![0]
        assertEquals(42L, ann.userId)
        // The nick is read with an @ in front, e.g. ann becomes @ann.
        assertEquals("@ann", ann.nickname)
        assertEquals("#FF000000", ann.displayColor)
        assertEquals("8", page.blockUsers!![1].targetId)
        // With no user, the user id is read as -1, while the entry's own id still comes through as
        // targetId.
        assertEquals(-1L, page.blockUsers!![1].userId)
    }

    @Test
    fun serverErrorBecomesFailureWithItsDetail() {
        // A 400 answer with a detail field; the test needs only detail to become the failure's
        // message.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"detail":"not allowed","type":"E1"}"""))
        // No page token is given here, and the call is expected to return a failure instead of
        // throwing.
        val result = runBlocking { repository.getSingleWayBlockUserList(GetSingleBlockWayListParam()) }
        assertEquals("not allowed", result.exceptionOrNull()!!.message)
    }
}
