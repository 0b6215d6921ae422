/*
 * Holds the app's HTTP timeout and video cache size, with defaults of 60.0 and 100 that fromJson
 * overrides from the "appconf" object.
 */
package ads.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {
   /**
    * Shared instance carrying the constructor defaults.
    */
   public static final AppConfig DEFAULT = new AppConfig();

   public double httpTimeout;
   public int videoCacheSizeMb;

   public AppConfig() {
      this.httpTimeout = 60.0;
      this.videoCacheSizeMb = 100;
   }

   public static AppConfig fromJson(String json) throws JSONException {
      JSONObject appConfObj = new JSONObject(json).getJSONObject("appconf");
      AppConfig result = new AppConfig();
      // Required key: a missing or non-numeric "http_timeout" throws and no config is returned.
      result.httpTimeout = appConfObj.getDouble("http_timeout");
      appConfObj.getDouble("appconf_retry_interval");
      // Optional key: when absent, the default of 100 set by the constructor is kept.
      result.videoCacheSizeMb =
            appConfObj.optInt("video_cache_size_mb", result.videoCacheSizeMb);
      return result;
   }
}
