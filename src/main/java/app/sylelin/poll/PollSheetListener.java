package app.sylelin.poll;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.sylelin.android.data.poll.PollResponse;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import requests.Album;

/**
 * Listener shared by two callers: as a B1.s_2 the owner must be a SideSheetBehavior; as an
 * OnFinishListener it must be a PollViewHolder.
 */
public final class PollSheetListener implements OnFinishListener, B1.s_2 {

    public final Object owner;
    public final int index;

    public PollSheetListener(int index, Object owner) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public boolean d(View view) {
        ((SideSheetBehavior) this.owner).y(this.index);
        return true;
    }

    @Override
    public void onFinish(SylelinRequest sylelinRequest) {
        PollViewHolder pollViewHolder = (PollViewHolder) this.owner;
        PollResponse pollResponse = ((Album) sylelinRequest).pollResponse;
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
