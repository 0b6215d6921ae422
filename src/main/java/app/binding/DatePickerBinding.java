/*
 * Holds a date screen's views: a root ConstraintLayout, a Button and a DatePicker, all final and
 * stored as passed; nothing here inflates or looks them up.
 */
package app.binding;

import android.widget.Button;
import android.widget.DatePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DatePickerBinding {
   public final ConstraintLayout root;
   public final Button button;
   public final DatePicker datePicker;

   public DatePickerBinding(ConstraintLayout root, Button button, DatePicker datePicker) {
      this.root = root;
      this.button = button;
      this.datePicker = datePicker;
   }
}
