/*
 * Drives a button that shows the current qualifier and opens a list popup to change it. The
 * constructor loads a locale-specific JSON resource to build the ordered qualifier keys and their
 * display labels. If any part of that load fails, it falls back to a string array whose labels
 * equal the keys. It then restores the saved qualifier for the picker type. updateButton turns
 * qualifier and whispersOnly into the button's label and theme colour, and QualifierViewHolder
 * rows write the chosen qualifier back into this object.
 */
package app.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.Size;
import app.editor.input2.ThemeColors2;

import com.bumptech.glide.f_2;

import com.sylelin.android.util.view.SylelinTextButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import loader.BitmapLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import placement.AnchorPlacement;

import prefs.AppPreferences;

public final class QualifierPicker extends ContentViewHolder {
    public final SylelinTextButton button;
    public String language = "";
    /**
     * persist decides whether a choice made from the list is saved to preferences.
     */
    public final boolean persist;
    public String qualifier;
    public final Resources resources;
    public final Size size;
    public final int type;
    /**
     * orders holds qualifier keys in list order, with ":" standing for freestyle, and labels maps
     * each key to its display text.
     */
    public String[] orders = null;
    public final HashMap labels = new HashMap();
    /**
     * When whispersOnly is true, the button shows the "whispers" label and showPopup does nothing.
     */
    public boolean whispersOnly = false;

    public QualifierPicker(SylelinTextButton sylelinTextButton, int i, boolean z) {
        super(sylelinTextButton);
        this.button = sylelinTextButton;
        this.type = i;
        this.persist = z;
        this.listPopup = true;
        this.resources = this.context.getResources();
        this.size = new Size((int) this.resources.getDimension(2131166416), (int) this.resources.getDimension(2131166415));
        int i2 = 0;
        try {
            JSONObject jSONObject = new JSONObject(BitmapLoader.loadString(f_2.v(Locale.getDefault())));
            this.language = jSONObject.optString("sylelin_language");
            JSONArray jSONArray = jSONObject.getJSONArray("orders");
            // The first pass counts the entries other than "whispers" so the array is sized
            // exactly; for example, ["freestyle","whispers","a"] gives 2.
            for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                if (!jSONArray.get(i3).equals("whispers")) {
                    i2++;
                }
            }
            this.orders = new String[i2];
            int i6 = 0;
            for (int i4 = 0; i4 < jSONArray.length(); i4++) {
                String string = jSONArray.getString(i4);
                if (!string.equals("whispers")) {
                    String[] strArr = this.orders;
                    // "freestyle" is stored as ":", the key used for it everywhere else, so the
                    // example above yields [":","a"].
                    if (string.equals("freestyle")) {
                        string = ":";
                    }
                    strArr[i6++] = string;
                }
            }
            JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("qualifiers");
            // If the JSON has no qualifiers object, optJSONObject returns null and keys() throws,
            // which sends control to the fallback.
            Iterator<String> itKeys = jSONObjectOptJSONObject.keys();
            // ":" maps to itself so that the freestyle entry has a label.
            this.labels.put(":", ":");
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                this.labels.put(next, jSONObjectOptJSONObject.optString(next));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.language = "en";
            // The fallback prepends ":" to the array entries and makes every key its own label.
            // Labels already put from the JSON stay in the map, because the fallback only adds or
            // overwrites keys.
            String[] stringArray = this.context.getResources().getStringArray(2130903044);
            String[] strArr2 = new String[stringArray.length + 1];
            this.orders = strArr2;
            strArr2[0] = ":";
            for (int i5 = 0; i5 < stringArray.length; i5++) {
                this.orders[i5 + 1] = stringArray[i5];
            }
            i2 = 0;
            while (true) {
                String[] strArr3 = this.orders;
                if (i2 >= strArr3.length) {
                    break;
                }
                this.labels.put(strArr3[i2], strArr3[i2]);
                i2++;
            }
        }
        String str = ":";
        // Ordinal 0 restores EDIT_QUALIFIER, ordinal 1 restores RESPONSE_QUALIFIER, and any other
        // type starts at ":"; both keys default to ":".
        int iC = AnchorPlacement.ordinal(i);
        if (iC != 0) {
            if (iC == 1) {
                str = AppPreferences.preferences.getString("RESPONSE_QUALIFIER", ":");
            }
        } else {
            str = AppPreferences.preferences.getString("EDIT_QUALIFIER", ":");
        }
        this.qualifier = str;
        // This call comes after labels are filled, so the button can show the restored value's
        // label straight away.
        updateButton();
    }

    @Override
    public final Size getPopupSize() {
        Size size = this.size;
        // A new Size is returned on each call, so a caller's changes do not reach the stored size.
        return new Size(size.width, size.height);
    }

    @Override
    public final View createContentView() {
        Size size = this.size;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size.width, size.height);
        RecyclerView recyclerView = new RecyclerView(this.context);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(new MultiTypeAdapter(0, this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutParams(layoutParams);
        return recyclerView;
    }

    public final void updateButton() {
        String str;
        if (this.whispersOnly) {
            str = "whispers";
        } else {
            str = this.qualifier;
        }
        // A key missing from labels yields null here.
        this.button.setText((CharSequence) this.labels.get(str));
        this.button.applyColor(ThemeColors2.getThemeColor(str));
    }

    public final void setQualifier(String str) {
        // Both ":" and "freestyle" are normalised to ":". The comparison ignores case, so "A"
        // after "a" leaves the qualifier and the button unchanged.
        if (str.equals(":") || str.equals("freestyle")) {
            str = ":";
        }
        if (this.qualifier.equalsIgnoreCase(str)) {
            return;
        }
        this.qualifier = str;
        updateButton();
    }

    public final void showPopup() {
        if (this.whispersOnly) {
            return;
        }
        // A fresh position task anchored to the button is built before each show.
        this.positionTask = new PopupPositionTask(this, this.button, 1, 2, false);
        show();
    }
}
