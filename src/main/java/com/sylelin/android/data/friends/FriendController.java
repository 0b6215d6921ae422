/*
 * Lazily created singleton that keeps friends in memory keyed by id and mirrors edits to
 * FriendsDao rows. checkFriendData starts a FriendsRequest when data is not ready; its listener
 * rewrites the table from the request's friends, fills the map, takes userInfo from User.INSTANCE,
 * flags data ready and posts an ActionReorder event. invalidateFriendData drops only the in-memory
 * state and leaves stored rows.
 */
package com.sylelin.android.data.friends;

import app.event.model.ActionReorder;

import android.content.Context;
import android.util.LongSparseArray;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import app.friends.request.FriendsRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 存放好友資料的快取
 */
public class FriendController {
	
	/**
	 * volatile, so the double-checked lock in getInstance publishes a fully built instance.
	 */
	private static volatile FriendController instance;
    
    private final LongSparseArray<Friend> friendMap = new LongSparseArray<>();
    private Friend userInfo = null;
    private boolean isDataReady = false;

	private FriendsRequest getFriendsByOffset = null;
    
    private final FriendsDao friendsDao;
    
    private FriendController(Context context){
    	friendsDao = new FriendsDao(context.getApplicationContext());
    }
    
    public static FriendController getInstance(Context context){
    	if (instance == null){
    		synchronized (FriendController.class){
	    		if (instance == null){
	    			instance = new FriendController(context);
	    		}
    		}
    	}
    	
    	return instance;
    }
    
    public void addOrUpdateFriendData(Friend friend){
    	this.friendMap.put(friend.id, friend);
    	this.friendsDao.createOrUpdate(friend);
    }
    
    public boolean checkFriendData(Context pContext){
    	
    	// The flag is read before any request starts, so the call that triggers loading still
    	// returns false and callers must check again later.
    	boolean isReady = this.isDataReady;
    	
    	if (!isDataReady && getFriendsByOffset == null) {
			getFriendsByOffset = new FriendsRequest(pContext, getFriendListener);
			getFriendsByOffset.execute();
		}
    	
    	return isReady;
    }
    
    public void deleteAllFriendsDataByUserId(long userId){
    	this.friendsDao.deleteAllByUser(userId);
    	
    		// Memory is wiped only when the deleted rows belong to the user returned by
    		// User.INSTANCE.getUser().
    		if(User.INSTANCE.getUser().id == userId){
    			invalidateFriendData();
    		}
    	
    }
    
    /**
     * Each entry is copied, so callers can edit results without touching the cache; the list is
     * sorted by nickname.
     */
    public List<Friend> getFriends(){
		List<Friend> friendList = new ArrayList<>();
    	
    	for (int i = 0; i < this.friendMap.size(); i++)
    		friendList.add(new Friend(this.friendMap.valueAt(i)));
    	
    	Collections.sort(friendList);
    	
    	return friendList;
    }

	public LongSparseArray<Friend> getFriendsAsMapWithIntegerKey(boolean includeSelf){
    	LongSparseArray<Friend> friendMap = this.friendMap.clone();
    	
    	// Needs userInfo, which is set only after a successful load.
    	if (includeSelf){
    		friendMap.put(this.userInfo.id, this.userInfo);
    	}
    	
    	return friendMap;
    }
    
    public void invalidateFriendData(){
    	this.friendMap.clear();
    	this.userInfo = null;
    	this.isDataReady = false;
    }
    
    public void removeFriend(long friendId){
    	this.friendMap.remove(friendId);
    	this.friendsDao.delete(friendId);
    }
    
    public void updateUserId(){
		UserObject userObject = User.INSTANCE.getUserObject();
		if (userObject != null){
			long userId = userObject.plurker.id;
			this.friendsDao.setUserId(userId);
		}
    }

    private final OnFinishListener getFriendListener = new OnFinishListener() {
		@Override
		public void onFinish(SylelinRequest result) {
			if ( result.failed == 0 ){
				
				// Clears the rows for the DAO's current user id before rewriting them, so rows for
				// friends absent from the result are gone.
				friendsDao.deleteAll();
				
				List<Plurker> plurkerList = new ArrayList<>(getFriendsByOffset.friends);
				for(Plurker p : plurkerList){
					Friend f = new Friend(p.id, p);
					friendsDao.createOrUpdate(f);
					friendMap.put(f.id, f);
				}
				
				Plurker u = User.INSTANCE.getUser();
				userInfo = new Friend(u.id, u);
				isDataReady = true;
				
				EventBus.getDefault().post(new ActionReorder(0));
			}
			
			// Reset on failure too, so the next checkFriendData can retry.
			getFriendsByOffset = null;
		}
	};
}
