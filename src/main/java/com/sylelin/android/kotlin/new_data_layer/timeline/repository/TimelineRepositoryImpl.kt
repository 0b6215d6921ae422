/*
 * Wraps the remote timeline data source in Kotlin Result values. postPicture first runs
 * handleImage, which reads the image's size, dimensions and orientation through the
 * ContentResolver. It then either re-encodes the image with PlatformEncoder or copies it to cache
 * unchanged, and uploads the resulting File. getAnonymousPermission maps a flow of statuses into
 * Result-wrapped permission entities.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.repository

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import app.text.PlatformEncoder
import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.timeline.datasource.TimelineRemoteDataSource
import com.sylelin.android.kotlin.new_data_layer.timeline.entity.AnonymousPermissionEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.File
import java.io.FileNotFoundException

class TimelineRepositoryImpl(
    private val context: Context,
    private val timelineRemoteDataSource: TimelineRemoteDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TimelineRepository {

    private val contentResolver: ContentResolver = context.contentResolver

    companion object {
        /**
         * Upload limits: a file of at least this many bytes is re-encoded, and the pixel caps
         * bound the longer side, with the larger cap used when imageSize is 1.
         */
        private const val MAX_FILE_SIZE = 2621440
        private const val MAX_PIXEL_SIZE_NORMAL = 1024
        private const val MAX_PIXEL_SIZE_FOR_COIN_USER = 2048
    }

    /**
     * Returns null for a null Uri or when PlatformEncoder reports the file not found; a failure
     * while reading metadata only forces re-encoding.
     */
    private fun handleImage(uri: Uri?, quality: Int, maxPixelSize: Int): File? {
        if (uri == null) return null
        // The image is re-encoded unless its metadata shows it can be uploaded as is
        var shouldResize = true

        val columns = arrayOf(
            OpenableColumns.SIZE,
            "width",
            "height",
            MediaStore.Images.ImageColumns.ORIENTATION
        )
        val cursor = contentResolver.query(uri, columns, null, null, null)
        cursor?.use {
            try {
                // The metadata is used only when all four projected columns came back; otherwise
                // shouldResize stays true.
                if (it.columnCount == 4) {
                    val sizeIndex = it.getColumnIndexOrThrow(columns[0])
                    val widthIndex = it.getColumnIndexOrThrow(columns[1])
                    val heightIndex = it.getColumnIndexOrThrow(columns[2])
                    val orientationIndex = it.getColumnIndexOrThrow(columns[3])
                    it.moveToFirst()
                    val size = it.getInt(sizeIndex)
                    val width = it.getInt(widthIndex)
                    val height = it.getInt(heightIndex)
                    val orientation = it.getInt(orientationIndex)
                    // Re-encodes when any one holds: a 3,000,000-byte, 4000 px image with
                    // orientation 0 is re-encoded.
                    shouldResize =
                        size >= MAX_FILE_SIZE || Math.max(width, height) > maxPixelSize ||
                                orientation != 0
                }
            } catch (e: Exception) {
                // Any failure while reading the metadata, such as getColumnIndexOrThrow finding no
                // column, falls back to re-encoding.
                e.printStackTrace()
                shouldResize = true
            }
        }

        return try {
            if (shouldResize) {
                File(PlatformEncoder.saveScaledImage(context, uri, true, maxPixelSize, quality))
            } else {
                PlatformEncoder.copyUriToCache(uri, context)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * flowOn moves the source and the map and catch steps onto dispatcher; catch turns an upstream
     * exception into one failure item, after which the flow completes.
     */
    override suspend fun getAnonymousPermission() = timelineRemoteDataSource
        .getAnonymousPermission()
        .map { Result.success(AnonymousPermissionEntity.from(it.status)) }
        .catch { exception -> emit(Result.failure(exception)) }
        .flowOn(dispatcher)

    /**
     * imageSize 1 selects quality 95 and a 2048 px cap, and any other value selects quality 85 and
     * 1024 px; an Error result becomes a failure wrapped in a Throwable.
     */
    override suspend fun postPicture(uri: Uri?, imageSize: Int): Result<String?> = when (val result =
        timelineRemoteDataSource.postPicture(
            handleImage(
                uri,
                if (imageSize == 1) 95 else 85,
                if (imageSize == 1) MAX_PIXEL_SIZE_FOR_COIN_USER else MAX_PIXEL_SIZE_NORMAL
            )
        )) {
        is RepositoryResult.Data -> Result.success(result.data?.fullImageUrl)
        is RepositoryResult.Error -> Result.failure(Throwable(result.error))
    }
}
