package registry;

import android.view.View;

import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import app.callbacks.NotificationParams;
import app.editor.privacy.SylelinEditorView;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

/**
 * Ends the editor's "already verified" check of the e-mail hint row (kind 6, the only kind): once
 * the user has been fetched again the loading view goes, and the hint row (anchor) hides when the
 * e-mail is now confirmed, or stays when it is not (also when the fetch failed).
 */
public final class UpdateUserCallback implements OnFinishListener {
    public final SylelinEditorView editorView;
    /** Its target is the editor activity. */
    public final NotificationParams params;
    public final View anchor;
    public final int kind;

    public UpdateUserCallback(SylelinEditorView editorView, NotificationParams params, View anchor, int kind) {
        this.editorView = editorView;
        this.params = params;
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public void onFinish(SylelinRequest request) {
        SylelinEditorActivity.hideLoadingView((SylelinEditorActivity) this.params.target);
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.anchor.setVisibility(SylelinEditorView.isEmailConfirmed() ? 8 : 0);
    }
}
