/*
 * Bottom sheet holding a date picker and a button. It inflates its layout, stores the binding in a
 * delegate keyed by a property reference, then sets the picker's limit and starting date before
 * wiring the button's click handler. The calendar passed in supplies the starting date, or the
 * current time when none is given. onCreateView writes the binding and onViewCreated only reads
 * it, so onViewCreated depends on that order.
 */
package app.ui.sheets;

import app.viewbinding.ViewBindingProperty;

import app.binding.DatePickerBinding;

import app.clicks.ActionClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;

import kotlin.reflect.KProperty1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;

import prefs.AppPreferences;

import java.util.Calendar;

public final class DatePickerSheet extends BottomSheetDialogFragment {

    /**
     * Holds one property reference, built in the static block, which keys every get and set on the
     * binding delegate.
     */
    public static final KProperty1[] delegatedProperties;
    public final ViewBindingProperty viewBindingDelegate = com.bumptech.glide.e_2.J(this);
    
    public final Calendar calendar;
	public final Function3 listener;

	public DatePickerSheet() {
		// The no-argument form passes nulls, so the sheet opens on today's date and holds no
		// listener.
		this(null, null);
	}

	public DatePickerSheet(Calendar calendar, Function3 listener) {
		this.listener = listener;
		if (calendar == null) {
			calendar = Calendar.getInstance();
			Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
		}
		this.calendar = calendar;
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	Intrinsics.checkNotNullParameter(inflater, "inflater");
    	View view = inflater.inflate(2131493027, container, false);
        // viewId is moved forward before each lookup, so the exception at the end names the first
        // view that was missing.
        int viewId = 2131296439;
		Button button = (Button)AppPreferences.findChildViewById(view, 2131296439);
        if (button != null) {
        	viewId = 2131296541;
            DatePicker datePicker = (DatePicker)AppPreferences.findChildViewById(view, 2131296541);
			if(datePicker != null) {
				viewId = 2131297478;
				TextView textView = (TextView)AppPreferences.findChildViewById(view, 2131297478);
				if(textView != null) {
            		DatePickerBinding binding = new DatePickerBinding((ConstraintLayout)view, button, datePicker);
					viewBindingDelegate.setValue(
						this,
						delegatedProperties[0],
						binding);
            		return ((DatePickerBinding)viewBindingDelegate.getValue(this, delegatedProperties[0])).root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

	@Override
	public void onViewCreated(View responseBody, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(responseBody, "view");
		super.onViewCreated(responseBody, savedInstanceState);
		DatePicker datePicker = ((DatePickerBinding)viewBindingDelegate.getValue(this, delegatedProperties[0])).datePicker;
		Calendar calendar = Calendar.getInstance();
		// Moving thirteen years back from now makes that moment the latest date the picker allows.
		calendar.add(Calendar.YEAR, -13);
		datePicker.setMaxDate(calendar.getTimeInMillis());
		Calendar calendar2 = this.calendar;
		// Only the year, month and day come from the stored calendar; its time of day plays no
		// part.
		datePicker.updateDate(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
		// Click handling is handed to ActionClickListener, which gets the picker and this sheet.
		ActionClickListener clickListener = new ActionClickListener(14, datePicker, this);
		DatePickerBinding datePickerBinding = (DatePickerBinding)viewBindingDelegate.getValue(this, delegatedProperties[0]);
		datePickerBinding.button.setOnClickListener((View.OnClickListener)clickListener);
	}

	static {
		PropertyReference1Impl property = new PropertyReference1Impl(DatePickerSheet.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/LayoutBottomSheetDatepickerBinding;", 0);
		Reflection.a.getClass();
		delegatedProperties  = new KProperty1[] { property };
	}
}
