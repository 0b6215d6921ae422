/*
 * Shows the accounts known to AccountManagerController as a header for the current user above a
 * vertical list with one row per stored user, and applies an edit mode across all of them.
 * onCreate inflates the layout, checks that each required view exists, stores the needed views in
 * a Dispatcher, pads the header under the status bar and wires the label and edit-button clicks.
 * onStart then refreshes account status, rebinds the header, rebuilds the list and applies the
 * current edit mode, so the screen is redrawn from the controller each time the activity becomes
 * visible.
 */
package com.sylelin.android.ui.account;

import pagefetch.AplAccountManagerItemBinding;

import app.account.AccountManagerClickListener;
import app.account.AccountViewHolder;
import app.dispatch2.MultiTypeHolder;
import app.editor.input2.TextIconDrawable;
import app.editor.input2.ThemeColors2;
import app.render.DrawUtils;
import app.ui2.Dispatcher;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.data.user.UserObject;

import base.BaseActivity;

import java.util.ArrayList;

import prefs.AppPreferences;

import app.report.ErrorReporter;

public class AccountManagerActivity extends BaseActivity {

    /**
     * Created in onCreate after the content view is set; onStart and rebuildAccountList read it,
     * so neither may run before onCreate.
     */
    public AccountManagerController accountManagerController;

    /**
     * Holds the screen's views: parent is the label TextView, cache the header item binding, value
     * the edit button and ready the LinearLayout that receives one row per user.
     */
    public Dispatcher accountBinding;
    /**
     * Header row for the current user, built on the cache binding in onCreate and rebound in
     * onStart and updateEditMode.
     */
    public AccountViewHolder accountItemHolder;
    /**
     * Click target shared by the header holder and every list row holder.
     */
    public final MultiTypeHolder accountItemListener = new MultiTypeHolder(17, this);
    /**
     * Raw list that only ever receives AccountViewHolder objects, which the typed cast in
     * updateEditMode depends on; it is cleared together with the row views so both keep the same
     * order and count.
     */
    public final ArrayList accountItems = new ArrayList();
    /**
     * Starts false and is read by updateEditMode, which pushes it to the edit icon, the label
     * visibility and every holder.
     */
    public boolean editMode = false;

    /**
     * Discards all rows and holders and recreates one row per user from getAllUserObject, in that
     * order; an empty result leaves the list empty. Each row is bound in normal mode, so callers
     * that need edit mode must call updateEditMode afterwards, as onStart does.
     */
    public final void rebuildAccountList() {
        LinearLayout container = (LinearLayout) accountBinding.ready;
        container.removeAllViews();
        accountItems.clear();

        for (UserObject user : accountManagerController.getAllUserObject()) {
            // Inflated without a parent; addView below attaches it and gives it the container's
            // default layout params.
            View itemView = getLayoutInflater().inflate(R.layout.apl_account_manager_item,
                null, false);
            AplAccountManagerItemBinding itemBinding = AplAccountManagerItemBinding.bind(itemView);

            AccountViewHolder holder = new AccountViewHolder(itemBinding, accountItemListener);
            holder.user = user;
            holder.bind(false);

            container.addView((ConstraintLayout) itemBinding.root);
            accountItems.add(holder);
        }
    }

    /**
     * Reapplies editMode to the whole screen; it needs accountItemHolder from onCreate and the
     * holders from rebuildAccountList, so rows created after this call show normal mode until it
     * is called again.
     */
    public final void updateEditMode() {
        // Update edit button icon
        TextIconDrawable editIcon = new TextIconDrawable(editMode ? "\uf00a" : "\uf031");
        editIcon.setTextColor(Color.WHITE);
        ((ImageView) accountBinding.value).setImageDrawable(editIcon);

        // Hide the label while editing
        ((TextView) accountBinding.parent).setVisibility(editMode ? View.GONE : View.VISIBLE);

        // Update all items
        accountItemHolder.bind(editMode);
        for (AccountViewHolder item : (ArrayList<AccountViewHolder>) accountItems) {
            item.bind(editMode);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            // Colours the status bar only when the activity has a window.
            window.setStatusBarColor(ThemeColors2.blendColors(Color.BLACK, 0.2f, Color.BLACK));
        }

        View rootView = getLayoutInflater().inflate(R.layout.apl_account_manager, null, false);

        // Look up the required views
        TextView parent = (TextView) AppPreferences.findRequiredView(rootView, R.id.root);
        // Each required view is looked up once and a missing one aborts onCreate with a
        // NullPointerException naming its resource, so a layout change surfaces at start rather
        // than as a later cast or null failure.
        if (parent == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.root));
        }

        View cacheView = AppPreferences.findRequiredView(rootView, R.id.account_header);
        if (cacheView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.account_header));
        }
        // The header reuses the list item layout, so it is bound with the same binding class as
        // each row.
        AplAccountManagerItemBinding cache = AplAccountManagerItemBinding.bind(cacheView);

        ImageView value = (ImageView) AppPreferences.findRequiredView(rootView, R.id.editButton);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.editButton));
        }

        LinearLayout ready = (LinearLayout) AppPreferences.findRequiredView(rootView, R.id.accounts);
        if (ready == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.accounts));
        }

        // The remaining views are only checked for presence
        if ((ScrollView) AppPreferences.findRequiredView(rootView, R.id.account_manager_scrollview) == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.account_manager_scrollview));
        }

        if ((RelativeLayout) AppPreferences.findRequiredView(rootView, R.id.topbar) == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.topbar));
        }

        ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
        Dispatcher result = new Dispatcher();
        result.parent = parent;
        result.cache = cache;
        result.value = value;
        result.ready = ready;
        this.accountBinding = result;

        setContentView(constraintRoot);
        accountManagerController = AccountManagerController.newInstance(this);

        // Extend the header below the status bar
        Dispatcher binding = this.accountBinding;
        AplAccountManagerItemBinding cacheBinding = (AplAccountManagerItemBinding) binding.cache;
        // Reads the platform status_bar_height dimension in pixels; a result of 0 means it could
        // not be read, and f_2.p(24) is used instead.
        int statusBar = DrawUtils.getDimensionPixelSizeByName("status_bar_height", "dimen", "android", Resources.getSystem());
        if (statusBar == 0) {
            statusBar = f_2.p(24);
        }
        ConstraintLayout cacheLayout = (ConstraintLayout) cacheBinding.root;
        ViewGroup.LayoutParams params = cacheLayout.getLayoutParams();
        // Grows the header by the status bar height and pushes its content down by the same
        // amount, so the background runs under the status bar while the content keeps its place;
        // for example a 150 px header with a 63 px status bar becomes 213 px with 63 px more top
        // padding. The addition only has this effect when the layout gives the header a fixed
        // height.
        params.height += statusBar;
        cacheLayout.requestLayout();
        cacheLayout.setPadding(
            cacheLayout.getPaddingLeft(),
            cacheLayout.getPaddingTop() + statusBar,
            cacheLayout.getPaddingRight(),
            cacheLayout.getPaddingBottom()
        );

        AplAccountManagerItemBinding cacheBinding2 = (AplAccountManagerItemBinding) this.accountBinding.cache;
        // Header holder with no user yet; onStart fills in the current user before its first bind.
        AccountViewHolder viewHolder = new AccountViewHolder(cacheBinding2, accountItemListener);
        this.accountItemHolder = viewHolder;

        TextView parentView = (TextView) accountBinding.parent;
        String iconText = getString(R.string.account);
        // Label text is an icon glyph followed by two spaces and the localized account string.
        parentView.setText(ErrorReporter.formatIconText(13, 0, "\uf001", "  " + iconText));
        // Listener index 0 serves the label and index 1 the edit button; both call back into this
        // activity.
        parentView.setOnClickListener(new AccountManagerClickListener(this, 0));

        ImageView valueView = (ImageView) accountBinding.value;
        valueView.setOnClickListener(new AccountManagerClickListener(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Refreshes account status before the current user is read, so the header and list reflect
        // the latest state.
        accountManagerController.refreshAccountStatus();
        accountItemHolder.user = accountManagerController.getCurrentUserObject();
        accountItemHolder.bind(false);
        // The list is rebuilt before updateEditMode so the new rows receive the current edit mode,
        // not only the false they were bound with.
        rebuildAccountList();
        updateEditMode();
    }

}
