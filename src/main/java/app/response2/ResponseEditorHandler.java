/*
 * Handles results for a ResponseEditorActivity: kind 0 treats an activity result as a permission
 * map, any other kind as the photo picker's result, and onFinish reacts to the finished send
 * request. Permission results either loop back into the activity's request-or-pick step or stop
 * with a toast, while picked photos are appended to the editor's PosterInputView. The editor
 * controller and view binding must be initialized before these callbacks run, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.response2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import app.adapter.DialogUtils;
import app.editor.PosterInputView;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.response.EditResponse;

import com.sylelin.android.kotlin.response.view.ResponseEditorActivity;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import android.net.Uri;

import androidx.core.content.IntentCompat;

public final class ResponseEditorHandler implements ActivityResultCallback, OnFinishListener {
  public final int kind;
  public final ResponseEditorActivity activity;

  public ResponseEditorHandler(final ResponseEditorActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onActivityResult(final Object result) {
    switch (kind) {
      case 0:
        // Unchecked cast: a kind 0 handler must only receive a Map of permission name to granted
        // flag, or the cast or the later reads fail.
        permissions((Map<String, Boolean>) result);
        break;
      default:
        onPhotosPicked((ActivityResult) result);
        break;
    }
  }

  private void onPhotosPicked(final ActivityResult result) {
    final int DEFAULT_FLAG = ResponseEditorActivity.DEFAULT_FLAG;
    final ResponseEditorActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // Cancelled or failed picks, and an OK result without data, are ignored silently.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      if (data != null) {
        // From API 34 the typed IntentCompat lookup is used with Uri as the element class, and
        // older releases use the untyped extra; both read the selected_photo list and give null
        // when it is absent.
        ArrayList picked =
            (Build.VERSION.SDK_INT >= 34)
                ? IntentCompat.getParcelableArrayListExtra(data, "selected_photo", Uri.class)
                : data.getParcelableArrayListExtra("selected_photo");
        if (picked != null) {
          PosterInputView responseEditorLayoutController = activity.responseEditorLayoutController;
          if (responseEditorLayoutController != null) {
            responseEditorLayoutController.addPictures(picked);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
          }
        }
      }
    }
  }

  private void permissions(final Map<String, Boolean> permissions) {
    final ResponseEditorActivity activity = this.activity;
    final int DEFAULT_FLAG = ResponseEditorActivity.DEFAULT_FLAG;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    // An empty map reports nothing as denied, so the activity repeats its request-or-pick step.
    if (permissions.isEmpty()) {
      activity.requestPhotoPermissionsOrPick();
      return;
    }
    // Every requested permission has to be granted before picking photos.
    Iterator<Map.Entry<String, Boolean>> it = permissions.entrySet().iterator();
    while (it.hasNext()) {
      // The first false entry stops the scan; for example two granted and one denied gives one
      // toast and no pick.
      if (!it.next().getValue().booleanValue()) {
        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        return;
      }
    }
    activity.requestPhotoPermissionsOrPick();
  }

  @Override
  public void onFinish(final SylelinRequest request) {
    final ResponseEditorActivity activity = this.activity;
    final int DEFAULT_FLAG = ResponseEditorActivity.DEFAULT_FLAG;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    // Input is re-enabled and the progress view set to GONE (8) before the outcome is examined, so
    // both happen on success and failure alike.
    PosterInputView responseEditorLayoutController = activity.responseEditorLayoutController;
    if (responseEditorLayoutController != null) {
      responseEditorLayoutController.setInputEnabled(true);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
      throw null;
    }
    if (activity.viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
      throw null;
    }
    ((SylelinLoadingView) activity.viewBinding.progress).setVisibility(8);

    // failed == 0 means success: show a long toast and close the editor. request must be non-null,
    // since failed is read directly.
    if (request.failed == 0) {
      DialogUtils.showToast(activity, activity.getString(2131886274), 1);
      activity.finish();
    } else {
      final EditResponse response;
      if (request instanceof EditResponse) {
        response = (EditResponse) request;
      } else {
        response = null;
      }

      // Failures from requests other than EditResponse, or with a null errorText, end here without
      // any message.
      if (response == null) {
        return;
      }
      final String errorText = response.errorText;
      if (errorText == null) {
        return;
      }

      // An unconfirmed email opens a screen dialog tied to the activity's screen event name
      // instead of the generic error toast.
      if (errorText.equals("email-not-confirmed")) {
        DialogUtils.showScreenDialog(
            activity, activity.screenEventName, "sylelin_editor_send_sylelin", null, null);
        return;
      }
      DialogUtils.showToast(activity, activity.getString(2131886271), 1);
    }
  }
}
