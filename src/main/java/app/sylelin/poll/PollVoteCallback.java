/*
 * Applies the result of a poll request to its PollViewHolder, with kind choosing between two
 * handlers. Kind 0 copies the returned question and response onto the holder when failed is 0,
 * then always posts TaskRunnable(13, holder) to the main thread. Every other kind acts only on
 * success: it relabels the response button and copies the new response's fields into the holder's
 * existing response object. It then hides and resets the send button, shows the response button
 * and clears the selection. Success or not, it posts a task one second later on the main looper.
 */
package app.sylelin.poll;

import android.os.Handler;
import android.os.Looper;

import com.sylelin.android.data.poll.PollResponse;

import app.emoticon.DependencyProvider;

import io.writeopia.loadingbutton.customViews.CircularProgressButton;

import requests.PollVoteRequest;

import Hc.a_2;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import app.common.TaskRunnable;

/**
 * Callback for handling responses to poll request task.
 */
public final class PollVoteCallback implements OnFinishListener {
    public final int kind;
    public final PollViewHolder pollView;

    public PollVoteCallback(PollViewHolder holder, int i) {
        this.kind = i;
        this.pollView = holder;
    }

    @Override
    public void onFinish(SylelinRequest sylelinRequest) {
        switch (kind) {
            case 0:
                PollViewHolder holder = this.pollView;
                holder.getClass();
                PollVoteRequest result = (PollVoteRequest) sylelinRequest;
                if (sylelinRequest.failed == 0) {
                    holder.question = result.question;
                    holder.response = result.response;
                }

                // A main-looper Handler runs the task on the UI thread whichever thread calls
                // onFinish, and the task is posted even after a failure.
                Handler handler0 = new Handler(Looper.getMainLooper());
                handler0.post(new TaskRunnable(13, holder));
                return;
            case 1:
            default:
                PollViewHolder holder2 = this.pollView;
                holder2.getClass();

                PollVoteRequest result2 = (PollVoteRequest) sylelinRequest;
                if (sylelinRequest.failed == 0) {
                    PollResponse new_rsp = result2.response;
                    PollResponse old_rsp = holder2.response;
                    CircularProgressButton responseButton = holder2.spinnerA;
                    // The label depends on the old and new responses. If the holder reports
                    // isResponseEmpty and the new myResponse has entries, 2131887487 is used.
                    // Otherwise, no earlier myResponse or a non-empty new one gives 2131886423,
                    // and an earlier myResponse replaced by an empty one gives 2131887506. A null
                    // old or new response gives 2131887013 and copies nothing.
                    if (old_rsp != null && new_rsp != null) {
                        if (holder2.isResponseEmpty() && !new_rsp.myResponse.isEmpty()) {
                            responseButton.setText(2131887487);
                        } else if (holder2.response == null || holder2.response.myResponse.isEmpty() || !new_rsp.myResponse.isEmpty()) {
                            responseButton.setText(2131886423);
                        } else {
                            responseButton.setText(2131887506);
                        }
                        // Fields are copied into old_rsp, which is holder2.response, so the holder
                        // keeps the same PollResponse object with the new values.
                        old_rsp.myResponse = new_rsp.myResponse;
                        old_rsp.responses = new_rsp.responses;
                        old_rsp.counts = new_rsp.counts;
                        old_rsp.totalCount = new_rsp.totalCount;
                    } else {
                        responseButton.setText(2131887013);
                    }

                    CircularProgressButton sendButton = holder2.sendButton;
                    sendButton.setVisibility(8);

                    DependencyProvider idleAction = new DependencyProvider(10);
                    sendButton.G = idleAction;

                    // stop the send button's progress animation according to its current state
                    a_2 viewRevealer = sendButton.H;
                    // Ordinal 2 calls h then f on a, ordinal 5 calls j then f, ordinals 6, 7 and 9
                    // call f alone, and any other ordinal leaves it untouched.
                    int ordinal = viewRevealer.b.ordinal();
                    CircularProgressButton otherButton = viewRevealer.a;
                    if (ordinal != 2) {
                        if (ordinal != 9) {
                            if (ordinal == 5) {
                                otherButton.j();
                                otherButton.f();
                            } else if (ordinal == 6 || ordinal == 7) {
                                otherButton.f();
                            }
                        } else {
                            otherButton.f();
                        }
                    } else {
                        otherButton.h();
                        otherButton.f();
                    }
                    responseButton.setVisibility(0);
                    // The holder's selected collection is emptied only on success.
                    holder2.selected.clear();
                }
                Handler handler3 = new Handler(Looper.getMainLooper());
                // The delayed task receives both the holder and the request, and it is posted
                // whether or not the request failed.
                handler3.postDelayed(new app.emoticon.TaskRunnable(10, holder2, sylelinRequest), 1000L);
                return;
        }
    }
}
