/*
 * Makes the whole accent-colored row a submit button that checks the shared field array and then
 * starts a UserActionRequest.
 */
package app.blocklist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelin.android.ui.setting.ChangPasswordSetting;

import app.adapter.DialogUtils;
import app.callbacks.PasswordChangeCallback;
import app.editor.input2.ThemeColors2;
import app.net.UserActionRequest;

public final class PasswordSubmitHolder extends PasswordRowHolder implements View.OnClickListener {
    public final ItemAdapter holder;
    public UserActionRequest task = null;

    public PasswordSubmitHolder(ItemAdapter holder, RelativeLayout layout) {
        super(layout);
        this.holder = holder;
        layout.setOnClickListener(this);
        layout.setBackgroundColor(ThemeColors2.accentColor);
        TextView label = (TextView) layout.findViewById(2131297499);
        label.setText(2131886318);
        label.setTextColor(-1);
    }

    @Override
    public final void bind(int position) {
    }

    @Override
    public final void onClick(View view) {
        // Taps are ignored while a request object is held in task.
        if (task != null) {
            return;
        }
        ItemAdapter holder = this.holder;
        String[] fields = (String[]) holder.host;
        // The checks run in order: fields 1 and 2 must be equal, and then field 1 must have at
        // least 4 characters. So "abc" entered twice fails the length check, and "abcd" with
        // "abce" fails the match.
        boolean matches = fields[1].equals(fields[2]);
        ChangPasswordSetting setting = (ChangPasswordSetting) holder.data;
        if (matches) {
            if (((String[]) holder.host)[1].length() < 4) {
                DialogUtils.showToast(setting, setting.getString(2131886931), 1);
            } else {
                String[] values = (String[]) holder.host;
                // Only fields 0 and 1 are sent, PasswordChangeCallback receives this holder, and
                // the loading view is shown once the request starts.
                task = new UserActionRequest(setting, values[0], values[1], new PasswordChangeCallback(this), 4);
                task.execute();
                setting.loadingView.setVisibility(0);
            }
        } else {
            DialogUtils.showToast(setting, setting.getString(2131886959), 1);
        }
    }
}
