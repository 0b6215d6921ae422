package app.callback;

import app.api.SylelinAddRequest;
import app.model5.SylelinRequest;
import app.profile.model.SylelinEntity;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes a coroutine waiting on a new sylelin: with the posted sylelin as the timeline's entity
 * when the request went through, else with an exception carrying the request's error text. A
 * continuation that is no longer active is left alone.
 */
public final class RequestListener implements listeners.RequestListener {
    public final CancellableContinuation<? super SylelinEntity> continuation;

    public RequestListener(CancellableContinuation<? super SylelinEntity> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFinish(SylelinRequest request) {
        if (!continuation.isActive()) {
            return;
        }
        SylelinAddRequest addRequest = (SylelinAddRequest) request;
        if (request.failed == SylelinRequest.SUCCESS && addRequest.postedSylelin != null) {
            continuation.resumeWith(ge.d_2.y(addRequest.postedSylelin));
        } else {
            continuation.resumeWith(ResultKt.createFailure(new Exception(addRequest.errorText)));
        }
    }
}
