/*
 * Turns an ad-server JSON reply into a list of AdItem objects and defines when two ads count as
 * the same. parseAds walks the "items" array and builds one AdItem per element, copying a key into
 * its field only when that key is present. Absent keys leave the field at null or zero. equals and
 * hashCode both depend only on advertiserId and urlScheme, so sets and maps treat ads sharing
 * those two values as one entry.
 */
package ads.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdItem implements ResultCode {
   public String adId;
   public String advertiserId;
   public String data;
   public String urlScheme;
   public String redirectUrl;
   public String sessionId;
   public String creativeUrl;
   public double creativeWidth;
   public double creativeHeight;
   public String title;
   public String description;
   public int position;
   public String displayedAdvertiser;
   public String[] impressionUrls;

   /**
    * Returns a raw ArrayList of AdItem in the same order as "items"; an empty array gives an empty
    * list. A JSONException from any element aborts the whole parse, so no partial list is
    * returned.
    */
   public static ArrayList parseAds(String json) throws JSONException {
      ArrayList ads = new ArrayList();
      JSONObject obj = new JSONObject(json);
      JSONArray items = obj.getJSONArray("items");
      if (obj.has("visual_format")) {
         obj.getInt("visual_format");
      }

      for (int i = 0; i < items.length(); i++) {
         JSONObject o = items.getJSONObject(i);
         AdItem ad = new AdItem();
         // These resets match Java's field defaults; each field keeps this value when its key is
         // missing.
         ad.adId = null;
         ad.advertiserId = null;
         ad.data = null;
         ad.urlScheme = null;
         ad.redirectUrl = null;
         ad.sessionId = null;
         ad.creativeUrl = null;
         ad.creativeWidth = 0.0;
         ad.creativeHeight = 0.0;
         ad.title = null;
         ad.description = null;
         ad.position = 0;
         ad.displayedAdvertiser = null;
         ad.impressionUrls = null;
         if (o.has("ad_id")) {
            ad.adId = o.getString("ad_id");
         }

         if (o.has("advertiser_id")) {
            ad.advertiserId = o.getString("advertiser_id");
         }

         if (o.has("dat")) {
            ad.data = o.getString("dat");
         }

         if (o.has("url_scheme")) {
            ad.urlScheme = o.getString("url_scheme");
         }

         if (o.has("redirect_url")) {
            ad.redirectUrl = o.getString("redirect_url");
         }

         if (o.has("session_id")) {
            ad.sessionId = o.getString("session_id");
         }

         if (o.has("creative_url")) {
            ad.creativeUrl = o.getString("creative_url");
         }

         if (o.has("creative_width")) {
            // optDouble falls back to 0.0 when the value is present but not numeric, so a bad size
            // does not abort parsing the way a failing getString or getInt would.
            ad.creativeWidth = o.optDouble("creative_width", 0.0);
         }

         if (o.has("creative_height")) {
            ad.creativeHeight = o.optDouble("creative_height", 0.0);
         }

         if (o.has("title")) {
            ad.title = o.getString("title");
         }

         if (o.has("description")) {
            ad.description = o.getString("description");
         }

         if (o.has("conv_type")) {
            o.getString("conv_type");
         }

         if (o.has("position")) {
            // getInt throws on a non-numeric value, which ends parsing for every item.
            ad.position = o.getInt("position");
         }

         if (o.has("html")) {
            o.getString("html");
         }

         if (o.has("width")) {
            o.getDouble("width");
         }

         if (o.has("height")) {
            o.getDouble("height");
         }

         if (o.has("displayed_advertiser")) {
            ad.displayedAdvertiser = o.getString("displayed_advertiser");
         }

         if (o.has("vast_xml")) {
            o.getString("vast_xml");
         }

         // URL order is kept, and an empty JSON array gives a zero-length array, so a null
         // impressionUrls means only that the key was absent.
         if (o.has("tp_imp_urls")) {
            ArrayList impUrls = new ArrayList();
            JSONArray urls = o.getJSONArray("tp_imp_urls");

            for (int u = 0; u < urls.length(); ++u) {
               impUrls.add(urls.getString(u));
            }

            ad.impressionUrls = (String[]) impUrls.toArray(new String[0]);
         }

         if (o.has("cta_text")) {
            o.getString("cta_text");
         }

         if (o.has("estimated_cpc")) {
            o.getDouble("estimated_cpc");
         }

         ads.add(ad);
      }

      return ads;
   }

   @Override
   public boolean equals(Object o) {
      // Two ads are equal when their advertiserId and urlScheme match, with null equal only to
      // null; adId, sessionId and every other field are ignored.
      if (this == o) {
         return true;
      } else if (!(o instanceof AdItem)) {
         return false;
      } else {
         AdItem other = (AdItem) o;
         if (this.advertiserId == null) {
            if (other.advertiserId != null) {
               return false;
            }
         } else if (!this.advertiserId.equals(other.advertiserId)) {
            return false;
         }

         if (this.urlScheme == null) {
            return other.urlScheme == null;
         } else {
            return this.urlScheme.equals(other.urlScheme);
         }
      }
   }

   @Override
   public int hashCode() {
      // Null fields concatenate as the text "null", so advertiserId "a" with urlScheme null hashes
      // the string "AdItemanull"; equal ads always build the same string, keeping this consistent
      // with equals.
      return (AdItem.class.getSimpleName() + advertiserId + urlScheme).hashCode();
   }
}
