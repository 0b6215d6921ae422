/*
 * Posts to the own-profile and public-profile endpoints under /APP/Profile and returns each
 * response body unchanged.
 */
package com.sylelin.android.api;

public class ProfileApi
{
    public static String getOwnProfile(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Profile/getOwnProfile", apiParams);
    }
 
    public static String getPublicProfile(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Profile/getPublicProfile", apiParams);
    }
}
