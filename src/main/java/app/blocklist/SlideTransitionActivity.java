/*
 * Starts activities with an optional slide animation and, on finish, plays the reverse slide only
 * when the starting intent asked for it, passing that choice in the IS_SLIDE_TRANSITION_ENABLED
 * extra.
 */
package app.blocklist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import base.BaseActivity;

public abstract class SlideTransitionActivity extends BaseActivity {
    public static void launchActivity(Context context, Class cls, boolean z) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("IS_SLIDE_TRANSITION_ENABLED", z);
        context.startActivity(intent);
        // Only an Activity can override its transition; any other context still starts the target,
        // but without the slide.
        if (z && (context instanceof Activity)) {
            ((Activity) context).overridePendingTransition(com.sylelin.android.R.anim.slide_in_right, com.sylelin.android.R.anim.slide_out_left);
        }
    }

    @Override // android.app.Activity
    public final void finish() {
        boolean booleanExtra = getIntent().getBooleanExtra("IS_SLIDE_TRANSITION_ENABLED", false);
        super.finish();
        // The flag is read before super.finish(), and the exit animation is set right after that
        // call.
        if (booleanExtra) {
            overridePendingTransition(com.sylelin.android.R.anim.slide_in_left, com.sylelin.android.R.anim.slide_out_right);
        }
    }
}
