/*
 * Click listener bound to an EmoticonPackInstallActivity that finishes the activity on click.
 * Variant 0 and every other variant end the same way; the exit dialog in
 * EmoticonPackEventCollector uses variant 1.
 */
package app.emoticon;

import android.app.Activity;
import android.view.View;

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;

public final class EmoticonPackInstallClickListener implements View.OnClickListener {
    public final int variant;
    public final EmoticonPackInstallActivity activity;

    public EmoticonPackInstallClickListener(EmoticonPackInstallActivity emoticonPackInstallActivity, int variant) {
        this.variant = variant;
        this.activity = emoticonPackInstallActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // The switch only chooses between two paths, and both call finish and return.
        switch (this.variant) {
            case 0:
                {
                    int marker = EmoticonPackInstallActivity.DEFAULT_TAB;
                    id.k.f(activity, "this$0");
                    activity.finish();
                    return;
                }
            default:
                id.k.f(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
