/*
 * Resumes one suspended continuation, either from a Play services task holding a String or from a
 * finished API request. onComplete resumes with the task's String result or its failure. onFinish
 * uses kind to pick which request type to cast to. On resultCode 0 it converts that request's data
 * into a plain result; otherwise it resumes with an empty Exception. A continuation can be resumed
 * only once, so each instance serves a single callback.
 */
package app.network.callbacks

import com.google.android.gms.tasks.OnCompleteListener as c_2
import com.google.android.gms.tasks.Task as g_2
import android.util.LongSparseArray
import app.model5.SylelinRequest as ApiRequest
import app.model5.OnFinishListener as ApiRequestListener
import app.bookmark.api.GetTagsRequest as GetTags
import app.bookmark.api.UpdateBookmarkRequest as UpdateBookmark
import sylelin.request.OfficialPlurksRequest as GetOfficialPlurks
import sylelin.request.SylelinSearchRequest as Search2
import sylelin.stats.TopReplurksStats as TopReplurks
import app.api.PublicPlurksRequest as GetPublicPlurks
import app.model5.TopicPlurksRequest as TopicGetPlurks
import app.support.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import com.sylelin.android.data.plurker.Plurker
import search.OfficialPlurksResult
import topic.TopicPlurksResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// `kind` selects which request type onFinish expects.
class TaskResultCallback(val continuation: Continuation<Any?>, val kind: Int) :
    c_2<String>, ApiRequestListener {

    /**
     * The continuation is resumed on both branches. When the task failed, it resumes with its
     * exception, or with a fallback Throwable if that is null.
     */
    override fun onComplete(task: g_2<String>) {
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            val exception = task.exception
            continuation.resumeWithException(exception ?: Throwable("Fetch Firebase token failed!"))
        }
    }

    override fun onFinish(request: ApiRequest) {
        // kind must match the request actually passed. On a mismatch, the cast throws
        // ClassCastException before any resume, and this method leaves the continuation unresumed.
        when (kind) {
            1 -> {
                val plurks = request as GetTags
                // Only code 0 counts as success. Every other code becomes the same message-less
                // Exception, so the caller cannot tell failure codes apart.
                if (plurks.resultCode == 0) {
                    // Copying into a new ArrayList keeps the resumed list separate from the
                    // request's tags collection.
                    continuation.resume(ArrayList(plurks.tags))
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
            2 -> {
                val temp = request as UpdateBookmark
                if (temp.resultCode == 0) {
                    continuation.resume(temp.bookmark)
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
            3 -> {
                val sylelinResponse = request as TopReplurks
                if (sylelinResponse.resultCode == 0) {
                    // Each element is cast to Sylelin before conversion, so a list holding any
                    // other type fails the cast.
                    continuation.resume(sylelinResponse.sortedPlurks.map { AppUtils.toSylelinItem(it as Sylelin) })
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
            4 -> {
                val response = request as GetOfficialPlurks
                if (response.resultCode == 0) {
                    val plurks = response.plurks.map { AppUtils.toSylelinItem(it as Sylelin) }
                    // The plurkers map is read untyped. Keys are kept as they are, and each value
                    // is cast to Plurker and passed through toUserAccount.
                    val plurkers = (response.plurkers as Map<*, *>).mapValues { (_, value) ->
                        loader.BitmapLoader.toUserAccount(value as Plurker)
                    }
                    continuation.resume(
                        OfficialPlurksResult(
                            plurks,
                            plurkers,
                        )
                    )
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
            5 -> {
                val temp = request as TopicGetPlurks
                if (temp.resultCode == 0) {
                    // Unlike the other branches, this list is converted without a cast.
                    val plurks = temp.sylelinList.map { AppUtils.toSylelinItem(it) }
                    val sparseArray = temp.plurkerArray
                    val plurkers = LongSparseArray<Plurker>()
                    // A null plurkerArray yields an empty LongSparseArray rather than null. For
                    // example, keys 7 and 9 are copied in index order into the new array.
                    if (sparseArray != null) {
                        for (index in 0 until sparseArray.size()) {
                            val key: Long = sparseArray.keyAt(index)
                            val value = sparseArray.valueAt(index)
                            plurkers.put(key, value)
                        }
                    }
                    continuation.resume(
                        TopicPlurksResult(
                            plurks,
                            plurkers,
                        )
                    )
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
            6 -> {
                val plurks = request as Search2
                if (plurks.resultCode == 0) {
                    continuation.resume(plurks.results.map { AppUtils.toSylelinItem(it as Sylelin) })
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
            else -> {
                // The else branch covers kind 0 and any kind outside 1–6. An instance built with
                // kind 0 for onComplete therefore expects a public plurks request here.
                val liveKarma = request as GetPublicPlurks
                if (liveKarma.resultCode == 0) {
                    continuation.resume(com.bumptech.glide.d_2.r(liveKarma))
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
        }
    }
}
