package emoticon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylelin.android.R;

/**
 * The views of a user row (item_user_row): the row itself, the badge card, the avatar image, the
 * name and the line under it. The forum's like-user list binds one per liked user; the forum
 * slide-up window binds the same row as its header. Fields are typed Object as the readers cast
 * each view to what it is in their layout.
 */
public final class EmoticonPackInstallBinding {
    public final Object root;
    public final Object avatar;
    public final Object image;
    public final Object name;
    public final Object subtitle;

    private EmoticonPackInstallBinding(View root, View avatar, View image, View name, View subtitle) {
        this.root = root;
        this.avatar = avatar;
        this.image = image;
        this.name = name;
        this.subtitle = subtitle;
    }

    public static EmoticonPackInstallBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_user_row, parent, false));
    }

    /** Every view is required: a missing one throws with its resource name. */
    public static EmoticonPackInstallBinding bind(View root) {
        int[] ids = {R.id.user_row_badge, R.id.user_row_avatar, R.id.user_row_name, R.id.user_row_subtitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new EmoticonPackInstallBinding(root, views[0], views[1], views[2], views[3]);
    }
}
