/*
 * Callbacks a composer host supplies: start and end signals around a background load, the
 * anonymous public forum state, and registration of activity-result launchers.
 */
package app.editor.privacy;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public interface ComposerCallbacks {
    void onBackgroundLoadStart();

    void onBackgroundLoadEnd();

    void onAnonymousPublicForumStatusChanged(boolean anonymousForumEnabled);

    <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback);
}
