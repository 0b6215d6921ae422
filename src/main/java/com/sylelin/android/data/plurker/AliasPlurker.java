/*
 * Holds one user's alias entry: a fixed id, display and nick names, an alias string, and an avatar
 * URL built from an avatar number. Both constructors set the id before they call setAvatar,
 * because the URL embeds the id.
 */
package com.sylelin.android.data.plurker;

import app.common2.IdListFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to store alias information in the App.
 */
public class AliasPlurker implements SimplePlurker {

    private final long id;
    private String avatarUrl;
    public String displayName;
    public String nickName;
    public String alias;

    public AliasPlurker(long id, long avatar, String displayName, String nickName, String alias) {
        this.id = id;
        this.setAvatar(avatar);
        this.displayName = displayName;
        this.nickName = nickName;
        this.alias = alias;
    }

    public AliasPlurker(JSONObject data) throws JSONException {
        id = data.getLong("id");
        setAvatar(data.optLong("avatar", -1));
        displayName = data.optString("display_name");
        nickName = data.optString("nick_name");
        alias = data.optString("alias");
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    /**
     * A negative number gives an empty URL; the JSON constructor passes -1 when "avatar" is
     * absent. 0 gives the plain big image for the id. Any positive n gives the id, then -big, then
     * n and .jpg, so id 42 with avatar 3 ends in 42-big3.jpg.
     */
    public void setAvatar(long avatar) {
        if (avatar >= 0) {
            if (avatar == 0) {
                avatarUrl = IdListFormatter.appendIdAndSuffix(id, "-big.jpg", new StringBuilder("https://avatars.socialsite.example/"));
            } else {
                avatarUrl = "https://avatars.socialsite.example/" + id + "-big" + avatar + ".jpg";
            }
        } else {
            avatarUrl = "";
        }
    }

}
