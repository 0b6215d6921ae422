/*
 * Holds the profile fields of a notification sender parsed from JSON, plus a mutable relationship
 * flag that NotificationObject.getDisplayTitle reads to word friend-request titles.
 */
package com.sylelin.android.data.notification;

import com.sylelin.android.data.plurker.SimplePlurker;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPlurker implements SimplePlurker {
    /**
     * Relationship codes stored in friendShip. Only IS_FRIEND and IS_FAN get their own title
     * wording; any other value falls back to the request text.
     */
    public final static int INVALIDATE_RELATIONSHIP = -1;
    public final static int NO_RELATIONSHIP = 0;
    public final static int IS_FRIEND = 1;
    public final static int IS_FAN = 2;

    private final String nickName;
    private final String avatarUrl;
    private final String displayName;
    private final long plurkerId;
    /**
     * Starts as NO_RELATIONSHIP and changes only through setRelationShip, since the constructor
     * does not read it from JSON.
     */
    private int friendShip = NO_RELATIONSHIP;

    public NotificationPlurker(long plurkerId, JSONObject object) throws JSONException {
        this.plurkerId = plurkerId;
        // "nick_name" and "display_name" are required, so either missing throws JSONException.
        this.nickName = object.getString("nick_name");
        this.displayName = object.getString("display_name");
        // A missing or zero "avatar" gives the plain big-avatar URL; a nonzero value is appended
        // after the "-big" suffix.
        int avatar = object.optInt("avatar", 0);
        if (avatar == 0) {
            this.avatarUrl = "https://avatars.social.example/" + plurkerId + "-big.jpg";
        } else {
            this.avatarUrl = "https://avatars.social.example/" + plurkerId + "-big" + avatar + ".jpg";
        }
    }


    @Override
    public long getId() {
        return plurkerId;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public int getFriendShip() {
        return friendShip;
    }

    /**
     * Accepts any int, because nothing checks it against the constants above.
     */
    public void setRelationShip(int relationShip) {
        this.friendShip = relationShip;
    }
}
