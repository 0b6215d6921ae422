package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * androidx's ActivityResultCallback as the app's callbacks name it: the result of a launcher
 * registered with registerForActivityResult reaches onResult.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
