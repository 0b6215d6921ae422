package compat;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.IntentCompat;

import java.util.ArrayList;

import forum.ForumRoleModel;

/**
 * The typed reads of intent extras that the app does from API 34 on (where the untyped
 * getSerializableExtra / getParcelableArrayListExtra are deprecated).
 */
public final class ParcelableListHelper {

    private ParcelableListHelper() {
    }

    /** The "extra_page" extra of SylelinInfoListActivity, or null when it is absent or of another type. */
    public static ForumRoleModel getPageExtra(Intent intent) {
        return intent.getSerializableExtra("extra_page", ForumRoleModel.class);
    }

    /** The photos a picker returned under "selected_photo". */
    public static ArrayList<Uri> getSelectedPhotos(Intent intent) {
        return IntentCompat.getParcelableArrayListExtra(intent, "selected_photo", Uri.class);
    }
}
