/*
 * Handles the editor activity's results, and the kind given at construction picks the branch. Kind
 * 0 takes photos picked in a photo selector and inserts them into the input controller. Kind 1
 * reads a poll editor's JSON result into the activity's mediaController and refreshes the poll
 * button label. Any other kind checks a permission-grant map before launching the photo selector.
 * The same object also serves as a finish listener that shows or hides the tab layout by email
 * confirmation, and each of these paths throws if editorLayoutController is not initialized.
 */
package sylelin.editor.callbacks;

import android.content.Intent;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import compat.ParcelableListHelper;

import app.editor.privacy.SylelinEditorView;

import app.editor.input2.EditorInputHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.model5.SylelinRequest;
import app.model5.OnFinishListener;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.report.ErrorReporter;

public final class EditorCallback implements ActivityResultCallback<Object>, OnFinishListener {
    /**
     * Selects the branch in onActivityResult. Each launcher's result type must match its kind,
     * since obj is cast without a check.
     */
    public final int kind;
    public final SylelinEditorActivity activity;

    public EditorCallback(SylelinEditorActivity sylelinEditorActivity, int kind) {
        this.kind = kind;
        this.activity = sylelinEditorActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        SylelinEditorActivity sylelinEditorActivity = this.activity;
        switch (this.kind) {
            case 0:
                final ActivityResult activityResult = (ActivityResult) obj;
                int i = SylelinEditorActivity.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(sylelinEditorActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. A cancelled pick or a null data intent leaves the
                // input unchanged.
                if (activityResult.getResultCode() == -1) {
                    final Intent intent = activityResult.getData();
                    if (intent != null) {
                        // On API 34 and above the list is read through the compat helper; older
                        // versions read the selected_photo extra directly.
                        ArrayList photos = Build.VERSION.SDK_INT >= 34 ? ParcelableListHelper.getSelectedPhotos(intent) : intent.getParcelableArrayListExtra("selected_photo");
                        EditorInputHost editorInputHost = sylelinEditorActivity.editorLayoutController;
                        if (editorInputHost != null) {
                            editorInputHost.getInputController().insertImages(photos);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editorLayoutController");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 1:
                final ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = SylelinEditorActivity.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(sylelinEditorActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.getResultCode() == -1) {
                    final Intent intent2 = activityResult2.getData();
                    // A missing intent or extra yields null, and so does a JSON string that
                    // PollData.parse rejects; either way any poll attached earlier is cleared.
                    final String str = intent2 != null ? intent2.getStringExtra("POLL_EDITOR_RESULT") : null;
                    sylelinEditorActivity.mediaController = str != null ? PollData.parse(str) : null;
                    SylelinEditorView editorView = sylelinEditorActivity.editorLayoutController;
                    if (editorView != null) {
                        // The label is sized two above the editor text size and carries a check
                        // mark only while a poll is attached; with none, an empty suffix is
                        // passed.
                        SpannableStringBuilder label = ErrorReporter.buildLabel(editorView.textSize + 2, 0, "\uf06c", sylelinEditorActivity.mediaController == null ? "" : "✓");
                        editorView.anonymousButton.setText(label);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("editorLayoutController");
                    throw null;
                }
                return;
            default:
                Map map = (Map) obj;
                int i3 = SylelinEditorActivity.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(sylelinEditorActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "permissions");
                // An empty map counts as all granted. Otherwise any false entry shows a short
                // toast and stops without launching: {A=true, B=false} toasts, while {A=true,
                // B=true} launches the selector.
                if (!map.isEmpty()) {
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                                Toast.makeText(sylelinEditorActivity, "Permission denied", 0).show();
                                break;
                            }
                        } else {
                            sylelinEditorActivity.launchPhotoSelector();
                            return;
                        }
                    }
                } else {
                    sylelinEditorActivity.launchPhotoSelector();
                    return;
                }
        }
    }

    @Override // app.model5.OnFinishListener
    public final void onFinish(final SylelinRequest finishEvent) {
        int i = SylelinEditorActivity.DEFAULT_OPTION;
        SylelinEditorActivity sylelinEditorActivity = this.activity;
        Intrinsics.checkNotNullParameter(sylelinEditorActivity, "this$0");
        SylelinEditorView editorView = sylelinEditorActivity.editorLayoutController;
        if (editorView != null) {
            boolean z = false;
            if (SylelinEditorView.isEmailConfirmed()) {
                z = true;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the tab layout disappears once the email is
            // confirmed and shows otherwise.
            editorView.tabLayout.setVisibility(z ? 8 : 0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editorLayoutController");
        throw null;
    }
}
