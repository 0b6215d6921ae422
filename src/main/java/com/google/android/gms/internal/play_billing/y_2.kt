package com.google.android.gms.internal.play_billing

import android.content.ComponentCallbacks
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.download.DownloadFileJob
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * The app's shared helpers: the soft keyboard, tappable spans, finished tasks, database calls
 * off the main thread, saving a photo, the Koin scope of a screen and small value helpers.
 */
object y_2 {

    /** Saves the image bytes as a new picture in the shared Pictures collection; throws when they are no image or can't be written. */
    @JvmStatic
    fun c(context: Context, bytes: ByteArray) {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val mimeType = bounds.outMimeType ?: throw IOException("The download is not an image")
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "sylelin_" + System.currentTimeMillis())
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Could not create the picture")
        val out = resolver.openOutputStream(uri) ?: throw IOException("Could not write the picture")
        out.use { it.write(bytes) }
    }

    /** Hides the soft keyboard that view's window shows. */
    @JvmStatic
    fun D(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A task that has already finished with callable's result, run on executor. */
    @JvmStatic
    fun <T> i(executor: Executor, callable: Callable<T>): Task<T> = Tasks.call(executor, callable)

    /**
     * The rows that callable reads from db, as a flow; the query runs off the main thread (in the
     * caller's transaction, when there is one) when the flow is collected.
     */
    @JvmStatic
    fun <T> j(db: Any, tableNames: Array<String>, callable: Callable<T>): Flow<T> =
        flow { emit(CoroutinesRoom.execute(db as RoomDatabase, false, callable)) }

    /**
     * Makes the first occurrence of text in spannable tappable: a tap runs action, and the text
     * takes color (when given) and an underline only when underline is set.
     */
    @JvmStatic
    fun K(spannable: Spannable, text: String, color: Int?, underline: Boolean, action: () -> Any?) {
        val start = spannable.toString().indexOf(text)
        if (start < 0) {
            return
        }
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }

            override fun updateDrawState(ds: TextPaint) {
                if (color != null) {
                    ds.color = color
                }
                ds.isUnderlineText = underline
            }
        }
        spannable.setSpan(span, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The content hints made of the one hint. */
    @JvmStatic
    fun L(hint: String): Set<String> = setOf(hint)

    /** Downloads the photo at url and saves it to the Pictures collection; whether that worked. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun m(context: Context, url: String): Boolean {
        val job = DownloadFileJob(url, context, null) as suspend CoroutineScope.() -> Any?
        return withContext(Dispatchers.IO, job) as Boolean
    }

    /** Runs callable's database work off the main thread (in the caller's transaction, when there is one) and returns its result. */
    @JvmStatic
    suspend fun <T> o(db: Any, callable: Callable<T>): T =
        CoroutinesRoom.execute(db as RoomDatabase, false, callable)

    /** Shows the soft keyboard for view, focusing it first. */
    @JvmStatic
    fun O(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A corner radius (x in the high 32 bits, y in the low 32 bits, as float bits) made smaller
     * by inset on both axes, never below zero.
     */
    @JvmStatic
    fun P(radius: Long, inset: Float): Long {
        val x = maxOf(0f, Float.fromBits((radius ushr 32).toInt()) - inset)
        val y = maxOf(0f, Float.fromBits((radius and 0xFFFFFFFFL).toInt()) - inset)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** A task that has already succeeded with value. */
    @JvmStatic
    fun <T> s(value: T): Task<T> = Tasks.forResult(value)

    /** The Koin scope of the screen: its own scope when it has one, else the root scope. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun v(owner: ComponentCallbacks): Scope = owner.getKoinScope()
}
