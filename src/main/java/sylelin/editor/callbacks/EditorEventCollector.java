/*
 * Collects two flows for the editor activity, and the kind field picks which. Kind 0 maps poll
 * events to showing or hiding the loading view. Any other kind turns add or edit results into
 * finishing the activity or showing an error. Unknown event types throw
 * NoWhenBranchMatchedException, so each new event subtype needs a branch here, and every path that
 * does not throw returns Unit.
 */
package sylelin.editor.callbacks;

import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import kotlin.coroutines.Continuation;

import app.adapter.DialogUtils;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.flow.pages.AddSylelinFailure;
import app.flow.pages.AddSylelinSuccess;
import app.flow.pages.ClearUiState;
import app.flow.pages.EditSylelinFailure;
import app.flow.pages.EditSylelinSuccess;
import app.flow.pages.EditorEvent;
import app.flow.pages.IdleUiState;
import app.flow.pages.PollEvent;

public final class EditorEventCollector implements FlowCollector {
    /**
     * 0 selects the poll-event branch and every other value selects the editor-event branch. emit
     * casts obj without a check, so it must match the flow the collector is attached to.
     */
    public final int kind;
    public final SylelinEditorActivity activity;

    public EditorEventCollector(SylelinEditorActivity sylelinEditorActivity, int kind) {
        this.kind = kind;
        this.activity = sylelinEditorActivity;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2 = Unit.INSTANCE;
        SylelinEditorActivity sylelinEditorActivity = this.activity;
        switch (this.kind) {
            case 0:
                PollEvent pollEvent = (PollEvent) obj;
                // ClearUiState shows the loading view and IdleUiState hides it.
                if (Intrinsics.areEqual(pollEvent, ClearUiState.INSTANCE)) {
                    SylelinEditorActivity.showLoadingView(sylelinEditorActivity);
                    break;
                } else {
                    if (!Intrinsics.areEqual(pollEvent, IdleUiState.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SylelinEditorActivity.hideLoadingView(sylelinEditorActivity);
                    break;
                }
            default:
                EditorEvent editorEvent = (EditorEvent) obj;
                if (editorEvent instanceof AddSylelinSuccess) {
                    int i = SylelinEditorActivity.DEFAULT_OPTION;
                    // Send is re-enabled before finishing, the same as for a successful edit.
                    sylelinEditorActivity.setSendEnabled(true);
                    sylelinEditorActivity.finish();
                } else if (editorEvent instanceof AddSylelinFailure) {
                    AddSylelinFailure addPostFailure = (AddSylelinFailure) editorEvent;
                    int i2 = SylelinEditorActivity.DEFAULT_OPTION;
                    // An add failure passes its message straight to the activity's post-error
                    // display, unlike an edit failure below.
                    sylelinEditorActivity.showPostError(addPostFailure.errorMessage);
                } else if (editorEvent instanceof EditSylelinSuccess) {
                    int i3 = SylelinEditorActivity.DEFAULT_OPTION;
                    sylelinEditorActivity.setSendEnabled(true);
                    sylelinEditorActivity.finish();
                } else {
                    if (!(editorEvent instanceof EditSylelinFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String str = ((EditSylelinFailure) editorEvent).errorMessage;
                    int i4 = SylelinEditorActivity.DEFAULT_OPTION;
                    // Only the exact string email-not-confirmed opens the screen dialog, whose
                    // first name depends on whether the activity's option is 0 (add) or anything
                    // else (edit). Any other message shows a simple dialog built from two string
                    // resources, not from the message itself.
                    if (str.equals("email-not-confirmed")) {
                        DialogUtils.showScreenDialog(sylelinEditorActivity, sylelinEditorActivity.option == 0 ? "sylelin_editor_add" : "sylelin_editor_edit", "sylelin_editor_send_sylelin", null, null);
                        break;
                    } else {
                        DialogUtils.showSimpleDialog(sylelinEditorActivity, sylelinEditorActivity.getString(2131886271), null, sylelinEditorActivity.getString(2131886318));
                        break;
                    }
                }
                break;
        }
        return obj2;
    }
}
