/*
 * Packs two no-argument actions on a ResponseEditorActivity into one Function0, chosen by kind.
 * Both refresh the email confirmation state, and any kind other than 0 also shows an email status
 * toast.
 */
package app.response2;

import app.adapter.DialogUtils;

import com.sylelin.android.kotlin.response.view.ResponseEditorActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ResponseEditorAction implements Function0 {
  public final int kind;
  public final ResponseEditorActivity activity;

  public ResponseEditorAction(final ResponseEditorActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Unit is returned because Function0 callers expect a value; it carries no data.
    final Unit unit = Unit.INSTANCE;
    final Object obj = activity;
    // Kind 0 only refreshes visibility; every other value, not just 1, takes the default branch.
    switch (kind) {
      case 0:
        {
          final int i = ResponseEditorActivity.DEFAULT_FLAG;
          final ResponseEditorActivity activity = (ResponseEditorActivity) obj;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          activity.updateEmailConfirmVisibility();
          return unit;
        }

      default:
        {
          final int i2 = ResponseEditorActivity.DEFAULT_FLAG;
          final ResponseEditorActivity activity2 = (ResponseEditorActivity) obj;
          Intrinsics.checkNotNullParameter(activity2, "this$0");
          activity2.updateEmailConfirmVisibility();
          DialogUtils.showEmailStatusToast(activity2);
          return unit;
        }
    }
  }
}
