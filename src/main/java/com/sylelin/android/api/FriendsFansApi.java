/*
 * Wraps the /APP/FriendsFans endpoints, checking parameters before any network call and then
 * delegating to ApiRequest.post. A null ApiParams, or a missing or null-valued required key,
 * throws IllegalArgumentException with no message. Otherwise the result is the response body, or
 * an empty string on failure.
 */
package com.sylelin.android.api;

/**
 * Friends & Fans API
 *
 */
public class FriendsFansApi
{
    /**
     * Requires user_id, which containParam treats as missing when its value is null.
     */
    public static String getFriendsByOffset(ApiParams apiParams)
    {
        if (apiParams == null)
        {
            throw new IllegalArgumentException();
        }
        else if (!apiParams.containParam("user_id"))
        {
            throw new IllegalArgumentException();
        }
        return ApiRequest.post("/APP/FriendsFans/getFriendsByOffset", apiParams);
    }
    
    /**
     * Has the same user_id requirement as getFriendsByOffset.
     */
    public static String getFansByOffset(ApiParams apiParams)
    {
        if (apiParams == null)
        {
            throw new IllegalArgumentException();
        }
        else if (!apiParams.containParam("user_id"))
        {
            throw new IllegalArgumentException();
        }
        return ApiRequest.post("/APP/FriendsFans/getFansByOffset", apiParams);
    }    
    
    /**
     * Only a null ApiParams is rejected here; no key is required.
     */
    public static String getFollowingByOffset(ApiParams apiParams)
    {
        if (apiParams == null)
        {
            throw new IllegalArgumentException();
        }
        return ApiRequest.post("/APP/FriendsFans/getFollowingByOffset", apiParams);
    }

    /**
     * Requires friend_id; removeAsFriend below checks the same key.
     */
    public static String becomeFriend(ApiParams apiParams)
    {
        if (apiParams == null)
        {
            throw new IllegalArgumentException();
        }
        else if (!apiParams.containParam("friend_id"))
        {
            throw new IllegalArgumentException();
        }
        return ApiRequest.post("/APP/FriendsFans/becomeFriend", apiParams);
    }

    public static String removeAsFriend(ApiParams apiParams)
    {
        if (apiParams == null)
        {
            throw new IllegalArgumentException();
        }
        else if (!apiParams.containParam("friend_id"))
        {
            throw new IllegalArgumentException();
        }
        return ApiRequest.post("/APP/FriendsFans/removeAsFriend", apiParams);
    }
    
    /**
     * Requires fan_id before posting.
     */
    public static String becomeFan(ApiParams apiParams)
    {
        if (apiParams == null)
        {
            throw new IllegalArgumentException();
        }
        else if (!apiParams.containParam("fan_id"))
        {
            throw new IllegalArgumentException();
        }
        return ApiRequest.post("/APP/FriendsFans/becomeFan", apiParams);
    }
    
    /**
     * Needs both user_id and follow; if either is missing, it throws before the request is sent.
     */
    public static String setFollowing(ApiParams apiParams)
    {
        if (apiParams == null)
        {
            throw new IllegalArgumentException();
        }
        else if (!apiParams.containParam("user_id") || !apiParams.containParam("follow"))
        {
            throw new IllegalArgumentException();
        }
        return ApiRequest.post("/APP/FriendsFans/setFollowing", apiParams);
    }
    
    /**
     * As with getFollowingByOffset, only the null check applies.
     */
    public static String getCompletion(ApiParams apiParams)
    {
        if (apiParams == null)
        {
            throw new IllegalArgumentException();
        }
        return ApiRequest.post("/APP/FriendsFans/getCompletion", apiParams);
    }    
}
