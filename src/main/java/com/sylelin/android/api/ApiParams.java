/*
 * Wraps a string-to-string HashMap that the API classes fill and ApiRequest turns into form
 * fields. Instances come only from the static factories, and put and get forward to setParam and
 * getParam.
 */
package com.sylelin.android.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * API parameters
 * 
 */
public final class ApiParams 
{
    private Map<String,String> params;

    private ApiParams()
    {
        params = new HashMap<String,String>();
    }

    public static ApiParams getNewApiParams()
    {
        return new ApiParams();
    }

    // create, put and get are the names the request classes use for the three calls below.
    public static ApiParams create()
    {
        return getNewApiParams();
    }

    public String put(String param, String value)
    {
        return setParam(param, value);
    }

    public String get(String param)
    {
        return getParam(param);
    }
    
    public String getParam(String param)
    {
        return params.get(param);
    }
    
    /**
     * Returns the value this key held before, or null if it had none.
     */
    public String setParam(String param, String value)
    {
        String oldValue = null;
        oldValue = getParam(param);
        params.put(param, value);
        return oldValue;
    }
    
    /**
     * A key stored with a null value counts as absent, the same as a key never set.
     */
    public boolean containParam(String param)
    {
        return (getParam(param) != null);
    }
    
    public Set<String> allParams()
    {
        return params.keySet();
    }

    public void clear()
    {
        params.clear();
    }
    
    /**
     * Writes one key=value line per entry using the platform line separator, in the HashMap's
     * unspecified key order.
     */
    @Override
    public String toString() 
    {
        StringBuilder description = new StringBuilder();
        for (String param : params.keySet())
        {
             String value = getParam(param);
             description.append(param + "=" + value + System.getProperty("line.separator"));
        }
        return description.toString();
    }
}
