/*
 * Shows the email notification options as a sectioned list and requests the current settings from
 * the server each time the screen starts. onCreate builds a Source of five item titles whose rows
 * come from EmailNotificationItemFactory, groups them under one empty header, and wraps both in a
 * SectionedAdapter. onStart starts a MailNotificationsRequest whose results go to a Dispatcher
 * bound to this activity. It also shows the loading view and hides the result layout.
 */
package com.sylelin.android.ui.setting;

import api.request.MailNotificationsRequest;

import app.common2.TaggedHolder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.blocklist.TaskRunner;
import app.blocklist.EmailNotificationItemFactory;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.ui.list2.SectionedAdapter;

import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;

import app.dispatch4.Dispatcher;

import source.Source;

public class EmailNotificationSetting extends BaseActivity {
    public RecyclerView recyclerView;
    public SylelinLoadingView loadingView;
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread, whichever thread
     * posts it.
     */
    public Handler mainHandler;
    public SectionedAdapter settingsAdapter;
    public MailNotificationsRequest emailLoader;
    public LinearLayout resultLayout;
    /**
     * A LinkedHashSet keeps each element once and remembers the order in which elements were
     * added.
     */
    public final LinkedHashSet selectedItems = new LinkedHashSet();
    /**
     * Constructed with this activity, so it can act on the activity's fields.
     */
    public final TaskRunner switchListener = new TaskRunner(0, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.setContentView(R.layout.activity_action_setting);
        this.recyclerView = (RecyclerView)this.findViewById(2131297009);
        this.loadingView = (SylelinLoadingView)this.findViewById(R.id.loading_view);
        this.resultLayout = (LinearLayout)this.findViewById(R.id.result_layout);
        List names = new ArrayList();
        // One header count of 5, matching the five titles added below and the single header added
        // after them.
        int[] headerIndices = new int[]{5};
        names.add(this.getString(R.string.email_notiofication_setting_content));
        names.add(this.getString(R.string.email_notiofication_setting_content_new_friends));
        names.add(this.getString(R.string.email_notiofication_setting_content_friend_request));
        names.add(this.getString(R.string.email_notiofication_setting_content_private_sylelin));
        names.add(this.getString(R.string.setting_notification_account_status));
        // Capacity 3 is only an initial size; the list ends up holding the single empty header.
        ArrayList headers = new ArrayList(3);
        headers.add(0, "");

        Source dataSource = new Source(names, (Drawable[])null);
        dataSource.itemFactory = new EmailNotificationItemFactory(this);
        TaggedHolder viewHolders = new TaggedHolder(headers, headerIndices);
        this.settingsAdapter = new SectionedAdapter(viewHolders, dataSource, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setBackgroundColor(ThemeColors2.theme.getThemeColor("body.background"));
        this.recyclerView.setLayoutManager(layoutManager);
        View rootView = (View)this.findViewById(16908290);
        TopBarController topBar = new TopBarController(this, rootView, 0);
        topBar.setTitle(this.getString(R.string.setting_email_notifications));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new request is made on every onStart, so returning to the screen loads the settings
        // again and replaces the previous emailLoader reference.
        this.emailLoader = new MailNotificationsRequest(this, false, null, new Dispatcher(28, this));
        this.emailLoader.execute();
        this.loadingView.setVisibility(View.VISIBLE);
        this.resultLayout.setVisibility(View.GONE);
    }
}
