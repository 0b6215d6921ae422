/*
 * Drives one poll option row: it holds the option's views, a content controller for its label, and
 * the PollVoteCallback it was built with. bindState stores isUsed in checked and switches the
 * row's layout. When isUsed is true it shows progressContainer and hides the icon, percent, count
 * and progress bar; otherwise it does the reverse, showing the icon only if hasMine is true.
 * bindChecked syncs both radio and checkbox pairs and recolors the border by reading checked, so
 * bindState must run first for the border to match the current state. Both methods draw the border
 * through setStrokeColor.
 */
package app.sylelin.poll;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import app.glide.ClickHandler;

import com.sylelin.android.data.sylelin.SylelinCellContentController;

import androidx.core.content.ContextCompat;

import app.editor.input2.ThemeColors2;

/* Item view for Poll Option */
public final class PollOptionViewHolder {
    public final View root;
    public final RadioButton radioPrimary;
    public final CheckBox checkBoxPrimary;
    public final View background;
    public final PollVoteCallback parentAdapter;
    /**
     * The last isUsed passed to bindState; bindChecked reads it to choose its border rule.
     */
    public boolean checked = false;
    /**
     * Compared only when above zero, so the initial 0 never matches an option and keeps the
     * #74a300 highlight off.
     */
    public long lastVotedId = 0;
    public final View progressContainer;
    public final RadioButton radioSecondary;
    public final ProgressBar progressBar;
    public final TextView countLabel;
    public final SylelinCellContentController contentController;
    public final ImageView icon;
    public final TextView label;
    public final CheckBox checkBoxSecondary;
    public final int position;
    public final TextView percentLabel;

    public PollOptionViewHolder(View view, View view2, View view3, CheckBox checkBox, CheckBox checkBox2,
            RadioButton radioButton, RadioButton radioButton2, ProgressBar progressBar, ImageView imageView,
            TextView textView, TextView textView2, TextView textView3, int i10, PollVoteCallback callback) {
        this.root = view;
        this.background = view2;
        this.progressContainer = view3;
        this.checkBoxPrimary = checkBox;
        this.checkBoxSecondary = checkBox2;
        this.radioPrimary = radioButton;
        this.radioSecondary = radioButton2;
        this.progressBar = progressBar;
        this.icon = imageView;
        this.label = textView;
        this.percentLabel = textView2;
        this.countLabel = textView3;
        this.position = i10;
        this.parentAdapter = callback;
        this.contentController = new SylelinCellContentController(textView, null);
        textView.setTextColor(ThemeColors2.theme.getThemeColor("sylelinContent.foreground"));
        radioButton2.setButtonTintList(ColorStateList.valueOf(ThemeColors2.theme.getThemeColor("sylelinContent.foreground")));
        checkBox2.setButtonTintList(ColorStateList.valueOf(ThemeColors2.theme.getThemeColor("sylelinContent.foreground")));
        view.setClickable(true);
        view.setOnClickListener(new ClickHandler(16, this));
    }

    public final void bindState(long optionId, boolean isUsed, boolean hasMine) {
        this.checked = isUsed;
        View pollResultView = this.progressBar;
        TextView voterCountView = this.countLabel;
        TextView progressPercentView = this.percentLabel;
        TextView optionLabelView = this.label;
        ImageView poll_option_image = this.icon;
        View contentLayout = this.progressContainer;
        // In the isUsed branch the border is the theme foreground when hasMine is true and #A9A9A9
        // otherwise; lastVotedId is not consulted.
        if (isUsed) {
            if (hasMine) {
                this.setStrokeColor(ThemeColors2.theme.getThemeColor("sylelinContent.foreground"));
            } else {
                this.setStrokeColor(Color.parseColor("#A9A9A9"));
            }
            contentLayout.setVisibility(View.VISIBLE);
            poll_option_image.setVisibility(View.GONE);
            optionLabelView.setTextColor(ThemeColors2.theme.getThemeColor("sylelinContent.foreground"));
            progressPercentView.setVisibility(View.GONE);
            voterCountView.setVisibility(View.GONE);
            pollResultView.setVisibility(View.GONE);
        } else {
            // For example, with lastVotedId 42, option 42 gets the #74a300 border and a label
            // color from a color resource, while option 7 gets #A9A9A9 and the theme foreground.
            if (this.lastVotedId > 0 && this.lastVotedId == optionId) {
                this.setStrokeColor(Color.parseColor("#74a300"));
            } else {
                this.setStrokeColor(Color.parseColor("#A9A9A9"));
            }
            contentLayout.setVisibility(View.GONE);
            // In this branch hasMine only decides whether the icon is visible.
            poll_option_image.setVisibility(hasMine ? View.VISIBLE : View.GONE);
            optionLabelView.setTextColor(this.lastVotedId > 0 && this.lastVotedId == optionId ?
                    ContextCompat.getColor(this.root.getContext(), 2131100485) : ThemeColors2.theme.getThemeColor("sylelinContent.foreground"));
            progressPercentView.setVisibility(View.VISIBLE);
            voterCountView.setVisibility(View.VISIBLE);
            pollResultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The primary radio and checkbox follow isPrimaryUsed and the secondary pair follows
     * isSecondaryUsed, so both controls of a pair always share one state.
     */
    public final void bindChecked(long opt_id, boolean isPrimaryUsed, boolean isSecondaryUsed) {
        this.radioPrimary.setChecked(isPrimaryUsed);
        this.checkBoxPrimary.setChecked(isPrimaryUsed);
        this.radioSecondary.setChecked(isSecondaryUsed);
        this.checkBoxSecondary.setChecked(isSecondaryUsed);

        // When checked is true, isSecondaryUsed picks the theme foreground over #A9A9A9; when it
        // is false, the same lastVotedId match as in bindState applies.
        if (this.checked) {
            if (isSecondaryUsed) {
                this.setStrokeColor(ThemeColors2.theme.getThemeColor("sylelinContent.foreground"));
            } else {
                this.setStrokeColor(Color.parseColor("#A9A9A9"));
            }
        } else {
            if (this.lastVotedId > 0 && this.lastVotedId == opt_id) {
                this.setStrokeColor(Color.parseColor("#74a300"));
            } else {
                setStrokeColor(Color.parseColor("#A9A9A9"));
            }
        }
    }

    public final void setStrokeColor(int color) {
        // The stroke is 1 dp truncated to whole pixels, e.g. density 2.75 gives 2 px. The
        // background must be a GradientDrawable, or the cast throws ClassCastException.
        float density = this.root.getContext().getResources().getDisplayMetrics().density;

        GradientDrawable drawable = (GradientDrawable) this.background.getBackground();
        drawable.setStroke((int) (1f * density), color);
    }
}
