package app.editor.privacy;

import activitycontract.ActivityContract;
import activityresult.ResultCallback;
import activityresult.SelectionCallback;

/**
 * Callbacks the composer needs from its host.
 */
public interface ComposerCallbacks {
    /**
     * Paired with onBackgroundLoadEnd around background loading.
     */
    void onBackgroundLoadStart();

    void onBackgroundLoadEnd();

    void onAnonymousPublicForumStatusChanged(boolean anonymousForumEnabled);

    SelectionCallback registerForActivityResult(ActivityContract contract, ResultCallback callback);
}
