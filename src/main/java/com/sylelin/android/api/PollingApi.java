/*
 * Posts to the /APP/Polling endpoints for getPlurks and getUnreadCount, returning the raw response
 * text.
 */
package com.sylelin.android.api;

public class PollingApi
{
    public static String getPlurks(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Polling/getPlurks", apiParams);
    }
    
    public static String getUnreadCount(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Polling/getUnreadCount", apiParams);
    }
}
