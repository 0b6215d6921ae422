/*
 * Writes the date chosen in the poll editor's date picker into its date field, formatted with the
 * activity's dateFormat.
 */
package sylelin.editor.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sylelin.android.kotlin.editor.view.PollEditorActivity;

import java.util.Calendar;

public final class PollDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PollEditorActivity activity;

    public PollDateSetListener(PollEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        int defaultOption = PollEditorActivity.DEFAULT_INDEX;

        PollEditorActivity activity = this.activity;
        // Starts from now so only year, month and day change. The picker's zero-based month
        // matches Calendar.MONTH directly.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        activity.dateText.setText(activity.dateFormat.format(calendar.getTime()));
    }
}
