/*
 * Shows one sylelin with its responses in a scrolling list, and lets the user reply with text, a
 * qualifier, emoticons, friend mentions and pictures. onCreate takes the id from the intent, reads
 * the sylelin and its owner from the shared caches, and starts loading responses. It then builds
 * the toolbar, the list with its adapter and header, and the reply bar, in that order. Responses
 * are kept in a comparator-ordered set, which is copied into a list whenever the adapter is
 * refreshed from event-bus updates. Each network request id stays nonzero while it may be pending,
 * which blocks duplicate loads and lets onDestroy cancel it.
 */
package com.sylelin.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.broadcast.SylelinEvent;
import com.sylelin.android.broadcast.ResponseEvent;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.Plurks;
import com.sylelin.android.data.sylelin.ResponseComparator;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.store.NotificationTimeStore;
import com.sylelin.android.ui.dialog.AlertDialogs;
import com.sylelin.android.ui.dialog.QualifierPopup;
import com.sylelin.android.ui.dialog.QualifierSelectListener;
import com.sylelin.android.ui.emoticon.EmoticonPanel;
import com.sylelin.android.ui.emoticon.EmoticonSelectListener;
import com.sylelin.android.ui.friend.FriendPanel;
import com.sylelin.android.ui.friend.FriendSelectListener;
import com.sylelin.android.ui.media.picker.photo.selector.panel.PicturePanel;
import com.sylelin.android.ui.media.picker.photo.selector.panel.PictureSelectListener;
import com.sylelin.android.ui.timeline.LoadMoreHolder;
import com.sylelin.android.ui.timeline.TimelineHeader;
import com.sylelin.android.ui.timeline.TimelineHeaderListener;
import com.sylelin.android.util.Analytics;
import com.sylelin.android.util.AvatarLoader;
import com.sylelin.android.util.BitmapDecoder;
import com.sylelin.android.util.ColorPalette;
import com.sylelin.android.util.DisplayUtil;
import com.sylelin.android.util.GradientBackground;
import com.sylelin.android.util.KeyboardUtil;
import com.sylelin.android.util.SylelinIconFontTool;
import com.sylelin.android.util.gif.GifLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen for one sylelin and its responses, with a reply bar that takes text, a qualifier,
 * emoticons, friend mentions and pictures. The selector panels report back through the listener
 * interfaces.
 */
public class Response extends androidx.appcompat.app.AppCompatActivity implements PictureSelectListener, QualifierSelectListener,
        EmoticonSelectListener, FriendSelectListener {

	/**
	 * Holds the same key that onCreate reads as a literal. The field is not final, so assignments
	 * elsewhere would make the two differ.
	 */
	public static String IS_FROM_TIMELINE = "isFromTimeline";

	private ImageView avatarView;
	@Bind(R.id.loading)
	GifImageView loading;
	private TextView nameView;
	@Bind(R.id.plurker_name_layout)
	ViewGroup plurkerTitleLayout;
	private ImageView backButton;
	private TextView toolbarQualifierView;
	private View titleLayout;
	@Bind(R.id.response_reply_text)
	EditText editText;

	@Bind(R.id.title_background)
	View titleBackground;
	@Bind(R.id.response_list)
	ObservableRecyclerView timeline;
	@Bind(R.id.response_reply_area)
	View replyArea;
	/**
	 * Loads the owner's avatar into the toolbar image. It is created in initToolbar, so bindHeader
	 * must run after initViews.
	 */
	private AvatarLoader avatarLoader;
	private TextView cameraButton;
	private TextView emoticonButton;
	Handler handler;
	TextView qualifierView;
	QualifierPopup qualifierPopup;
	Sylelin sylelin;
	String sylelinId;
	Plurker plurker;
	/**
	 * Created in onCreate as a TreeSet with ResponseComparator. Membership, removal and order all
	 * follow that comparator, not equals.
	 */
	Set<Sylelin> responses;
	/**
	 * canLoadMore only consults this in load mode 1, where a positive count allows loading more.
	 */
	int loadedCount = 0;
	@Bind(R.id.swipe_header)
	FrameLayout swipeHeader;
	@Bind(R.id.show_header)
	TextView showHeaderText;
	private TimelineHeaderListener headerListener;
	/**
	 * Request ids act as busy flags: zero means no request is tracked, and onDestroy cancels the
	 * positive ones.
	 */
	int addResponseRequestId = 0;
	int responsesRequestId = 0;
	int sylelinRequestId = 0;
	/**
	 * While true, canLoadMore ignores the page size and the total count and looks only at loadMode
	 * and loadedCount.
	 */
	boolean canLoadAround = true;
	private CustomTabsServiceConnection customTabsConnection;
	TimelineHeader headerController;

	TimelineAdapter timelineAdapter;

	private Runnable readingRefresher;

	@Bind(R.id.response_root)
	View root;
	/**
	 * Holds modeDefault or modeAlternate, as chosen by loadInitialResponses from the response
	 * count.
	 */
	private int loadMode = 0;
	private boolean fromTimeline = false;
	private String qualifier = ":";
	/**
	 * The pictures that sendReply sends come from pictureSelector.getSelectedUris, not from this
	 * set.
	 */
	private Set<Uri> selectedPictureUris = new HashSet<Uri>();
	EmoticonPanel emoticonSelector = null;
	private PicturePanel pictureSelector = null;
	boolean pictureSelectorShown = false;
	boolean reachedEnd = false;
	FriendPanel friendSelector = null;
	private final int modeDefault = 0;
	private final int modeAlternate = 1;
	/**
	 * Reused by every checkPermissions call and cleared at its start, so it only lists what is
	 * missing from the latest check.
	 */
	private final List<String> missingPermissions = new ArrayList(3);

	private int defaultQualifierColor = -1644826;
	private int initialSelection = -1;
	/**
	 * Starts black; bindHeader can switch it to -1 but never back, so a later bindHeader with a
	 * plain qualifier keeps -1.
	 */
	private int headerTextColor = Color.BLACK;

	CustomTabsClient customTabsClient = null;

	/**
	 * The handler and the runnables are made here so that onResume and onPause can post and remove
	 * the same reading task instance.
	 */
	public Response() {
		handler = new Handler();
		readingRefresher = new ReadingRefreshTask(this);
		scrollListener = new ScrollListener(this);
	}

	/**
	 * Shows the panel only when checkPermissions reports that every permission is already granted.
	 * Otherwise the permission request is made with code 0, and onRequestPermissionsResult calls
	 * this method again when every permission is granted. The panel takes half the screen height,
	 * for example 960 pixels on a 1920-pixel-tall screen, across the width of the root view.
	 */
	final void showPictureSelector() {
		if (checkPermissions(0)) {
			this.pictureSelector.loadPictures();
			int lSelectorHeight = (int) (0.5D * DisplayUtil
					.getScreenSize(this).y);
			RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(
					this.root.getWidth(), lSelectorHeight);
			lLayoutParams.addRule(12, -1);
			this.pictureSelector.getView().setLayoutParams(lLayoutParams);
			this.pictureSelectorShown = true;
			this.cameraButton.setSelected(true);
		}
	}

	/**
	 * Hides the panel by giving it zero height with the same layout rule, so the view stays in the
	 * layout and can be reopened by resizing alone.
	 */
	final void hidePictureSelector() {
		RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(
				this.root.getWidth(), 0);
		lLayoutParams.addRule(12, -1);
		this.pictureSelector.getView().setLayoutParams(lLayoutParams);
		this.pictureSelectorShown = false;
		this.cameraButton.setSelected(false);
	}

	final void hideKeyboard() {
		InputMethodManager lInputMethodManager = (InputMethodManager) getSystemService("input_method");
		lInputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
		// The cursor is kept visible even though the keyboard closes.
		this.editText.setCursorVisible(true);
	}

	final void closeWithAnimation() {
		finish();
		// Called after finish so that the given slide animations are used for leaving this screen.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * Builds the intent without starting it. The id is stored under the same key that onCreate
	 * reads, and the timeline flag is not set.
	 */
	public static Intent createIntent(Context paramContext,
			String paramSylelinId) {
		Intent localIntent = new Intent();
		localIntent.putExtra("SYLELIN_ID", paramSylelinId);
		localIntent.setClass(paramContext, Response.class);
		return localIntent;
	}

	/**
	 * Fetches one more page of responses before or after those already loaded. Nothing happens
	 * while a response request is tracked, when no responses are loaded yet, or when paramInt is 1
	 * and reachedEnd is set.
	 */
	private void loadResponses(int paramInt, boolean paramBoolean) {
		if (responsesRequestId == 0) {
			if ((responses.size() != 0)
					&& ((paramInt != 1) || (!reachedEnd))) {
				LoadBeforeCallback localLoadBeforeCallback = new LoadBeforeCallback(
						this);
				LoadAfterCallback localLoadAfterCallback = new LoadAfterCallback(
						this);
				loading.setVisibility(View.VISIBLE);
				Iterator<Sylelin> lOldestResponsePosition = responses.iterator();
				Sylelin lLatestResponsePosition = null;
				int lMinusResponseCount;
				// Loads before the first response in comparator order. With a first responseId of
				// 1000 and paramBoolean false, the request starts at 999 and asks for -40. With
				// paramBoolean true it asks for minus the sylelin's whole response count.
				if (paramInt == 0) {
					Long lSylelinResponsePosition = Long
							.valueOf(lOldestResponsePosition.next().responseId) - Long
							.valueOf(1L);
					if (paramBoolean) {
						lMinusResponseCount = -sylelin.responseCount;
					} else {
						lMinusResponseCount = -40;
					}
					responsesRequestId = Sylelin.getResponsesById(
							this, sylelinId,
							lSylelinResponsePosition.toString(),
							lMinusResponseCount, localLoadBeforeCallback);
				} else {
					// Any paramInt other than 0 walks the set to its last element and asks for 40
					// responses starting at that id plus one.
					while (lOldestResponsePosition.hasNext()) {
						lLatestResponsePosition = lOldestResponsePosition.next();
					}
					Long lSylelinResponsePosition = Long
							.valueOf(lLatestResponsePosition.responseId)
							+ Long.valueOf(1L);
					responsesRequestId = Sylelin.getResponsesById(
							this, sylelinId,
							lSylelinResponsePosition.toString(),
							40,
							localLoadAfterCallback);
				}
			}
		}
	}

	/**
	 * Always inserts at offset 0, ahead of the existing text, then places the cursor right after
	 * the inserted string.
	 */
	private void insertText(String paramString) {
		if (this.editText != null) {
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			spannableStringBuilder.append(this.editText.getText());
			int i = 0;
			spannableStringBuilder.replace(i, i, paramString);
			this.editText.setText(spannableStringBuilder);
			this.editText.setSelection(i + paramString.length());
		}
	}

	/**
	 * Starts the screen only from an Activity context; for any other context the call does
	 * nothing.
	 */
	public static void start(Context paramContext, String paramString) {
		if ((paramContext instanceof Activity)) {
			Intent localIntent = new Intent();
			localIntent.putExtra("SYLELIN_ID", paramString);
			localIntent.setClass(paramContext, Response.class);
			paramContext.startActivity(localIntent);
		}
	}

	/**
	 * Disabling the reply controls also shows the loading indicator, and enabling them hides it
	 * again, so the indicator tracks a pending send.
	 */
	private void setReplyEnabled(boolean paramBoolean) {
		ImageView lSend = (ImageView) this.replyArea
				.findViewById(R.id.response_reply_send);
		this.editText.setEnabled(paramBoolean);
		this.emoticonButton.setEnabled(paramBoolean);
		this.cameraButton.setEnabled(paramBoolean);
		lSend.setEnabled(paramBoolean);
		if (paramBoolean) {
			this.loading.setVisibility(View.INVISIBLE);
		} else {
			this.loading.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * paramInt is compared with the page size of 40. Example with canLoadAround false: a page of
	 * 40 while 60 of 100 responses are loaded gives true; a page of 39, or 100 of 100 loaded,
	 * gives false.
	 */
	final boolean canLoadMore(int paramInt) {
		boolean lResult = true;
		if (this.canLoadAround) {
			if ((this.loadMode != 1) || (this.loadedCount <= 0)) {
				lResult = false;
			}
		} else if ((paramInt < 40) || (this.responses.size() >= this.sylelin.responseCount)) {
			lResult = false;
		}
		return lResult;
	}

	/**
	 * Returns true only when none of the three permissions is missing. Otherwise it asks for just
	 * the missing ones under requestCode and returns false, and the outcome arrives later in
	 * onRequestPermissionsResult.
	 */
	private boolean checkPermissions(int requestCode) {
		this.missingPermissions.clear();

		if (ContextCompat.checkSelfPermission(this,
				"android.permission.READ_EXTERNAL_STORAGE") != 0) {
			this.missingPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
		}
		if (ContextCompat.checkSelfPermission(this,
				"android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
			this.missingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
		}
		if (ContextCompat.checkSelfPermission(this,
				"android.permission.CAMERA") != 0) {
			this.missingPermissions.add("android.permission.CAMERA");
		}

		Log.d("test", "permission list:" + this.missingPermissions.size());
		boolean result;
		if (this.missingPermissions.size() > 0) {
			ActivityCompat.requestPermissions(this, this.missingPermissions.toArray(new String[0]), requestCode);
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	private void bindCustomTabsService() {
		// A new connection object is made on every onStart, and onStop unbinds whichever one was
		// made last.
		this.customTabsConnection = new CustomTabsConnection(this);

		CustomTabsClient.bindCustomTabsService(this,
				"com.android.chrome",
				this.customTabsConnection);
	}

	/**
	 * The request id is kept so that onDestroy can cancel the fetch if the screen closes first.
	 */
	private void loadSylelin() {
		loading.setVisibility(View.VISIBLE);
		this.sylelinRequestId = Sylelin.getSylelin(this, this.sylelinId,
				new SylelinLoadCallback(this));
	}

	/**
	 * Both callbacks are built on every call, but only the one matching the chosen mode is handed
	 * to a request. Nothing starts while another response request is tracked.
	 */
	final void loadInitialResponses() {
		InitialLoadCallback loadSylelinCallback = new InitialLoadCallback(this);
		AroundSeenLoadCallback loadSylelinAroundSeenCallback = new AroundSeenLoadCallback(this);

		if (this.responsesRequestId == 0) {
			this.loading.setVisibility(View.VISIBLE);
			// Short threads are loaded whole, longer ones around the last seen response
			if (this.sylelin.responseCount < 80) {
				this.loadMode = modeDefault;
				this.responsesRequestId = Sylelin.getResponsesById(
						this, this.sylelinId, "0", 0, loadSylelinCallback);
			} else {
				this.loadMode = modeAlternate;
				this.responsesRequestId = Sylelin.getResponsesAroundSeen(
						this, this.sylelinId,
						40,
						loadSylelinAroundSeenCallback);
			}
		}
	}

	RecyclerView.OnScrollListener scrollListener;

	public void onEventMainThread(SylelinEvent paramSylelinEvent) {
		switch (paramSylelinEvent.type) {
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 12:
			case 13:
				this.headerController.bind(this.sylelin);
				// These event types refresh the header and the reply hint. They do not check which
				// sylelin the event belongs to.
				this.timelineAdapter.c(0);
				updateHint();
			break;
		}
	}

	/**
	 * Type 1 removes a deleted response, type 2 updates one in the adapter, and type 0 adds a
	 * newly posted one. Types 1 and 0 only act on events for this screen's sylelin id, ignoring
	 * case.
	 */
	public void onEventMainThread(ResponseEvent paramResponseEvent) {
		ArrayList localArrayList;
		Sylelin localSylelin1;
		Sylelin localSylelin2;
		switch (paramResponseEvent.type) {
			case 1:
				if (paramResponseEvent.sylelinId.equalsIgnoreCase(this.sylelinId)) {
					// The probe Sylelin carries only the response id. TreeSet.remove finds entries
					// through the comparator, so this only matches if ResponseComparator decides
					// by responseId.
					localSylelin2 = new Sylelin();
					localSylelin2.responseId = paramResponseEvent.deletedResponseId;
					this.responses.remove(localSylelin2);
					// The adapter gets a fresh list copied from the set in comparator order,
					// rather than the set itself.
					localArrayList = new ArrayList();
					localArrayList.addAll(this.responses);
					this.timelineAdapter.setResponses(this.sylelin, this.plurker,
							localArrayList);
				}
			break;
			case 2:
				// Type 2 passes a probe holding only the response id, without checking which
				// sylelin the event belongs to.
				localSylelin1 = new Sylelin();
				localSylelin1.responseId = paramResponseEvent.responseId;
				this.timelineAdapter.updateResponse(localSylelin1);
			break;
			case 0:
				if (paramResponseEvent.sylelinId.equalsIgnoreCase(this.sylelinId))
					try {
						// Parses the response and its plurker from the event's JSON and stores the
						// plurker in the shared cache before the response is shown. A JSON parse
						// failure is printed and the event is dropped. A response that the
						// comparator ranks equal to an existing one is not added a second time.
						Sylelin localSylelin3 = Sylelin.getSylelin(
								this, new JSONObject(paramResponseEvent.responseJson));
						Plurker localPlurker1 = Plurker.parsePlurker(
								new JSONObject(paramResponseEvent.plurkerJson));
						Plurkers.getInstance().put(localPlurker1);
						this.responses.add(localSylelin3);
						ArrayList localArrayList1 = new ArrayList();
						localArrayList1.addAll(this.responses);
						this.timelineAdapter.setResponses(this.sylelin, this.plurker,
								localArrayList1);
					} catch (JSONException localJSONException) {
						localJSONException.printStackTrace();
					}
			break;
		}
	}

	/**
	 * For key code 4, an open emoticon panel is closed first, otherwise an open picture panel.
	 * Only when neither is open does the key go to the default handling, and the key counts as
	 * handled in the panel cases.
	 */
	@Override
	public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
		boolean lResult = true;
		if (paramInt == 4) {
			if (this.emoticonSelector.isShowing()) {
				this.emoticonSelector.hide();
			} else if (this.pictureSelectorShown) {
				hidePictureSelector();
			} else {
				lResult = super.onKeyUp(paramInt, paramKeyEvent);
			}
		} else {
			lResult = super.onKeyUp(paramInt, paramKeyEvent);
		}
		return lResult;
	}

	/**
	 * noComments 1 and 2 replace the hint with a bracketed notice. Every other value shows the
	 * normal reply hint.
	 */
	final void updateHint() {
		if (1 == this.sylelin.noComments) {
			this.editText.setHint("("
					+ getString(R.string.comments_disabled) + ")");
		} else {
			if (2 == this.sylelin.noComments) {
				this.editText.setHint("("
						+ getString(R.string.only_friend_can_comment)
						+ ")");
			} else {
				this.editText.setHint(getString(R.string.response_hint));
			}
		}
	}

	@Override
	protected void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		 // Only request code 99 with result code -1 passes the returned intent to the picture
		 // panel, and other results are ignored.
		 if (99 == paramInt1) {
			 if (-1 == paramInt2) {
			 this.pictureSelector.addCameraResult(paramIntent);
		 	}
		 }
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		Log.d("test", "response onCreate");
		super.onCreate(paramBundle);
		getWindow().getDecorView().setSystemUiVisibility(1280);
		setContentView(R.layout.response);
		// Binding must come before any use of the annotated views, starting with the loading view
		// on the next line.
		ButterKnife.bind(this);
		GifLoader.getInstance(this).load(this.loading);
		// The popup is created before initViews, because initReplySection attaches it to the
		// qualifier view.
		qualifierPopup = new QualifierPopup(findViewById(android.R.id.content),
				this);

		this.fromTimeline = super.getIntent().getBooleanExtra(
				"isFromTimeline", false);
		sylelinId = getIntent().getStringExtra("SYLELIN_ID");
		sylelin = Plurks.getInstance().get(this.sylelinId);

		// The set exists before any request starts, so callbacks and event handlers always find
		// it.
		this.responses = new TreeSet(new ResponseComparator());
		if (this.sylelin == null) {
			// For a sylelin that is not cached, plurker stays null. The early return below then
			// skips the hint and header binding.
			this.sylelin = Sylelin.getSylelin(this.sylelinId);
			this.loadSylelin();
		} else {
			Plurker lOwner = Plurkers.getInstance().get(this.sylelin.ownerId);
			if (lOwner != null) {
				this.plurker = lOwner;
				loadInitialResponses();
			} else {
				// When the owner is not cached, a placeholder plurker from an empty id is used so
				// that the adapter and header still get a non-null plurker.
				this.plurker = Plurker.getPlurker("");
				loadInitialResponses();
			}
		}
		// Runs after the sylelin and plurker are chosen, because initAdapter passes both to the
		// adapter and binds the header controller to the sylelin.
		initViews();
		if ((this.sylelin == null) || (this.plurker == null))
			return;

		// An empty qualifier is normalised to ":", the value that bindHeader treats as no
		// qualifier color.
		if (this.sylelin.qualifier.isEmpty()) {
			this.sylelin.qualifier = ":";
		}
		updateHint();
		bindHeader();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only ids above zero are cancelled. Unlike the add-response id, the other two ids are not
		// reset afterwards.
		if (this.addResponseRequestId > 0) {
			Sylelin.cancel(this.addResponseRequestId);
			this.addResponseRequestId = 0;
		}
		if (this.sylelinRequestId > 0) {
			Sylelin.cancel(this.sylelinRequestId);
		}
		if (this.responsesRequestId > 0) {
			Sylelin.cancel(this.responsesRequestId);
		}
	}

	@Override
	public void onPause() {
		// Undoes the onResume registration and clears the reading status and its pending refresh,
		// so no events or timer run while paused.
		EventBus.getDefault().unregister(this);
		this.unsetReadingStatus();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Any single -1 in grantResults counts as a denial. The request code is not checked, and
		// an empty result array shows neither the panel nor the toast.
		if (grantResults.length > 0) {
			boolean permissionOk = true;
			for (int result : grantResults) {
				if (result == -1) {
					permissionOk = false;
				}
			}
			if (permissionOk) {
				showPictureSelector();
			} else {
				Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers for bus events on every resume, paired with the unregister in onPause, then
		// marks the sylelin as being read and starts the refresh timer.
		EventBus.getDefault().register(this);
		Sylelin.setReading(this, this.sylelinId,
				NotificationTimeStore.get(this), null);
		startReadingTimer();
	}

	// Refreshes the reading status every ten minutes
	final void startReadingTimer() {
		// Removing the runnable first means repeated calls keep only one pending refresh instead
		// of stacking them.
		handler.removeCallbacks(readingRefresher);
		handler.postDelayed(readingRefresher, 600000);
	}

	private void unsetReadingStatus() {
		Sylelin.unsetReading(this, this.sylelinId,
				NotificationTimeStore.get(this), null);
		handler.removeCallbacks(readingRefresher);
	}

	/**
	 * The override does not call super and writes nothing to outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onStart() {
		super.onStart();
		Analytics.getInstance(this).trackScreen("Response");

		bindCustomTabsService();

		// emoticonSelector is created in initReplySection during onCreate, which always runs
		// before onStart.
		this.emoticonSelector.loadEmoticons();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Unbinds the connection made in the matching onStart.
		unbindService(this.customTabsConnection);
	}

	/**
	 * The toolbar must come first: initToolbar creates the avatar loader and views that bindHeader
	 * needs, and initReplySection relies on the panels that onStart uses.
	 */
	private void initViews() {
		initToolbar();
		initTimeline();
		initReplySection();
	}

	private void initReplySection() {
		this.qualifierView = (TextView) this.replyArea
				.findViewById(R.id.qualifier);
		this.qualifierView
				.setBackground(ContextCompat.getDrawable(this,
						R.drawable.reply_qualifier_background));
		this.qualifierPopup.attach(this.qualifierView, 1);
		this.qualifierView.setOnClickListener(new QualifierClickListener(this));

		((GradientDrawable) findViewById(R.id.reply_text_layout)
				.getBackground())
				.setColor(ColorPalette.backgroundColor);

		this.emoticonButton = (TextView) this.replyArea
				.findViewById(R.id.response_reply_emoticon);
		this.emoticonButton.setTextColor(ColorPalette.iconColor);
		this.emoticonButton.setText(SylelinIconFontTool.getIcon("\uf032",
				22, 0, ""));

		this.emoticonButton.setOnClickListener(new EmoticonClickListener(this));
		this.cameraButton = (TextView) this.replyArea
				.findViewById(R.id.response_reply_camera);
		this.cameraButton.setTextColor(ColorPalette.iconColor);
		this.cameraButton.setText(SylelinIconFontTool.getIcon("\uf008",
				22, 0, ""));
		this.cameraButton.setOnClickListener(new CameraClickListener(this));
		this.editText.addTextChangedListener(new ReplyTextWatcher(this));
		this.editText.setOnTouchListener(new ReplyTouchListener(this));

		this.editText.setTextColor(ColorPalette.textColor);

		User.getInstance(this).getUser();
		// The panels are created here with this activity as their listener, so selections come
		// back through insertEmoticon, onImageSelected and insertFriendMention.
		this.emoticonSelector = EmoticonPanel
				.create(this, findViewById(R.id.response_emoticon_selector), this);
		this.pictureSelector = PicturePanel
				.create(this, root.findViewById(R.id.response_picture_selector), this);
		this.friendSelector = FriendPanel
				.create(this, this);

		ImageView lSend = (ImageView) this.replyArea
				.findViewById(R.id.response_reply_send);

		lSend.setOnClickListener(new SendClickListener(this));
		this.replyArea.setBackgroundColor(ColorPalette.replyAreaColor);
	}

	final void showSendFailure() {
		AlertDialogs.show(this,
				getString(R.string.send_failure), null,
				getString(R.string.confirm), null);
	}

	/**
	 * Sends only when there is text or at least one selected picture. The picture selection is
	 * cleared right after the request starts, while the typed text stays in the field.
	 */
	final void sendReply() {
		String lMessage = this.editText.getText().toString();
		Set selectedImageUris = this.pictureSelector.getSelectedUris();
		Log.d("Response", "selected picture size:" + selectedImageUris.size());
		if (!lMessage.isEmpty() || !selectedImageUris.isEmpty()) {
			// Controls stay disabled until the send callback responds, and the request id is kept
			// so that onDestroy can cancel it.
			setReplyEnabled(false);
			this.addResponseRequestId = Sylelin.addResponse(this,
					this.sylelin, lMessage, this.qualifier, selectedImageUris,
					new SendCallback(this));
			Analytics.getInstance(this).trackEvent("Reply a sylelin");
			this.pictureSelector.clearSelection();
			KeyboardUtil.hide(this, this.editText);
			hidePictureSelector();
			emoticonSelector.hide();
		}
	}

	private void initTimeline() {
		this.timeline.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		this.timeline.setHasFixedSize(true);
		// The list background is the theme background blended by 0.08, a little apart from the
		// 0.02 blend used for the plain header color.
		timeline.setBackgroundColor(ColorPalette.blend(ColorPalette.backgroundColor, 0.08F));
		initAdapter();
	}

	private void initAdapter() {
		// The same header listener is shared by the adapter and the header controller, so both
		// report header actions to one place.
		headerListener = new HeaderListener(this);
		SylelinActionListener lListener = new SylelinActionListener(this);
		View lLoadMoreView = LayoutInflater.from(this).inflate(
				R.layout.response_cell_load_more, this.timeline, false);

		LoadMoreHolder lHolder = new LoadMoreHolder(lLoadMoreView);
		// One click listener serves both the load-more button and its label, so tapping either has
		// the same effect.
		LoadMoreClickListener lClickListener = new LoadMoreClickListener(this);
		lHolder.loadMoreButton.setOnClickListener(lClickListener);
		lHolder.loadMoreText.setOnClickListener(lClickListener);
		timelineAdapter = new TimelineAdapter(this, sylelin, plurker,
				lHolder, headerListener, lListener);

		headerController = new TimelineHeader(swipeHeader,
				new HeaderDataListener(this), this.fromTimeline, headerListener);
		headerController.bind(sylelin);
		// The header controller's view becomes the adapter's header, so it must be bound before
		// the adapter is attached.
		timelineAdapter.headerView = this.headerController.getView();
		timeline.setAdapter(timelineAdapter);
	}

	/**
	 * Requires plurker to be non-null and initToolbar to have run, which is why onCreate returns
	 * early before this when plurker is null.
	 */
	final void bindHeader() {
		this.avatarLoader.load(this.plurker.bigImageUrl,
				R.drawable.sylelin_default_avatar_round, true);

		this.nameView.setText(this.plurker.displayName);

		this.toolbarQualifierView.setText(this.sylelin.qualifierTranslated);
		// With the plain ":" qualifier the header uses the background blended by 0.02; any other
		// qualifier gets its own palette color.
		int lQualifierColor = ColorPalette.blend(ColorPalette.backgroundColor, 0.02F);
		if (!this.sylelin.qualifier.equals(":")) {
			lQualifierColor = ColorPalette.qualifierColor(this.sylelin.qualifier);
		}

		// White text on a qualifier color or on the dark theme
		if (!this.sylelin.qualifier.equals(":") || (ColorPalette.themeColor == -14540254)) {
			this.headerTextColor = -1;
		}
		this.titleLayout.setBackgroundColor(lQualifierColor);
		this.titleBackground.setBackgroundColor(lQualifierColor);

		this.backButton.setColorFilter(this.headerTextColor);
		this.nameView.setTextColor(this.headerTextColor);
		this.showHeaderText.setTextColor(this.headerTextColor);
		// The show-header button gets a gradient built from the header color and the text color,
		// with a border of 2 and a radius argument of 8.
		GradientBackground lShowHeaderTextBackground = new GradientBackground(
				this);
		lShowHeaderTextBackground.setColors(lQualifierColor, this.headerTextColor);
		lShowHeaderTextBackground.setBorder(2, 8);
		this.showHeaderText.setBackground(lShowHeaderTextBackground);
	}

	private void initToolbar() {
		Toolbar lToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(lToolbar);
		backButton = (ImageButton) lToolbar
				.findViewById(R.id.back);
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.titleLayout = lToolbar
				.findViewById(R.id.title_layout);
		this.avatarView = ((ImageView) lToolbar
				.findViewById(R.id.avatar));
		this.nameView = ((TextView) lToolbar.findViewById(R.id.name));
		this.toolbarQualifierView = ((TextView) lToolbar
				.findViewById(R.id.qualifier));

		// The avatar and the name share one click listener, so tapping either behaves the same.
		this.avatarLoader = new AvatarLoader(this.avatarView);
		ToolbarClickListener lToolbarListener = new ToolbarClickListener(this);
		this.avatarView.setOnClickListener(lToolbarListener);
		this.nameView.setOnClickListener(lToolbarListener);
		this.showHeaderText.setOnClickListener(new HeaderClickListener(this));
	}

	/**
	 * Inserts the image's URI string at the cursor and covers it with an ImageSpan showing a
	 * decoded preview. If decoding throws or returns null, the text is left unchanged.
	 */
	@Override
	public void onImageSelected(Uri imageUri) {
		if (this.editText != null) {
			String lImageString = imageUri.toString();
			Bitmap lBitmap = null;
			int lPreviewSize = (int) getResources().getDimension(
					R.dimen.picture_selector_preview_size);
			try {
				lBitmap = BitmapDecoder.decode(this, imageUri,
						Integer.valueOf(lPreviewSize));
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (lBitmap != null) {
				ImageSpan lSpan = new ImageSpan(this, lBitmap);
				SpannableStringBuilder lStringBuilder = new SpannableStringBuilder();
				lStringBuilder.append(this.editText.getText());

				int lStart = this.editText.getSelectionStart();

				// A space is added before the URI unless it starts the text or already follows a
				// space.
				if ((lStart > 0) && (lStringBuilder.charAt(lStart - 1) != ' ')) {
					lStringBuilder.insert(lStart, " ");
					lStart++;
				}

				int lEnd = lStart + lImageString.length();
				lStringBuilder.replace(lStart, lStart, lImageString);

				lStringBuilder.setSpan(lSpan, lStart, lEnd,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				// A space is added after the span unless a space already follows it. Example: "hi"
				// with the cursor at 2 and a 20-character URI gives start 3, end 23, a trailing
				// space at 23 and the cursor at 24.
				if (((lEnd < lStringBuilder.length()) && (lStringBuilder
						.charAt(lEnd) != ' '))
						|| (lEnd == lStringBuilder.length())) {
					lStringBuilder.insert(lEnd, " ");
					lEnd++;
				}

				this.editText.setText(lStringBuilder);
				this.editText.setSelection(lEnd);
			}
		}
	}

	@Override
	public void onQualifierSelected(View qualifierView, String paramString) {
		// The chosen qualifier is only stored here and is used by the next sendReply.
		this.qualifier = paramString;
	}

	@Override
	public void insertFriendMention(Friend friend) {
		if (this.editText != null) {
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			spannableStringBuilder.append(this.editText.getText());
			// Replaces the current selection, or inserts at the cursor when nothing is selected,
			// with the nickname, and puts the cursor after it. The panel is dismissed even when
			// there is no edit text.
			int i = this.editText.getSelectionStart();
			spannableStringBuilder.replace(i, this.editText.getSelectionEnd(),
					friend.nickname);
			this.editText.setText(spannableStringBuilder);
			this.editText.setSelection(i + friend.nickname.length());
		}
		this.friendSelector.dismiss();
	}

	@Override
	public void insertEmoticon(String paramString, Drawable paramDrawable) {
		// Uses the same spacing rules as onImageSelected, with the emoticon code as the text under
		// the drawable span. A null drawable inserts nothing.
		if ((this.editText != null) && (paramDrawable != null)) {
			ImageSpan localImageSpan = new ImageSpan(paramDrawable);
			SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder();
			localSpannableStringBuilder.append(this.editText.getText());
			int i = this.editText.getSelectionStart();
			if ((i > 0) && (localSpannableStringBuilder.charAt(i - 1) != ' ')) {
				localSpannableStringBuilder.insert(i, " ");
				i++;
			}
			int j = i + paramString.length();
			localSpannableStringBuilder.replace(i, i, paramString);
			localSpannableStringBuilder.setSpan(localImageSpan, i, j, 33);
			if (((j < localSpannableStringBuilder.length()) && (localSpannableStringBuilder
					.charAt(j) != ' ')) || (j == localSpannableStringBuilder.length())) {
				localSpannableStringBuilder.insert(j, " ");
				j++;
			}
			this.editText.setText(localSpannableStringBuilder);
			this.editText.setSelection(j);
		}
	}

	@Override
	public void onEmoticonPanelClosed() {
		// Both panel callbacks only keep the emoticon button's selected state in step with the
		// panel.
		this.emoticonButton.setSelected(false);
	}

	@Override
	public void onEmoticonPanelOpened() {
		this.emoticonButton.setSelected(true);
	}
}
