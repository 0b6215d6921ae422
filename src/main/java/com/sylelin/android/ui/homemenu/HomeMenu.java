/*
 * Builds a left-side navigation drawer. The static factory inflates the home_menu layout into a
 * caller-supplied container inside a DrawerLayout, binds a five-row list to the inner adapter, and
 * forwards row taps to the caller's listener. Row 0 is a header with the current user's avatar,
 * display name and karma, read from User. Rows 1 to 4 are fixed icon-and-title cells for account,
 * notification, setting and about. The show, open and close methods all act on the drawer docked
 * at Gravity.LEFT, and update() re-renders the rows after the user data changes.
 */
package com.sylelin.android.ui.homemenu;

import android.content.Context;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.util.ImageUtil;

public class HomeMenu {
	
	private DrawerLayout drawerLayout;
	
	private Context context;
	
	private HomeMenuAdapter homeMenuAdapter;
	
	/**
	 * The constructor is private, so this is the only way to get an instance. The menu view is
	 * added to drawerView during construction, so each call adds another inflated menu to that
	 * container.
	 */
	public static HomeMenu setNewHomeMenu(Context context,
			DrawerLayout drawerLayout, LinearLayout drawerView,
			AdapterView.OnItemClickListener onHomeMenuItenClickListener) {
		return new HomeMenu(context, drawerLayout, 
							drawerView, onHomeMenuItenClickListener);
    }
	
	/**
	 * Reports only the drawer at Gravity.LEFT; a drawer at any other gravity is not considered.
	 */
	public boolean isShowing() {
		return drawerLayout.isDrawerOpen(Gravity.LEFT);
	}
	
	public void openMenu() {
		drawerLayout.openDrawer(Gravity.LEFT);
	}
	
	public void closeMenu() {
		drawerLayout.closeDrawer(Gravity.LEFT);
	}
	
	/**
	 * Makes the list call getView again for its visible rows, so the header re-reads the user from
	 * User.getInstance; call this after that user changes.
	 */
	public void update() {
		homeMenuAdapter.notifyDataSetChanged();
	}
	
	private HomeMenu(Context context, DrawerLayout drawerLayout,
    		LinearLayout drawerView, 
    		AdapterView.OnItemClickListener onHomeMenuItenClickListener) {
		this.context = context;
		this.drawerLayout = drawerLayout;
		
		LayoutInflater inflater  = (LayoutInflater)
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the root's XML layout params are not applied and
		// drawerView supplies default ones when addView attaches it.
		View view = inflater.inflate(R.layout.home_menu, null);
		
		ListView homeMenuList = (ListView) view.findViewById(R.id.home_menu_list);
		homeMenuAdapter = new HomeMenuAdapter(context);
		homeMenuList.setAdapter(homeMenuAdapter);
		// The listener receives position 0 for the header and 1 to 4 for the cells, the same
		// indices the switch in getView uses, so the caller must map them the same way.
		homeMenuList.setOnItemClickListener(onHomeMenuItenClickListener);
		
		drawerView.addView(view);
	}
	
	private class HomeMenuAdapter extends BaseAdapter {
		
		/**
		 * Used to fetch the current user and the title strings each time a row is built.
		 */
		private Context context;
		
		private LayoutInflater inflater;

		public HomeMenuAdapter(Context context) {
			this.context = context;
			inflater = (LayoutInflater)
					context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// Fixed row count of one header plus four cells; adding an entry means changing this
			// count and adding a case in getView together.
			return 5;
		}

		@Override
		public Object getItem(int position) {
			// Rows have no data objects; callers tell rows apart by position, which getItemId also
			// returns.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Every case replaces convertView with a fresh inflation, so a recycled header is
			// never handed to a cell position, or the reverse.
			switch (position) {
			case 0:
				convertView = inflater
					.inflate(R.layout.home_menu_list_header, parent, false);
				
				// Read on every bind, so the header shows whichever user User holds when the row
				// is drawn.
				Plurker user = User.getInstance(context).getUser();
				
				ImageView avatar = (ImageView) convertView
						.findViewById(R.id.avatar);
				ImageLoader.getInstance().displayImage(user.bigImageUrl, avatar,
						ImageUtil.getDisplayLargerAvatarOptions(context));
				
				TextView name = (TextView) convertView
						.findViewById(R.id.displayname);
				name.setText(user.displayName);
				
				TextView karma = (TextView) convertView
						.findViewById(R.id.karma);
				// The value is appended to a fixed prefix, so a karma of 85 shows as Karma 85.
				karma.setText("Karma " + user.karma);
				
				break;
				
			case 1:
				convertView = inflater
				.inflate(R.layout.home_menu_list_cell, parent, false);
				
				ImageView imageAccount = (ImageView) convertView
						.findViewById(R.id.home_menu_list_cell_image);
				imageAccount.setImageResource(R.drawable.drawer_icon_account);
				
				TextView titleAccount = (TextView) convertView
						.findViewById(R.id.home_menu_list_cell_title);
				titleAccount.setText(context.getString(R.string.account));
				
				break;
				
			case 2:
				convertView = inflater
				.inflate(R.layout.home_menu_list_cell, parent, false);
				
				ImageView imageNotification = (ImageView) convertView
						.findViewById(R.id.home_menu_list_cell_image);
				imageNotification.setImageResource(R.drawable.drawer_icon_notify);
				
				TextView titleNotification = (TextView) convertView
						.findViewById(R.id.home_menu_list_cell_title);
				titleNotification.setText(context.getString(R.string.notification));	
				
				break;
				
			case 3:
				convertView = inflater
				.inflate(R.layout.home_menu_list_cell, parent, false);
				
				ImageView imageSetting = (ImageView) convertView
						.findViewById(R.id.home_menu_list_cell_image);
				imageSetting.setImageResource(R.drawable.drawer_icon_general);
				
				TextView titleSetting = (TextView) convertView
						.findViewById(R.id.home_menu_list_cell_title);
				titleSetting.setText(context.getString(R.string.setting));		
				
				break;
				
			// This is the last case, so it needs no break; a position outside 0 to 4 returns
			// convertView unchanged.
			case 4:
				convertView = inflater
				.inflate(R.layout.home_menu_list_cell, parent, false);
				
				ImageView imageAbout = (ImageView) convertView
						.findViewById(R.id.home_menu_list_cell_image);
				imageAbout.setImageResource(R.drawable.drawer_icon_logo);
				
				TextView titleAbout = (TextView) convertView
						.findViewById(R.id.home_menu_list_cell_title);
				titleAbout.setText(context.getString(R.string.about));	
			
			}
			return convertView;
		}
		
	}
	
}
