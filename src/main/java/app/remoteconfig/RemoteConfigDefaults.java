/*
 * Holds the app-wide FirebaseRemoteConfig, created once when the class loads. The constructor sets
 * a minimum fetch interval and reads default entries from an XML resource into a map. Each entry
 * takes a key and a value from its child tags. The collected map is then passed to
 * setDefaultsAsync. A parse error or missing resources are logged, not thrown, and whatever
 * entries were read by then are still applied.
 */
package app.remoteconfig;

import app.core2.AppUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RemoteConfigDefaults {
    public final FirebaseRemoteConfig remoteConfig;
    public static final RemoteConfigDefaults instance;

    static {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        instance = new RemoteConfigDefaults(config);
    }

    public RemoteConfigDefaults(FirebaseRemoteConfig config) {
        this.remoteConfig = config;
        // Fetches are allowed at most once a minute.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60L)
                .build();
        config.setConfigSettingsAsync(settings);
        Context context = AppUtils.getApplication();
        HashMap<String, Object> hashMap = new HashMap<>();
        // Declared outside the try so that the finally block can close the parser on every path.
        XmlResourceParser xml = null;
        try {
            Resources resources = context.getResources();
            // With no resources, no parsing happens and an empty map is applied as the defaults.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xml = resources.getXml(2132082694);
                // tagName tracks the tag whose text is being read; key and value are held until
                // their entry closes.
                String tagName = null;
                String key = null;
                String value = null;
                int eventType = xml.getEventType();
                while (true) {
                    // These are XmlPullParser event codes: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG,
                    // 4 TEXT.
                    if (eventType == 1) {
                        break;
                    }
                    if (eventType != 2) {
                        if (eventType == 3) {
                            // For example, an entry with key a and value 1 is stored as a=1 when
                            // the entry closes. An entry missing either child is only logged.
                            // Resetting both fields stops a value from leaking into the next
                            // entry. A repeated key replaces the earlier one in the HashMap.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    hashMap.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Any closing tag clears tagName, so text that follows a closing tag
                            // is not attributed to it.
                            tagName = null;
                        } else if (eventType == 4 && tagName != null) {
                            int hashCode = tagName.hashCode();
                            // The hash test only narrows the choice; the equals checks decide, so
                            // only tags named key or value are stored and text in any other tag is
                            // logged and dropped.
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tagName.equals("value")) {
                                    value = xml.getText();
                                } else {
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            } else if (tagName.equals("key")) {
                                key = xml.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    } else {
                        tagName = xml.getName();
                    }
                    eventType = xml.next();
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // Entries put before the failure stay in the map and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            if (xml != null) {
                xml.close();
            }
        }
        // Runs after the finally block whether parsing succeeded, failed or was skipped.
        config.setDefaultsAsync(hashMap);
    }
}
