/*
 * Adapts one stored target object to several callback interfaces, casting target to the type each
 * callback expects, and also reads notification data when target is a Bundle. The Bundle readers
 * all go through getString, which falls back from a "gcm.n." key to its "gcm.notification."
 * spelling. getBoolean, getInt, getJsonArray and getLocalizedString parse that string and return
 * null or false on empty or bad values, logging parse failures with the key shortened by
 * stripGcmPrefix. The callbacks save profile edits, react to request and user-operation results,
 * insert picked emoticons and forward join and match events. Each method works only when target
 * has the type it casts to.
 */
package app.callbacks;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sylelin.android.data.emoticon.EmosImageSpan;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.PlurkerBirthday;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserListener;
import com.sylelin.android.data.user.UserResult;
import com.sylelin.android.ui.setting.ChangPasswordSetting;
import com.sylelin.android.ui.setting.PersonalPage;
import com.sylelin.android.ui.setting.TimelineSetting;

import app.adapter.DialogUtils;
import app.ads.ClickDispatcher;
import app.blocklist.PasswordSubmitHolder;
import app.blocklist.TagsHolder;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch4.Dispatcher;
import app.editor.input.ArticleInputView;
import app.editor.input2.ActionListener;
import app.editor.privacy.AdultContentState;
import app.editor.privacy.OnMatchChangedListener;
import app.editor.privacy.SylelinEditorView;
import app.emoticon2.EmoticonPickListener;
import app.forum.article.JoinButtonListener;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.net.ModeActionRequest;
import app.response2.ForumSylelinFragment;
import app.shortcut4.CallbackDispatcher;

import java.util.Arrays;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationParams implements JoinButtonListener, OnFinishListener, ActionListener, UserListener, EmoticonPickListener, OnMatchChangedListener {
    public Object target;

    public NotificationParams(Object obj) {
        this.target = obj;
    }

    public static boolean hasFlagSet(Bundle bundle) {
        // True when the "e" flag holds the string "1" under either the short "gcm.n.e" or the long
        // "gcm.notification.e" key; any other value or absence gives false.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripGcmPrefix(String key) {
        // Six is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys come back
        // unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public void onAction() {
        PersonalPage personalPage = (PersonalPage) this.target;
        // Visibility 0 is View.VISIBLE, showing the loading indicator while the update runs.
        personalPage.loadingView.setVisibility(0);
        String fullName = personalPage.plurker.fullName.equals(personalPage.fullName) ? null : personalPage.fullName;
        String displayName = personalPage.plurker.displayName.equals(personalPage.displayName) ? null : personalPage.displayName;
        String about = personalPage.plurker.about.equals(personalPage.about) ? null : personalPage.about;
        int currentPrivacy = personalPage.plurker.birthdayPrivacy;
        int birthdayPrivacy = personalPage.birthdayPrivacy;
        if (currentPrivacy == birthdayPrivacy) {
            birthdayPrivacy = -1;
        }
        PlurkerBirthday plurkerBirthday = personalPage.birthday;
        Plurker plurker = personalPage.plurker;
        // The birthday is sent when its day or year differs from the saved one, or when none was
        // saved and the changed flag is set.
        if (!plurkerBirthday.compareDayAndYear(plurker.plurkerBirthday) || (personalPage.plurker.plurkerBirthday == null && personalPage.changed)) {
            plurkerBirthday = personalPage.birthday;
        } else {
            plurkerBirthday = null;
        }
        int countryId = personalPage.country.id;
        String region;
        String city;
        // Country, region and city go out together: if any one differs all three are sent,
        // otherwise countryId is -1 and both strings are null.
        if (plurker.countryId != countryId || !plurker.region.equals(personalPage.region) || !personalPage.plurker.city.equals(personalPage.city)) {
            region = personalPage.region;
            city = personalPage.city;
        } else {
            countryId = -1;
            city = null;
            region = null;
        }
        String relationship = personalPage.plurker.relationship.equals(personalPage.relationship) ? null : personalPage.relationship;
        int currentGender = personalPage.plurker.gender;
        int gender = personalPage.gender;
        if (currentGender == gender) {
            gender = -1;
        }
        if (fullName != null || displayName != null || birthdayPrivacy != -1 || plurkerBirthday != null || about != null || region != null || city != null || gender != -1 || relationship != null || countryId != -1) {
            User.INSTANCE.update(personalPage, fullName, null, displayName, birthdayPrivacy, plurkerBirthday, about, region, city, gender, relationship, countryId, new Dispatcher(29, this));
        }
        if (!personalPage.colorName.equals(personalPage.originalColor)) {
            PersonalPage personalPage2 = personalPage;
            String colorName = personalPage2.colorName;
            personalPage2.originalColor = colorName;
            // The colour map value is written as six lowercase hex digits, so 255 becomes
            // "0000ff".
            personalPage2.plurker.nameColor = String.format("%06x", new Object[]{personalPage2.colorMap.get(colorName)});
            new ModeActionRequest(personalPage2, personalPage2.colorName, new CallbackDispatcher(4, this), 1).execute();
        }
    }

    @Override
    public void onMatchChanged(boolean matched) {
        AdultContentState adultContentState = ((ArticleInputView) this.target).editorState;
        // The enabled state follows the match only while the adult-content option is visible.
        if (adultContentState.pornVisible) {
            adultContentState.setEnabled(matched);
        }
    }

    @Override
    public void onEmoticonPicked(String keyword, Drawable drawable) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        ((SylelinEditorView) this.target).getInputController().insertEmos(new EmosImageSpan(keyword, drawable));
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // Accepts "1" or "true" in any letter case; null, empty or other text gives false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Integer getInt(String key) {
        String value = getString(key);
        // A missing or empty value gives null without a log; only unparsable text such as "12a" is
        // logged.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int");
            return null;
        }
    }

    @Override
    public void onFinish(SylelinRequest sylelinRequest) {
        PasswordSubmitHolder passwordSubmitHolder = (PasswordSubmitHolder) this.target;
        ((ChangPasswordSetting) passwordSubmitHolder.holder.data).loadingView.setVisibility(8);
        // A failed value of 0 counts as success: a toast is shown and the screen finished;
        // otherwise only a failure toast is shown.
        if (sylelinRequest.failed == 0) {
            ChangPasswordSetting changPasswordSetting = (ChangPasswordSetting) passwordSubmitHolder.holder.data;
            DialogUtils.showToast(changPasswordSetting, changPasswordSetting.getString(2131886274), 1);
            ((ChangPasswordSetting) passwordSubmitHolder.holder.data).finish();
        } else {
            ChangPasswordSetting changPasswordSetting2 = (ChangPasswordSetting) passwordSubmitHolder.holder.data;
            DialogUtils.showToast(changPasswordSetting2, changPasswordSetting2.getString(2131886271), 1);
        }
        // Cleared on both paths so another submit can start.
        passwordSubmitHolder.task = null;
    }

    @Override
    public void onJoinButtonClick() {
        ((ForumSylelinFragment) this.target).getForumInfoViewModel().joinForum();
    }

    @Override
    public void onUserCancel(UserResult userResult) {
    }

    @Override
    public void onUserFail(UserResult userResult) {
    }

    @Override
    public void onUserFinish(UserResult userResult) {
        // On success the keyword filter list is replaced by the holder's tags and the adapter is
        // told to redraw; a failed result leaves the list as it was.
        if (userResult.result) {
            TagsHolder tagsHolder = (TagsHolder) ((ClickDispatcher) this.target).payload;
            ((TimelineSetting) tagsHolder.owner.data).filterKeywords.clear();
            TagsHolder tagsHolder2 = (TagsHolder) ((ClickDispatcher) this.target).payload;
            ((TimelineSetting) tagsHolder2.owner.data).filterKeywords.addAll(tagsHolder2.tags);
            tagsHolder2.owner.notifyDataSetChanged();
        }
    }

    public JSONArray getJsonArray(String key) {
        String value = getString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default");
            return null;
        }
    }

    public String getLocalizedString(Resources resources, String packageName, String key) {
        // A literal value wins. Otherwise "<key>_loc_key" names a string resource in packageName,
        // and "<key>_loc_args", if it is a JSON array, supplies format arguments; for "gcm.n.body"
        // these are "gcm.n.body_loc_key" and "gcm.n.body_loc_args". Null is returned when no
        // resource name is given, the resource is missing or the arguments don't fill the format.
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getString(key.concat("_loc_key"));
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        String[] args = null;
        if (jsonArray != null) {
            int length = jsonArray.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns each element, including numbers, into a string, giving an empty
                // string where there is no value.
                args[i] = jsonArray.optString(i);
            }
        }
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    public String getString(String key) {
        Bundle bundle = (Bundle) this.target;
        // Falls back to the "gcm.notification." spelling of a "gcm.n." key.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String notificationKey;
            if (!key.startsWith("gcm.n.")) {
                notificationKey = key;
            } else {
                notificationKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(notificationKey)) {
                key = notificationKey;
            }
        }
        // Bundle.getString returns null when the key, after any fallback, is absent or not a
        // string.
        return bundle.getString(key);
    }

    public Bundle getFilteredBundle() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        // Iterates the original's key set while removing from the copy, so the set being iterated
        // is never changed. The result keeps only "from" and keys starting with "google.c.a.".
        for (String next : bundle.keySet()) {
            if (!next.startsWith("google.c.a.") && !next.equals("from")) {
                bundle2.remove(next);
            }
        }
        return bundle2;
    }

    public NotificationParams() {
    }
}
