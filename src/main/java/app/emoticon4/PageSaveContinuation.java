/*
 * Continuation for AdInfo.load. On resume, it saves the incoming result, sets the sign bit of
 * resumeFlags, and calls load(null, this), returning whatever that call returns.
 */
package app.emoticon4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageSaveContinuation extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final AdInfo loader;

    public PageSaveContinuation(AdInfo adInfo, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = adInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
