/*
 * Builds a square, focusable PopupWindow around a RecyclerView of notifications, and creates it
 * only through getNotiList. The one listener is shared with the adapter: it hears onShow after the
 * window opens, onDismiss whenever it closes, and cell taps through the adapter. updateList makes
 * the adapter read the notification list again.
 */
package com.sylelin.android.ui.timeline;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.sylelin.android.R;

public class SylelinNotiList{

	private PopupWindow mWindow;
	private SylelinNotiListAdapter mAdapter;
	private RecyclerView mList;
	private SylelinNotiListListener mListener;

	public static SylelinNotiList getNotiList(Context context, SylelinNotiListListener listener)
	{		
		SylelinNotiList notiList = new SylelinNotiList(context, listener);
		
		return notiList;
	}
	
	
	public boolean isShowing(){
		return mWindow.isShowing();
	}

	public void showAsDropDown(View view)
	{
		// The popup is anchored below the view and raised by 2 pixels. onShow fires only after the
		// window is shown.
		mWindow.showAsDropDown(view, 0, -2);
		if (mListener != null)
			mListener.onShow();
	}

	public void dismiss()
	{
		mWindow.dismiss();
	}
	public void updateList()
	{
		mAdapter.updateData();
		mAdapter.notifyDataSetChanged();
	}

	private SylelinNotiList(Context context, SylelinNotiListListener listener)
	{
		mListener = listener;
		
		mList = new RecyclerView(context);
		mList.setBackgroundResource(R.drawable.notification_background);

		mAdapter = new SylelinNotiListAdapter(context,listener);
		mList.setAdapter(mAdapter);
		mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setHasFixedSize(true);

		// The same pixel size is used for both width and height.
		int size = (int)(context.getResources().getDimension(R.dimen.notification_list_size));
		mWindow = new PopupWindow(mList, size, size, true);
		// The background drawable lets touches outside the window dismiss it on platform versions
		// that need a background for that.
		mWindow.setBackgroundDrawable(new BitmapDrawable());
		// This fires for both dismiss() and outside touches, so the listener hears every close.
		mWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

			@Override
			public void onDismiss() {
				if (mListener != null) mListener.onDismiss();
			}			
		});
	}

}
