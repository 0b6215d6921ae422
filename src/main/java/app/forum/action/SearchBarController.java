/*
 * Builds the search bar inside a given FrameLayout. It inflates the bar, attaches a text watcher,
 * an editor-action listener and a focus listener to the input field, themes the icon, background
 * and text, and installs a SearchClearIconDrawable as the clear button's background. year and
 * month begin at the current month, and the icon shows them as its label while the field is
 * unfocused. Both listeners dereference searchHost, so it must be assigned before the field gains
 * focus or the search action fires.
 */
package app.forum.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Calendar;

import app.ads.ClickDispatcher;
import app.delegate.TaggedDelegate;
import app.drawable.CircleBackgroundDrawable;
import app.report.ErrorReporter;
import theme.ThemeColors;
import app.friends.MultiTextWatcher;

public final class SearchBarController {
    public final Context context;
    public final EditText inputField;
    public final View clearButton;
    public final SearchClearIconDrawable clearIcon;
    /**
     * The calendar is captured once, at construction. Every later "current month" check compares
     * against that moment, not the live time.
     */
    public final Calendar calendar = Calendar.getInstance();
    public int year;
    public int month;
    /**
     * The search action and focus gain call getClass on this, so leaving it null throws
     * NullPointerException.
     */
    public TaggedDelegate searchHost = null;

    public SearchBarController(FrameLayout frameLayout) {
        ClickDispatcher clickListener = new ClickDispatcher(13, this);
        FocusChangeDispatcher focusListener = new FocusChangeDispatcher(0, this);
        SearchEditorActionListener editorListener = new SearchEditorActionListener(0, this);
        MultiTextWatcher textWatcher = new MultiTextWatcher(3, this);
        this.context = frameLayout.getContext();
        // The view is inflated without a parent, so the layout params at the end are set by hand;
        // -1 is MATCH_PARENT in both directions.
        View view = LayoutInflater.from(this.context).inflate(2131493210, null);
        TextView iconView = (TextView) view.findViewById(2131297305);
        this.inputField = (EditText) view.findViewById(2131296784);
        this.clearButton = view.findViewById(2131297262);
        this.inputField.addTextChangedListener(textWatcher);
        this.inputField.setOnEditorActionListener(editorListener);
        this.inputField.setOnFocusChangeListener(focusListener);
        iconView.setText(ErrorReporter.buildIconText(12, 0, "\uf030", ""));
        iconView.setTextColor(ThemeColors.current.getColor("search.searchBar.input.icon.foreground"));
        CircleBackgroundDrawable background = new CircleBackgroundDrawable(this.context);
        int backgroundColor = ThemeColors.current.getColor("search.searchBar.input.background");
        background.setColors(backgroundColor, backgroundColor);
        view.setBackground(background);
        this.inputField.setTextColor(ThemeColors.current.getColor("search.searchBar.input.foreground"));
        this.clearIcon = new SearchClearIconDrawable(this, this.context);
        int iconColor = ThemeColors.current.getColor("search.searchBar.input.icon.foreground");
        this.clearIcon.paint.setColor(iconColor);
        this.clearButton.setBackground(this.clearIcon);
        this.clearButton.setOnClickListener(clickListener);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        frameLayout.addView(view);
        // reset runs last because it uses clearButton and clearIcon, which are assigned above.
        reset();
    }

    public final void reset() {
        EditText input = this.inputField;
        input.setText("");
        Calendar now = this.calendar;
        // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, hence the +1; for example,
        // March reads as 2 and is stored as 3.
        this.year = now.get(1);
        this.month = now.get(2) + 1;
        if (input.isFocused()) {
            input.clearFocus();
        }
        refreshClearIcon();
        // 8 is View.GONE, so the clear button is hidden after every reset.
        this.clearButton.setVisibility(8);
        com.google.android.gms.internal.play_billing.y_2.D(this.context, input);
    }

    public final void refreshClearIcon() {
        boolean focused = this.inputField.isFocused();
        SearchClearIconDrawable icon = this.clearIcon;
        if (focused) {
            icon.setLabel("delete");
        } else {
            // The month is not zero-padded. setLabel rebuilds the same text from year and month by
            // itself and matches only "delete" and "now", so this string matters only for that
            // match.
            boolean isCurrentMonth = this.year == this.calendar.get(1) && this.month == this.calendar.get(2) + 1;
            String label;
            if (isCurrentMonth) {
                label = "now";
            } else {
                label = String.valueOf(this.year) + "/" + String.valueOf(this.month);
            }
            icon.setLabel(label);
        }
        // invalidate makes the button redraw its background drawable with the new label or mode.
        this.clearButton.invalidate();
    }
}
