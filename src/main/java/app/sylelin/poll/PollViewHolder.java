/*
 * Binds one poll to a fixed layout of up to five option rows and voting buttons, and switches it
 * between showing results and choosing options. bind copies a PollQuestion and PollResponse into
 * the views and picks the starting mode. setSelecting then flips the mode on button clicks routed
 * through PollButtonListener, and submit sends the pending choices as a PollVoteRequest. The three
 * methods share question, response, ownsPoll, editing and the selected set. Choices are 1-based:
 * each one is the row position plus one.
 */
package app.sylelin.poll;

import app.adapter.DialogUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.poll.PollQuestion;
import com.sylelin.android.data.poll.PollResponse;
import com.sylelin.android.data.user.User;

import io.writeopia.loadingbutton.customViews.CircularProgressButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.editor.input2.ThemeColors2;

import app.model5.SylelinRequest;

import requests.PollVoteRequest;

import app.emoticon.DependencyProvider;

import app.clicks.ActionClickListener;

public final class PollViewHolder {
    public final View root;
    public final String screenName;
    public final TextView summary;
    public final TextView deadline;
    public final SylelinCellContentController contentController;
    public final View optionsPanel;
    public final View editPanel;
    public final CircularProgressButton confirmButton;
    public final CircularProgressButton editButton;
    public final CircularProgressButton voteButton;
    public final CircularProgressButton clearButton;
    public final CircularProgressButton actionButton;
    public final CircularProgressButton spinnerA;
    public final CircularProgressButton sendButton;
    public final Button resultsButton;
    public final Button shareButton;
    /**
     * Holds five PollOptionViewHolder rows in layout order; the row at index i stands for choice i
     * + 1.
     */
    public final ArrayList optionRows;
    public PollQuestion question;
    /**
     * Stays null until bind supplies one. While it is null, getMaxCount returns -1 and
     * isResponseEmpty returns true.
     */
    public PollResponse response;
    public boolean ownsPoll;
    /**
     * True while options are being chosen rather than results shown. Both bind and setSelecting
     * write it.
     */
    public boolean editing;
    /**
     * Holds pending choice numbers, which are compared with response.myResponse to decide whether
     * the confirm and action buttons are enabled. bind clears it.
     */
    public final HashSet selected;

    public PollViewHolder(View root, String screenName) {
        // All five option rows share this one callback, created with kind 1; submit makes its own
        // with kind 2.
        PollVoteCallback voteCallback = new PollVoteCallback(this, 1);
        this.optionRows = new ArrayList();
        this.question = null;
        this.response = null;
        this.ownsPoll = false;
        this.editing = false;
        this.selected = new HashSet();
        this.root = root;
        this.screenName = screenName;
        TextView summaryContentView = (TextView) root.findViewById(2131297169);
        // The last number passed to each row is its choice number, 1 through 5 in order.
        this.optionRows.add(new PollOptionViewHolder(root.findViewById(2131297098), root.findViewById(2131297104), root.findViewById(2131297100), (CheckBox) root.findViewById(2131297102), (CheckBox) root.findViewById(2131297101), (RadioButton) root.findViewById(2131297107), (RadioButton) root.findViewById(2131297106), (ProgressBar) root.findViewById(2131297105), (ImageView) root.findViewById(2131297108), (TextView) root.findViewById(2131297110), (TextView) root.findViewById(2131297103), (TextView) root.findViewById(2131297109), 1, voteCallback));
        this.optionRows.add(new PollOptionViewHolder(root.findViewById(2131297111), root.findViewById(2131297117), root.findViewById(2131297113), (CheckBox) root.findViewById(2131297115), (CheckBox) root.findViewById(2131297114), (RadioButton) root.findViewById(2131297120), (RadioButton) root.findViewById(2131297119), (ProgressBar) root.findViewById(2131297118), (ImageView) root.findViewById(2131297121), (TextView) root.findViewById(2131297123), (TextView) root.findViewById(2131297116), (TextView) root.findViewById(2131297122), 2, voteCallback));
        this.optionRows.add(new PollOptionViewHolder(root.findViewById(2131297124), root.findViewById(2131297130), root.findViewById(2131297126), (CheckBox) root.findViewById(2131297128), (CheckBox) root.findViewById(2131297127), (RadioButton) root.findViewById(2131297133), (RadioButton) root.findViewById(2131297132), (ProgressBar) root.findViewById(2131297131), (ImageView) root.findViewById(2131297134), (TextView) root.findViewById(2131297136), (TextView) root.findViewById(2131297129), (TextView) root.findViewById(2131297135), 3, voteCallback));
        this.optionRows.add(new PollOptionViewHolder(root.findViewById(2131297137), root.findViewById(2131297143), root.findViewById(2131297139), (CheckBox) root.findViewById(2131297141), (CheckBox) root.findViewById(2131297140), (RadioButton) root.findViewById(2131297146), (RadioButton) root.findViewById(2131297145), (ProgressBar) root.findViewById(2131297144), (ImageView) root.findViewById(2131297147), (TextView) root.findViewById(2131297149), (TextView) root.findViewById(2131297142), (TextView) root.findViewById(2131297148), 4, voteCallback));
        this.optionRows.add(new PollOptionViewHolder(root.findViewById(2131297150), root.findViewById(2131297156), root.findViewById(2131297152), (CheckBox) root.findViewById(2131297154), (CheckBox) root.findViewById(2131297153), (RadioButton) root.findViewById(2131297159), (RadioButton) root.findViewById(2131297158), (ProgressBar) root.findViewById(2131297157), (ImageView) root.findViewById(2131297160), (TextView) root.findViewById(2131297162), (TextView) root.findViewById(2131297155), (TextView) root.findViewById(2131297161), 5, voteCallback));
        this.summary = (TextView) root.findViewById(2131297095);
        this.deadline = (TextView) root.findViewById(2131297096);
        // This controller renders the question description that bind sets into the summary text
        // view found above.
        this.contentController = new SylelinCellContentController(summaryContentView, null);
        this.optionsPanel = root.findViewById(2131297091);
        this.editPanel = root.findViewById(2131297092);
        CircularProgressButton confirmButton = (CircularProgressButton) root.findViewById(2131297650);
        this.confirmButton = confirmButton;
        this.editButton = (CircularProgressButton) root.findViewById(2131297654);
        this.voteButton = (CircularProgressButton) root.findViewById(2131296613);
        this.clearButton = (CircularProgressButton) root.findViewById(2131296453);
        this.actionButton = (CircularProgressButton) root.findViewById(2131297285);
        this.spinnerA = (CircularProgressButton) root.findViewById(2131297652);
        this.sendButton = (CircularProgressButton) root.findViewById(2131297651);
        // Action numbers map to PollButtonListener cases: confirm submits, edit and vote enter
        // selection, and clear leaves it. The action button's 4 falls to the default case and
        // submits.
        confirmButton.setOnClickListener(new PollButtonListener(this, 0));
        this.editButton.setOnClickListener(new PollButtonListener(this, 1));
        this.voteButton.setOnClickListener(new PollButtonListener(this, 2));
        this.clearButton.setOnClickListener(new PollButtonListener(this, 3));
        this.actionButton.setOnClickListener(new PollButtonListener(this, 4));
        // The results and share buttons get their listeners in bind, which has the question they
        // need.
        this.resultsButton = (Button) root.findViewById(2131297163);
        this.shareButton = (Button) root.findViewById(2131297168);
    }

    /**
     * Switches between showing the results and selecting options.
     */
    public void setSelecting(boolean selecting) {
        // With an unconfirmed email, a dialog is shown and the method returns before editing
        // changes, so the current mode stays.
        if (selecting && !User.INSTANCE.getUser().emailConfirmed) {
            Context context = this.root.getContext();
            Handler handler = DialogUtils.mainHandler;
            String screenName = this.screenName;
            DialogUtils.showScreenDialog(context, screenName, "sylelin_editor_vote", null, null);
            return;
        }

        // This is set before the null check, so the flag changes even when no poll is bound yet.
        this.editing = selecting;

        // nothing to update until a poll is bound
        if (this.question == null || this.response == null) {
            return;
        }

        // start from the current response when selecting, otherwise drop the selection
        if (selecting) {
            // Adding rather than replacing keeps choices already in the set. For example, with
            // myResponse {2} and selected {4}, entering selection gives {2, 4}.
            this.selected.addAll(this.response.myResponse);
        } else {
            this.selected.clear();
        }
        // response is non-null at this point, so the result is 0 or the largest count, never -1.
        long maxVotes = this.getMaxCount();

        // update selection of each option
        for (int i = 0; i < this.optionRows.size(); ++i) {
            PollOptionViewHolder poh = (PollOptionViewHolder) this.optionRows.get(i);
            // Rows are 0-based and choices 1-based, so row 0 is checked against choice 1.
            int choiceIndex = i + 1;
            poh.bindChecked(
                    maxVotes,
                    this.response.myResponse.contains(choiceIndex),
                    this.selected.contains(choiceIndex));
            // bindState receives the new mode, so every row follows the switch, including rows
            // hidden by bind.
            poh.bindState(maxVotes, selecting, this.response.myResponse.contains(choiceIndex));
        }

        // update visibility of buttons
        if (selecting) {
            this.confirmButton.setVisibility(View.GONE);
            this.editButton.setVisibility(View.GONE);
            this.voteButton.setVisibility(View.GONE);
            this.editPanel.setVisibility(View.VISIBLE);
        } else {
            // Leaving selection restores the button layout bind picks for an open poll: edit for
            // an owner with no vote, a disabled confirm for others with no vote, and the vote
            // button once a vote exists.
            if (this.isResponseEmpty()) {
                if (this.ownsPoll) {
                    this.confirmButton.setVisibility(View.GONE);
                    this.editButton.setVisibility(View.VISIBLE);
                } else {
                    // disable the confirm button, since there's no response yet
                    this.confirmButton.setEnabled(false);
                    this.confirmButton.setVisibility(View.VISIBLE);
                    this.editButton.setVisibility(View.GONE);
                }
                this.voteButton.setVisibility(View.GONE);
            } else {
                this.confirmButton.setVisibility(View.GONE);
                this.editButton.setVisibility(View.GONE);
                this.voteButton.setVisibility(View.VISIBLE);
            }
            this.editPanel.setVisibility(View.GONE);
        }

        // update captions for the action and clear buttons
        if (this.isResponseEmpty()) {
            this.actionButton.setText(2131887486);
            this.clearButton.setText(2131886264);
        } else {
            this.actionButton.setText(2131887178);
            this.clearButton.setText(2131886383);
        }

        // decide enablement for the confirm and vote/action buttons
        // this gives precedence on empty selection, and will prevent selections which are the same
        // as the current response
        if (this.isResponseEmpty() && this.selected.isEmpty()) {
            this.confirmButton.setEnabled(false);
            this.actionButton.setEnabled(false);
        } else if (this.response.myResponse.size() == this.selected.size()
                && this.response.myResponse.containsAll(this.selected)) {
            this.confirmButton.setEnabled(false);
            this.actionButton.setEnabled(false);
        } else {
            this.confirmButton.setEnabled(true);
            this.actionButton.setEnabled(true);
        }

        // update visibility of the panel as a whole
        this.optionsPanel.setVisibility(this.question.isOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns -1 with no response, 0 when counts is empty, and otherwise the largest count. For
     * example, counts [2, 5, 5] gives 5.
     */
    public long getMaxCount() {
        if (this.response == null) return -1;
        long maxCount = 0;
        for (int count : this.response.counts) {
            if (count > maxCount) maxCount = count;
        }
        return maxCount;
    }

    /**
     * True when no response is bound or the user has chosen nothing in it.
     */
    public boolean isResponseEmpty() {
        PollResponse response = this.response;
        return response == null || response.myResponse.isEmpty();
    }

    /**
     * Rebinds every view from scratch, so it can be called again for another poll. Both question
     * and response must be non-null for the poll to show.
     */
    public void bind(
            PollQuestion question,
            PollResponse response,
            boolean ownsPoll) {
        this.question = question;
        this.response = response;
        this.ownsPoll = ownsPoll;
        // Clearing here stops choices made for the previously bound poll from carrying over.
        this.selected.clear();

        // If either value is missing, the whole poll is hidden after the fields are stored, and
        // setSelecting then returns at its null check.
        if (question == null || response == null) {
            this.root.setVisibility(View.GONE);
            return;
        }

        // The question description goes through SylelinContent into the summary controller set up
        // in the constructor.
        SylelinContent contentObj = new SylelinContent(question.description, this.root.getContext(), null);
        this.contentController.setContentObject(contentObj);

        for (int i = 0; i < optionRows.size(); ++i) {
            PollOptionViewHolder optionRow = (PollOptionViewHolder) optionRows.get(i);
            // visibility of the row
            if (i < question.options.size()) {
                int choiceIndex = i + 1;
                boolean ownChoice = response.myResponse.contains(choiceIndex);
                String optionText = question.options.get(i);
                // An option with no entry in counts is shown with 0 votes.
                long optionSelectedCount = i < response.counts.size() ? response.counts.get(i) : 0;
                long totalCount = response.totalCount;
                // This is recomputed on every pass but gives the same value each time, since
                // response does not change inside the loop.
                long maxCount = this.getMaxCount();
                boolean multiselect = question.isMultipleOptionsAllowed;

                // update visual state corresponding to the selection choices
                optionRow.progressContainer.setVisibility(View.GONE);

                optionRow.icon.setVisibility(ownChoice ? View.VISIBLE : View.GONE);
                // Multiple-choice polls show both checkboxes and single-choice polls both radio
                // buttons; the other pair is hidden.
                if (multiselect) {
                    optionRow.radioSecondary.setVisibility(View.GONE);
                    optionRow.radioPrimary.setVisibility(View.GONE);
                    optionRow.checkBoxSecondary.setVisibility(View.VISIBLE);
                    optionRow.checkBoxPrimary.setVisibility(View.VISIBLE);
                } else {
                    optionRow.radioSecondary.setVisibility(View.VISIBLE);
                    optionRow.radioPrimary.setVisibility(View.VISIBLE);
                    optionRow.checkBoxSecondary.setVisibility(View.GONE);
                    optionRow.checkBoxPrimary.setVisibility(View.GONE);
                }

                // highlight the option(s) with the most votes
                if (maxCount > 0 && optionSelectedCount == maxCount) {
                    optionRow.setStrokeColor(Color.parseColor("#74a300"));
                    optionRow.progressBar.setProgressDrawable(
                            optionRow.root.getContext().getDrawable(2131231169));
                    optionRow.label.setTextColor(
                            androidx.core.content.ContextCompat.getColor(optionRow.root.getContext(), 2131100485));
                    optionRow.percentLabel.setTextColor(
                            androidx.core.content.ContextCompat.getColor(optionRow.root.getContext(), 2131100485));
                    optionRow.countLabel.setTextColor(
                            androidx.core.content.ContextCompat.getColor(optionRow.root.getContext(), 2131100485));
                } else {
                    optionRow.setStrokeColor(Color.parseColor("#A9A9A9"));
                    optionRow.progressBar.setProgressDrawable(
                            optionRow.root.getContext().getDrawable(2131231168));
                    optionRow.label.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"));
                    optionRow.percentLabel.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"));
                    optionRow.countLabel.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"));
                }

                // progress rendering
                SylelinContent optionContent = new SylelinContent(
                        optionText,
                        optionRow.root.getContext(),
                        null
                );
                optionRow.contentController.setContentObject(optionContent);
                // lastVotedId is set to this option's vote count.
                optionRow.lastVotedId = optionSelectedCount;

                // With 3 of 8 votes, the share is 37.5, which Math.round turns into 38. A total of
                // zero skips the division and writes zeros instead.
                if (totalCount != 0) {
                    int percent = (int) Math.round((double) optionSelectedCount / totalCount * 100.0);
                    optionRow.percentLabel.setText(String.valueOf(optionSelectedCount));
                    optionRow.countLabel.setText(percent + "%");
                    optionRow.progressBar.setProgress(percent);
                } else {
                    optionRow.percentLabel.setText("0");
                    optionRow.countLabel.setText("0%");
                    optionRow.progressBar.setProgress(0);
                }

                optionRow.root.setVisibility(View.VISIBLE);
            } else {
                optionRow.root.setVisibility(View.GONE);
            }
        }

        // set info label
        String info = this.root.getContext().getString(question.isMultipleOptionsAllowed ? 2131887023 : 2131887026)
                + " • "
                + this.root.getContext().getString(question.isAnonymous ? 2131887210 : 2131886384);
        this.summary.setText(info);

        // update deadline label
        Date now = new Date();
        // A deadline that has already passed uses one fixed string and skips the remaining-time
        // calculation.
        if (question.endTime.before(now)) {
            this.deadline.setText(this.root.getContext().getString(2131887012));
        } else {
            // Splits the remaining time into whole days and leftover whole hours. For example, 1
            // day 5 hours 30 minutes gives diffDays 1 and diffHours 5, and the minutes are
            // dropped.
            long diffDays = (question.endTime.getTime() - now.getTime()) / TimeUnit.DAYS.toMillis(1);
            long diffHours = (question.endTime.getTime() - now.getTime()) % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1);

            // Exactly 2 days left gives the days-only string. Under an hour left makes both values
            // zero and falls to the last string.
            if (diffDays > 0 && diffHours > 0) {
                this.deadline.setText(this.root.getContext().getString(2131886345, diffDays, diffHours));
            } else if (diffDays > 0) {
                this.deadline.setText(this.root.getContext().getString(2131886346, diffDays));
            } else if (diffHours > 0) {
                this.deadline.setText(this.root.getContext().getString(2131886597, diffHours));
            } else {
                this.deadline.setText(this.root.getContext().getString(2131886449));
            }
        }

        // update visibility and state of voting UI
        if (!question.isOpen) {
            this.editing = false;
            this.optionsPanel.setVisibility(View.GONE);
        } else {
            if (this.isResponseEmpty()) {
                if (this.ownsPoll) {
                    this.editing = false;
                    this.confirmButton.setVisibility(View.GONE);
                    this.editButton.setVisibility(View.VISIBLE);
                } else {
                    // This non-owner starts directly in selection, with confirm disabled until a
                    // choice is made.
                    this.editing = true;
                    // disable the confirm button, since there's no response yet
                    this.confirmButton.setEnabled(false);
                    this.confirmButton.setVisibility(View.VISIBLE);
                    this.editButton.setVisibility(View.GONE);
                }
                this.voteButton.setVisibility(View.GONE);
            } else {
                this.editing = false;
                this.confirmButton.setVisibility(View.GONE);
                this.editButton.setVisibility(View.GONE);
                this.voteButton.setVisibility(View.VISIBLE);
            }
            this.editPanel.setVisibility(View.GONE);
            this.optionsPanel.setVisibility(View.VISIBLE);
        }

        // refresh the option rows for the current mode
        long maxCount = this.getMaxCount();

        // This second pass applies the mode just chosen to all five rows. selected is always empty
        // here because of the clear above.
        for (int j = 0; j < this.optionRows.size(); ++j) {
            PollOptionViewHolder pollOptionViewHolder = (PollOptionViewHolder) this.optionRows.get(j);
            int choiceIndex = j + 1;
            pollOptionViewHolder.bindChecked(
                    maxCount,
                    response.myResponse.contains(choiceIndex),
                    this.selected.contains(choiceIndex)
            );
            pollOptionViewHolder.bindState(maxCount, this.editing, response.myResponse.contains(choiceIndex));
        }

        // reset states
        this.spinnerA.setVisibility(View.GONE);
        this.sendButton.setVisibility(View.GONE);
        this.root.setVisibility(View.VISIBLE);

        // result buttons
        PollClickListener resultListener = new PollClickListener(this, this.root.getContext(), question, 0);
        this.resultsButton.setOnClickListener(resultListener);
        // Sharing is offered only to the owner of an open poll.
        if (question.isOpen && ownsPoll) {
            this.shareButton.setOnClickListener(new ActionClickListener(5, this, this.root.getContext()));
            this.shareButton.setVisibility(View.VISIBLE);
        } else {
            this.shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the selected options as a vote.
     */
    public void submit() {

        // Runs the same email check as setSelecting; nothing is sent until it passes.
        if (!User.INSTANCE.getUser().emailConfirmed) {
            Context context = this.root.getContext();
            Handler handler = DialogUtils.mainHandler;
            String screenName = this.screenName;
            DialogUtils.showScreenDialog(context, screenName, "sylelin_editor_vote", null, null);
            return;
        }

        // Kind 2 sets this callback apart from the kind-1 callback the option rows share.
        PollVoteCallback listener = new PollVoteCallback(this, 2);
        // The request gets a new list copied from selected, and it reads question.sylelinId, so a
        // poll must already be bound.
        SylelinRequest request = new PollVoteRequest(
            this.root.getContext(),
            this.question.sylelinId,
            new ArrayList<>(this.selected),
            listener
        );

        // disable the root view, and show the progress button
        this.root.setEnabled(false);
        // Confirm and the edit panel are hidden, with the root disabled just above, before the
        // send button is shown with its progress state.
        this.confirmButton.setVisibility(View.GONE);
        this.editPanel.setVisibility(View.GONE);
        this.sendButton.G = new DependencyProvider(10);
        Hc.a_2 holder = this.sendButton.H;
        Hc.b_2 state = holder.b;
        // Only the BEFORE_DRAW and IDLE states change anything here; any other state is left as it
        // is.
        if (state == Hc.b_2.BEFORE_DRAW) {
            holder.b = Hc.b_2.WAITING_PROGRESS;
        } else if (state == Hc.b_2.IDLE) {
            holder.a.e();
        }
        this.sendButton.setVisibility(View.VISIBLE);
        // The request runs last, after the views have switched to progress.
        request.execute();
    }

}
