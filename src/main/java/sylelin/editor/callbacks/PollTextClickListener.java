/*
 * Handles the two buttons of the poll text editor. Kind 0 cancels, and any other kind returns the
 * edited text together with the id of the view it belongs to. Both call y_2.D with the edit text
 * before anything else.
 */
package sylelin.editor.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.kotlin.editor.view.PollTextEditorActivity;

public final class PollTextClickListener implements View.OnClickListener {
    public final int kind;
    public final PollTextEditorActivity activity;

    public PollTextClickListener(PollTextEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PollTextEditorActivity activity = this.activity;
        switch (kind) {
            case 0:
                y_2.D(activity, activity.editText);
                activity.finish();
                break;
            default:
                y_2.D(activity, activity.editText);
                String text = activity.editText.getText().toString();
                // Text longer than maxLength is not returned and the editor stays open. With a
                // limit of 25, a 30-character option does nothing.
                if (text.length() <= activity.maxLength) {
                    Intent intent = new Intent();
                    intent.putExtra("POLL_TEXT_EDITOR_RESULT_TARGET_VIEW_ID", activity.targetViewId);
                    intent.putExtra("POLL_TEXT_EDITOR_RESULT_TEXT", text);
                    // -1 is RESULT_OK, sent with both extras so the caller gets the target id and
                    // text together.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                break;
        }
    }
}
