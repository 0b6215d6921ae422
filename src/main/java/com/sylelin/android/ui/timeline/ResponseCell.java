/*
 * Binds one response (a Sylelin with its Plurker author) to a list row and routes that row's taps.
 * getNewResponseCell looks up the child views once, stores the cell as the view's tag and binds
 * it. getResponseCell later reads that tag back and rebinds the same views to new data, so the
 * first call must happen before the second for any view. Binding fills the avatar, name,
 * qualifier, content and time, and wires the more-options button to a popup whose choices either
 * call ResponseCellListener or start activities, while link taps in the content arrive through the
 * SylelinUrlListener methods.
 */
package com.sylelin.android.ui.timeline;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.sylelin.android.preferences.AppPreferences;
import com.sylelin.android.ui.dialog.SylelinDialog;
import com.sylelin.android.util.DateUtil;
import com.sylelin.android.util.ImageUtil;
import com.sylelin.android.util.cache.ImageCache;
import com.sylelin.android.util.cache.SylelinContentView;

public class ResponseCell implements SylelinUrlListener {

	/**
	 * Shared by every cell and refreshed only in getNewResponseCell, so a rebind through
	 * getResponseCell uses whatever the last new cell read from AppPreferences.
	 */
	private static boolean saveBandwidth = false;
	
	public ImageView avatar;
	public TextView name;
	public TextView qualifier;
	public SylelinContentView content;
	public TextView time;
	public ImageButton moreoptions;
	
	private View responseCellView;
	
	private Context mContext;
	
	private Resources res;
	
	private Sylelin response;
	private Plurker responder;
	private ResponseCellListener listener;
	
	private boolean deletable;
	
	/**
	 * Used for a freshly inflated row: the findViewById lookups happen only here, and the cell is
	 * kept as the view's tag so later rebinds can skip them.
	 */
	public static ResponseCell getNewResponseCell(Context context,
			View responseCellView, Sylelin response, Plurker responder, boolean deletable,
			ResponseCellListener listener) {
		
		ResponseCell responseCell = new ResponseCell(context, response, responder, listener);
		
		saveBandwidth = AppPreferences.getSaveBandwidth(context);
		
		responseCell.deletable = deletable;
		
		responseCell.avatar = (ImageView)responseCellView.findViewById(R.id.response_cell_avatar);
		responseCell.name = (TextView)responseCellView.findViewById(R.id.response_cell_name);
		responseCell.qualifier = (TextView)responseCellView.findViewById(R.id.response_cell_qualifier);
		responseCell.content = (SylelinContentView)responseCellView.findViewById(R.id.response_cell_content);
		responseCell.time = (TextView)responseCellView.findViewById(R.id.response_cell_time);
		responseCell.moreoptions = (ImageButton)responseCellView.findViewById(R.id.response_cell_moreoptions);
		
		responseCell.responseCellView = responseCellView;
		
		// Registering the cell as the response's urlListener is what routes link taps in the
		// content to the on...UrlClick methods below.
		response.urlListener = responseCell;
		
		responseCellView.setTag(responseCell);
		responseCell.setAll();
		
		return responseCell;
	}
	
	/**
	 * Rebinds a recycled row; the view's tag must already hold a ResponseCell from
	 * getNewResponseCell, because the child view references are not looked up again.
	 */
	public static ResponseCell getResponseCell(View responseCellView, Sylelin response, Plurker responder, boolean deletable,
			ResponseCellListener listener) {
		ResponseCell responseCell = (ResponseCell)responseCellView.getTag();
		
		
		response.urlListener = responseCell;
		
		responseCell.deletable = deletable;
		responseCell.response = response;
		responseCell.responder = responder;
		responseCell.listener = listener;
		
		responseCell.setAll();
		
		return responseCell;
	}
	
	private void setAll() {
		// With no response or no responder nothing is bound, not even the options button listener,
		// so the row keeps its previous contents.
		if (response == null || responder == null)
			return;
		
		setAvatar();
		setName();
		setQualifier();
		setContent();
		setDatetime();
		
		moreoptions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMoreOptions();
			}
		});
	}
	
	public void setAvatar() {
		if (saveBandwidth) {
			// Using random avatar
			double imageId = Math.random() * 7 + 1;
			
			switch ((int) imageId) {
			case 1:
				avatar.setImageResource(R.drawable.group_icon_1);
				break;
			case 2:
				avatar.setImageResource(R.drawable.group_icon_2);
				break;
			case 3:
				avatar.setImageResource(R.drawable.group_icon_3);
				break;
			case 4:
				avatar.setImageResource(R.drawable.group_icon_4);
				break;
			case 5:
				avatar.setImageResource(R.drawable.group_icon_5);
				break;
			case 6:
				avatar.setImageResource(R.drawable.group_icon_6);
				break;
			case 7:
				avatar.setImageResource(R.drawable.group_icon_7);
				break;
			}
		}
		else {

			ImageLoader.getInstance().displayImage(
					responder.bigImageUrl,
					avatar, ImageUtil.getDisplayAvatarOptions(mContext));	
			
		}
	}
	
	public void setName() {
		// A non-empty handle on the response is shown in place of the author's display name.
		if (response.handle.isEmpty())
			name.setText(responder.displayName);
		else
			name.setText(response.handle);
		
		String nameColor = responder.nameColor;
		// An empty nameColor falls back to the named colour black; otherwise it is read as hex
		// digits without the leading #, e.g. "FF0000" becomes "#FF0000".
		name.setTextColor(Color.parseColor(nameColor.isEmpty() ? "black" : "#" + nameColor));
		
		// A response with userId "99999" and a non-empty ownerId gets a fixed green instead.
		if (response.userId.equalsIgnoreCase("99999") && !response.ownerId.isEmpty())
			name.setTextColor(Color.parseColor("#00A81D"));
	}
	
	public void setQualifier() {
		qualifier.setText(response.qualifierTranslated);
	}
	
	public void setContent() {
		// The font size is read from preferences in raw pixels on every bind, so a changed setting
		// reaches rows as they are rebound.
		content.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppPreferences.getContentFontSize(mContext));
		// A new ImageCache task starts only when cancelPotentialWork returns true for this content
		// and view; it runs on the shared thread pool so rows can load in parallel.
		if (ImageCache.cancelPotentialWork(response.getSpannedContent(mContext), content)) {
			ImageCache task = new ImageCache(mContext, response, content);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
	
	public void setDatetime() {
		time.setText((DateUtil.formatDate(response.posted)));
	}
	
	public void showMoreOptions() {
		int width = (int)mContext.getResources().getDimension(R.dimen.sylelin_cell_more_option_width);
		LayoutInflater layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.sylelin_cell_moreoptions, null);
		
		final PopupWindow pw = new PopupWindow(popupView, width, 
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		
		// A background drawable is set so that touching outside the focusable popup dismisses it.
		pw.setBackgroundDrawable(new BitmapDrawable());
		
		ListView list = (ListView)popupView.findViewById(R.id.sylelin_cell_moreoptions_options);
		
		final ResponseCellOptionAdapter adapter = ResponseCellOptionAdapter.getNewResponseCellOptionAdapter
				(mContext, this.response, this.deletable);
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Positions follow the order of the string array the adapter loaded, so reordering
				// that resource changes which action runs; a position without a case just closes
				// the popup.
				switch (position) {
				// Mention
				case 0:
					if (listener != null) {
						listener.onMentionClick(responseCellView, responder, response.handle);
					}
					break;
					
				// Visit timeline
				case 1:
					// The responder is stored in Plurkers before the timeline page is started with
					// only its id.
					Plurkers.getInstance().put(responder);
					openPlurkerPage(responder.id);
					if (listener != null) {
						listener.onVisitTimelineClick(responseCellView, responder);
					}
					break;
					
				// Copy
				case 2:
					copyContent();
					break;
					
                // show delete dialog
                case 3:
                    showDeleteDialog();
                    break;
				}
				
				// Every choice closes the popup, including delete, whose confirmation dialog is
				// already on screen by then.
				pw.dismiss();
			}
		});
		
		pw.showAsDropDown(moreoptions);
	}

    private void showDeleteDialog() {
        // Deletion reaches the listener only after the user confirms; the cancel button has no
        // action.
        SylelinDialog.showDialog(mContext, res.getString(R.string.delete_this_sylelin),
                res.getString(R.string.sure_delete),
                res.getString(R.string.sure),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
				            listener.OnResponseDelete(responseCellView, response);
                        }
                    }
                },
                res.getString(R.string.cancel), null);
    }

	private void copyContent() {
		// The raw content, not the spanned display text, is copied as plain text.
		String content = response.contentRaw;
		
		ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("label", content);
		cm.setPrimaryClip(clip);
		
		SylelinDialog.showToast(mContext, mContext.getString(R.string.already_copy_sylelin_content));
	}
	
	private void openResponsePage(String sylelinId) {
		Intent intent = new Intent();
		intent.putExtra("SYLELIN_ID", sylelinId);
		intent.setClass(mContext, Response.class);
		
		mContext.startActivity(intent);
	}
	
	private void openPlurkerPage(String plurkerId) {
		Intent intent = new Intent();
		intent.putExtra("PLURKER_ID", plurkerId);
		intent.setClass(mContext, PlurkerTimeline.class);
		mContext.startActivity(intent);
	}
	
	/**
	 * Each URL callback starts a screen from the cell's context with the id or URL as an extra;
	 * plurker and sylelin links reuse the same helpers as the options menu.
	 */
	@Override
	public void onSylelinPasteUrlClick(String pasteId) {
		Intent intent = new Intent();
		intent.putExtra("PASTE_ID", pasteId);
		intent.setClass(mContext, PasteViewer.class);
		mContext.startActivity(intent);
	}
	
	@Override
	public void onSylelinExternalUrlClick(String url) {
		Intent intent = new Intent();
		intent.putExtra("URL", url);
		intent.setClass(mContext, WebBrowser.class);
		mContext.startActivity(intent);
	}
	
	@Override
	public void onPlurkerUrlClick(String plurkerID) {
		openPlurkerPage(plurkerID);
	}
	
	@Override
	public void onSylelinUrlClick(String sylelinID) {
		openResponsePage(sylelinID);
	}
	
	@Override
	public void onSylelinPhotoUrlClick(String url, int position) {
		Intent intent = new Intent();
		intent.putExtra("INDEX", position);
		intent.putExtra("PHOTOS", url);
		intent.setClass(mContext, PhotoBrowser.class);

		mContext.startActivity(intent);
	}

	/**
	 * Private, so cells are created only through getNewResponseCell; resources are kept for the
	 * delete dialog's strings.
	 */
	private ResponseCell(Context context, Sylelin response, Plurker responder, ResponseCellListener listener) {
		this.mContext = context;
		
		this.res = context.getResources();
		
		this.response = response;
		this.responder = responder;
		this.listener = listener;
	}
	
}
