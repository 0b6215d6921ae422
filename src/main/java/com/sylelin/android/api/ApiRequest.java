/*
 * Sends HTTP POST requests to the Sylelin API host and to a paste service, returning each response
 * body as a string. post and postPicture sign every request with OAuth, using the consumer
 * constants and, when both are set, the token pair held statically in ApiToken; getPaste sends
 * JSON without signing. Each call builds its own DefaultHttpClient with 30-second connect and read
 * timeouts and shuts its connection manager down in finally. Any exception is printed and
 * swallowed, so callers receive an empty string rather than an error.
 */
package com.sylelin.android.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sylelin service proxy
 *
 */
public class ApiRequest
{
    private static final int CONNECTION_TIMEOUT = 30000;
    private static final int SOCKET_TIMEOUT = 30000;
    private static final String SYLELIN_HOST = "https://www.sylelin.com";
    /** The paste service (the system property sylelin.paste.url); the stand-in server points it at itself. */
    public static volatile String pasteHost = System.getProperty("sylelin.paste.url", "http://paste.sylelin.com");
    
    /**
     * Posts the JSON object as the raw body to the paste host's getPaste method; pasteHost is read
     * at call time, so a changed value applies to the next request.
     */
    public static String getPaste(JSONObject json)
    {
        String result = new String();
        HttpPost httpPost = new HttpPost(pasteHost + "/json/?method=pastes.getPaste");
        DefaultHttpClient client = null;
        try
        {
            httpPost.addHeader("Content-Type", "application/json");
            httpPost.setEntity(new StringEntity(json.toString()));
            
            client = new DefaultHttpClient();
            setTimeout(client);
            HttpResponse response = client.execute(httpPost);
            result = EntityUtils.toString(response.getEntity());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (client != null)
            {
                client.getConnectionManager().shutdown();
            }
        }
        return result;
    }
    
    /**
     * Post a sylelin API
     * 
     * @param apiUrl API url
     * @param apiParams API parameters
     * @return Result
     */
    public static String post(String apiUrl, ApiParams apiParams)
    {
        // Starting from an empty string means any failure before the body is read returns ""
        // instead of null.
        String result = new String();
        CommonsHttpOAuthConsumer consumer = new CommonsHttpOAuthConsumer(
                ApiToken.CONSUMER_KEY, ApiToken.CONSUMER_SECRET);
        String tk = ApiToken.getTokenKey();
        String ts = ApiToken.getTokenSecret();
        // Without both token parts, the request is signed with the consumer credentials only.
        if (tk != null && ts != null)
        {
            consumer.setTokenWithSecret(tk, ts);
        }
        HttpPost httpPost = new HttpPost(SYLELIN_HOST + apiUrl);
        DefaultHttpClient client = null;
        try
        {
            if (apiParams != null)
            {
                // The form body is attached before consumer.sign so that its form-encoded
                // parameters can enter the OAuth signature; with null params the POST is sent with
                // no body.
                httpPost.setEntity(new UrlEncodedFormEntity(getPostParams(apiParams), "UTF-8"));
            }
            consumer.sign(httpPost);
            client = new DefaultHttpClient();
            setTimeout(client);
            HttpResponse response = client.execute(httpPost);
            // The body is returned whatever the HTTP status, since no status check is made.
            result = EntityUtils.toString(response.getEntity());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (client != null)
            {
                // Shutting down the per-call connection manager releases its connections; a client
                // is never reused across calls.
                client.getConnectionManager().shutdown();
            }
        }
        return result;        
    }

    /**
     * Post a sylelin API which upload a picture file
     * 
     * @param apiUrl API url
     * @param formField
     * @param file
     * @return Result
     */
    public static String postPicture(String apiUrl, String formField, File file)
    {
        String result = new String();
        CommonsHttpOAuthConsumer consumer = new CommonsHttpOAuthConsumer(
                ApiToken.CONSUMER_KEY, ApiToken.CONSUMER_SECRET);
        String tk = ApiToken.getTokenKey();
        String ts = ApiToken.getTokenSecret();
        if (tk != null && ts != null)
        {
            consumer.setTokenWithSecret(tk, ts);
        }
        HttpPost httpPost = new HttpPost(SYLELIN_HOST + apiUrl);
        DefaultHttpClient client = null;
        try
        {
            // Sends the file as a single multipart part named formField, using browser-compatible
            // headers.
            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);            
            FileBody fileBody = new FileBody(file);
            multipartEntity.addPart(formField, fileBody);
            httpPost.setEntity(multipartEntity);
            
            consumer.sign(httpPost);
            client = new DefaultHttpClient();
            setTimeout(client);
            HttpResponse response = client.execute(httpPost);
            result = EntityUtils.toString(response.getEntity());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (client != null)
            {
                client.getConnectionManager().shutdown();
            }
        }
        return result;        
    }
    
    /**
     * Set the staging cookie
     * 
     * @param httpPost
     */
    private static void setCookie(HttpPost httpPost)
    {
        String cookie = "sylelin_staging_ljmr3=1";
        httpPost.addHeader("Cookie", cookie);
    }
    
    /**
     * Set timeout value for client
     * 
     * @param client
     */
    private static void setTimeout(DefaultHttpClient client)
    {
        // Both limits are 30000 ms, the first for connecting and the second for waiting on socket
        // reads; setParams replaces the client's default parameters with this set.
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIMEOUT);
        client.setParams(httpParameters);
    }

    /**
     * Get post parameter
     * 
     * @param apiParams API parameter
     * @return
     */
    private static List<NameValuePair> getPostParams(ApiParams apiParams)
    {
        // The order follows the HashMap's key set, so the field order in the body is unspecified.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (String param : apiParams.allParams())
        {
             String value = apiParams.getParam(param);
             params.add(new BasicNameValuePair(param, value));
        }
        return params;
    }
}
