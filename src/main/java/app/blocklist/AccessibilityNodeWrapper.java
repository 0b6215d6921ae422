package app.blocklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.plurker.PlurkerBirthday;
import com.sylelin.android.ui.setting.PersonalPage;

/**
 * The profile editor's birthday row (view type 3): the date in an edit row, which opens the date
 * picker (the adapter's listener, MemberListClickListener kind 7), over an action row showing who
 * may see the birthday; a tap on the action row moves to the next of the three privacy levels.
 */
public final class AccessibilityNodeWrapper extends BaseRowHolder implements View.OnClickListener {
    public final PersonalPageAdapter adapter;
    public final TextView label;
    public final EditText value;
    public final TextView privacy;

    public AccessibilityNodeWrapper(PersonalPageAdapter adapter, ViewGroup rows) {
        super(rows);
        this.adapter = adapter;
        View editRow = rows.getChildAt(0);
        View actionRow = rows.getChildAt(1);
        this.label = (TextView) editRow.findViewById(R.id.title);
        this.value = (EditText) editRow.findViewById(R.id.edit_text);
        this.privacy = (TextView) actionRow.findViewById(R.id.title);
        // The date is only chosen in the picker, never typed.
        this.value.setFocusable(false);
        editRow.setOnClickListener(adapter.listener);
        this.value.setOnClickListener(adapter.listener);
        actionRow.setOnClickListener(this);
    }

    @Override
    public final void bind(int i) {
        PersonalPage page = this.adapter.page;
        this.label.setText(R.string.birthday);
        PlurkerBirthday birthday = page.birthday;
        this.value.setText(birthday != null ? birthday.getDateString() : "");
        String[] levels = page.getResources().getStringArray(R.array.birthday_privacy_levels);
        int level = page.birthdayPrivacy;
        this.privacy.setText(level >= 0 && level < levels.length ? levels[level] : "");
    }

    @Override
    public final void onClick(View v) {
        PersonalPage page = this.adapter.page;
        // Privacy cycles 0, 1, 2, 0.
        page.birthdayPrivacy = (page.birthdayPrivacy + 1) % 3;
        this.adapter.notifyDataSetChanged();
        page.updateSaveVisibility();
    }
}
