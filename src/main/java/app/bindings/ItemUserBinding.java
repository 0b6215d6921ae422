package app.bindings;

import android.view.View;

import com.sylelin.android.R;

/**
 * The views of a plurker row (layout item_plurker_row): the avatar, the display name, the
 * nickname and the divider under the row.
 */
public final class ItemUserBinding {
    public final Object root;
    public final Object avatar;
    public final Object name;
    public final Object nick;
    public final Object divider;

    private ItemUserBinding(View root) {
        this.root = root;
        this.avatar = root.findViewById(R.id.avatar);
        this.name = root.findViewById(R.id.name);
        this.nick = root.findViewById(R.id.nickname);
        this.divider = root.findViewById(R.id.separator);
    }

    public static ItemUserBinding bind(View root) {
        return new ItemUserBinding(root);
    }
}
