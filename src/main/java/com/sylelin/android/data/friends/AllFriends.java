/*
 * A Friend with id 0, the localized all_friends string as display name, and an empty nickname and
 * avatar.
 */
package com.sylelin.android.data.friends;

import android.content.Context;

import com.sylelin.android.R;

/**
 * 代表「所有朋友」的項目
 */
public final class AllFriends extends Friend{
    public static final int $stable = 0;

    public AllFriends(Context context){
        super(0L, context.getString(R.string.all_friends), "", "");
    }
}
