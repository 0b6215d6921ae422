/*
 * Popup content for choosing a search year and month. The constructor inflates and checks the
 * layout, then records the current year and month and the earliest allowed ones. createView
 * applies these limits to two pickers, and the year picker's listener narrows the month range
 * whenever the year changes. Pressing confirm dismisses the popup, writes a changed date into the
 * owning fragment's view model, updates the search bar and switches the page to search results.
 */
package app.forum.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.dispatch4.Dispatcher;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import holders.MonthYearPickerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.adapter.ContentViewHolder;
import app.editor.input2.Size;
import app.editor.input2.ThemeColors2;
import prefs.AppPreferences;

import java.util.Calendar;

public final class MonthYearPickerView extends ContentViewHolder implements View.OnClickListener {
    public final Dispatcher callback;
    public final MonthYearPickerBinding binding;
    public final int[] currentDate;
    /**
     * Both arrays hold {year, month} with month in 1..12. currentDate is the upper bound for the
     * pickers and minDate the lower bound.
     */
    public final int[] minDate;
    public final MonthPickerChangeListener valueChangeListener;
    public final int width;
    public final int height;

    public MonthYearPickerView(Context context, Dispatcher dispatcher) {
        super(context);
        Intrinsics.checkNotNullParameter(dispatcher, "callback");
        this.callback = dispatcher;
        View view = LayoutInflater.from(context).inflate(R.layout.month_year_picker, null, false);
        // missingId moves forward before each lookup, so the exception names the view that was not
        // found.
        int missingId = R.id.confirmButton;
        TextView textView = (TextView) AppPreferences.findView(view, R.id.confirmButton);
        if (textView != null) {
            missingId = R.id.container;
            // The container is only checked for presence and is not kept in the binding.
            if ((LinearLayout) AppPreferences.findView(view, R.id.container) != null) {
                missingId = R.id.monthPicker;
                NumberPicker numberPicker = (NumberPicker) AppPreferences.findView(view, R.id.monthPicker);
                if (numberPicker != null) {
                    missingId = R.id.yearPicker;
                    NumberPicker numberPicker2 = (NumberPicker) AppPreferences.findView(view, R.id.yearPicker);
                    if (numberPicker2 != null) {
                        this.binding = new MonthYearPickerBinding((LinearLayout) view, textView, numberPicker, numberPicker2);
                        this.currentDate = new int[2];
                        this.minDate = new int[2];
                        this.valueChangeListener = new MonthPickerChangeListener(this);
                        float density = context.getResources().getDisplayMetrics().density;
                        // Sizes are given in dp and converted to pixels, so at density 2.0 the
                        // popup is 600 by 480 px.
                        this.width = (int) (300 * density);
                        this.height = (int) (240 * density);
                        Calendar calendar = Calendar.getInstance();
                        this.currentDate[0] = calendar.get(1);
                        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12
                        // for December, which matches the month picker's range.
                        this.currentDate[1] = calendar.get(2) + 1;
                        UserObject userObject = User.INSTANCE.getUserObject();
                        // Premium users may go back to a fixed earliest month, and a null user is
                        // treated as not premium.
                        if (userObject != null && userObject.isPremium) {
                            this.minDate[0] = 2007;
                            this.minDate[1] = 11;
                            return;
                        }
                        // Other users get one year back: with currentDate {Y, 3}, minDate becomes
                        // {Y-1, 3}.
                        this.minDate[0] = this.currentDate[0] - 1;
                        this.minDate[1] = this.currentDate[1];
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final Size getSize() {
        return new Size(this.width, this.height);
    }

    @Override
    public final View createView() {
        MonthYearPickerBinding holder = this.binding;
        NumberPicker yearPicker = (NumberPicker) holder.yearPicker;
        yearPicker.setWrapSelectorWheel(false);
        // The range is set before the value so that the current year lies within bounds. Wrapping
        // is off, so scrolling stops at the oldest and newest year.
        yearPicker.setMinValue(this.minDate[0]);
        yearPicker.setMaxValue(this.currentDate[0]);
        yearPicker.setValue(this.currentDate[0]);
        yearPicker.setOnValueChangedListener(this.valueChangeListener);
        NumberPicker monthPicker = (NumberPicker) holder.monthPicker;
        monthPicker.setWrapSelectorWheel(false);
        // The month range for the current year must be set before setValue, or the current month
        // could be clamped by an older range.
        updateMonthRange(this.currentDate[0]);
        monthPicker.setValue(this.currentDate[1]);
        TextView textView = (TextView) holder.textView;
        textView.setOnClickListener(this);
        textView.setTextColor(ThemeColors2.theme.getColor("main"));
        LinearLayout root = (LinearLayout) holder.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final void updateMonthRange(int year) {
        NumberPicker monthPicker = (NumberPicker) binding.monthPicker;
        Intrinsics.checkNotNullExpressionValue(monthPicker, "monthPicker");
        // The current-year check comes first. Example with currentDate {Y, 3} and minDate {Y-1,
        // 3}: year Y allows months 1 to 3, year Y-1 allows months 3 to 12, and any other year
        // allows 1 to 12.
        if (year == this.currentDate[0]) {
            monthPicker.setMinValue(1);
            monthPicker.setMaxValue(this.currentDate[1]);
        } else if (year == this.minDate[0]) {
            monthPicker.setMinValue(this.minDate[1]);
            monthPicker.setMaxValue(12);
        } else {
            monthPicker.setMinValue(1);
            monthPicker.setMaxValue(12);
        }
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The popup is dismissed first, and the picker values are still read from the binding
        // afterwards.
        dismiss();
        MonthYearPickerBinding holder = this.binding;
        int value = ((NumberPicker) holder.yearPicker).getValue();
        int value2 = ((NumberPicker) holder.monthPicker).getValue();
        this.callback.getClass();
        KProperty[] delegates = SearchPageFragment.viewBindingProperties;
        // The callback target is assumed to be SearchPageFragment. Any other target throws
        // ClassCastException here.
        SearchPageFragment owner = (SearchPageFragment) this.callback.target;
        androidx.lifecycle.MutableLiveData mutableLiveData = owner.getViewModel().dateLiveData;
        Integer[] currentDate = (Integer[]) mutableLiveData.getValue();
        // The date is written only when a stored value exists and the year or month differs, so
        // confirming an unchanged date starts no new search. If no date is stored, nothing is
        // written.
        if (currentDate != null && (currentDate[1].intValue() != value2 || currentDate[0].intValue() != value)) {
            mutableLiveData.setValue(new Integer[]{Integer.valueOf(value), Integer.valueOf(value2)});
            SearchBarController controller = owner.searchBarController;
            if (controller != null) {
                controller.year = value;
                controller.month = value2;
                controller.refreshClearIcon();
            }
            owner.getViewModel().refreshSearch();
        }
        // The page switches to search results even when the date did not change.
        owner.getViewModel().setPageMode(SearchPage.SEARCH_RESULT);
    }
}
