/*
 * Common read-only view of a user's id, names and avatar URL.
 */
package com.sylelin.android.data.plurker;

public interface SimplePlurker {

    public String getNickName();

    public String getDisplayName();

    public String getAvatarUrl();

    public long getId();
}
