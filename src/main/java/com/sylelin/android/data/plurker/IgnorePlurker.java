package com.sylelin.android.data.plurker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An simple type of plurker that can be used as elements of ignore list.
 * Compared to Plurker, it is much simpler, providing only
 * id, nick_name, display_name, and avatar_url.
 */
public class IgnorePlurker implements SimplePlurker {

    private final long id;
    private String nickName;
    private String displayName;
    private String avatarUrl;

    /**
     * Every key is required, so a missing id, nick_name, display_name or avatar throws
     * JSONException. The avatar value is kept as given, with no URL built from it.
     */
    public IgnorePlurker(JSONObject data) throws JSONException {
        id = data.getLong("id");
        nickName = data.getString("nick_name");
        displayName = data.getString("display_name");
        avatarUrl = data.getString("avatar");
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
}
