/*
 * Value-change listener that createView sets on the year picker. Each newly picked year goes to
 * updateMonthRange, so the month picker offers only the months valid for that year.
 */
package app.forum.action;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class MonthPickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final MonthYearPickerView parent;

    public MonthPickerChangeListener(MonthYearPickerView parent) {
        this.parent = parent;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        MonthYearPickerView parent = this.parent;
        Intrinsics.checkNotNullParameter(parent, "this$0");
        parent.updateMonthRange(newVal);
    }
}
