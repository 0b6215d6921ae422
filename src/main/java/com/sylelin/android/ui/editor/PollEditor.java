/*
 * Runs a form for setting up a poll. onCreate picks the starting PollData: a parsed "POLL_SETTING"
 * extra if there is one and it parses, otherwise a blank poll whose time is one day after now. It
 * then themes the layout and fills the question, five choice views, two switches and the date and
 * time views from that poll. Header buttons, text views and date and time views each get a
 * PollOptionClickListener built with this activity and their own index. A result for request 100
 * puts returned text into whichever view's id came back with it.
 */
package com.sylelin.android.ui.editor;

import theme.ThemeColors;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import composer.PollData;
import composer.PollOptionClickListener;

import icons.IconText;

public class PollEditor extends BaseActivity {

    /**
     * Used as list index 0 for the first choice and as the second argument to IconText.build.
     */
    public static final int DEFAULT_OPTION = 0;

    /**
     * The view fields stay null until onCreate assigns them, so they cannot be read before the
     * activity is created.
     */
    public TextView questionView;
    public TextView choiceView1;
    public TextView choiceView2;
    public TextView choiceView3;
    public TextView choiceView4;
    public TextView choiceView5;
    public SwitchCompat publicSwitch;
    public SwitchCompat multipleChoiceSwitch;
    public TextView startDateView;
    public TextView startTimeView;

    /**
     * All three formats use the device's default locale. timeFormat uses a 24-hour clock, so three
     * five in the afternoon shows as 15:05.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled text edit leaves the view unchanged.
        if (requestCode == 100 && resultCode == -1) {
            // Both extras must be present. -1 stands for a missing id, and a null text also skips
            // the update. The cast assumes the returned id names a TextView in this layout.
            final int targetViewId = data.getIntExtra("POLL_TEXT_EDITOR_RESULT_TARGET_VIEW_ID", -1);
            final String stringExtra = data.getStringExtra("POLL_TEXT_EDITOR_RESULT_TEXT");
            if (targetViewId != -1 && stringExtra != null) {
                ((TextView) findViewById(targetViewId)).setText(stringExtra);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ThemeColors.blend(-16777216, 0.2f, ThemeColors.current.getColor("header.background")));
        // Mode 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard starts closed.
        getWindow().setSoftInputMode(2);
        setContentView(2131493120);

        final String stringExtra = getIntent().getStringExtra("POLL_SETTING");
        Calendar c = Calendar.getInstance();
        // Field 5 is Calendar.DAY_OF_MONTH, and add() carries into the next month. Adding to the
        // last day of a month gives the first day of the next one.
        c.add(5, 1);
        // The default has exactly five empty options, which the get(0) to get(4) calls below
        // depend on. The last argument is the start time in epoch milliseconds.
        PollData poll = new PollData("", Arrays.asList("", "", "", "", ""), false, false, c.getTime().getTime());
        if (stringExtra != null) {
            // A null result from parse keeps the default poll. A parsed poll must hold at least
            // five options, or the choice lookups below throw.
            PollData tmp = PollData.parse(stringExtra);
            if (tmp != null) {
                poll = tmp;
            }
        }

        findViewById(2131297016).setBackgroundColor(ThemeColors.current.getColor("body.background"));
        findViewById(2131297392).setBackgroundColor(ThemeColors.current.getColor("header.background"));

        ((TextView) findViewById(2131297390)).setTextColor(ThemeColors.current.getColor("header.foreground"));

        TextView optionButton = (TextView) findViewById(2131296467);
        SpannableStringBuilder icon = IconText.build(20, DEFAULT_OPTION, "\uf009", "");
        optionButton.setText(icon);
        optionButton.setTextColor(ThemeColors.current.getColor("header.foreground"));
        // Indexes 0 and 1 go to the two header buttons, 2 to the question, 3 to 7 to the five
        // choices in order, and 8 and 9 to the date and time views.
        optionButton.setOnClickListener(new PollOptionClickListener(this,0));

        TextView cancelButton = (TextView) findViewById(2131297202);
        cancelButton.setTextColor(ThemeColors.current.getColor("header.foreground"));
        cancelButton.setOnClickListener(new PollOptionClickListener(this,1));

        this.questionView = (TextView) findViewById(2131297420);
        this.questionView.setTextColor(ThemeColors.current.getColor("sylelinContent.foreground"));
        this.questionView.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.questionView.setText(poll.question);
        this.questionView.setOnClickListener(new PollOptionClickListener(this,2));

        this.choiceView1 = (TextView) findViewById(2131296958);
        this.choiceView1.setTextColor(ThemeColors.current.getColor("sylelinContent.foreground"));
        this.choiceView1.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.choiceView1.setText(poll.options.get(DEFAULT_OPTION));
        this.choiceView1.setOnClickListener(new PollOptionClickListener(this,3));

        this.choiceView2 = (TextView) findViewById(2131296959);
        this.choiceView2.setTextColor(ThemeColors.current.getColor("sylelinContent.foreground"));
        this.choiceView2.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.choiceView2.setText(poll.options.get(1));
        this.choiceView2.setOnClickListener(new PollOptionClickListener(this,4));

        this.choiceView3 = (TextView) findViewById(2131296960);
        this.choiceView3.setTextColor(ThemeColors.current.getColor("sylelinContent.foreground"));
        this.choiceView3.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.choiceView3.setText(poll.options.get(2));
        this.choiceView3.setOnClickListener(new PollOptionClickListener(this,5));

        this.choiceView4 = (TextView) findViewById(2131296961);
        this.choiceView4.setTextColor(ThemeColors.current.getColor("sylelinContent.foreground"));
        this.choiceView4.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.choiceView4.setText(poll.options.get(3));
        this.choiceView4.setOnClickListener(new PollOptionClickListener(this,6));

        this.choiceView5 = (TextView) findViewById(2131296962);
        this.choiceView5.setTextColor(ThemeColors.current.getColor("sylelinContent.foreground"));
        this.choiceView5.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.choiceView5.setText(poll.options.get(4));
        this.choiceView5.setOnClickListener(new PollOptionClickListener(this,7));

        this.publicSwitch = (SwitchCompat) findViewById(2131296940);
        ThemeColors.styleSwitch(publicSwitch);
        this.publicSwitch.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        // The switch reads as "public", so it shows the inverse of isPrivate.
        this.publicSwitch.setChecked(!poll.isPrivate);
        this.multipleChoiceSwitch = (SwitchCompat) findViewById(2131296902);
        ThemeColors.styleSwitch(multipleChoiceSwitch);
        this.multipleChoiceSwitch.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
        this.multipleChoiceSwitch.setChecked(poll.multipleChoice);


        findViewById(2131296600).setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));

        this.startDateView = (TextView) findViewById(2131296601);
        // The date and time views show two parts of the same poll.time value.
        this.startDateView.setText(this.dateFormat.format(new Date(poll.time)));
        this.startDateView.setOnClickListener(new PollOptionClickListener(this,8));

        this.startTimeView = (TextView) findViewById(2131296602);
        this.startTimeView.setText(this.timeFormat.format(new Date(poll.time)));
        this.startTimeView.setOnClickListener(new PollOptionClickListener(this,9));
    }
}
