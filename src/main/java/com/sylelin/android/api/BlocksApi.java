/*
 * Posts block-list queries and block or unblock actions to the /APP/Blocks endpoints via
 * ApiRequest.post, returning the response body.
 */
package com.sylelin.android.api;

public class BlocksApi
{
    public static String get(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Blocks/get", apiParams);
    }

    public static String block(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Blocks/block", apiParams);
    }
    
    public static String unblock(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Blocks/unblock", apiParams);
    }
}
