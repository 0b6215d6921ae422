package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.R;

/**
 * View binding of the entry screen's layout (activity_user_portal): pending is the register button,
 * cache the privacy policy hint, ready the button row and login its log-in button.
 */
public final class LoginBinding {
    public final ConstraintLayout parent;
    public final TextView pending;
    public final TextView cache;
    public final View ready;
    public final TextView login;

    private LoginBinding(ConstraintLayout parent) {
        this.parent = parent;
        this.pending = parent.findViewById(R.id.login_register);
        this.cache = parent.findViewById(R.id.login_privacy_hint);
        this.ready = parent.findViewById(R.id.login_buttons);
        this.login = parent.findViewById(R.id.login_login);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return new LoginBinding((ConstraintLayout) inflater.inflate(R.layout.activity_user_portal, null, false));
    }
}
