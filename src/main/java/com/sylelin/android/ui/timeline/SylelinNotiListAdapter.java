/*
 * Supplies notification cells to the RecyclerView inside SylelinNotiList. The list is taken from
 * SylelinNotifications in the constructor and again in updateData. Each bind fills title, content,
 * avatar and formatted date and stores the notification in the holder. The single click listener
 * set in onCreateViewHolder therefore reports whatever item the view shows at tap time.
 */
package com.sylelin.android.ui.timeline;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelin.android.R;
import com.sylelin.android.data.notification.SylelinNotification;
import com.sylelin.android.data.notification.SylelinNotifications;
import com.sylelin.android.util.DateUtil;
import com.sylelin.android.util.ImageUtil;

import java.util.List;

/**
 * Binds the notification list from SylelinNotifications to cells. A tap passes the bound
 * notification to the listener.
 */
public class SylelinNotiListAdapter extends RecyclerView.Adapter<SylelinNotiListAdapter.ViewHolder> {

	
	
	private Context context;
	private List<SylelinNotification> notifications;
	protected static class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * This holds the last bound item and is null until the first bind.
		 */
		protected SylelinNotification noti;
		protected ImageView avatar;
		protected TextView title;
		protected TextView content;
		protected TextView time;
		
		public ViewHolder(View view) {
			super(view);
			
			avatar = (ImageView)view.findViewById(R.id.notification_list_cell_avatar);
			title = (TextView)view.findViewById(R.id.notification_list_cell_title);
			content = (TextView)view.findViewById(R.id.notification_list_cell_content);
			time = (TextView)view.findViewById(R.id.notification_list_cell_date);
			
			
		}
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_cell, parent, false);
		final ViewHolder vh = new ViewHolder(v);
		
		// Inject onclick here
		v.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mListener != null){
					SylelinNotification noti = vh.noti;
					if(noti != null){
						mListener.onNotiClick(noti);	
					}
				}
			
			}
		});
		
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// The position indexes the list from the most recent getNotifications call.
		SylelinNotification noti = notifications.get(position);
		
		
		holder.title.setText(noti.title);
		holder.content.setText(noti.content);
		ImageLoader.getInstance().displayImage(noti.plurkerAvatar, holder.avatar, ImageUtil.getDisplayAvatarOptions(context));
		holder.time.setText(DateUtil.formatDate(noti.date));
		holder.noti = noti;
		
	}

	@Override
	public int getItemCount() {
		return notifications.size();
	}
	

	private SylelinNotiListListener mListener;
	
	
	
	
	public SylelinNotiListAdapter(Context context, SylelinNotiListListener listener){
		this.context = context;
		this.notifications = SylelinNotifications.getInstance(context).getNotifications();
		mListener = listener;
	}
	
	/**
	 * Reads the list again and notifies. SylelinNotiList.updateList notifies a second time
	 * afterwards.
	 */
	public void updateData(){
		this.notifications = SylelinNotifications.getInstance(this.context).getNotifications();
		this.notifyDataSetChanged();
	}
	
	/**
	 * An index below 0 or at least the list size yields null after a printed stack trace, instead
	 * of an exception.
	 */
	public SylelinNotification getNoti(int index){
		SylelinNotification noti = null;
		
		try{
			noti = notifications.get(index);
		}catch(IndexOutOfBoundsException e){
			e.printStackTrace();
		}
		
		return noti;
		
	}
	

}
