/*
 * Binds one of the three text fields of the password form and copies every edit into the shared
 * String array that ItemAdapter holds as host, at the index of the bound position.
 * PasswordSubmitHolder later reads that same array.
 */
package app.blocklist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.editor.input2.ThemeColors2;

public final class PasswordFieldHolder extends PasswordRowHolder implements TextWatcher {
    public int fieldIndex;
    public final EditText input;
    public final View divider;
    public final ItemAdapter holder;

    public PasswordFieldHolder(ItemAdapter holder, RelativeLayout layout) {
        super(layout);
        this.holder = holder;
        input = (EditText) layout.findViewById(2131296776);
        input.addTextChangedListener(this);
        input.setBackgroundColor(ThemeColors2.theme.resolveColor("table.item.background"));
        divider = layout.findViewById(2131296577);
    }

    @Override
    public final void bind(int position) {
        // fieldIndex is also set for positions above 2, which keep whatever hint they already had,
        // and afterTextChanged writes at that index, so host needs one slot per field row.
        this.fieldIndex = position;
        View divider = this.divider;
        TextView input = this.input;
        if (position != 0) {
            // Only position 1 shows its divider, while positions 0 and 2 hide theirs as GONE.
            if (position != 1) {
                if (position == 2) {
                    input.setHint(2131886321);
                    divider.setVisibility(8);
                }
            } else {
                input.setHint(2131886804);
                divider.setVisibility(0);
            }
        } else {
            input.setHint(2131886910);
            divider.setVisibility(8);
        }
    }

    /**
     * After each change the whole text is stored, replacing the previous value at fieldIndex.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        ((String[]) holder.host)[fieldIndex] = editable.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
