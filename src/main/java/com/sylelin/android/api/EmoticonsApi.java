/*
 * Posts to /APP/Emoticons/get and returns the raw response text.
 */
package com.sylelin.android.api;

public class EmoticonsApi
{
    public static String getEmoticons(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Emoticons/get", apiParams);
    }    
}
