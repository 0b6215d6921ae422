/*
 * Kotlin coroutines wait on sylelin requests through this listener: the request calls exactly one
 * of the three callbacks, and the matching one resumes or cancels the stored continuation. Only
 * the finish path goes through toEntity, which builds the result entity from the raw result. The
 * isActive checks keep a resume from reaching a continuation that was cancelled or already
 * resumed.
 */
package app.callback;

import android.util.LongSparseArray;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.SylelinListener;
import com.sylelin.android.data.sylelin.SylelinResult;

import java.util.ArrayList;
import java.util.List;

import app.profile.model.SylelinEntity;
import app.profile.model.SylelinResultEntity;
import app.profile.model.UserAccount;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import loader.BitmapLoader;

/**
 * Resumes a coroutine waiting on a sylelin request: a finished request resumes it with the result
 * as a SylelinResultEntity, a failed one with an exception carrying the server's message, and a
 * cancelled one cancels it. A continuation that is no longer active is left alone.
 */
public final class ContinuationCallback implements SylelinListener {
    public final CancellableContinuation<? super SylelinResultEntity> continuation;

    public ContinuationCallback(CancellableContinuation<? super SylelinResultEntity> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSylelinFinish(SylelinResult result) {
        if (continuation.isActive()) {
            // The entity is passed as the success value itself, so the suspended caller receives
            // it directly.
            continuation.resumeWith(toEntity(result));
        }
    }

    @Override
    public void onSylelinFail(SylelinResult result) {
        if (continuation.isActive()) {
            // A null result gives an Exception with a null message rather than failing here.
            String message = result != null ? result.errorMessage : null;
            // createFailure wraps the exception as a failed Result, so the awaiting coroutine
            // throws it.
            continuation.resumeWith(ResultKt.createFailure(new Exception(message)));
        }
    }

    @Override
    public void onSylelinCancel(SylelinResult result) {
        // No isActive check is needed: cancelling an already finished or cancelled continuation
        // does nothing.
        continuation.cancel(null);
    }

    /** The request's output as the timeline's entity: posts and users mapped, counts as they are. */
    public static SylelinResultEntity toEntity(SylelinResult result) {
        // Always a list, empty when the result carries no plurks.
        List<SylelinEntity> plurks = new ArrayList<>();
        if (result.listPlurks != null) {
            for (Sylelin sylelin : result.listPlurks) {
                plurks.add(ge.d_2.y(sylelin));
            }
        }
        // Stays null when the result has no responders, so "none sent" differs from an empty map.
        LongSparseArray<UserAccount> responders = null;
        if (result.responders != null) {
            responders = new LongSparseArray<>(result.responders.size());
            // Walking by index copies every key with its mapped user, in the source's ascending
            // key order.
            for (int i = 0; i < result.responders.size(); i++) {
                Plurker responder = result.responders.valueAt(i);
                responders.put(result.responders.keyAt(i), BitmapLoader.toUserAccount(responder));
            }
        }
        // Boolean.TRUE.equals turns a null result flag into false, as it does a false one.
        return new SylelinResultEntity(
                Boolean.TRUE.equals(result.result),
                result.errorMessage,
                result.sylelin != null ? ge.d_2.y(result.sylelin) : null,
                result.pinnedSylelin != null ? ge.d_2.y(result.pinnedSylelin) : null,
                result.plurker != null ? BitmapLoader.toUserAccount(result.plurker) : null,
                plurks,
                result.timelineType,
                result.unreadOnly,
                result.allCount,
                result.myCount,
                result.privateCount,
                result.mentionedCount,
                result.respondedCount,
                result.favoriteCount,
                result.replurkedCount,
                result.responses,
                responders,
                result.offset,
                result.limit,
                result.seen,
                result.pasteContent,
                result.query,
                result.fromDate);
    }
}
