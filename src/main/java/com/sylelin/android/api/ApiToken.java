/*
 * Holds the OAuth consumer constants and a process-wide token key and secret that ApiRequest reads
 * before signing each request; init and setTokenKeyAndSecret both simply overwrite the pair.
 */
package com.sylelin.android.api;

public class ApiToken
{
    public static final String CONSUMER_KEY     = "YOUR_CONSUMER_KEY";
    public static final String CONSUMER_SECRET  = "YOUR_CONSUMER_SECRET";

    private static String tokenKey;
    private static String tokenSecret;

    public static void init(String key, String secret)
    {
        ApiToken.setTokenKeyAndSecret(key, secret);
    }
    
    public static void setTokenKeyAndSecret(String key, String secret)
    {
        tokenKey = key;
        tokenSecret = secret;
    }

    public static String getTokenKey()
    {
        return ApiToken.tokenKey;
    }

    public static String getTokenSecret()
    {
        return ApiToken.tokenSecret;
    }
}
