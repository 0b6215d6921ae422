/*
 * Wraps one of three androidx activity-result contracts, picked once by kind in the constructor,
 * and forwards createIntent, parseResult and getSynchronousResult to it, so a launcher registered
 * with this class behaves as that contract. The caller must pass the input the chosen contract
 * expects: a String array for kind 1, a String for kind 2, an Intent for kind 3.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity-result contracts under one minified name, chosen by kind: 1 requests several
 * permissions, 2 requests one permission, 3 starts an activity for its result.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b0_2 extends ActivityResultContract<Object, Object> {
    // Raw type, so the Object input and output pass through without casts.
    private final ActivityResultContract contract;

    public b0_2(int kind) {
        switch (kind) {
            case 1:
                this.contract = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 2:
                this.contract = new ActivityResultContracts.RequestPermission();
                break;
            case 3:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
            default:
                // Throwing here leaves no instance with an unset contract.
                throw new IllegalArgumentException("unknown contract kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // A non-null result, such as permissions already granted, lets the launcher answer without
        // starting an activity.
        return contract.getSynchronousResult(context, input);
    }
}
