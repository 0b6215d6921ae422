package app.layout;

import android.view.View;

import com.sylelin.android.R;

/**
 * The views of a clique or friend row (layout item_clique_row): the avatar, the name, the member
 * avatars, an extra text line, the check box and the divider. Fields are typed Object as the
 * holders cast each view to what it is.
 */
public final class ForumInfoBinding {
    public final Object root;
    public final Object icon;
    public final Object name;
    public final Object members;
    public final Object extraText;
    public final Object checkBox;
    public final Object divider;

    private ForumInfoBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(R.id.avatar);
        this.name = root.findViewById(R.id.name);
        this.members = root.findViewById(R.id.memberList);
        this.extraText = root.findViewById(R.id.nickname);
        this.checkBox = root.findViewById(R.id.checkbox);
        this.divider = root.findViewById(R.id.separator);
    }

    public static ForumInfoBinding bind(View root) {
        return new ForumInfoBinding(root);
    }
}
