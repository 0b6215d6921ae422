/*
 * Maps each clique operation (listing, fetching one, creating, renaming, add and remove) to a POST
 * on its /APP/Cliques path through ApiRequest.post. Parameters pass through unchecked, and the
 * result is the raw response text, which is empty when the request failed.
 */
package com.sylelin.android.api;

public class CliquesApi
{
    public static String getCliques(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Cliques/getCliques", apiParams);
    }
 
    public static String getClique(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Cliques/getClique", apiParams);
    }

    public static String createClique(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Cliques/createClique", apiParams);
    }
    
    public static String renameClique(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Cliques/renameClique", apiParams);
    }    
    
    public static String add(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Cliques/add", apiParams);
    }

    public static String remove(ApiParams apiParams)
    {
        return ApiRequest.post("/APP/Cliques/remove", apiParams);
    }
    
}
