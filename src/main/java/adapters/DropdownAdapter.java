package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The phone-number screen's country-code dropdown: the codes as one-line items, and the position
 * of the code now chosen, which the dropdown selects when it opens.
 */
public final class DropdownAdapter extends ArrayAdapter<Object> {
    public int selectedPosition = -1;

    public DropdownAdapter(Context context, List<Object> items) {
        super(context, android.R.layout.simple_dropdown_item_1line, items);
    }
}
