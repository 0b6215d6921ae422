/*
 * Edits one text field of the adapter's page, chosen by the int given to bind: 1 is fullName, 2
 * displayName, 8 region and 9 city. bind fills the label and input from the page, and the holder's
 * own TextWatcher copies each edit back into the same page field and then calls
 * updateSaveVisibility.
 */
package app.blocklist;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

public final class EditFieldHolder extends BaseRowHolder implements TextWatcher {
    public final PersonalPageAdapter adapter;
    public final View divider;
    /**
     * Stays -1 until the first bind; afterTextChanged uses it to choose the page field that
     * receives the text.
     */
    public int fieldType = -1;
    public final EditText input;
    public final TextView label;
    private final InputFilter[] defaultFilters;

    public EditFieldHolder(PersonalPageAdapter personalPageAdapter, RelativeLayout relativeLayout) {
        super(relativeLayout);
        this.adapter = personalPageAdapter;
        relativeLayout.setOnClickListener(new MemberListClickListener(9, this));
        this.label = (TextView) relativeLayout.findViewById(2131297499);
        this.input = (EditText) relativeLayout.findViewById(2131296776);
        // Captured before any bind adds the 16-character limit, so the other fields can restore
        // the view's original filters when the holder is reused for them.
        this.defaultFilters = this.input.getFilters();
        this.divider = relativeLayout.findViewById(2131296577);
    }

    @Override
    public final void bind(int i) {
        this.fieldType = i;
        // The watcher is detached while setText runs; otherwise loading a stored value would fire
        // afterTextChanged, write it straight back into the page and call updateSaveVisibility for
        // a change the user never made.
        this.input.removeTextChangedListener(this);
        if (i == 1) {
            this.label.setText(this.adapter.page.getString(2131886561));
            this.input.setFilters(this.defaultFilters);
            this.input.setText(this.adapter.page.fullName);
            this.input.setTag(1);
            this.divider.setVisibility(0);
        } else if (i == 2) {
            this.label.setText(this.adapter.page.getString(2131886387));
            this.input.setText(this.adapter.page.displayName);
            this.input.setTag(2);
            // Limits typing in the display name to 16 characters through an
            // InputFilter.LengthFilter.
            this.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            this.divider.setVisibility(0);
        } else if (i == 8) {
            this.label.setText(this.adapter.page.getString(2131887345));
            this.input.setFilters(this.defaultFilters);
            this.input.setText(this.adapter.page.region);
            this.input.setTag(3);
            this.divider.setVisibility(0);
        } else if (i == 9) {
            this.label.setText(this.adapter.page.getString(2131886280));
            this.input.setFilters(this.defaultFilters);
            this.input.setText(this.adapter.page.city);
            this.input.setTag(4);
            // The divider is gone (8) only for city; the other three fields show it (0).
            this.divider.setVisibility(8);
        }
        // Re-attached last, so only edits made after binding reach afterTextChanged.
        this.input.addTextChangedListener(this);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.fieldType;
        if (i == 1) {
            this.adapter.page.fullName = this.input.getText().toString();
        } else if (i == 2) {
            this.adapter.page.displayName = this.input.getText().toString();
        } else if (i == 8) {
            this.adapter.page.region = this.input.getText().toString();
        } else if (i == 9) {
            this.adapter.page.city = this.input.getText().toString();
        }
        this.adapter.page.updateSaveVisibility();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
