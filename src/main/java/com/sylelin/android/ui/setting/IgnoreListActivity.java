/*
 * Shows the user's block list in a RecyclerView fed by a RepositoryViewModel through LiveData.
 * onCreate inflates the layout by hand, checks that the list view exists, wraps the views in a
 * binding object, and sets up the top bar with its own back-button listener. The list gets a
 * BlockUserAdapter built on activityHelper and a BlockListScrollListener. A BlockListObserver
 * receives the view model's data for as long as this activity's lifecycle allows. Each resume logs
 * an ignore_list screen view.
 */
package com.sylelin.android.ui.setting;

import app.blocklist.BlockListObserver;
import app.blocklist.BlockListScrollListener;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

import app.flow9.DependencyProvider;

import app.blocklist.SlideTransitionActivity;
import app.blocklist.RepositoryViewModel;

import app.blockuser.BlockUserAdapter;

import loader.BitmapLoader;

import prefs.AppPreferences;

import app.editor.input2.TopBarController;

import app.callbacks.NotificationParams;

import app.analytics.AnalyticsHelper;

import app.forum.action.PaginationScrollListener;

public final class IgnoreListActivity extends SlideTransitionActivity {
   public static final int DEFAULT_INDEX = 0;

   public f0_2 binding;

   /**
    * Created with LazyThreadSafetyMode.NONE, so the view model is built on first access through
    * getViewModel without locking; reads here come from the main thread.
    */
   public final Object viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(2, this));
   public final NotificationParams activityHelper = new NotificationParams(this);
   public BlockUserAdapter blockUserAdapter;

   public final RepositoryViewModel getViewModel() {
      return (RepositoryViewModel)((LazyHolder) viewModelLazy).getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and attachToRoot false; setContentView below attaches it.
      View inflatedView = this.getLayoutInflater().inflate(R.layout.body_2_pages, null, false);
      RecyclerView blockList = (RecyclerView) AppPreferences.findViewOrNull(inflatedView, 2131297276);
      // Throws a NullPointerException naming the resource, so a layout without this view fails
      // immediately, before the binding is built.
      if (blockList == null) {
         String resourceName = inflatedView.getResources().getResourceName(2131297276);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      this.binding = new f0_2(12, (LinearLayout) inflatedView, blockList);
      this.blockUserAdapter = new BlockUserAdapter(this.activityHelper);
      this.setContentView((LinearLayout) this.binding.u);
      TopBarController topBar = new TopBarController(this, (LinearLayout) this.binding.u, 0);

      topBar.setTitle(this.getString(R.string.privacy_block_list));
      MemberListClickListener topBarBackButtonListener = new MemberListClickListener(6, this);
      // Replaces the top bar's back button listener with one bound to this activity.
      topBar.backButton.setOnClickListener(topBarBackButtonListener);
      RecyclerView listView = (RecyclerView) this.binding.v;
      listView.setAdapter(this.blockUserAdapter);
      listView.addOnScrollListener(new BlockListScrollListener(listView, this));
      MutableLiveData data = this.getViewModel().data;
      BlockListObserver resultObserver = new BlockListObserver(this);
      // With this activity as lifecycle owner, the observer gets updates only while the activity
      // is started and is removed when it is destroyed.
      data.observe(this, resultObserver);
   }

   @Override
   public final void onResume() {
      super.onResume();
      FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;

      // Logged on every resume, so coming back from another screen counts as a new view.
      AnalyticsHelper.logScreenView("ignore_list", null);
   }
}
