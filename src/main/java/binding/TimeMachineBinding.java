package binding;

import android.view.View;

/**
 * The views of the time machine's date form (TimeMachineActivity): the date picker, the submit
 * button, the form that holds them and the loading view, filled in after the layout is inflated.
 */
public final class TimeMachineBinding {
    public View submitButton;
    public View datePicker;
    public View formLayout;
    public View loadingView;
}
