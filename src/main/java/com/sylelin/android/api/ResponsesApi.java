/*
 * Maps response actions (fetching, adding, deleting, and setting or unsetting the reading state)
 * to POSTs under /APP/Responses via ApiRequest.post. The method names for the two reading calls
 * differ from their paths, which end in ReadingSylelin.
 */
package com.sylelin.android.api;

public class ResponsesApi
{
    public static String unsetReading(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Responses/unsetReadingSylelin", apiParams);
    }    
    
    public static String setReading(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Responses/setReadingSylelin", apiParams);
    }
    
    public static String get(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Responses/get", apiParams);
    }

    public static String responseAdd(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Responses/responseAdd", apiParams);
    }
    
    public static String responseDelete(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Responses/responseDelete", apiParams);
    }
}
