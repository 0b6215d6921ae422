/*
 * A friend's id, names and avatar URL, passable between Android components as a Parcelable.
 * Identity is the id alone, while natural ordering is by nickname ignoring case, so equality and
 * sorting look at different fields.
 */
package com.sylelin.android.data.friends;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylelin.android.data.plurker.SimplePlurker;

public class Friend implements SimplePlurker, Parcelable, Comparable<Friend> {

	public final long id;
	public String displayName;
	public String nickname;
	public String avatarUrl;

	/**
	 * Defaults to true; only the copy constructor and the parcel constructor set it from another
	 * source.
	 */
	public boolean isCreateFromDb = true;

	public Friend(long id, String displayName, String nickname, String avatarUrl){
		this.id = id;
		this.displayName = displayName;
		this.nickname = nickname;
		this.avatarUrl = avatarUrl;
	}
	
	/**
	 * Leaves all three strings null.
	 */
	public Friend(long id){
		this.id = id;
	}
	
	/**
	 * Copies names and avatar from any SimplePlurker but takes the id separately.
	 */
	public Friend(long id, SimplePlurker simplePlurker){
		this.id = id;
		this.displayName = simplePlurker.getDisplayName();
		this.nickname = simplePlurker.getNickName();
		this.avatarUrl = simplePlurker.getAvatarUrl();
	}
	
	public Friend(Friend friend){
		this.id = friend.id;
		this.displayName = friend.displayName;
		this.nickname = friend.nickname;
		this.avatarUrl = friend.avatarUrl;
		this.isCreateFromDb = friend.isCreateFromDb;
	}
	
	@Override
	public int compareTo(Friend other) {
		return this.nickname.compareToIgnoreCase(other.nickname);
	}
	
	@Override
	public boolean equals(Object o) {
		if ( o instanceof Friend ){
			Friend otherFriend = (Friend) o; 
			return otherFriend.id == this.id;
		}
		return false;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getDisplayName() {
		return this.displayName;
	}

	@Override
	public String getNickName() {
		return this.nickname;
	}

	@Override
	public String getAvatarUrl() {
		return this.avatarUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(displayName);
		dest.writeString(nickname);
		dest.writeString(avatarUrl);
		dest.writeInt(isCreateFromDb ? 1 : 0);
	}

	public static final Parcelable.Creator<Friend> CREATOR = new Parcelable.Creator<Friend>() {
		public Friend createFromParcel(Parcel inParcel) {
			return new Friend(inParcel);
		}

		public Friend[] newArray(int size) {
			return new Friend[size];
		}
	};

	private Friend(Parcel inParcel){
		this.id = inParcel.readLong();
		this.displayName = inParcel.readString();
		this.nickname = inParcel.readString();
		this.avatarUrl = inParcel.readString();
		this.isCreateFromDb = (inParcel.readInt() == 1);
	}
	
}
