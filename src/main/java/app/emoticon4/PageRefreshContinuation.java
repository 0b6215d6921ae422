/*
 * Continuation that re-enters PageLoader.load on resume. It records the result, ORs
 * Integer.MIN_VALUE into resumeFlags to mark the resume, and passes itself with a null first
 * argument.
 */
package app.emoticon4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final PageLoader loader;

    public PageRefreshContinuation(PageLoader pageLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = pageLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
