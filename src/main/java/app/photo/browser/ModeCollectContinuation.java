/*
 * Resumes PhotoResultForwarder.emit. invokeSuspend saves the result, sets the sign bit of label
 * and calls emit again with this continuation, whose label and L$0 carry state between those
 * calls.
 */
package app.photo.browser;

public final class ModeCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object L$0;

  public Object value;

  public int label;

  public final PhotoResultForwarder this$0;

  public ModeCollectContinuation(PhotoResultForwarder this$0, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.value = result;
    label |= 0x80000000;
    Sc.m_2 emitted = new Sc.m_2(null);
    return this$0.emit(emitted, this);
  }
}
