/*
 * Bridges callback-style SylelinRequest completions into a suspended coroutine. The request calls
 * onFinish, which resumes the stored continuation with a value chosen by the integer type. Type 0
 * resumes with Unit, and SendGiftEmitLambda uses it to wait for a gift send. Type 1 builds a
 * BookmarkResultEntity, type 2 builds a list of items, and any other type resumes with a value
 * built from a PublicPlurksRequest. In every branch, a nonzero failed count resumes with an
 * exception instead.
 */
package app.bindings

import android.util.LongSparseArray
import app.api.PublicPlurksRequest
import app.bookmark.BookmarkResultEntity
import app.bookmark.api.GetBookmarksRequest
import app.profile.model.SylelinEntity as SylelinItem
import app.model5.OnFinishListener
import app.model5.SylelinRequest
import app.support.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlin.coroutines.Continuation
import sylelin.stats.TopRespondedStats

class ResponseCallback(@JvmField public val continuation : Continuation<Any?>, @JvmField public val type : Int) : OnFinishListener {
    public override fun onFinish(request: SylelinRequest) {
        val typeVal = type

        // Each branch resumes the continuation exactly once. In branches 1, 2 and else, the cast
        // assumes the type code matches the request's class; a mismatch throws ClassCastException
        // from onFinish and the continuation is not resumed.
        when (typeVal) {
            0 -> {
                if (request.failed == 0) {
                    continuation.resumeWith(Result.success(Unit))
                } else {
                    continuation.resumeWith(Result.failure(Exception("SendGift failed")))
                }
            }
            1 -> {
                val requestVal = request as GetBookmarksRequest
                if (requestVal.failed == 0) {
                    val bookmarks = requestVal.bookmarks
                    val plurks = requestVal.plurksById
                    val items = LongSparseArray<SylelinItem>()
                    if (plurks != null) {
                        val size = plurks.size()
                        // Copies each entry by index under its original key, so items is keyed
                        // like plurksById. A null plurksById leaves items empty, and the bookmarks
                        // are still returned.
                        for (i in 0 until size) {
                            val keyAt = plurks.keyAt(i)
                            val sylelin = plurks.valueAt(i)
                            items.put(keyAt, AppUtils.toSylelinItem(sylelin!! as Sylelin))
                        }
                    }
                    continuation.resumeWith(Result.success(BookmarkResultEntity(bookmarks, items)))
                } else {
                    continuation.resumeWith(Result.failure(Exception()))
                }
            }
            2 -> {
                val requestVal = request as TopRespondedStats
                if (requestVal.failed == 0) {

                    val plurksVal = requestVal.sortedPlurks
                    // The mapping keeps the order of sortedPlurks.
                    val list = plurksVal.map { sylelin -> AppUtils.toSylelinItem(sylelin as Sylelin) }

                    continuation.resumeWith(Result.success(list))
                } else {
                    continuation.resumeWith(Result.failure(Exception()))
                }
            }
            else -> {
                val requestVal = request as PublicPlurksRequest
                if (requestVal.failed == 0) {
                    continuation.resumeWith(Result.success(com.bumptech.glide.d_2.r(requestVal)))
                } else {
                    continuation.resumeWith(Result.failure(Exception()))
                }
            }
        }
    }
}
