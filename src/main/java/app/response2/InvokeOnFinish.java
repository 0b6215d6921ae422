/*
 * Adapts a Kotlin no-argument function into an OnFinishListener: every finished request runs the
 * stored action, and the request itself is ignored.
 */
package app.response2;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import com.sylelin.android.kotlin.response.view.ResponseEditorActivity;

import kotlin.jvm.functions.Function0;

public final class InvokeOnFinish implements OnFinishListener {
  public final Function0 action;

  public InvokeOnFinish(final Function0 callback) {
    this.action = callback;
  }

  @Override
  public void onFinish(final SylelinRequest request) {
    final int i = ResponseEditorActivity.DEFAULT_FLAG;
    action.invoke();
  }
}
