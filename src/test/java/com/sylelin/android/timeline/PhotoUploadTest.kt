/*
 * Tests the photo upload of the timeline's remote data source. It builds the app's Retrofit the
 * same way the app does, but points it at a local MockWebServer. Each test queues one response,
 * calls the suspending postPicture inside runBlocking, and then reads the request the server
 * recorded. The tests check the multipart part, the image type taken from the file name, and how
 * answers become RepositoryResult values.
 */
package com.sylelin.android.timeline

import android.app.Application
import app.di3.RetrofitBuilder
import app.glide.PlaceholderHandler
import app.model5.SylelinApi
import com.google.gson.Gson
import com.sylelin.android.kotlin.new_data_layer.base.network.NetworkResponseAdapterFactory
import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.timeline.api.TimelineApiService
import com.sylelin.android.kotlin.new_data_layer.timeline.datasource.TimelineRemoteDataSourceImpl
import com.sylelin.android.kotlin.new_data_layer.timeline.model.dto.UploadPhotoDto
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory

/** Attaching a photo to a post: the upload through the app's Retrofit (ModuleDefinitions case 6) to a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoUploadTest {
    /**
     * A fresh folder for each test holds the picture files and is removed afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    private val server = MockWebServer()
    /**
     * Set in setUp, which runs before each test, so every test starts with a data source pointed
     * at the running server.
     */
    private lateinit var source: TimelineRemoteDataSourceImpl

    @Before
    fun setUp() {
        server.start()
        // The base URL must be set before configure and build below, so the Retrofit service sends
        // its requests to the local server.
        SylelinApi.baseUrl = server.url("/").toString()
        val builder = RetrofitBuilder()
        builder.client = OkHttpClient()
        // This adapter factory is what turns responses into RepositoryResult values, including the
        // error case with error_text.
        builder.callAdapterFactories.add(NetworkResponseAdapterFactory(PlaceholderHandler()))
        builder.converterFactories.add(GsonConverterFactory.create(Gson()))
        builder.configure()
        source = TimelineRemoteDataSourceImpl(builder.build().create(TimelineApiService::class.java))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun uploadsThePictureAndReturnsItsUrls() {
        server.enqueue(MockResponse().setBody("""{"full":"https://img/cat.png","thumbnail":"https://img/t.png"}"""))
        val picture = folder.newFile("cat.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // postPicture suspends, and runBlocking waits until it returns its result.
        val result = runBlocking { source.postPicture(picture) }

        val request = server.takeRequest()
        assertEquals("/APP/Timeline/uploadPicture", request.path)
        val body = request.body.readUtf8()
        // The picture goes as a multipart part named image that carries the file's own name.
        assertTrue(body, body.contains("name=\"image\"; filename=\"cat.png\""))
        // A .png name gives image/png; the second test shows that a name without an extension
        // falls back to image/jpg.
        assertTrue(body, body.contains("Content-Type: image/png"))
        assertEquals(RepositoryResult.Data(UploadPhotoDto("https://img/cat.png", "https://img/t.png")), result)
    }

    @Test
    fun refusedUploadAndMissingFileBecomeErrors() {
        // A 400 answer whose JSON carries error_text should become an Error with that text.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error_text":"too big"}"""))
        val picture = folder.newFile("cat").apply { writeBytes(byteArrayOf(1)) }
        assertEquals(RepositoryResult.Error("too big"), runBlocking { source.postPicture(picture) })
        assertTrue(server.takeRequest().body.readUtf8().contains("Content-Type: image/jpg"))

        // A null file gives an Error without any request, which the count of 1 below confirms:
        // only the first call reached the server.
        assertEquals(RepositoryResult.Error("The file is null"), runBlocking { source.postPicture(null) })
        assertEquals(1, server.requestCount)
    }
}
