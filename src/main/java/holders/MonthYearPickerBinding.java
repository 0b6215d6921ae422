package holders;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The views of the month/year picker (layout month_year_picker, MonthYearPickerView): the root,
 * its confirm button and the month and year pickers.
 */
public final class MonthYearPickerBinding {
    public final LinearLayout root;
    public final TextView textView;
    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;

    public MonthYearPickerBinding(LinearLayout root, TextView textView, NumberPicker monthPicker, NumberPicker yearPicker) {
        this.root = root;
        this.textView = textView;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }
}
