/*
 * Sends item and user searches to two separate paths, SylelinSearch and UserSearch, and returns
 * the response text.
 */
package com.sylelin.android.api;

public class SearchApi
{
    public static String sylelinSearch(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/SylelinSearch/search", apiParams);
    }
    
    public static String userSearch(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/UserSearch/search", apiParams);
    }
}
