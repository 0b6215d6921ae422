/*
 * Date-picker screen with a timeline. onCreate looks up the layout's required views and binds
 * them, sets up a top bar, adds a TimelineFragment, and seeds the date picker from selectedDate or
 * from today, capping it at the current time. isActive and resetForm work against a lazily created
 * DateSearchViewModel, and onCreate starts InitialDateLoader in that view model's scope and
 * creates DateFlowCollector and StateFlowCollector for this activity. The submitting flag links
 * the form to isActive, and resetForm cancels any load, resets the view model and shows the form
 * again.
 */
package com.sylelin.android.kotlin.time_machine.view;

import app.core.TaggedLambda;

import binding.TimeMachineBinding;

import app.analytics.AnalyticsHelper;
import app.datesearch.DateSearchViewModel;
import datesearch.InitialDateLoader;
import app.dispatch.ThunkInvoker;
import app.common2.IdListFormatter;
import app.drawable.CircleBackgroundDrawable;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;
import app.glide.ClickHandler;
import app.timeline3.TimelineFragment;
import app.timeline3.TimelineListener;
import timeline.TimelineOperation;
import collectors.DateFlowCollector;
import collectors.StateFlowCollector;
import app.util3.CollectionUtils;

import app.callback.DelayedCallback;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prefs.AppPreferences;

import loader.BitmapLoader;

public final class TimeMachineActivity extends BaseActivity implements TimelineListener {
    public static final int REQUEST_CODE = 0;
    public TimeMachineBinding viewBinding;
    /**
     * Parsed in onCreate as parts separated by '-', in the order year, one-based month, day; null
     * means today's date is used.
     */
    public String selectedDate;
    /**
     * isActive asks the view model for a fetch only while this is true, and resetForm sets it back
     * to false.
     */
    public boolean submitting;
    public TopBarController titleBarWidget;
    public TimelineFragment timelineFragment;
    /**
     * getViewModel reads the view model through LazyHolder.getValue; LazyThreadSafetyMode.NONE
     * means that first creation is not synchronized.
     */
    public final Object viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new TaggedLambda(25, this));

    public final ClickHandler submitClickListener = new ClickHandler(11, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root itself is passed to setContentView once every
        // required view is found.
        View view = getLayoutInflater().inflate(2131492911, null, false);
        // i always holds the id being looked up, and each nested check moves it to the next id, so
        // a null lookup leaves the failing id for the error message.
        int i = 2131296502;
        TextView submitButton = (TextView) AppPreferences.findOptionalView(view, 2131296502);
        if (submitButton != null) {
            i = 2131296541;
            DatePicker datePicker = (DatePicker) AppPreferences.findOptionalView(view, 2131296541);
            if (datePicker != null) {
                i = 2131296543;
                RelativeLayout formLayout = (RelativeLayout) AppPreferences.findOptionalView(view, 2131296543);
                if (formLayout != null) {
                    i = 2131296883;
                    SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findOptionalView(view, 2131296883);
                    if (loadingView != null) {
                        i = 2131297084;
                        FrameLayout fragmentPanel = (FrameLayout) AppPreferences.findOptionalView(view, 2131297084);
                        if (fragmentPanel != null) {
                            // Only four views go into the binding; the fragment panel is checked
                            // for presence but is reached again through its id in the transaction.
                            TimeMachineBinding binding = new TimeMachineBinding();
                            binding.submitButton = submitButton;
                            binding.datePicker = datePicker;
                            binding.formLayout = formLayout;
                            binding.loadingView = loadingView;
                            this.viewBinding = binding;
                            setContentView((RelativeLayout) view);
                            View content = findViewById(android.R.id.content);
                            TopBarController controller = new TopBarController(this, content, 2);
                            controller.setTitle(getString(2131887383));
                            controller.setBadge(-1);
                            controller.actionListener = new DelayedCallback(16, this);
                            this.titleBarWidget = controller;
                            // The fragment receives these three operations as a serialized EnumSet
                            // under OPERATIONS, with SCREEN_NAME set to the same name this
                            // activity logs on resume.
                            EnumSet visibleOperations = EnumSet.of(TimelineOperation.SHOW_DATE_ON_TIMELINE, TimelineOperation.SHOW_DATE_ON_SYLELIN, TimelineOperation.APPEND_LOADING_MORE_CELL);
                            TimelineFragment fragment = new TimelineFragment();
                            Bundle arguments = new Bundle();
                            arguments.putSerializable("OPERATIONS", visibleOperations);
                            arguments.putString("SCREEN_NAME", "time_machine");
                            fragment.setArguments(arguments);
                            FragmentManager fm = getSupportFragmentManager();
                            a_2 transaction = IdListFormatter.beginTransaction(fm, fm);
                            transaction.d(2131297084, fragment, null, 1);
                            transaction.g(false);
                            this.timelineFragment = fragment;
                            TextView submitButton2 = (TextView) this.viewBinding.submitButton;
                            submitButton2.setOnClickListener(this.submitClickListener);
                            // Holds year, zero-based month and day, the argument order
                            // DatePicker.updateDate expects.
                            int[] dateArray = new int[3];
                            // This one Calendar, set to the current moment, gives both the default
                            // date and the picker's maximum.
                            Calendar calendar = Calendar.getInstance();
                            String str = this.selectedDate;
                            if (str != null) {
                                // Split the stored date on '-' and drop trailing empty parts.
                                Matcher matcher = Pattern.compile("-").matcher(str);
                                List list;
                                if (!matcher.find()) {
                                    list = f_2.C(str);
                                } else {
                                    // Each match adds the text before it, and the add after the
                                    // loop takes the tail after the last '-'. Example: "x-y-"
                                    // gives ["x", "y", ""], and "x--y" gives ["x", "", "y"].
                                    ArrayList arrayList = new ArrayList(10);
                                    int i2 = 0;
                                    do {
                                        arrayList.add(str.subSequence(i2, matcher.start()).toString());
                                        i2 = matcher.end();
                                    } while (matcher.find());
                                    arrayList.add(str.subSequence(i2, str.length()).toString());
                                    list = arrayList;
                                }
                                Collection trimmed;
                                trim: {
                                    // Walks back from the end to the last non-empty part. Example:
                                    // for ["x", "y", "", ""], previous() returns "", "", then "y",
                                    // where nextIndex() is 1, so CollectionUtils.take receives 1 +
                                    // 1 = 2.
                                    if (!list.isEmpty()) {
                                        ListIterator listIterator = list.listIterator(list.size());
                                        while (listIterator.hasPrevious()) {
                                            if (((String) listIterator.previous()).length() != 0) {
                                                trimmed = CollectionUtils.take(listIterator.nextIndex() + 1, list);
                                                break trim;
                                            }
                                        }
                                    }
                                    // Reached when the list is empty or every part is empty.
                                    trimmed = Tc.v_2.t;
                                }
                                String[] split = (String[]) trimmed.toArray(new String[0]);
                                // selectedDate needs at least three numeric parts before any
                                // trailing empties. Fewer parts throw
                                // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                                // NumberFormatException. The middle part is the one-based
                                // month, so one is taken off for updateDate.
                                dateArray[0] = Integer.parseInt(split[0]);
                                dateArray[1] = Integer.parseInt(split[1]) - 1;
                                dateArray[2] = Integer.parseInt(split[2]);
                            } else {
                                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
                                // MONTH is already zero-based, so this path needs no adjustment.
                                dateArray[0] = calendar.get(1);
                                dateArray[1] = calendar.get(2);
                                dateArray[2] = calendar.get(5);
                            }
                            TimeMachineBinding formBinding = this.viewBinding;
                            int i3 = dateArray[0];
                            int i4 = dateArray[1];
                            int i5 = dateArray[2];
                            DatePicker formDatePicker = (DatePicker) formBinding.datePicker;
                            formDatePicker.updateDate(i3, i4, i5);
                            // Caps the picker at the current time, so no later date can be chosen.
                            formDatePicker.setMaxDate(calendar.getTimeInMillis());
                            // SRC_ATOP tinting recolors only the circle's drawn pixels with the
                            // theme's submit background color, keeping the shape.
                            Drawable submitButtonBackground = new CircleBackgroundDrawable(this);
                            submitButtonBackground.setTintMode(PorterDuff.Mode.SRC_ATOP);
                            submitButtonBackground.setTintList(ColorStateList.valueOf(ThemeColors2.theme.getColor("timeMachine.form.submit.background")));
                            submitButton2.setBackground(submitButtonBackground);
                            submitButton2.setTextColor(ThemeColors2.theme.getColor("timeMachine.form.submit.foreground"));
                            c_2.A(this, new ThunkInvoker(23, this));
                            DateSearchViewModel vm = getViewModel();
                            // InitialDateLoader is given the view model and runs in the view
                            // model's own scope.
                            yd.z_2.w(ViewModelKt.getViewModelScope(vm), null, null, new InitialDateLoader(vm, null), 3);
                            c_2.B(this, new DateFlowCollector(this, null));
                            c_2.B(this, new StateFlowCollector(this, null));
                            return;
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup failed, so the message names that view's resource.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void update() {
    }

    @Override
    public final boolean isActive() {
        // Returns false while not submitting; while submitting, it makes the
        // requestDateFetch(null) call and returns its result.
        return this.submitting ? getViewModel().requestDateFetch(null) : false;
    }

    /**
     * Every call reads the same holder, so the view model is created on the first call and reused
     * after that.
     */
    public final DateSearchViewModel getViewModel() {
        return (DateSearchViewModel) ((LazyHolder) this.viewModel).getValue();
    }

    public final void resetForm() {
        // Cancels any running load job, emits a new value into stateFlow, unlocks the date, and
        // restores the title and badge set in onCreate.
        DateSearchViewModel vm = getViewModel();
        kotlinx.coroutines.Job job = vm.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        vm.stateFlow.emit(null, Tc.v_2.t);
        vm.dateLocked = false;
        // If titleBarWidget is still null, the field name goes to id.k.l and a
        // NullPointerException is thrown, so resetForm must run only after onCreate has assigned
        // it.
        TopBarController topBarController = this.titleBarWidget;
        if (topBarController != null) {
            topBarController.setTitle(getString(2131887383));
            TopBarController topBarController2 = this.titleBarWidget;
            if (topBarController2 != null) {
                // After the badge, the form layout is made visible again (0 is View.VISIBLE) and
                // submitting is cleared, so isActive stops asking for fetches.
                topBarController2.setBadge(-1);
                ((RelativeLayout) this.viewBinding.formLayout).setVisibility(0);
                this.submitting = false;
                return;
            }
            id.k.l("titleBarWidget");
            throw null;
        }
        id.k.l("titleBarWidget");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs on every resume, under the same name the timeline fragment receives as SCREEN_NAME.
        AnalyticsHelper.logScreenView("time_machine", null);
    }
}
