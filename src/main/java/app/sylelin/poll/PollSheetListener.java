package app.sylelin.poll;

import android.os.Handler;
import android.os.Looper;

import com.sylelin.android.data.poll.PollResponse;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import app.task.PollSubmitTask;

/**
 * Receives the poll results fetched (PollSubmitTask) when an option row of a PollViewHolder (the
 * owner) is tapped, and opens the results dialog at that option. The side sheet's accessibility
 * command that shared this class, which nothing in the app builds, is PollSheetListenerInternals.
 */
public final class PollSheetListener implements OnFinishListener {

    public final Object owner;
    public final int index;

    public PollSheetListener(int index, Object owner) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onFinish(SylelinRequest sylelinRequest) {
        PollViewHolder pollViewHolder = (PollViewHolder) this.owner;
        PollResponse pollResponse = ((PollSubmitTask) sylelinRequest).pollResponse;
        // On failure the previously bound response is kept, so the dialog can still show older
        // results.
        if (sylelinRequest.failed == 0) {
            pollViewHolder.response = pollResponse;
        }
        PollResponse pollResponse2 = pollViewHolder.response;
        // No dialog when there is no response at all or nobody has responded.
        if (pollResponse2 == null || pollResponse2.responses.isEmpty()) {
            return;
        }
        // The dialog builds views, so it is posted to the main thread's queue; kind 0 selects the
        // results dialog.
        new Handler(Looper.getMainLooper()).post(new DeferredAction(pollViewHolder, this.index, 0));
    }
}
