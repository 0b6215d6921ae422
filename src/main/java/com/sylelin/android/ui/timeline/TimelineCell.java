/*
 * Binds one sylelin and its plurker to the views of a timeline row and handles taps on that row.
 * getTimelineCell looks up the row's child views once and stores the new cell as the row's tag.
 * setAll then fills every view from the data and registers this object as the click listener for
 * the avatar, counters and more-options button, and as the sylelin's link listener. Like and
 * replurk taps call the sylelin's matching method, redraw that counter and then notify the
 * optional TimelineCellListener; the more-options popup offers edit, copy, delete, mute and
 * report. Several paths cast the context to Activity, so the cell needs an Activity context.
 */
package com.sylelin.android.ui.timeline;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelin.android.PlurkerTimeline;
import com.sylelin.android.R;
import com.sylelin.android.Response;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.SylelinUrlListener;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.preferences.AppPreferences;
import com.sylelin.android.ui.dialog.SylelinDialog;
import com.sylelin.android.util.DateUtil;
import com.sylelin.android.util.ImageUtil;
import com.sylelin.android.util.cache.ImageCache;
import com.sylelin.android.util.cache.SylelinContentView;

public class TimelineCell implements OnClickListener, SylelinUrlListener {
	/**
	 * Creates a cell for an inflated row view and caches its child views, so later binding needs
	 * no more findViewById calls. The cell is set as the view's tag, so code that reuses the row
	 * can get the same cell back with getTag. The layout must contain every id looked up here, or
	 * the matching field stays null.
	 */
	public static TimelineCell getTimelineCell(Context context, View timelineCellView) {
		TimelineCell timelineCell = new TimelineCell(context);
		timelineCell.background = timelineCellView.findViewById(R.id.root);
		timelineCell.avatar = (ImageView) timelineCellView.findViewById(R.id.sylelin_cell_avatar);
		timelineCell.name = (TextView) timelineCellView.findViewById(R.id.sylelin_cell_name);
		timelineCell.qualifier = (TextView) timelineCellView.findViewById(R.id.sylelin_cell_qualifier);
		timelineCell.content = (SylelinContentView) timelineCellView.findViewById(R.id.sylelin_cell_content);
		timelineCell.replurkedBy = (TextView) timelineCellView.findViewById(R.id.sylelin_cell_info_replurk_by);
		timelineCell.privateplurk = (ImageView) timelineCellView.findViewById(R.id.sylelin_cell_info_privateplurk);
		timelineCell.muted = (ImageView) timelineCellView.findViewById(R.id.sylelin_cell_info_muted);
		timelineCell.time = (TextView) timelineCellView.findViewById(R.id.sylelin_cell_time);
		timelineCell.moreoptions = (ImageButton) timelineCellView.findViewById(R.id.sylelin_cell_moreoptions);
		timelineCell.infoResponse = (TextView) timelineCellView.findViewById(R.id.sylelin_cell_info_response);
		timelineCell.infoReplurk = (TextView) timelineCellView.findViewById(R.id.sylelin_cell_info_replurk);
		timelineCell.infoLike = (TextView) timelineCellView.findViewById(R.id.sylelin_cell_info_like);
		timelineCell.timelineCellView = timelineCellView;
		timelineCellView.setTag(timelineCell);
		return timelineCell;
	}

	// sylelin content
	public Sylelin sylelin;
	// plurker
	public Plurker plurker;
	// 背景
	public View background;
	// 頭像
	public ImageView avatar;
	// 使用者名字
	public TextView name;
	// 修飾詞
	public TextView qualifier;
	// 內容
	public SylelinContentView content;
	// 轉錄者
	public TextView replurkedBy;
	// 隱私噗標章
	public ImageView privateplurk;
	// 噗文或回應靜音標章
	public ImageView muted;
	// 時間
	public TextView time;
	// 更多選項按鈕
	public ImageButton moreoptions;
	// 回應按鈕
	public TextView infoResponse;
	// 轉噗按鈕
	public TextView infoReplurk;
	// 喜歡按鈕
	public TextView infoLike;
	
	/**
	 * Root view of the row, passed to every listener callback.
	 */
	private View timelineCellView;
	
	private Context mContext;
	
	private Resources res;
	
	private String userId;
	
	private int padding;
	
	/**
	 * Optional; every callback site checks it for null before calling it.
	 */
	private TimelineCellListener listener;
	
	private TimelineCell(Context context) {
		this.mContext = context;
		res = context.getResources();
		// Cell padding in pixels, read once from the dimension resource and truncated to int;
		// setOtherInfo applies it again on all four sides.
		padding = (int) res.getDimension(R.dimen.sylelin_cell_padding);
	}
	
	/**
	 * Binds one sylelin to the cell. If userId, sylelin or plurker is null, the method returns at once
	 * and the cell keeps whatever it showed before.
	 */
	public void setAll(String userId, Sylelin sylelin, Plurker plurker, TimelineCellListener listener) {
		if (userId == null || sylelin == null || plurker == null) {
			return;
		}
		this.userId = userId;
		this.sylelin = sylelin;
		this.plurker = plurker;
		this.listener = listener;
		// Link taps in the content come back to this cell through the SylelinUrlListener callbacks
		// below.
		this.sylelin.urlListener = this;
		
		// The avatar is clickable only when the plurker is not the current user (ids compared
		// ignoring case). setOnClickListener makes a view clickable, so each setClickable call has
		// to come after it to take effect.
		avatar.setOnClickListener(this);
		avatar.setClickable(!plurker.id.equalsIgnoreCase(userId));
		
		// Made non-clickable right after its listener is set, because setting the listener turns
		// clicking back on.
		infoResponse.setOnClickListener(this);
		infoResponse.setClickable(false);
		
		infoReplurk.setOnClickListener(this);
		infoLike.setOnClickListener(this);
		moreoptions.setOnClickListener(this);
		
		// Each setter reads the fields assigned above, so setAll must have bound data before any
		// of them is called on its own.
		setAvatar();
		setName();
		setQualifier();
		setContent();
		setOtherInfo();
		setDatetime();
	}
	
	public void setAvatar() {
		// Loads the plurker's large avatar asynchronously through the shared image loader, using
		// the app's avatar display options.
		ImageLoader.getInstance().displayImage(plurker.bigImageUrl, avatar, ImageUtil.getDisplayAvatarOptions(mContext));
	}
	
	public void setName() {
		name.setText(plurker.displayName);
		// An empty nameColor falls back to black. Otherwise the value is read as hex without the
		// hash, so "FF0000" becomes "#FF0000". Color.parseColor throws IllegalArgumentException
		// for a value it cannot parse.
		String nameColor = plurker.nameColor.isEmpty() ? "black" : ("#" + plurker.nameColor);
		name.setTextColor(Color.parseColor(nameColor));
	}
	
	public void setQualifier() {
		qualifier.setText(sylelin.qualifierTranslated);
	}
	
	public void setContent() {
		// The font size comes from preferences and is applied in raw pixels, not scaled sp.
		content.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AppPreferences.getContentFontSize(mContext));
		// getSpannedContent builds the text to display. A new ImageCache task starts on the shared
		// thread pool only when cancelPotentialWork returns true, so tasks for different rows can
		// run in parallel.
		if (ImageCache.cancelPotentialWork(sylelin.getSpannedContent(mContext), content)) {
			new ImageCache(mContext, sylelin, content).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
	
	public void setOtherInfo() {
		// isUnread 1 means unread: the red background and a selected response count. isUnread 2
		// marks the sylelin as muted, shown further down.
		background.setBackgroundResource((sylelin.isUnread==1) ? R.drawable.sylelin_cell_bg_red : R.drawable.sylelin_cell_bg_white);
		// Setting a background can replace the view's padding with the drawable's own padding, so
		// the cell padding is applied again afterwards.
		background.setPadding(padding, padding, padding, padding);
		// Counters are written with a leading space, so 12 responses shows " 12".
		infoResponse.setText(" " + String.valueOf(sylelin.responseCount));
		infoResponse.setSelected(sylelin.isUnread==1);
		setReplurkInfo(sylelin);
		setLikeInfo(sylelin);
		// A readPermission of 0 hides the private badge and any other value shows it. INVISIBLE
		// keeps the badge's space in the layout.
		privateplurk.setVisibility((sylelin.readPermission==0) ? View.INVISIBLE : View.VISIBLE);
		// The replurker line shows only when replurkerId is non-empty, is not the text "null", and
		// Plurkers already holds that plurker. Every other case hides the line.
		if (!sylelin.replurkerId.isEmpty() && !sylelin.replurkerId.equalsIgnoreCase("null")) {
			Plurker replurker = Plurkers.getInstance().get(sylelin.replurkerId);
			if (replurker != null) {
				replurkedBy.setVisibility(View.VISIBLE);
				// The replurker's display name fills the placeholder in replurked_by_someone.
				replurkedBy.setText(" " + String.format(res.getString(R.string.replurked_by_someone), replurker.displayName));
			} else {
				replurkedBy.setVisibility(View.INVISIBLE);
			}
		} else {
			replurkedBy.setVisibility(View.INVISIBLE);
		}
		if (2 == sylelin.isUnread) {
			muted.setVisibility(View.VISIBLE);
		} else {
			muted.setVisibility(View.INVISIBLE);
		}
	}
	
	private void setReplurkInfo(Sylelin sylelin) {
		// Replurk can be tapped only when the sylelin allows it. The selected state mirrors the
		// replurked flag that onClick toggles.
		infoReplurk.setClickable(sylelin.replurkable);
		infoReplurk.setText(" " + String.valueOf(sylelin.replurkersCount));
		infoReplurk.setSelected(sylelin.replurked);
	}
	
	private void setLikeInfo(Sylelin sylelin) {
		infoLike.setText(" " + String.valueOf(sylelin.favoriteCount));
		// The selected state mirrors favorite, the flag that onClick toggles.
		infoLike.setSelected(sylelin.favorite);
	}
	
	public void setDatetime() {
		// A null posted date clears the text, so a reused row shows no stale time.
		if (sylelin.posted != null) {
			time.setText(" " + DateUtil.formatDate(sylelin.posted));
		} else {
			time.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id, so each wired view must keep its layout id.
		switch (v.getId()) {
			case R.id.sylelin_cell_avatar:
                if (listener!=null)
                    listener.onAvatarClick(timelineCellView, plurker);
				break;
			case R.id.sylelin_cell_moreoptions:
                showMoreOptions();
				break;
			case R.id.sylelin_cell_info_response:
				// Opens the responses screen first, then notifies the listener.
				openResponsePage(sylelin.sylelinId);
				if (listener!=null)
					listener.onReplyClick(timelineCellView, sylelin);
				break;
			case R.id.sylelin_cell_info_like:
				// Like toggles on the current favorite flag. The counts are redrawn right away
				// from whatever the sylelin holds after the call.
				if (sylelin.favorite) {
					sylelin.unlikeSylelin(mContext, null);
				} else {
					sylelin.likeSylelin(mContext, null);
				}
				setLikeInfo(sylelin);
				if (listener!=null)
					listener.onLikeClick(timelineCellView, sylelin);
				break;
			case R.id.sylelin_cell_info_replurk:
				// Toggles on replurked the same way the like branch toggles on favorite.
				if (sylelin.replurked) {
					sylelin.unreplurk(mContext, null);
				} else {
					sylelin.replurk(mContext, null);
				}
				setReplurkInfo(sylelin);
				if (listener!=null)
					listener.onReplurkClick(timelineCellView, sylelin);
				break;
		}
	}
	
	private void openResponsePage(String sylelinId) {
		// Passes the id under SYLELIN_ID. mContext must be an Activity for the transition cast
		// below.
		Intent intent = new Intent();
		intent.putExtra("SYLELIN_ID", sylelinId);
		intent.setClass(mContext, Response.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
	
	private void showMoreOptions() {
		// The popup width comes from a dimension resource, and its height wraps the option list.
		int width = (int) mContext.getResources().getDimension(R.dimen.sylelin_cell_more_option_width);
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.sylelin_cell_moreoptions, null);
        // The last argument makes the popup focusable, so it takes input while it is shown.
        final PopupWindow window = new PopupWindow(popupView, width, LayoutParams.WRAP_CONTENT, true);
        // An empty BitmapDrawable background is set so the popup can be closed by touching outside
        // it.
        window.setBackgroundDrawable(new BitmapDrawable());

        ListView listView = (ListView) popupView.findViewById(R.id.sylelin_cell_moreoptions_options);
        listView.setAdapter(TimelineCellOptionAdapter.getNewTimelineCellOptionAdapter(mContext, sylelin));
        listView.setOnItemClickListener(new OnItemClickListener() {
        	@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		// The current user id is read at tap time, not when the popup opened.
        		String userId = User.getInstance(mContext).getUser().id;
	    		// This ownership test must match the one in TimelineCellOptionAdapter. The menu
	    		// rows were chosen by that test, and the positions below assume the same rows. An
	    		// owner id of 99999 also counts as mine when the sylelin's userId is the current
	    		// user.
	    		boolean mySylelin = userId.equalsIgnoreCase(sylelin.ownerId) || (sylelin.ownerId.equalsIgnoreCase("99999") && sylelin.userId.equalsIgnoreCase(userId));
				if (mySylelin) {
		        	// These positions follow the order of my_sylelin_cell_options.
		        	switch (position) {
		        		case 0: 	// edit
		        			openEditSylelinPage();
		        			break;
		        		case 1: 	// copy sylelin url
		        			copySylelinUrl();
		        			break;
		        		case 2: 	// copy content
		        			copyContent();
		        			break;
		        		case 3: 	// delete
		        			showDeleteDialog();
		        			break;
		        	}
	        	} else {
	        		// These positions follow the order of sylelin_cell_options. Row 0 reads "unmute"
	        		// when isUnread is 2.
	        		switch (position) {
		        		case 0: 	// mute/unmute
		        			// Mutes when the flag is anything but 2 and unmutes when it is 2; the
		        			// listener is told afterwards.
		        			if (sylelin.isUnread != 2) {
		        				sylelin.muteSylelin(mContext, null);
		        			} else {
		        				sylelin.unmuteSylelin(mContext, null);
		        			}
		        			if (listener!=null)
								listener.onMuteClick(timelineCellView, sylelin);
		        			break;
		        		case 1: 	// copy sylelin url
		        			copySylelinUrl();
		        			break;
		        		case 2: 	// copy content
		        			copyContent();
		        			break;
		        		case 3: 	// report
		        			showReportDialog();
		        			if (listener!=null)
								listener.onReportClick(timelineCellView, sylelin);
		        			break;
		        	}
	        	}
	        	// The popup closes after any row tap, including positions that no case handles.
	        	window.dismiss();
			}
        });
        
		// Anchored below the more-options button.
		window.showAsDropDown(moreoptions);
	}
	
	private void copySylelinUrl() {
		// sylelinId must parse as a decimal int, or this throws. The id is written in base 36, so
		// 1000 becomes "rs".
		String sylelinUrl = Integer.toString(Integer.valueOf(sylelin.sylelinId), 36);
		ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("label", "http://www.sylelin.com/p/" + sylelinUrl);
		clipboard.setPrimaryClip(clip);
		
		SylelinDialog.showToast(mContext,
				mContext.getString(R.string.already_copy_sylelin_url));
	}
	
	private void copyContent() {
		// The raw content field is copied, rather than the spanned text shown in the cell.
		String sylelinContent = sylelin.contentRaw;
		ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("label", sylelinContent);
		clipboard.setPrimaryClip(clip);
		
		SylelinDialog.showToast(mContext,
				mContext.getString(R.string.already_copy_sylelin_content));
	}
	
	private void openEditSylelinPage() {
		Intent editSylelinIntent = new Intent();
		// Sends the id and raw content with OPTION set to 1. Unlike the response page, no
		// transition animation is applied.
		editSylelinIntent.putExtra("OPTION", 1);
		editSylelinIntent.putExtra("EDIT_ID", sylelin.sylelinId);
		editSylelinIntent.putExtra("EDIT_CONTENT", sylelin.contentRaw);
		editSylelinIntent.setClass(mContext, NewEditSylelin.class);
		mContext.startActivity(editSylelinIntent);
	}
	
	private void showReportDialog() {
		// The dialog lists the display labels, and reportAbuse maps the chosen position to the API
		// value.
		SylelinDialog.showListDialog(
				mContext, res.getString(R.string.report_abuse), R.array.dialog_abuse_report_options,
				new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						reportAbuse(position);
					}
				},
				res.getString(R.string.cancel), null);
	}
	
	private void reportAbuse(int position) {
		// values must line up index for index with dialog_abuse_report_options, because the tapped
		// position is used directly. A shorter array throws ArrayIndexOutOfBoundsException.
		String[] values = res.getStringArray(R.array.api_abuse_report_options);
		sylelin.reportAbuse(mContext, values[position], null);
		// The toast shows right after reportAbuse returns. A null listener is passed, so no result
		// comes back here.
		SylelinDialog.showToast((Activity) mContext, res.getString(R.string.already_report_abuse));
	}
	
	private void showDeleteDialog() {
		SylelinDialog.showDialog(mContext,
				res.getString(R.string.delete_this_sylelin), res.getString(R.string.sure_delete),
				res.getString(R.string.sure), new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Runs only after the user confirms. The listener hears of the deletion
						// before deleteSylelin is called.
						if (listener!=null)
							listener.onDeleteClick(timelineCellView, sylelin);
						sylelin.deleteSylelin(mContext, null);
					}
				},
				res.getString(R.string.cancel), null);
	}
	
	@Override
	public void onSylelinPasteUrlClick(String pasteId) {
		Intent intent = new Intent();
		// Opens PasteViewer with the paste id under PASTE_ID.
		intent.putExtra("PASTE_ID", pasteId);
		intent.setClass(mContext, PasteViewer.class);
		mContext.startActivity(intent);
	}
	
	@Override
	public void onSylelinExternalUrlClick(String externalUrl) {
		if (externalUrl.contains("www.youtube.com/") || externalUrl.contains("youtu.be/")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
			mContext.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("URL", externalUrl);
			intent.setClass(mContext, WebBrowser.class);
			mContext.startActivity(intent);
		}
	}
	
	@Override
	public void onSylelinPhotoUrlClick(String content, int pos) {
		Intent intent = new Intent();
		// Forwards the content and position from the link callback as the PHOTOS and INDEX extras.
		intent.putExtra("INDEX", pos);
		intent.putExtra("PHOTOS", content);
		intent.setClass(mContext, PhotoBrowser.class);
		mContext.startActivity(intent);
	}
	
	@Override
	public void onPlurkerUrlClick(String nickname) {
		Intent intent = new Intent();
		// The nickname is passed under PLURKER_ID. As with openResponsePage, this needs an
		// Activity context for the transition.
		intent.putExtra("PLURKER_ID", nickname);
		intent.setClass(mContext, PlurkerTimeline.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onSylelinUrlClick(String sylelinId) {
		// A link to another sylelin reuses the response page with that id and does not notify the
		// listener.
		openResponsePage(sylelinId);
	}
}
