/*
 * Continuation for a suspended PageLoader.load call. When resumed, it stores the result, sets the
 * top bit of resumeFlags with Integer.MIN_VALUE, and calls load(null, this) so load receives both
 * again.
 */
package app.emoticon4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final PageLoader loader;

    public PageLoadContinuation(PageLoader pageLoader, ContinuationImpl continuationImpl) {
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
