/*
 * Resolves theme colours by dotted path from JSON theme files, layering a theme's overrides over
 * defaults read from the app's assets. initDefaults must run first: it fills the static defaults
 * that each constructor copies through a toString round trip, so merging into an instance leaves
 * them unchanged. Each instance then holds two trees, baseTheme for body colours and theme for
 * everything else, plus its main and tint colours. getColor picks the tree by the path's first
 * key, findString walks it with a nearest-match fallback, and the result goes through
 * Color.parseColor.
 */
package app.editor.input2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import com.sylelin.android.SylelinApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeColors {
    public final JSONObject baseTheme;
    public static JSONObject defaultBodyTheme;
    public static int defaultMainColor;
    public static int defaultTintColor;
    public static JSONObject defaultThemeJson;
    public int mainColor;
    public static JSONObject mergedTheme;
    public int tintColor;
    public final JSONObject theme;

    public ThemeColors(JSONObject themeJson) {
        this.mainColor = defaultMainColor;
        this.tintColor = defaultTintColor;
        try {
            // If initDefaults has not run, these statics are null and construction fails here with
            // a NullPointerException, rethrown as is.
            this.baseTheme = new JSONObject(defaultBodyTheme.toString());
            this.theme = new JSONObject(mergedTheme.toString());

            if (themeJson.has("main")) {
                String mainColorStr = themeJson.getString("main");
                // Color.parseColor throws IllegalArgumentException on an unknown or malformed
                // colour string, which aborts construction.
                this.mainColor = Color.parseColor(mainColorStr);
            } else {
                this.mainColor = defaultMainColor;
            }

            if (themeJson.has("tint")) {
                String tintColorStr = themeJson.getString("tint");
                this.tintColor = Color.parseColor(tintColorStr);
            } else {
                this.tintColor = defaultTintColor;
            }

            // Overrides are collected in order: sylelinContent, then general's keys except body,
            // then individual. A later put replaces a same-named top-level entry whole, so an
            // individual key shadows a general one instead of merging with it. Only then is the
            // collection deep-merged into theme.
            JSONObject mergedOverrides = new JSONObject();
            if (themeJson.has("sylelinContent")) {
                JSONObject sylelinContent = themeJson.getJSONObject("sylelinContent");
                mergedOverrides.put("sylelinContent", sylelinContent);
            }

            if (themeJson.has("general")) {
                JSONObject general = themeJson.getJSONObject("general");

                if (general.has("body")) {
                    JSONObject bodyTheme = general.getJSONObject("body");
                    // Body overrides are merged deeply into baseTheme straight away, separate from
                    // the other keys.
                    mergeInto(this.baseTheme, bodyTheme);
                }

                Iterator<String> keys = general.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!key.equals("body")) {
                        mergedOverrides.put(key, general.get(key));
                    }
                }
            }

            if (themeJson.has("individual")) {
                JSONObject individual = themeJson.getJSONObject("individual");
                Iterator<String> keys = individual.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    mergedOverrides.put(key, individual.get(key));
                }
            }
            // Example: if theme holds {"toolbar":{"background":"#111111","foreground":"#222222"}}
            // and individual gives {"toolbar":{"foreground":"#333333"}}, the merge changes only
            // foreground and keeps background.
            mergeInto(this.theme, mergedOverrides);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Reads assets/theme/<filename> line by line and joins the lines with no separator, which JSON
     * parsing tolerates outside string values. On an IO or JSON error it prints the stack trace
     * and returns null.
     */
    public static JSONObject loadThemeFile(Context context, String filename) {
        AssetManager assets = context.getAssets();
        JSONObject json = null;
        try {
            InputStream is = assets.open("theme/" + filename);
            StringWriter sw = new StringWriter();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                sw.append(line);
            }
            json = new JSONObject(sw.toString());
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Expects the default file to contain main, tint, sylelinContent, general with a body object,
     * and individual. Any missing one throws. Removing body also changes defaultThemeJson itself.
     */
    public static void initDefaults(SylelinApplication context) {
        try {
            defaultThemeJson = loadThemeFile(context, "default.plurktheme");
            JSONObject mergedOverrides = new JSONObject();
            defaultMainColor = Color.parseColor(defaultThemeJson.getString("main"));
            defaultTintColor = Color.parseColor(defaultThemeJson.getString("tint"));

            JSONObject sylelinContent = defaultThemeJson.getJSONObject("sylelinContent");
            mergedOverrides.put("sylelinContent", sylelinContent);

            JSONObject general = defaultThemeJson.getJSONObject("general");
            JSONObject body = general.getJSONObject("body");
            general.remove("body");

            Iterator<String> keys = general.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Unlike the constructor, which copies any value, this requires every non-body
                // general entry and every individual entry to be a JSON object; anything else
                // throws.
                mergedOverrides.put(key, general.getJSONObject(key));
            }

            JSONObject individual = defaultThemeJson.getJSONObject("individual");
            Iterator<String> individualKeys = individual.keys();
            while (individualKeys.hasNext()) {
                String key = individualKeys.next();
                mergedOverrides.put(key, individual.getJSONObject(key));
            }

            // mergedTheme is the override collection itself, not merged onto another tree, so it
            // forms the whole default non-body theme.
            mergedTheme = mergedOverrides;
            defaultBodyTheme = body;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Deep merge: an object value merges key by key into the matching child, creating that child
     * if the target has none or holds a non-object there; any other value, arrays included,
     * replaces the target's. Example: target {a:{x:1,y:2}} with override {a:{y:3},b:"c"} becomes
     * {a:{x:1,y:3},b:"c"}.
     */
    public static void mergeInto(JSONObject targetNode, JSONObject overrideNode) {
        try {
            Iterator<String> keys = overrideNode.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object overrideValue = overrideNode.opt(key);

                if (overrideValue instanceof JSONObject) {
                    JSONObject targetChild = targetNode.optJSONObject(key);
                    if (targetChild == null) {
                        targetChild = new JSONObject();
                        targetNode.put(key, targetChild);
                    }
                    mergeInto(targetChild, (JSONObject) overrideValue);
                } else {
                    targetNode.put(key, overrideValue);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Walks path one key at a time and, at each level reached, remembers that level's value for
     * the last key, so the deepest level holding the leaf wins when the full path is absent. Trace
     * for "a.b.fg" over {fg:"#111111",a:{fg:"#222222",b:{}}}: the root gives "#111111", level a
     * gives "#222222", level b lacks fg and the walk stops, so "#222222" is returned. A string at
     * the full path is returned directly.
     */
    public static String findString(String path, JSONObject themeObj) {
        String[] keys = path.split("\\.");
        String leafKey = keys[keys.length - 1];
        Object currentValue = themeObj;
        String result = null;

        for (int i = 0; i < keys.length; i++) {
            if (themeObj.has(leafKey)) {
                result = themeObj.optString(leafKey);
            }

            currentValue = themeObj.opt(keys[i]);

            if (currentValue == null) {
                break;
            }
            if (currentValue instanceof JSONObject) {
                themeObj = (JSONObject) currentValue;
            }
        }

        return currentValue != null && currentValue instanceof String ? (String) currentValue : result;
    }

    /** The colour at path, as getColor gives it; the name the Kotlin screens use. */
    public final int color(String path) {
        return getColor(path);
    }

    /** The colour at path, as getColor gives it; the name the settings and list screens use. */
    public final int getThemeColor(String path) {
        return getColor(path);
    }

    /** The colour at path, as getColor gives it; the name the block-list and settings rows use. */
    public final int resolveColor(String path) {
        return getColor(path);
    }

    /** The colour at path, as getColor gives it; the name MultiTypeAdapter's rows use. */
    public final int colorFor(String path) {
        return getColor(path);
    }

    public final int getColor(String path) {
        int colorValue;
        String[] keys = path.split("\\.");

        // A one-key path never reads the trees: "main" gives mainColor, and any other single key,
        // not only "tint", gives tintColor.
        if (keys.length == 1) {
            colorValue = keys[0].equals("main") ? this.mainColor : this.tintColor;
        } else {
            String leafKey = keys[keys.length - 1];
            String targetColorStr;

            if (keys[0].equals("body")) {
                // Body paths drop the "body" prefix and keep at most two further keys, so
                // "body.a.b.c" looks up "a.b" and ignores c.
                String bodyKey = (keys.length == 2) ? keys[1] : keys[1] + "." + keys[2];
                targetColorStr = findString(bodyKey, this.baseTheme);
            } else {
                targetColorStr = findString(path, this.theme);

                // Example: if findString finds nothing for "poster.input.background", it falls
                // back to baseTheme's content.background, while "toolbar.background" would fall
                // back to baseTheme's own background.
                if (targetColorStr == null && (leafKey.equals("background") || leafKey.equals("foreground"))) {
                    if (keys.length == 2) { // two-part keys fall back to the body's own colors
                        targetColorStr = this.baseTheme.optString(leafKey, null);
                    } else {  // deeper keys fall back to the body's content colors
                        targetColorStr = this.baseTheme.optJSONObject("content").optString(leafKey, null);
                    }
                }
            }

            // A path that resolves nowhere yields -1 rather than throwing; a string that is found
            // but is not a valid colour makes Color.parseColor throw.
            colorValue = targetColorStr != null ? Color.parseColor(targetColorStr) : -1;
        }

        return colorValue;
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
