package app.remoteconfig;

import app.core.ForumSheetHost;

import D6.a_2;
import D6.d_2;
import D6.e_2;
import D6.k;

import E6.i_2;

import J5.j_2;

import app.di2.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.internal.play_billing.y_2;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.text.f_2;

public final class RemoteConfigDefaults {
    public final d_2 remoteConfig;
    public static final RemoteConfigDefaults instance;

    static {
        d_2 config = ((k) f_2.c().b(k.class)).a("firebase");
        Intrinsics.e(config, "getInstance(...)");
        instance = new RemoteConfigDefaults(config);
    }

    public RemoteConfigDefaults(d_2 config) {
        this.remoteConfig = config;
        e_2 settingsBuilder = new e_2();
        settingsBuilder.a = 60L;
        settingsBuilder.b = i_2.i;
        // Copies the builder's two values into a separate e_2 before it is handed to a_2.
        e_2 settings = new e_2();
        settings.a = settingsBuilder.a;
        settings.b = settingsBuilder.b;
        y_2.i(config.c, new a_2(0, config, settings));
        Context context = config.a;
        HashMap hashMap = new HashMap();
        try {
            Resources resources = context.getResources();
            // With no resources, parsing is skipped and the defaults end up as an empty JSON
            // object.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(2132082694);
                String tagName = null;
                String key = null;
                String value = null;
                int eventType = xml.getEventType();
                while (true) {
                    // XmlPullParser event codes: 1 ends the document, 2 starts a tag, 3 ends a tag
                    // and 4 is text.
                    if (eventType == 1) {
                        break;
                    }
                    if (eventType != 2) {
                        if (eventType == 3) {
                            if (xml.getName().equals("entry")) {
                                // An entry is kept only when both key and value were seen.
                                // Resetting both keeps a half-filled entry from leaking into the
                                // next one. A repeated key replaces the earlier value.
                                if (key != null && value != null) {
                                    hashMap.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Any closing tag clears the current tag, so text between tags is
                            // ignored.
                            tagName = null;
                        } else if (eventType == 4 && tagName != null) {
                            int hashCode = tagName.hashCode();
                            // The hash comparison only narrows the choice; the equals call
                            // decides.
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
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            E6.d_2 containerBuilder = E6.e_2.b();
            // Wraps the collected string pairs as a JSON object.
            containerBuilder.u = new JSONObject(hashMap);
            E6.e_2 defaults = new E6.e_2((JSONObject) containerBuilder.u, (Date) containerBuilder.w, (JSONArray) containerBuilder.x, (JSONObject) containerBuilder.v, containerBuilder.t);
            config.f.d(defaults).l(j_2.INSTANCE, new ForumSheetHost(4));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            y_2.s(null);
        }
    }
}
