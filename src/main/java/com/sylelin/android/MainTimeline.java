/*
 * Runs the home timeline screen. It builds the drawer menu, the action bar with its filter spinner
 * and notification dropdown, a swipe-to-refresh list and an ad banner, then keeps the list in step
 * with the shared Timeline singleton. Sylelin.pullNew and Sylelin.loadMore requests are tracked by
 * task ids, so only the newest request of each kind can change the screen. Three broadcast
 * receivers add sylelins or trigger reloads. Slide-in tabs above the list show the unread count,
 * the read-all controls or a network-error bar. initUi must run before registerReceivers and
 * onResume, because their handlers use the views and adapters it creates.
 */
package com.sylelin.android;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sylelin.android.broadcast.SylelinBroadcast;
import com.sylelin.android.broadcast.SylelinBroadcastReceiver;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.data.notification.SylelinNotification;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.SylelinListener;
import com.sylelin.android.data.sylelin.SylelinResult;
import com.sylelin.android.data.sylelin.Plurks;
import com.sylelin.android.data.sylelin.Timeline;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserListener;
import com.sylelin.android.data.user.UserResult;
import com.sylelin.android.preferences.AppPreferences;
import com.sylelin.android.start.NewStart;
import com.sylelin.android.ui.animation.ActionBarAnimation;
import com.sylelin.android.ui.dialog.SylelinDialog;
import com.sylelin.android.ui.homemenu.HomeMenu;
import com.sylelin.android.ui.setting.AboutSetting;
import com.sylelin.android.ui.setting.AccountSetting;
import com.sylelin.android.ui.setting.GeneralSetting;
import com.sylelin.android.ui.setting.NewPersonalSetting;
import com.sylelin.android.ui.setting.NotificationSetting;
import com.sylelin.android.ui.timeline.NewEditSylelin;
import com.sylelin.android.ui.timeline.SylelinNotiList;
import com.sylelin.android.ui.timeline.SylelinNotiListListener;
import com.sylelin.android.ui.timeline.Search;
import com.sylelin.android.ui.timeline.TimelineCell;
import com.sylelin.android.ui.timeline.TimelineCellListener;
import com.sylelin.android.ui.timeline.TimelineFilterAdapter;
import com.sylelin.android.ui.timeline.TimelineFilterListener;
import com.sylelin.android.util.DeviceUtil;
import com.sylelin.android.util.Dimension;
import com.sylelin.android.util.SylelinTracker;
import com.sylelin.android.util.cache.SylelinContentService;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * onSylelinFinish only redraws the list, and onUnreadCountsGet picks the unread count for the
 * filter now shown and updates the tabs to match.
 */
public class MainTimeline extends Activity implements SylelinListener, TimelineFilterListener {
	/**
	 * All three receivers are registered in onCreate and unregistered in onDestroy, so they live
	 * exactly as long as the activity.
	 */
	private final NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver();
	private final TimelineReceiver timelineReceiver = new TimelineReceiver();
	NotificationReceiver notiReceiver = new NotificationReceiver();

    /**
     * Shown only when a load finishes in unread-only mode and the list is empty; hidden again
     * whenever a new load starts.
     */
    private View noUnreadNotice;
    /**
     * Holds the ad view; if an ad fails to load, its height is set to 0 and the add button is
     * moved to sit just above it.
     */
    private RelativeLayout adBanner;
    private AdView adView;
	private ObservableListView listView;
	private SwipeRefreshLayout refreshView;
    private FloatingActionButton btnAdd;
	/**
	 * These three tabs slide open or shut through ActionBarAnimation. The show and hide methods
	 * test each tab's current height to decide whether to animate, so a tab already in the target
	 * state is left alone.
	 */
	private View unread;
	private View readAll;
	private View networkState;
	/**
	 * Visible while a loadMore request is pending and hidden again by each of its callbacks.
	 */
	private GifImageView loading;

	private TimelineAdapter timelineAdapter;
	private TimelineFilterAdapter filterAdapter;

	private HomeMenu homeMenu;
	private SylelinNotiList notiList;

	/**
	 * plurks holds the list Timeline returns. refreshTimeline fetches it again before each redraw,
	 * so the adapter reads whatever list Timeline currently hands out.
	 */
	private Timeline timeline;
	private List<Sylelin> plurks;

	/**
	 * Set while the network-error bar is open or opening. showUnreadTab and showReadAllTab do
	 * nothing while it is true, so the bar and the unread tabs never open together.
	 */
	private boolean isNetworkStateShowing = false;
	/**
	 * True while the mark-all-as-read request is pending. pullNew and loadMore skip their requests
	 * until one of that request's callbacks clears it.
	 */
	private boolean isMarking = false;
	/**
	 * Id of the pending request of each kind, or 0 when none is pending. Starting a new request
	 * cancels the old one, and callbacks whose taskId doesn't match are ignored, so a late reply
	 * from a replaced request can't change the screen.
	 */
	private int pullNewTaskId = 0;
	private int loadMoreTaskId = 0;

	/**
	 * Taken from the last successful loadMore: true when that page held no sylelins. It stops the
	 * scroll listener from asking for more, and the next non-empty page sets it back to false.
	 */
	private boolean noMorePlurks = false;

	/**
	 * Handles app broadcasts. Action 1 hides the network-error bar, action 2 shows it, and actions
	 * 3, 4 and 5 reload the list from Timeline. Any other action is ignored.
	 */
	private class NetworkStateReceiver extends SylelinBroadcastReceiver {
		@Override
		public void onReceived(Context context, SylelinBroadcast broadcast) {
			MainTimeline mainTimeline = MainTimeline.this;

			switch (broadcast.action) {
			case 1:
				mainTimeline.hideNetworkState();
				break;
			case 2:
				mainTimeline.showNetworkState();
				break;
			case 3:
				mainTimeline.refreshTimeline();
				break;
			case 4:
				mainTimeline.refreshTimeline();
				break;
            case 5:
                mainTimeline.refreshTimeline();
                break;
			}
		}
	};

	/**
	 * Handles sylelin broadcasts. Action 0 carries a new sylelin and its plurker as JSON strings.
	 * Action 1 carries an id that must already be in the Plurks cache. The other listed actions
	 * only reload the list.
	 */
	private class TimelineReceiver extends SylelinBroadcastReceiver {
		@Override
		public void onReceived(Context context, SylelinBroadcast broadcast) {
			MainTimeline mainTimeline = MainTimeline.this;

			Intent intent = broadcast.intent;

			switch(broadcast.action){
			case 0:
				try {
					// A malformed JSON string jumps to the catch below and ends the case, so
					// nothing is stored or redrawn.
					JSONObject jsonNewSylelin = new JSONObject(intent.getStringExtra("sylelin"));
					Sylelin newSylelin = Sylelin.getSylelin(mainTimeline, jsonNewSylelin);
					// A sylelin from the signed-in user arrives already read (0). Anyone else's
					// arrives unread (1).
					if(newSylelin.ownerId.equalsIgnoreCase(User.getInstance(context).getUser().id))
						newSylelin.isUnread = 0;
					else
						newSylelin.isUnread = 1;
					
					// The plurker is parsed before any cache write, so a bad plurker string also
					// skips every update below.
					JSONObject jsonPlurker = new JSONObject(intent.getStringExtra("plurker"));
					Plurker plurker = Plurker.parsePlurker(jsonPlurker);

		            // The branches are tested in order and the first match wins. An own sylelin goes
		            // to 1 even if it is also favorited or limited. Favorited or replurked goes to
		            // 4, a non-empty limitedTo goes to 3, and everything else goes to 0. Each
		            // branch also stores the sylelin in the Plurks cache.
		            if(newSylelin.ownerId.equalsIgnoreCase(User.getInstance(context).getUser().id))
		            {
		            	Plurks.getInstance().put(newSylelin);
		        		mainTimeline.timeline.add(newSylelin, 1, mainTimeline.timeline.isUnreadOnly());
		            }
		            else if(newSylelin.favorite || newSylelin.replurked){
		            	Plurks.getInstance().put(newSylelin);
		        		mainTimeline.timeline.add(newSylelin, 4, mainTimeline.timeline.isUnreadOnly());
		            }
		            else if(!newSylelin.limitedTo.isEmpty()){
		            	Plurks.getInstance().put(newSylelin);
		        		mainTimeline.timeline.add(newSylelin, 3, mainTimeline.timeline.isUnreadOnly());
		            }
		            else{
		            	Plurks.getInstance().put(newSylelin);
		        		mainTimeline.timeline.add(newSylelin, 0, mainTimeline.timeline.isUnreadOnly());
		            }
		            // The owner is cached so that getView can find the plurker by ownerId when it
		            // draws the row.
		            Plurkers.getInstance().put(plurker);

		            // Adding to Timeline alone doesn't redraw anything; the adapter only sees the
		            // change after this call.
		            mainTimeline.refreshTimeline();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Re-adds an already cached sylelin under type 0. An id that is not in the cache is
			// ignored, and the list is not redrawn.
			case 1:
				String sylelinId = intent.getStringExtra("sylelin_id");
				Sylelin sylelin = Plurks.getInstance().get(sylelinId);
				if(sylelin != null){
					mainTimeline.timeline.add(sylelin, 0, mainTimeline.timeline.isUnreadOnly());
					mainTimeline.refreshTimeline();
				}
			    break;
			case 2:
			    mainTimeline.refreshTimeline();
			    break;
			case 4:
			case 5:
				mainTimeline.refreshTimeline();
				break;
            case 6:
                mainTimeline.refreshTimeline();
                break;
			case 8:
			case 9:
				mainTimeline.refreshTimeline();
				break;
			case 10:
				mainTimeline.refreshTimeline();
				break;
			case 11:
				mainTimeline.refreshTimeline();
				break;
			case 12:
				mainTimeline.refreshTimeline();
				break;
			}
		}
	};

	/**
	 * Only action 0 is handled: it tells the notification dropdown to reload its entries.
	 */
	private class NotificationReceiver extends SylelinBroadcastReceiver {
		@Override
		public void onReceived(Context context, SylelinBroadcast broadcast) {
			switch(broadcast.action){
			case 0:
				if(notiList != null)
					notiList.updateList();
				break;
			}
		}
	};

	/**
	 * Binds each receiver to one broadcast type. onCreate calls this after initUi, because every
	 * handler touches views or adapters that initUi creates.
	 */
	private void registerReceivers() {
		notiReceiver.register(this, "SYLELIN_BROADCAST_TYPE_NOTIFICATION");
		timelineReceiver.register(this, "SYLELIN_BROADCAST_TYPE_SYLELIN");
		networkStateReceiver.register(this, "SYLELIN_BROADCAST_TYPE_APP");
	}

	/**
	 * The order matters here. Timeline and the views are set up before the receivers are
	 * registered, and the user, qualifier, friend and emoticon requests start only after that.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The system action bar is hidden; the layout supplies its own bar, which initActionBar
		// wires up.
		getActionBar().hide();
		setContentView(R.layout.main_timeline);

		User.getInstance(this).initGcm();
		timeline = Timeline.getInstance();
		plurks = timeline.getTimeline();
		initUi();
		registerReceivers();

		// On success, the stored user is replaced and the server's version block is checked. On
		// failure, an error message containing "invalid access token" logs the user out and opens
		// the start screen. Other errors, a null message and cancels are ignored.
		User.getInstance(this).updateUser(new UserListener() {
			@Override
			public void onUserFinish(UserResult result) {
				User.getInstance(MainTimeline.this).setUser(result.user);
				checkVersion(result.versionMessage);
			}

			@Override
			public void onUserFail(UserResult result) {
			    String errorMessage = result.errorMessage;
			    if (errorMessage != null) {
			        if (errorMessage.contains("invalid access token")) {
			            SylelinApplication.logout(MainTimeline.this);
			            NewStart.openStart(MainTimeline.this);
			        }
			    }
			}

			@Override
			public void onUserCancel(UserResult result) {}
		});

		// Qualifiers are fetched only when none are stored for the current locale string, such as
		// "en_US". The listener is null, so no result is handled here.
		String qualifiers = AppPreferences.getLocaleQualifiers(this, Locale.getDefault().toString());
		if (qualifiers.isEmpty())
		    Sylelin.getQualifiers(this, null);

		Friend.updateFriends(this, null);
		User.getInstance(this).updateEmoticons(null);
	}

	/**
	 * Compares the server's build number with the installed one. A missing build field reads as 0,
	 * which does not prompt against any installed build of 0 or more. Example: server build 120
	 * against installed 118 prompts. With force_upgrade true, the dialog offers exit or upgrade,
	 * and both finish the activity. Without it, each newer build is shown only once.
	 */
	private void checkVersion(JSONObject jVersion) {
		if (jVersion != null) {
			int latestVersion = jVersion.optInt("build", 0);
			if (latestVersion > DeviceUtil.getAppVersion(this)) {
				boolean forceUpgrade = jVersion.optBoolean("force_upgrade", false);
				if (forceUpgrade) {
					String positiveMsg = getString(R.string.exit);
					String negativeMsg = getString(R.string.upgrade);

					OnClickListener positiveListener = new OnClickListener() {
						@Override
						public void onClick(View v) {
							MainTimeline.this.finish();
						}
					};

					OnClickListener negativeListener = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // If no app handles the market scheme, the same store listing is
                                // opened as a web page instead; the activity finishes in either
                                // case.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sylelin.android")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.sylelin.android")));
                            }
                            MainTimeline.this.finish();
                        }
                    };

					showNewUpateDialog(jVersion, forceUpgrade, positiveMsg, negativeMsg, positiveListener, negativeListener);
				} else {
					// Skips a build whose dialog has already been shown, so an optional upgrade
					// prompts only once per build.
					if (AppPreferences.getDontShowLog(this, latestVersion)) return;

					String positiveMsg = getString(R.string.confirm);
					String negativeMsg = getString(R.string.upgrade);

					OnClickListener negativeListener = new OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sylelin.android")));
							} catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.sylelin.android")));
							}
							MainTimeline.this.finish();
						}
					};

					showNewUpateDialog(jVersion, forceUpgrade, positiveMsg, negativeMsg, null, negativeListener);
					// The flag is set only on the optional path, so a forced upgrade prompts every
					// time this runs. When the server build is not newer, the flag for that build
					// number is cleared instead.
					AppPreferences.setDontShowLog(this, latestVersion, true);
				}
			} else
			    AppPreferences.setDontShowLog(this, latestVersion, false);
		}
	}

	/**
	 * The message is the "new version" string, a space and the server's version text, which is
	 * empty if the field is missing. A forced upgrade adds a second line. In the optional case the
	 * confirm button gets a null listener.
	 */
	private void showNewUpateDialog(JSONObject jVersion, boolean forceUpgreade, String positiveMsg, String negativeMsg, OnClickListener positiveListener, OnClickListener negativeListener) {
		String version = jVersion.optString("version", "");
		String message = getString(R.string.new_version_is_available) + " " + version;
		if (forceUpgreade)
			message += "\n" + getString(R.string.force_upgrade);
		SylelinDialog.showDialog(this, "", message, positiveMsg, positiveListener, negativeMsg, negativeListener);
	}

	/**
	 * Receivers are unregistered and the ad view is destroyed before the superclass call.
	 */
	@Override
	public void onDestroy() {
		timelineReceiver.unregister(this);
		networkStateReceiver.unregister(this);
		notiReceiver.unregister(this);
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Refreshes the drawer and starts a first page load only when the list is empty, such as on
	 * first launch. The content service and the ad are resumed here and stopped in onPause, so
	 * they run only while the screen is in front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		homeMenu.update();
		if (plurks.isEmpty())
			loadMore();
		SylelinContentService.getInstance(this).start();
		adView.resume();
	}

	private void initUi() {
	    initHomeMenu();
		initActionBar();
		initRefreshList();
		initBanner();
	}

	/**
	 * Creates the banner ad in code and puts it in the banner container. If loading fails, the
	 * container is collapsed to height 0, and the add button is moved to the right edge above it
	 * with 16dp right and bottom margins.
	 */
	private void initBanner() {
	    adBanner = (RelativeLayout) findViewById(R.id.banner);
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

	    adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {}

            @Override
            public void onAdFailedToLoad(int errorCode) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adBanner.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutParams2.addRule(RelativeLayout.ABOVE, R.id.banner);

                int margin = Dimension.dp2Px(MainTimeline.this, 16);
                layoutParams2.rightMargin = margin;
                layoutParams2.bottomMargin = margin;
                btnAdd.setLayoutParams(layoutParams2);
            }

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdOpened() {}
        });

	    adBanner.addView(adView);
	    adView.loadAd(new AdRequest.Builder().build());
	}

	private void initRefreshList() {
	    noUnreadNotice = findViewById(R.id.main_timeline_no_more_unread);

	    refreshView = (SwipeRefreshLayout) findViewById(R.id.main_timeline_swipe_container);
        refreshView.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pulling down asks for newer sylelins. The spinner is stopped by pullNew's callbacks, or
        // at once if a mark-all request is pending.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullNew();
            }
        });

		listView = (ObservableListView) findViewById(R.id.main_timeline_list);
		// When the finger lifts, a scroll up hides the tab now in use. A scroll down shows the
		// read-all tab in unread-only mode, or otherwise the unread tab if the current filter has
		// any unread sylelins.
		listView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {}

            @Override
            public void onDownMotionEvent() {}

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                if (scrollState == ScrollState.UP) {
                    if (timeline.isUnreadOnly())
                        hideReadAllTab();
                    else
                        hideUnreadTab();
                } else if (scrollState == ScrollState.DOWN) {
                    int unreadCount = filterAdapter.getUnreadCount(timeline.getTimelineType());
                    if (timeline.isUnreadOnly())
                        showReadAllTab();
                    else if (unreadCount != 0)
                        showUnreadTab(unreadCount);
                }
            }
        });

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Loads the next page once the last row is visible. Example: first visible row 5,
				// with 15 rows visible out of 20, gives 5 + 15 = 20, so loadMore runs. An empty
				// list (total 0) never triggers here; onResume and filter changes handle that
				// case. Repeated calls are harmless, because each one cancels and replaces the
				// pending load.
				if (!noMorePlurks) {
					if (totalItemCount != 0) {
						if (firstVisibleItem + visibleItemCount == totalItemCount) {
							loadMore();
						}
					}
				}
			}
		});

		// One object serves as both the list's adapter and its row-click handler.
		timelineAdapter = new TimelineAdapter();
		listView.setOnItemClickListener(timelineAdapter);
		listView.setAdapter(timelineAdapter);

		btnAdd = (FloatingActionButton) findViewById(R.id.main_timeline_add);
		btnAdd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                // Opens the editor with option 0 and none of the optional extras.
                openEditSylelinPage(0, null, null, null);
			}
		});

		loading = (GifImageView) findViewById(R.id.loading);
	}

	/**
	 * Drawer rows are matched by position: 0 personal, 1 account, 2 notification settings, 3
	 * general settings and 4 about. Any other position does nothing.
	 */
	private void initHomeMenu() {
		DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);
		LinearLayout view = (LinearLayout) findViewById(R.id.drawer_view);

		homeMenu = HomeMenu.setNewHomeMenu(this, mDrawerLayout, view, new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                switch (position) {
                case 0:
                    openPersonalPage();
                    break;
                case 1:
                    openAccountPage();
                    break;
                case 2:
                    openNotificationSettingPage();
                    break;
                case 3:
                    openSettingPage();
                    break;
                case 4:
                    openAboutPage();
                    break;
                default:
                    break;
                }
            }
        });
	}

	private void initActionBar() {
	    View actionBar = findViewById(R.id.main_timeline_actionbar);

	    ImageButton homepageButton = (ImageButton) actionBar.findViewById(R.id.action_bar_main_home);
		ImageButton searchButton = (ImageButton) actionBar.findViewById(R.id.action_bar_main_search);
		ImageButton notificationButton = (ImageButton) actionBar.findViewById(R.id.action_bar_main_notification);
		ImageView arrow = (ImageView) actionBar.findViewById(R.id.arrow);

		// Notification types 0 to 2 open the plurker's timeline, and types 3 to 7 open the
		// sylelin's responses. Any other type only closes the dropdown. On dismiss, the bell icon
		// goes back to normal and the arrow is hidden.
		notiList = SylelinNotiList.getNotiList(this, new SylelinNotiListListener() {
            @Override
            public void onNotiClick(SylelinNotification noti) {
                String plurkerId = noti.plurkerId;
                String sylelinId = noti.sylelinId;

                switch (noti.notiType) {
                case 0:
                case 1:
                case 2:
                    openPlurkerPage(plurkerId);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    openResponsePage(sylelinId);
                    break;
                }
                notiList.dismiss();
            }

            @Override
            public void onShow() {}

            @Override
            public void onDismiss() {
                notificationButton.setImageResource(R.drawable.actionbar_noti_normal);
                arrow.setVisibility(View.INVISIBLE);
            }
        });

		OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.action_bar_main_home:
				    if (homeMenu.isShowing())
				        homeMenu.closeMenu();
				    else
				        homeMenu.openMenu();
					break;
				case R.id.action_bar_main_search:
					openSearchPage();
					break;
				case R.id.action_bar_main_notification:
					// Opening the dropdown first cancels every status-bar notification this app
					// has posted, then switches the icon and anchors the list under the arrow.
					NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					nMgr.cancelAll();
					notificationButton.setImageResource(R.drawable.actionbar_noti_opened);
					arrow.setVisibility(View.VISIBLE);
					notiList.showAsDropDown(arrow);
					break;
				}
			}
		};

	    homepageButton.setOnClickListener(onClickListener);
		searchButton.setOnClickListener(onClickListener);
		notificationButton.setOnClickListener(onClickListener);

		String[] timelineFilter = getResources().getStringArray(R.array.timeline_filter);
		filterAdapter = new TimelineFilterAdapter(this, R.id.main_timeline_spinner_title, timelineFilter);

		Spinner title = (Spinner) actionBar.findViewById(R.id.action_bar_main_title);
		title.setAdapter(filterAdapter);
		// Choosing a filter switches Timeline's type, asks for fresh unread counts, redraws, stops
		// any refresh spinner and loads a page for the new filter.
		title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				timeline.switchTimelineType(position);
				filterAdapter.getUnreadCounts(MainTimeline.this);
				refreshTimeline();
				refreshView.setRefreshing(false);
				loadMore();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		unread = findViewById(R.id.main_timeline_unread);
		readAll = findViewById(R.id.main_timeline_read_all);
		networkState = findViewById(R.id.main_timeline_network_state);
		// Tapping the error bar closes it, and the unread tabs return as hideNetworkState decides.
		networkState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNetworkState();
            }
        });
	}

	/**
	 * OPTION is always set; the other extras are added only when they are not null.
	 * privateMessageToSylelinId goes under the PRIVATE_MESSAGE_TO_PLURKER key.
	 */
	private void openEditSylelinPage(int option, String privateMessageToSylelinId, String sharedImage, String sharedText) {
		Intent intent = new Intent();
		intent.putExtra("OPTION", option);
		if(privateMessageToSylelinId != null)
			intent.putExtra("PRIVATE_MESSAGE_TO_PLURKER", privateMessageToSylelinId);
		if(sharedImage != null)
			intent.putExtra("SHARED_IMAGE", sharedImage);
		if(sharedText != null)
		    intent.putExtra("SHARED_TEXT", sharedText);
		intent.setClass(this, NewEditSylelin.class);
		startActivity(intent);
	}

	/**
	 * Search, response and plurker pages open with a slide-from-right transition, while the
	 * settings pages use the default transition.
	 */
	private void openSearchPage() {
		Intent intent = new Intent();
		intent.setClass(this, Search.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	private void openResponsePage(String sylelinId) {
		Intent intent = new Intent();
		intent.putExtra("SYLELIN_ID", sylelinId);
		intent.setClass(this, Response.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	private void openPlurkerPage(String plurkerId) {
		Intent intent = new Intent();
		intent.putExtra("PLURKER_ID", plurkerId);
		intent.setClass(this, PlurkerTimeline.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	private void openPersonalPage() {
		Intent intent = new Intent();
		intent.setClass(this, NewPersonalSetting.class);
		startActivity(intent);
	}

	private void openAccountPage() {
		Intent intent = new Intent();
		intent.setClass(this, AccountSetting.class);
		startActivity(intent);
	}

	private void openSettingPage() {
		Intent intent = new Intent();
		intent.setClass(this, GeneralSetting.class);
		startActivity(intent);
	}

	private void openAboutPage() {
		Intent intent = new Intent();
		intent.setClass(this, AboutSetting.class);
		startActivity(intent);
	}

	private void openNotificationSettingPage() {
		Intent intent = new Intent();
		intent.setClass(this, NotificationSetting.class);
		startActivity(intent);
	}

	/**
	 * Acts only when the bar is fully closed (height 0 or less). It closes both unread tabs and
	 * sets the flag that keeps them closed, then animates the bar open to the tab height over 300
	 * ms.
	 */
	private void showNetworkState() {
		if (networkState.getHeight() <= 0) {
		    hideUnreadTab();
		    hideReadAllTab();
			isNetworkStateShowing = true;
			int height = (int) getResources().getDimension(R.dimen.main_timeline_tab_height);
			ActionBarAnimation anim = new ActionBarAnimation(networkState, height, true);
			anim.setDuration(300);
			networkState.startAnimation(anim);
		}
	}

	/**
	 * Acts only when the bar is fully open, so a bar that is still opening is left as it is. The
	 * flag is cleared before showTabs runs; otherwise showUnreadTab and showReadAllTab would
	 * refuse to open.
	 */
	private void hideNetworkState() {
		final int height = (int) getResources().getDimension(R.dimen.main_timeline_tab_height);
		if (networkState.getHeight() >= height) {
			isNetworkStateShowing = false;
			ActionBarAnimation anim = new ActionBarAnimation(networkState, height, false);
			anim.setDuration(300);
			networkState.startAnimation(anim);
			showTabs(filterAdapter.getUnreadCount(timeline.getTimelineType()));
			}
	}

	/**
	 * Closes the tab only when it is fully open. A closed or half-animated tab is left alone.
	 */
	private void hideReadAllTab() {
    	int height = (int) getResources().getDimension(R.dimen.main_timeline_tab_height);
    	if (readAll.getHeight() >= height) {
    		ActionBarAnimation anim = new ActionBarAnimation(readAll, height, false);
    		anim.setDuration(300);
    		readAll.startAnimation(anim);
    	}
	}

	/**
	 * Uses the same height test as hideReadAllTab, applied to the unread-count tab.
	 */
	private void hideUnreadTab() {
    	int height = (int) getResources().getDimension(R.dimen.main_timeline_tab_height);
    	if (unread.getHeight() >= height) {
    		ActionBarAnimation anim = new ActionBarAnimation(unread, height, false);
    		anim.setDuration(300);
    		unread.startAnimation(anim);
    	}
	}

	/**
	 * Opens only when the error bar flag is clear and the tab is fully closed. The title is the
	 * unread format string filled with the count; for example, 7 puts 7 into the string. Tapping
	 * the title turns on unread-only mode, swaps the tabs, redraws and loads unread sylelins. The
	 * click listener is set again each time the tab opens.
	 */
	private void showUnreadTab(int unreadCount) {
    	if (!isNetworkStateShowing && unread.getHeight() <= 0) {
    		TextView switchUnread = (TextView)findViewById(R.id.main_timeline_unread_title);
    		String title = String.format(getResources().getString(R.string.unread), unreadCount);
    		switchUnread.setText(title);

        	int height = (int) getResources().getDimension(R.dimen.main_timeline_tab_height);
        	ActionBarAnimation anim = new ActionBarAnimation(unread, height, true);
        	anim.setDuration(300);
        	unread.startAnimation(anim);

        	switchUnread.setOnClickListener(new OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				timeline.switchUnreadOnly(true);
    				showTabs(filterAdapter.getUnreadCount(timeline.getTimelineType()));
    				refreshTimeline();
    				refreshView.setRefreshing(false);
    				loadMore();
    			}
        	});
        }
	}

	/**
	 * Opens only under the same conditions as the unread tab. "Read all" leaves unread-only mode
	 * and reloads the full list. "Mark all" asks for confirmation first.
	 */
	private void showReadAllTab() {
    	if (!isNetworkStateShowing && readAll.getHeight() <= 0) {
        	int height = (int) getResources().getDimension(R.dimen.main_timeline_tab_height);
        	ActionBarAnimation anim = new ActionBarAnimation(readAll, height, true);
        	anim.setDuration(300);
        	readAll.startAnimation(anim);

        	TextView switchAll = (TextView) findViewById(R.id.main_timeline_read_all_read_all);
        	TextView markAll = (TextView) findViewById(R.id.main_timeline_read_all_mark_all);

        	OnClickListener clickListener = new OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Resources res = getResources();
    				switch(v.getId()){
    				case R.id.main_timeline_read_all_read_all:
    					timeline.switchUnreadOnly(false);
        				showTabs(filterAdapter.getUnreadCount(timeline.getTimelineType()));
    					refreshTimeline();
    					refreshView.setRefreshing(false);
    					loadMore();
    					break;
    				case R.id.main_timeline_read_all_mark_all:
    					SylelinDialog.showDialog(MainTimeline.this, res.getString(R.string.mark_all_as_read), res.getString(R.string.sure_mark_all_as_read), res.getString(R.string.sure), new OnClickListener() {
							@Override
							public void onClick(View v) {
								// While the server call is pending, isMarking stays true, so the
								// loadMore below does nothing. Each callback clears the flag and
								// loads a page only if the list is empty.
								isMarking = true;
								// The local count is cleared at once, before the server answers,
								// and it stays cleared even if the request fails.
								filterAdapter.clearUnreadCount(timeline.getTimelineType());
								Sylelin.readAllUnreadPlurks(MainTimeline.this, new SylelinListener() {
									@Override
									public void onSylelinFinish(SylelinResult result) {
										isMarking = false;
										if (plurks.isEmpty())
											loadMore();
									}

									@Override
									public void onSylelinFail(SylelinResult result) {
										isMarking = false;
										if (plurks.isEmpty())
											loadMore();
									}

									@Override
									public void onSylelinCancel(SylelinResult result) {
										isMarking = false;
										if (plurks.isEmpty())
											loadMore();
									}
								});
								timeline.switchUnreadOnly(false);
	    						// With unread-only mode now off, showTabs(0) hides both tabs.
	    						showTabs(0);
								refreshTimeline();
								refreshView.setRefreshing(false);
								loadMore();
							}
						}, res.getString(R.string.cancel), null);
    					break;
    				}
    			}
    		};

        	switchAll.setOnClickListener(clickListener);
    		markAll.setOnClickListener(clickListener);
    	}
	}

	/**
	 * The array is indexed by timeline type, so it needs an entry for every filter. The shown
	 * filter's count decides which tab opens.
	 */
	@Override
	public void onUnreadCountsGet(int[] unreadCounts) {
		int count = unreadCounts[timeline.getTimelineType()];

		showTabs(count);
	}

	/**
	 * In unread-only mode, the unread snapshot is set with null and the read-all tab replaces the
	 * unread tab. Otherwise a count of 0 hides both tabs, and any other count swaps the read-all
	 * tab for the unread tab.
	 */
	private void showTabs(int unreadCount) {
        if (timeline.isUnreadOnly()) {
        	Sylelin.setUnreadSnapshot(this, null);
        	hideUnreadTab();
			showReadAllTab();
		} else if (unreadCount == 0) {
			hideUnreadTab();
			hideReadAllTab();
		} else {
			hideReadAllTab();
			showUnreadTab(unreadCount);
		}
	}

	/**
	 * While marking, the swipe spinner is only stopped. Otherwise any pending pull is cancelled
	 * and replaced. Success redraws and hides the error bar, failure shows the error bar, and
	 * every outcome clears the id and stops the spinner.
	 */
	private void pullNew() {
		if (isMarking)
			refreshView.setRefreshing(false);
		else {
			if (pullNewTaskId != 0)
				Sylelin.cancel(pullNewTaskId);
			pullNewTaskId = Sylelin.pullNew(this, new SylelinListener() {
				@Override
				public void onSylelinFinish(SylelinResult result) {
					if (result.taskId == pullNewTaskId) {
						refreshTimeline();
						pullNewTaskId = 0;
						refreshView.setRefreshing(false);
						hideNetworkState();
					}
				}
				@Override
				public void onSylelinFail(SylelinResult result) {
					if (result.taskId == pullNewTaskId) {
						pullNewTaskId = 0;
						refreshView.setRefreshing(false);
						showNetworkState();
					}
				}

				@Override
				public void onSylelinCancel(SylelinResult result) {
					if (result.taskId == pullNewTaskId) {
						pullNewTaskId = 0;
						refreshView.setRefreshing(false);
					}
				}
			});
		}
	}

	/**
	 * INVISIBLE keeps the spinner's space in the layout, so the views around it don't shift when
	 * it toggles.
	 */
	private void loading(boolean startLoading) {
		if(startLoading)
			loading.setVisibility(View.VISIBLE);
		else
			loading.setVisibility(View.INVISIBLE);
	}

	/**
	 * Does nothing while a mark-all request is pending. Otherwise it hides the no-unread notice,
	 * shows the spinner and replaces any pending load.
	 */
	private void loadMore() {
		if (!isMarking) {
		    noUnreadNotice.setVisibility(View.INVISIBLE);
			loading(true);

			if (loadMoreTaskId != 0)
				Sylelin.cancel(loadMoreTaskId);

			// The oldest loaded sylelin is the paging anchor. With an empty list, null is passed.
			Sylelin lastSylelin = null;
			if (plurks.size() > 0)
				lastSylelin = plurks.get(plurks.size() - 1);

			loadMoreTaskId = Sylelin.loadMore(MainTimeline.this, lastSylelin, new SylelinListener() {
				@Override
				public void onSylelinFinish(SylelinResult result) {
					if (result.taskId == loadMoreTaskId) {
						// An empty page sets noMorePlurks, which stops scroll-triggered loads
						// until a later non-empty page clears it.
						noMorePlurks = result.listPlurks.size() == 0;
						refreshTimeline();

						// The notice appears only in unread-only mode when the list is still empty
						// after the load.
						if (timeline.isUnreadOnly() && plurks.isEmpty())
						    noUnreadNotice.setVisibility(View.VISIBLE);
						else
						    noUnreadNotice.setVisibility(View.INVISIBLE);

						loadMoreTaskId = 0;
						loading(false);
						hideNetworkState();
					}
				}
				@Override
				public void onSylelinFail(SylelinResult result) {
					if (result.taskId == loadMoreTaskId) {
						loadMoreTaskId = 0;
						loading(false);
						showNetworkState();
					}
				}

				@Override
				public void onSylelinCancel(SylelinResult result) {
					if (result.taskId == loadMoreTaskId) {
						loadMoreTaskId = 0;
						loading(false);
					}
				}
			});
		}
	}

	/**
	 * Rows are read from plurks by position. getItem returns null, so click handling reads the
	 * TimelineCell kept in each row's tag instead. The user is read once, when initRefreshList
	 * creates this adapter.
	 */
	private class TimelineAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
	    private LayoutInflater inflater = LayoutInflater.from(MainTimeline.this);
	    private Plurker user = User.getInstance(MainTimeline.this).getUser();
	    /**
	     * Only avatar taps do anything here. Another user's avatar opens that user's timeline, and
	     * the signed-in user's own avatar is ignored. The other cell actions are left empty.
	     */
	    TimelineCellListener timelineCellListener = new TimelineCellListener() {
            @Override
            public void onReplyClick(View view, Sylelin sylelin) {}

            @Override
            public void onMuteClick(View view, Sylelin sylelin) {}

            @Override
            public void onLikeClick(View view, Sylelin sylelin) {}

            @Override
            public void onReplurkClick(View view, Sylelin sylelin) {}

            @Override
            public void onAvatarClick(View view, Plurker plurker) {
                if (!plurker.id.equalsIgnoreCase(user.id)) {
                    Intent intent = new Intent();
                    intent.putExtra("PLURKER_ID", plurker.id);
                    intent.setClass(MainTimeline.this, PlurkerTimeline.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }

            @Override
            public void onDeleteClick(View view, Sylelin sylelin) {}

            @Override
            public void onReportClick(View view, Sylelin sylelin) {}

            @Override
            public void onEditClick(View view, Sylelin sylelin) {}

	    };

        @Override
        public int getCount() {
            return plurks.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	Sylelin sylelin = plurks.get(position);
            // The owner comes from the Plurkers cache by ownerId; TimelineReceiver caches each
            // broadcast sylelin's plurker for this lookup.
            Plurker plurker = Plurkers.getInstance().get(sylelin.ownerId);

            TimelineCell timelineCell;

            // A recycled row reuses the TimelineCell in its tag. This cast depends on
            // getTimelineCell having stored the cell in the new view's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sylelin_cell, parent, false);
                timelineCell = TimelineCell.getTimelineCell(MainTimeline.this, convertView);
            } else {
                timelineCell = (TimelineCell) convertView.getTag();
            }

            timelineCell.setAll(user.id, sylelin, plurker, timelineCellListener);

            return convertView;
        }

        /**
         * Marks the tapped sylelin as read in memory, redraws that row and opens its responses
         * page.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TimelineCell timelineCell = (TimelineCell) view.getTag();
            Sylelin sylelin = timelineCell.sylelin;
            // state 2 stays unread even after opening
            if (sylelin.isUnread != 2)
            	sylelin.isUnread = 0;
            view.postInvalidate();
            openResponsePage(sylelin.sylelinId);
        }
	}

	/**
	 * Back closes the notification dropdown first, then the drawer, and finishes the activity only
	 * when neither is open. Any other key goes to the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = false;

		if (keyCode == KeyEvent.KEYCODE_BACK){
		    if (notiList.isShowing())
		        notiList.dismiss();
		    else if (homeMenu.isShowing())
		        homeMenu.closeMenu();
			else
				finish();
			handled = true;
		} else
			handled = super.onKeyUp(keyCode, event);

		return handled;
	}

	/**
	 * Results sent to this activity as a listener only redraw the list; failures and cancels are
	 * ignored.
	 */
	@Override
	public void onSylelinFinish(SylelinResult result) {
		refreshTimeline();
	}
	@Override
	public void onSylelinFail(SylelinResult result) {}

	@Override
	public void onSylelinCancel(SylelinResult result) {}

	/**
	 * Fetches the list from Timeline again before notifying, so the adapter counts and draws the
	 * list that is current after any filter or mode switch.
	 */
	private void refreshTimeline() {
		plurks = timeline.getTimeline();
		timelineAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onStart() {
	    super.onStart();
	    // Logs this screen with the tracker each time it becomes visible.
	    SylelinTracker.getInstance(this).logScreenName("MainTimeline");
	}

	@Override
	protected void onStop() {
	    super.onStop();
	}

	/**
	 * Pauses the ad and stops the content service before the superclass call, undoing what
	 * onResume started.
	 */
	@Override
	protected void onPause() {
	    adView.pause();
	    SylelinContentService.getInstance(this).stop();
	    super.onPause();
	}
}
