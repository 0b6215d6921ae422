/*
 * Binds a profile card layout to one Plurker and drives the friend, follow and private-message
 * actions from its three buttons. getNewProfileView looks up the child views, disables the buttons
 * and stores the card as the view's tag, where it is reached to call updateProfileCard once a
 * Plurker is available. updateProfileCard fills in text and images and enables buttons according
 * to the Profile. Each button opens a BottomSheet or the message editor, then reports the click to
 * the optional ProfileCardListener. Each action sent through Friend replaces mPlurker with the
 * returned friend and redraws the card.
 */
package com.sylelin.android.ui.profilecard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelin.android.R;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.data.friend.FriendListener;
import com.sylelin.android.data.friend.FriendResult;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.profile.Profile;
import com.sylelin.android.ui.timeline.NewEditSylelin;
import com.sylelin.android.util.ImageUtil;

public class ProfileCard implements View.OnClickListener {
	
	/**
	 * Looked up once by getNewProfileView and written by update(), so the layout passed in must
	 * contain every id.
	 */
	public ImageView background;
	public ImageView avatar;
	
	public TextView displayname;
	public TextView nickname;
	public TextView karma;
	public TextView countPosts;
	public TextView countFriends;
	public TextView countFans;
	public Button addFriend;
	public Button follow;
	public Button message;
	
	private Context mContext;
	
	/**
	 * Null until updateProfileCard runs. The click handlers and sheets read it, and the buttons
	 * stay disabled until update() finds a profile.
	 */
	private Plurker mPlurker;
	/**
	 * Taken from the factory argument, then replaced by the Plurker's id in updateProfileCard.
	 */
	private String mPlurkerId;
	
	private ProfileCardListener mListener;
	
	public static View getNewProfileView(
    		Context context,
    		String plurkerId,
    		View view,
    		ProfileCardListener listener) {
		ProfileCard pi = new ProfileCard(context);
		
		pi.mPlurkerId = plurkerId;
		pi.mListener = listener;
		
		pi.background = (ImageView) view.findViewById(
				R.id.background);
		
		pi.avatar = (ImageView) view.findViewById(
				R.id.new_profile_card_avatar);
		
		pi.displayname = (TextView) view.findViewById(
				R.id.new_profile_card_displayname);
		pi.nickname = (TextView) view.findViewById(
				R.id.new_profile_card_nickname);
		pi.karma = (TextView) view.findViewById(
				R.id.new_profile_card_karma);
		pi.countPosts = (TextView) view.findViewById(
				R.id.new_profile_card_post_count);
		pi.countFriends = (TextView) view.findViewById(
				R.id.new_profile_card_friend_count);
		pi.countFans = (TextView) view.findViewById(
				R.id.new_profile_card_fan_count);
		
		pi.addFriend = (Button) view.findViewById(
				R.id.new_profile_card_add_friend);
		// The buttons start disabled so a click cannot reach the handlers, which dereference
		// mPlurker, before data arrives.
		pi.addFriend.setEnabled(false);
		pi.addFriend.setOnClickListener(pi);
		pi.follow = (Button) view.findViewById(
				R.id.new_profile_card_follow);
		pi.follow.setEnabled(false);
		pi.follow.setOnClickListener(pi);
		pi.message = (Button) view.findViewById(
				R.id.new_profile_card_msg);
		pi.message.setEnabled(false);
		pi.message.setOnClickListener(pi);
		
		// Nothing else holds the card, so this tag keeps it alive; view.getTag() returns it for
		// calling updateProfileCard.
		view.setTag(pi);
		
		// Returns the same view that was passed in, not a new one.
		return view;
		
    }
	
	public void updateProfileCard(Plurker plurker) {
		mPlurker = plurker;
		// plurker must be non-null because it is dereferenced here.
		mPlurkerId = mPlurker.id;
		
		update();
	}
	
	private void update() {
		ImageLoader.getInstance().displayImage(
				mPlurker.bigImageUrl, background,
				ImageUtil.getDisplayBackgroundOptions(mContext));
		ImageLoader.getInstance().displayImage(
				mPlurker.bigImageUrl, avatar,
				ImageUtil.getDisplayLargerAvatarOptions(mContext));
		
		displayname.setText(mPlurker.displayName);
		nickname.setText("@"+mPlurker.nickName);
		karma.setText("Karma " + mPlurker.karma);
		
		// Counts and buttons change only when a profile is attached; without one they keep their
		// previous text and enabled state.
		if (mPlurker.profile != null) {
			Profile profile = mPlurker.profile;
			
			countPosts.setText(String.valueOf(mPlurker.sylelinCount));
			countFriends.setText(String.valueOf(mPlurker.friendsCount));
			countFans.setText(String.valueOf(mPlurker.fansCount));
			
			String allowPrivateMessage = profile.allowPrivateMsg;
			
			// && binds tighter than ||, so messaging is enabled for all, or for friends when the
			// two are friends. Any other value, including friends for a non-friend, disables it. A
			// null allowPrivateMsg throws here.
			if (allowPrivateMessage.equalsIgnoreCase("friends")
					&& profile.areFriends
					|| allowPrivateMessage.equalsIgnoreCase("all"))
				message.setEnabled(true);
			else
				message.setEnabled(false);
			
			// Enabled whenever a profile exists, because the friend menu offers an action in every
			// state.
			addFriend.setEnabled(true);
			
			// areFriends is checked before friendStatus, so friends see already_friend whatever
			// the status. Otherwise status 0 shows request_sent, 3 shows pending_request, and any
			// other value shows add_friend.
			if (profile.areFriends)
				addFriend.setText(mContext.getString(R.string.already_friend));
			else if (profile.friendStatus == 0)
				addFriend.setText(mContext.getString(R.string.request_sent));
			else if (3 == profile.friendStatus)
				addFriend.setText(mContext.getString(R.string.pending_request));
			else
				addFriend.setText(mContext.getString(R.string.add_friend));
			
			// An existing follow can always be undone, but a new follow is allowed only when
			// privacy equals world, ignoring case.
			if (profile.isFollowing) {
				follow.setText(mContext.getString(R.string.following));
				follow.setEnabled(true);
			} else {
				follow.setText(mContext.getString(R.string.follow));
				if (profile.privacy.equalsIgnoreCase("world"))
					follow.setEnabled(true);
				else
					follow.setEnabled(false);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Each case first shows its own UI and then notifies the listener at once, without waiting
		// for a choice in the sheet.
		switch (view.getId()) {
		case R.id.new_profile_card_add_friend:
			showFriendMenu();
			
			if (mListener != null)
				mListener.onFriendClick(mPlurker);
			break;
			
		case R.id.new_profile_card_follow:
			showFollwoMenu();
			
			if (mListener != null)
				mListener.onFollowClick(mPlurker);
			break;
			
		case R.id.new_profile_card_msg:
			openEditSylelinPage();
			
			if (mListener != null)
				mListener.onPrivateMessageClick(mPlurker);
			break;
		}
	}
	
	private void showFollwoMenu() {
		Profile profile = mPlurker.profile;
		
		// mContext is cast to Activity, so the card must be built with an Activity context; the
		// menu offers unfollow or follow depending on isFollowing.
		BottomSheet sheet = new BottomSheet.Builder((Activity) mContext)
				.title(mPlurker.displayName)
				.sheet(profile.isFollowing ? 
						R.menu.profile_card_unfollow : R.menu.profile_card_follow)
				.listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the id of the chosen menu item, so these cases must match the
                        // ids in the menu resources.
                        switch (which) {
                            case R.id.follow:
                            	becomeFan();
                                break;
                                
                            case R.id.unfollow:
                            	removeFan();
                                break;
                        }
                    }
                }).build();

		sheet.show();
	}
	
	private void showFriendMenu() {
		Profile profile = mPlurker.profile;
		
		BottomSheet sheet;
		// Status 3, the value update() labels pending_request, gets accept, ignore and add-to-fans
		// options. Every other state gets a menu picked below.
		if (3 == profile.friendStatus)
			sheet = new BottomSheet.Builder((Activity) mContext)
					.title(mPlurker.displayName)
					.sheet(R.menu.profile_card_request_received)
					.listener(new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        switch (which) {
	                            case R.id.accept:
	                            	acceptFriend();
	                                break;
	                                
	                            case R.id.ignore:
	                            	ignoreFriend();
	                                break;
	                                
	                            case R.id.add_to_fans:
	                            	addToFan();
	                                break;
	                        }
	                    }
	                }).build();
		else {
			int resSheet = R.menu.profile_card_add_friend;
			// Same precedence as the label in update(): areFriends first, then status 0, otherwise
			// the add menu.
			if (profile.areFriends)
				resSheet = R.menu.profile_card_remove_friend;
			else if (profile.friendStatus == 0)
				resSheet = R.menu.profile_card_remove_request;
			
			sheet = new BottomSheet.Builder((Activity) mContext)
					.title(mPlurker.displayName)
					.sheet(resSheet)
					.listener(new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        switch (which) {
	                            case R.id.add_friend:
	                            	becomeFriend();
	                                break;
	                                
	                            case R.id.remove_friend:
	                            	removeFriend();
	                                break;
	                            
	                            // Withdrawing a sent request uses the same removeFriend call as
	                            // ending a friendship.
	                            case R.id.remove_request:
	                            	removeFriend();
	                            	break;
	                        }
	                    }
	                }).build();
		}
		
		sheet.show();
	}
	
	private void openEditSylelinPage() {
		Intent intent = new Intent();
		// NewEditSylelin reads the OPTION value 0 and the target plurker id from these extras.
		intent.putExtra("OPTION", 0);
		intent.putExtra("PRIVATE_MESSAGE_TO_PLURKER", mPlurker.id);
		intent.setClass(mContext, NewEditSylelin.class);

		mContext.startActivity(intent);
	}
	
	/**
	 * Every Friend action follows this pattern: on success the returned friend replaces mPlurker
	 * and update() redraws the card. Fail and cancel do nothing, so the card keeps its previous
	 * state.
	 */
	private void acceptFriend() {
		Friend.acceptFriend(mContext, mPlurker, new FriendListener() {

			@Override
			public void onFriendFinish(FriendResult friendResult) {
				mPlurker = friendResult.friend;
				update();
			}

			@Override
			public void onFriendFail(FriendResult friendResult) {
			}

			@Override
			public void onFriendCancel(FriendResult friendResult) {
			}
			
		});
	}
	
	private void ignoreFriend() {
		Friend.ignoreFriend(mContext, mPlurker, new FriendListener() {

			@Override
			public void onFriendFinish(FriendResult friendResult) {
				mPlurker = friendResult.friend;
				update();
			}

			@Override
			public void onFriendFail(FriendResult friendResult) {
			}

			@Override
			public void onFriendCancel(FriendResult friendResult) {
			}
			
		});
	}
	
	private void addToFan() {
		Friend.addToFan(mContext, mPlurker, new FriendListener() {

			@Override
			public void onFriendFinish(FriendResult friendResult) {
				mPlurker = friendResult.friend;
				update();
			}

			@Override
			public void onFriendFail(FriendResult friendResult) {
			}

			@Override
			public void onFriendCancel(FriendResult friendResult) {
			}
			
		});
	}
	
	private void becomeFan() {
		Friend.becomeFan(mContext, mPlurker, new FriendListener() {

			@Override
			public void onFriendFinish(FriendResult friendResult) {
				mPlurker = friendResult.friend;
				update();
			}

			@Override
			public void onFriendFail(FriendResult friendResult) {
			}

			@Override
			public void onFriendCancel(FriendResult friendResult) {
			}
			
		});
	}
	
	private void removeFan() {
		Friend.removeFan(mContext, mPlurker, new FriendListener() {

			@Override
			public void onFriendFinish(FriendResult friendResult) {
				mPlurker = friendResult.friend;
				update();
			}

			@Override
			public void onFriendFail(FriendResult friendResult) {
			}

			@Override
			public void onFriendCancel(FriendResult friendResult) {
			}
			
		});
	}
	
	private void becomeFriend() {
		Friend.becomeFriend(mContext, mPlurker, new FriendListener() {

			@Override
			public void onFriendFinish(FriendResult friendResult) {
				mPlurker = friendResult.friend;
				update();
			}

			@Override
			public void onFriendFail(FriendResult friendResult) {
			}

			@Override
			public void onFriendCancel(FriendResult friendResult) {
			}
			
		});
	}
	
	private void removeFriend() {
		Friend.removeFriend(mContext, mPlurker, new FriendListener() {

			@Override
			public void onFriendFinish(FriendResult friendResult) {
				mPlurker = friendResult.friend;
				update();
			}

			@Override
			public void onFriendFail(FriendResult friendResult) {
			}

			@Override
			public void onFriendCancel(FriendResult friendResult) {
			}
			
		});
	}
	
	/**
	 * Private, so cards are created only through getNewProfileView, which wires the views before
	 * any other method runs.
	 */
	private ProfileCard(Context context) {
		mContext = context;
	}
	
}
