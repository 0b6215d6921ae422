package personalpage;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.blocklist.BaseRowHolder;
import app.blocklist.BoundingBox;
import app.blocklist.PersonalPageAdapter;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;
import com.sylelin.android.ui.setting.PersonalPage;

import java.util.ArrayList;

/**
 * A profile editor row that opens a selector (view type 2): gender at position 4, relationship at
 * 6 and country at 7. The value field only shows the choice; a click on the row or the field opens
 * the page's list (MemberListClickListener kind 8).
 */
public final class PersonalPageRowHolder extends BaseRowHolder {
    public final PersonalPageAdapter adapter;
    public final TextView label;
    public final EditText value;
    public int rowType = -1;

    public PersonalPageRowHolder(PersonalPageAdapter adapter, RelativeLayout row) {
        super(row);
        this.adapter = adapter;
        this.label = (TextView) row.findViewById(R.id.title);
        this.value = (EditText) row.findViewById(R.id.edit_text);
        this.value.setFocusable(false);
        MemberListClickListener listener = new MemberListClickListener(8, this);
        row.setOnClickListener(listener);
        this.value.setOnClickListener(listener);
    }

    @Override
    public final void bind(int i) {
        this.rowType = i;
        PersonalPage page = this.adapter.page;
        BoundingBox options = page.countryOptions;
        if (i == 4) {
            this.label.setText(R.string.profile_gender);
            int gender = page.gender;
            // The same order as the selector: male (1), female (0), then any other value.
            int index = gender == 0 ? 1 : gender == 1 ? 0 : 2;
            this.value.setText((String) ((ArrayList) options.image).get(index));
        } else if (i == 6) {
            this.label.setText(R.string.profile_relationship);
            // Index 0 of pointA is the placeholder, shown for a relationship not in the list.
            int index = ((ArrayList) options.pointB).indexOf(page.relationship) + 1;
            this.value.setText((String) ((ArrayList) options.pointA).get(index));
        } else if (i == 7) {
            this.label.setText(R.string.profile_country);
            this.value.setText(page.country != null ? page.country.title : "");
        }
    }
}
