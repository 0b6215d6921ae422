package pagefetch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.R;

import prefs.AppPreferences;

/**
 * The views of one account row of the account manager (layout apl_account_manager_item, also the
 * header that shows the current account): the blurred background, the avatar, the display and
 * nick names and the log-out badge shown in edit mode.
 */
public final class AplAccountManagerItemBinding {
    public final ConstraintLayout root;
    public final ImageView background;
    public final ImageView avatar;
    public final TextView name;
    public final TextView nickName;
    public final ImageView badge;

    public AplAccountManagerItemBinding(ConstraintLayout root, ImageView background, ImageView avatar, TextView name,
            TextView nickName, ImageView badge) {
        this.root = root;
        this.background = background;
        this.avatar = avatar;
        this.name = name;
        this.nickName = nickName;
        this.badge = badge;
    }

    /** Binds an inflated row; the first missing view is named in the exception. */
    public static AplAccountManagerItemBinding bind(View view) {
        int id = R.id.background;
        ImageView background = AppPreferences.findChildViewById(view, id);
        if (background != null) {
            id = R.id.avatar;
            ImageView avatar = AppPreferences.findChildViewById(view, id);
            if (avatar != null) {
                id = R.id.name;
                TextView name = AppPreferences.findChildViewById(view, id);
                if (name != null) {
                    id = R.id.nick_name;
                    TextView nickName = AppPreferences.findChildViewById(view, id);
                    if (nickName != null) {
                        id = R.id.badge;
                        ImageView badge = AppPreferences.findChildViewById(view, id);
                        if (badge != null) {
                            return new AplAccountManagerItemBinding((ConstraintLayout) view, background, avatar, name, nickName, badge);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
