/*
 * Inflates item_member_list_member and keeps its avatar, names, role badge and text, and more icon
 * as final references, resolved once by id in inflate and stored unchecked by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.R;

/**
 * The views of one member of the forum member list (layout item_member_list_member) that
 * MemberListItemViewHolder binds.
 */
public final class MemberListItemBinding {
    public final LinearLayout root;
    public final ImageView avatarView;
    public final TextView displayNameView;
    public final ImageView roleBadgeView;
    public final TextView roleView;
    public final TextView nicknameView;
    public final ImageView moreView;

    public MemberListItemBinding(LinearLayout root, ImageView avatarView, TextView displayNameView,
            ImageView roleBadgeView, TextView roleView, TextView nicknameView, ImageView moreView) {
        this.root = root;
        this.avatarView = avatarView;
        this.displayNameView = displayNameView;
        this.roleBadgeView = roleBadgeView;
        this.roleView = roleView;
        this.nicknameView = nicknameView;
        this.moreView = moreView;
    }

    public static MemberListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false here keeps the returned view the LinearLayout root for the cast, while
        // parent still supplies its layout params.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_member_list_member, parent, false);
        // Within a RecyclerView adapter this must be false, since the RecyclerView attaches rows
        // itself; true also needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id yields a null field rather than an exception.
        return new MemberListItemBinding(root, root.findViewById(R.id.member_list_member_avatar),
                root.findViewById(R.id.member_list_member_name), root.findViewById(R.id.member_list_member_badge),
                root.findViewById(R.id.member_list_member_role), root.findViewById(R.id.member_list_member_nickname),
                root.findViewById(R.id.member_list_member_more));
    }
}
