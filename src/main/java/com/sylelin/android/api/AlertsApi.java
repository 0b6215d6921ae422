/*
 * Posts friendship and fan alert actions to their /APP/Alerts endpoints through ApiRequest.post,
 * returning the raw response body, or an empty string on failure.
 */
package com.sylelin.android.api;

public class AlertsApi
{
    public static String addAsFan(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Alerts/addAsFan", apiParams);
    }
    
    public static String addAsFriend(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Alerts/addAsFriend", apiParams);
    }

    public static String denyFriendship(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Alerts/denyFriendship", apiParams);
    }    
}
