/*
 * Handles every click in the poll editor, and kind picks the action. 0 closes the editor and 1
 * validates the form and returns its poll as JSON. 2 through 7 open the text editor for the
 * question or one of five options, 8 opens a date picker and any other kind opens a time picker.
 * Kind 1 stores its result under POLL_EDITOR_RESULT, the key EditorCallback reads and hands to
 * PollData.parse. The pickers write back through PollDateSetListener and PollTimeSetListener.
 */
package sylelin.editor.callbacks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.PollEditorActivity;
import com.sylelin.android.kotlin.editor.view.PollTextEditorActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public final class PollEditorClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each clickable view needs its own instance with its own kind.
     */
    public final int kind;

    public final PollEditorActivity activity;

    public PollEditorClickListener(PollEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PollEditorActivity activity = this.activity;

        switch (kind) {
            case 0: {
                int defaultOption = PollEditorActivity.DEFAULT_INDEX;
                activity.finish();
                break;
            }
            case 1: {
                String desc = activity.questionView.getText().toString();
                String option1 = activity.optionView1.getText().toString();
                String option2 = activity.optionView2.getText().toString();
                String option3 = activity.optionView3.getText().toString();
                String option4 = activity.optionView4.getText().toString();
                String option5 = activity.optionView5.getText().toString();
                // All five options are kept in order, empty ones included; PollData.toJson drops
                // the empty ones later.
                ArrayList options = new ArrayList();
                options.add(option1);
                options.add(option2);
                options.add(option3);
                options.add(option4);
                options.add(option5);
                boolean anonymous = !activity.multipleChoiceSwitch.isChecked();
                boolean multiChoice = activity.anonymousSwitch.isChecked();
                Date endTime;
                try {
                    // The end time joins the date and time texts with one space before parsing
                    // with dateTimeFormat. An unparsable pair falls back to now, which then fails
                    // the future check below and shows the toast.
                    endTime = activity.dateTimeFormat.parse(activity.dateText.getText().toString() + " " + activity.timeText.getText().toString());
                } catch (ParseException e) {
                    endTime = new Date();
                }
                // Past or present end times show the toast. A future end time with an empty
                // question or an empty first or second option does nothing, leaving the editor
                // open without a message.
                if (endTime.after(new Date())) {
                    if (!desc.isEmpty() && !option1.isEmpty() && !option2.isEmpty()) {
                        PollData pollData = new PollData(desc, options, anonymous, multiChoice, endTime.getTime());
                        Intent intent = new Intent();
                        JSONObject json = PollData.toJson(pollData);
                        // toJson returns null only on a JSONException, in which case a null extra
                        // is sent and the receiving editor clears any poll.
                        String jsonStr = json != null ? json.toString() : null;
                        intent.putExtra("POLL_EDITOR_RESULT", jsonStr);
                        // -1 is RESULT_OK, the code EditorCallback checks before reading the
                        // extra.
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                } else {
                    Toast.makeText(activity, 2131887004, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                int defaultOption = PollEditorActivity.DEFAULT_INDEX;
                // The text editor gets the target view id, a title, the current text and a length
                // limit: 50 characters for the question and 25 for each option below.
                PollTextEditorActivity.start(activity, R.id.poll_editor_activity_question, activity.getString(2131887027), activity.questionView.getText().toString(), 50);
                break;
            }
            case 3: {
                int defaultOption = PollEditorActivity.DEFAULT_INDEX;
                PollTextEditorActivity.start(activity, R.id.poll_editor_activity_option1, activity.getString(2131887006), activity.optionView1.getText().toString(), 25);
                break;
            }
            case 4: {
                int defaultOption = PollEditorActivity.DEFAULT_INDEX;
                PollTextEditorActivity.start(activity, R.id.poll_editor_activity_option2, activity.getString(2131887007), activity.optionView2.getText().toString(), 25);
                break;
            }
            case 5: {
                int defaultOption = PollEditorActivity.DEFAULT_INDEX;
                PollTextEditorActivity.start(activity, R.id.poll_editor_activity_option3, activity.getString(2131887008), activity.optionView3.getText().toString(), 25);
                break;
            }
            case 6: {
                int defaultOption = PollEditorActivity.DEFAULT_INDEX;
                PollTextEditorActivity.start(activity, R.id.poll_editor_activity_option4, activity.getString(2131887009), activity.optionView4.getText().toString(), 25);
                break;
            }
            case 7: {
                int defaultOption = PollEditorActivity.DEFAULT_INDEX;
                PollTextEditorActivity.start(activity, R.id.poll_editor_activity_option5, activity.getString(2131887010), activity.optionView5.getText().toString(), 25);
                break;
            }
            case 8: {
                int defaultOption = PollEditorActivity.DEFAULT_INDEX;
                Calendar calendar = Calendar.getInstance();
                Date date = null;
                try {
                    // The picker opens on the date already shown, or on today if that text does
                    // not parse.
                    date = activity.dateFormat.parse(activity.dateText.getText().toString());
                } catch (ParseException e) {
                    date = new Date();
                }
                calendar.setTime(date);

                DatePickerDialog dialog = new DatePickerDialog(activity, new PollDateSetListener(activity),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                Date minDate = new Date();
                // Days before the current moment cannot be picked; the time of day is checked by
                // PollTimeSetListener and again by the confirm branch.
                dialog.getDatePicker().setMinDate(minDate.getTime());

                dialog.show();
                break;
            }
            default: {
                int defaultOption3 = PollEditorActivity.DEFAULT_INDEX;

                Calendar calendar = Calendar.getInstance();

                Date date2 = null;
                try {
                    // Seeds the picker from the time field or, if it does not parse, the current
                    // time. The final true selects a 24-hour clock.
                    date2 = activity.timeFormat.parse(activity.timeText.getText().toString());
                } catch (ParseException e) {
                    date2 = new Date();
                }
                calendar.setTime(date2);

                TimePickerDialog dialog = new TimePickerDialog(activity, new PollTimeSetListener(activity),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true);

                dialog.show();
                break;
            }
        }
    }
}
