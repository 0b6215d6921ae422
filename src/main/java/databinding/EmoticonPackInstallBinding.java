package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylelin.android.R;

/**
 * The views of a blocked user's row (layout item_block_user, BlockUserAdapter): the card, the
 * avatar, the display name and the nickname. Fields are typed Object as the adapter casts each view
 * to what it is.
 */
public final class EmoticonPackInstallBinding {
    public final Object root;
    public final Object card;
    public final Object avatar;
    public final Object name;
    public final Object nickname;

    private EmoticonPackInstallBinding(View root) {
        this.root = root;
        this.card = root.findViewById(R.id.block_user_card);
        this.avatar = root.findViewById(R.id.block_user_avatar);
        this.name = root.findViewById(R.id.block_user_name);
        this.nickname = root.findViewById(R.id.block_user_nickname);
    }

    /** Inflates a row for parent, not yet attached to it. */
    public static EmoticonPackInstallBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new EmoticonPackInstallBinding(inflater.inflate(R.layout.item_block_user, parent, false));
    }
}
