/*
 * Accepts a time from the poll editor's time picker only when it lies in the future, combined with
 * the date already shown. Otherwise it shows the same toast as the editor's confirm step and
 * leaves the time field unchanged.
 */
package sylelin.editor.callbacks;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import com.sylelin.android.kotlin.editor.view.PollEditorActivity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public final class PollTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final PollEditorActivity activity;

    public PollTimeSetListener(PollEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

        int defaultOption = PollEditorActivity.DEFAULT_INDEX;
        PollEditorActivity activity = this.activity;
        boolean isFuture = false;
        try {
            // Hour and minute are joined without zero padding before parsing with dateTimeFormat,
            // so 9 and 5 give "9:5".
            String dayText = activity.dateText.getText().toString() + " " + hourOfDay + ":" + minute;
            isFuture = activity.dateTimeFormat.parse(dayText).after(new Date());
        } catch (ParseException e) {
            // an unparsable time counts as not in the future
        }
        if (isFuture) {
            // Only hour and minute are taken from the picker, and timeFormat then renders them in
            // the field's own pattern.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            activity.timeText.setText(activity.timeFormat.format(calendar.getTime()));
        } else {
            Toast.makeText(activity, 2131887004, Toast.LENGTH_SHORT).show();
        }
    }
}
