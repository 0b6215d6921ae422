/*
 * Models one user of the service, built either from a server JSON object by parsePlurker or copied
 * field by field from a UserAccount by from. parsePlurker runs Gson over the JSON for the
 * annotated fields. It then normalises names, colour and avatar URL, and reads the remaining
 * profile fields straight from the JSONObject. The static helpers search, block, unblock and
 * getUserProfile each wrap their arguments in ApiParams, build a PlurkerTask with the matching
 * command and submit it to TaskManager. Equality and hashing use only the id, so two objects for
 * one user are equal.
 */
package com.sylelin.android.data.plurker;

import app.core.HashHelper;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

import app.common2.IdListFormatter;

import android.content.Context;

import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.profile.Profile;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.profile.model.UserAccount;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sylelin.android.api.ApiParams;

public class Plurker implements SimplePlurker {

    @SerializedName("id") public long id = -1;
    @SerializedName("nick_name") public String nickName = "";
    @SerializedName("display_name") public String displayName = "";
    @SerializedName("name_color") public String nameColor = "";
    @SerializedName("avatar") public int avatar = -1;   // 0 means {id}-big.jpg, other numbers mean {id}-big{avatar}.jpg
    /**
     * Recomputed from avatar and id on every parsePlurker call; getAvatarUrl returns this value.
     */
    public String bigImageUrl = "";             // constructed from avatar
    public boolean isAllowSendMessage = false;  // set from accept_private_sylelin_from

    public int gender = -1;

    public int countryId = 0;
    public String location = null;
    public String region = null;
    public String city = null;

    public String relationship = null;

    public int birthdayPrivacy = 0;
    /**
     * Stays null when the server sends no birthday or sends one that PlurkerBirthday rejects.
     */
    public PlurkerBirthday plurkerBirthday = null;


    @SerializedName("full_name") public String fullName = "";
    @SerializedName("karma") public double karma = 0;               // double type
    @SerializedName("recruited") public int recruited = 0;
    @SerializedName("background_id") public long backgroundId = 0;
    @SerializedName("friends_count") public long friendsCount = 0;
    @SerializedName("fans_count") public long fansCount = 0;
    @SerializedName("plurks_count") public long sylelinCount = 0;
    @SerializedName("response_count") public long responseCount = 0;
    @SerializedName("email") public String email = "";
    @SerializedName("email_confirmed") public boolean emailConfirmed = false;
    @SerializedName("phone_number") public String phoneNumberWithCountryCode = ""; // including country code
    @SerializedName("phone_verified") public int phoneVerified = 0;    // 1 means ok, others not ok.
    @SerializedName("about") public String about = "";
    @SerializedName("about_renderred") public String aboutHtml = "";
    public String[] badges;
    public boolean premium = false;
    public boolean verified = false;
    /**
     * Filled from "join_date" in parsePlurker rather than by Gson.
     */
    public Date joinDate;

    public Profile profile = null;

    // ============================
    // Getters
    // ============================

    public String getBackgroundUrl() {
        // A background id of 0 means no custom background, so callers get null rather than a URL.
        if (backgroundId == 0) {
            return null;
        }

        // The path starts with this user's id and a dash; the background id and .jpg are appended
        // after it.
        StringBuilder builder = new StringBuilder("https://images.socialsite.example/bg/").append(getId()).append("-");
        return IdListFormatter.appendIdAndSuffix(backgroundId, ".jpg", builder);
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getAvatarUrl() {
        return bigImageUrl;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a null check.
        if (!(object instanceof Plurker)) {
            return false;
        }

        Plurker other = (Plurker) object;
        return this.id == other.id;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of the id together, the same as Long.hashCode: id 5 gives
        // 5, and id -1 gives 0.
        return (int) (id ^ (id >>> 32));
    }

    // Check if the phonenumber is OK
    public boolean hasPhoneNumber() {
        // Null and an empty string both count as no number.
        return phoneNumberWithCountryCode != null && !phoneNumberWithCountryCode.isEmpty();
    }

    public boolean isPhoneNumberVerified() {
        // Needs both a stored number and a flag of exactly 1; a flag of 1 with an empty number
        // still gives false.
        return hasPhoneNumber() && (phoneVerified == 1);
    }

    public boolean isAnonymousUser() {
        // 99999 is the id of the built-in anonymous user that Plurkers registers at startup.
        return this.id == 99999;
    }

    /**
     * Instances come only from getPlurker, from, or Gson. Gson can call this private no-arg
     * constructor by reflection, so the field initializers above supply every default.
     */
    private Plurker() {
        // Nothing is needed here.
    }

    /**
     * A blank plurker with the given id, to be filled by parsePlurker.
     */
    public static Plurker getPlurker(long id) {
        Plurker p = new Plurker();
        p.id = id;
        return p;
    }

    public static Plurker from(UserAccount userAccount) {
        // Copies bigImageUrl as the account holds it instead of deriving it from avatar as
        // parsePlurker does.
        Plurker p = new Plurker();

        p.id = userAccount.getUserId();
        p.nickName = userAccount.getNickName();
        p.displayName = userAccount.getDisplayName();
        p.nameColor = userAccount.getNameColor();
        p.avatar = userAccount.getAvatarId();
        p.bigImageUrl = userAccount.bigImageUrl;
        p.isAllowSendMessage = userAccount.allowSendMessage;

        p.gender = userAccount.gender;

        p.countryId = userAccount.countryId;
        p.location = userAccount.location;
        p.region = userAccount.region;
        p.city = userAccount.city;

        p.relationship = userAccount.relationship;

        p.birthdayPrivacy = userAccount.birthdayPrivacy;
        p.plurkerBirthday = userAccount.birthday == null ? null : PlurkerBirthday.from(userAccount.birthday);

        p.fullName = userAccount.getFullName();
        p.karma = userAccount.getKarma();
        p.recruited = userAccount.getRecruited();
        p.backgroundId = userAccount.getBackgroundId();
        p.friendsCount = userAccount.getFriendsCount();
        p.fansCount = userAccount.getFansCount();
        p.sylelinCount = userAccount.getSylelinCount();
        p.responseCount = userAccount.getResponseCount();
        p.email = userAccount.getEmail();
        p.emailConfirmed = userAccount.isEmailConfirmed();
        p.phoneNumberWithCountryCode = userAccount.getPhoneNumber();
        p.phoneVerified = userAccount.getPhoneVerified();
        p.about = userAccount.getAbout();
        p.aboutHtml = userAccount.getAboutHtml();
        // Passing a zero-length array lets toArray allocate a String array of the exact size.
        p.badges = (String[]) userAccount.badges.toArray(new String[0]);

        p.profile = userAccount.profile == null ? null : Profile.from(userAccount.profile);
        p.premium = userAccount.premium;
        p.verified = userAccount.verified;
        p.joinDate = userAccount.joinDate;

        return p;
    }
    /**
     * page is sent unchanged as the "offset" parameter. The found users arrive through the
     * listener in PlurkerResult.plurkers.
     */
    public static int search(Context context, String query, int page, PlurkerListener listener) {
        ApiParams params = ApiParams.create();
        params.put("query", query);
        params.put("offset", String.valueOf(page));
        PlurkerTask task = new PlurkerTask(context, PlurkerTask.CMD_SEARCH, params, listener);
        return TaskManager.instance.submitTask(task);
    }

    public static int block(Context context, long id, PlurkerListener listener) {
        ApiParams params = ApiParams.create();
        // The id travels as a decimal string under user_id; PlurkerTask.block parses it back to
        // drop the user from the friend list.
        params.put("user_id", String.valueOf(id));
        PlurkerTask task = new PlurkerTask(context, PlurkerTask.CMD_BLOCK, params, listener);
        return TaskManager.instance.submitTask(task);
    }

    /**
     * Fetches the public profile of the user with this nick name and keeps the user in Plurkers.
     * The listener may be null.
     */
    public static int getUserProfile(Context context, String nickName, PlurkerListener listener) {
        ApiParams params = ApiParams.create();
        // The server takes a nick name in place of the numeric id.
        params.put("user_id", nickName);
        PlurkerTask task = new PlurkerTask(context, PlurkerTask.CMD_GET_PROFILE, params, listener);
        return TaskManager.instance.submitTask(task);
    }

    public static int unblock(Context context, long id, PlurkerListener listener) {
        ApiParams params = ApiParams.create();
        params.put("user_id", String.valueOf(id));
        PlurkerTask task = new PlurkerTask(context, PlurkerTask.CMD_UNBLOCK, params, listener);
        return TaskManager.instance.submitTask(task);
    }

    public static void cancel(int taskId) {
        TaskManager.instance.cancelTask(taskId);
    }

    public static Plurker parsePlurker(JSONObject data) {
        // Passing null makes Gson build a fresh Plurker instead of filling an existing one.
        return parsePlurker(null, data);
    }

    public static Plurker parsePlurker(final Plurker plurker, JSONObject data) {
        // When given, the existing plurker is filled instead of a new instance.
        final Plurker p = plurker;

        // Gson parses Date values with this pattern: day name, day, month name, four-digit year,
        // 24-hour time and zone.
        final String datePattern = "EEE, dd MMM yyyy HH:mm:ss z";

        GsonBuilder builder = new GsonBuilder();

        // Building a SimpleDateFormat checks the pattern; the instance is thrown away, and a bad
        // pattern is rethrown with a message naming it.
        try {
            new SimpleDateFormat(datePattern);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("The date pattern '" + datePattern + "' is not valid", e);
        }
        builder.setDateFormat(datePattern);

        if (p != null) {
            // Returning the given object makes Gson write the parsed fields into it. Fields
            // missing from the JSON keep their current values.
            InstanceCreator<Plurker> factory = new InstanceCreator<Plurker>() {
                @Override
                public Plurker createInstance(Type type) {
                    return p;
                }
            };
            // Plurker does not extend JsonElement, so this check never throws here.
            if (JsonElement.class.isAssignableFrom(Plurker.class)) {
                throw new IllegalArgumentException(IdListFormatter.appendClassName(Plurker.class, "Cannot override built-in adapter for "));
            }
            builder.registerTypeAdapter(Plurker.class, factory);
        }

        // Annotated fields map from the server's key names and the other fields from their Java
        // names. When p was given, the returned object is p itself.
        Plurker pctx = builder.create().fromJson(data.toString(), Plurker.class);

        // An empty or null display name falls back to the nick name, and the full name below does
        // the same.
        if (pctx.displayName == null || pctx.displayName.isEmpty()) {
            pctx.displayName = pctx.nickName;
        }

        if (pctx.fullName == null || pctx.fullName.isEmpty()) {
            pctx.fullName = pctx.nickName;
        }

        try {
            // Only validates that the value parses as hex. "FF8800" is kept, while null, "" or
            // "blue" become "000000". Eight digits above the int range, such as "FFFFFFFF", also
            // overflow and reset.
            Integer.parseInt(pctx.nameColor, 16);
        } catch(NumberFormatException ex) {
            pctx.nameColor = "000000";
        }

        // A fresh instance keeps its default of -1 when "avatar" is absent and gets an empty URL.
        // A refilled instance keeps its old avatar value and rebuilds the same URL. 0 gives the
        // plain big image, and a positive number is appended after -big.
        if (pctx.avatar >= 0) {
            if (pctx.avatar == 0) {
                pctx.bigImageUrl = IdListFormatter.appendIdAndSuffix(pctx.id, "-big.jpg", new StringBuilder("https://avatars.socialsite.example/"));
            } else {
                StringBuilder builder2 = new StringBuilder("https://avatars.socialsite.example/").append(pctx.id).append("-big");
                pctx.bigImageUrl = HashHelper.appendNumberAndSuffix(builder2, pctx.avatar, ".jpg");
            }
        } else {
            pctx.bigImageUrl = "";
        }

        // Only the exact value "all" sets the flag. Any other value leaves it as it was, which is
        // false for a fresh instance.
        if (data.optString("accept_private_sylelin_from").equals("all")) {
            pctx.isAllowSendMessage = true;
        }

        // bday_privacy is read from the raw JSON and defaults to 0 when missing.
        pctx.birthdayPrivacy = data.optInt("bday_privacy", 0);

        // example:
        // "birthday": {
        //      "month": ...,
        //      "day": ...,
        //      "year": ...
        //  }
        JSONObject birthday = data.optJSONObject("birthday");
        // year is optional and 0 becomes 1970 inside PlurkerBirthday; month and day are required.
        // A missing month or day (JSONException) or an out-of-range one (IllegalArgumentException)
        // is swallowed, which leaves plurkerBirthday unchanged.
        if (birthday != null) {
            try {
                pctx.plurkerBirthday = new PlurkerBirthday(
                        birthday.optInt("year", 0),
                        birthday.getInt("month"),
                        birthday.getInt("day"));
            } catch(Exception ignore) {}
        }

        // gender falls back to -1 when missing or not a number.
        pctx.gender = data.optInt("gender", -1);

        // isNull is true for a missing key as well as for JSON null. Each field below has its own
        // fallback: country 0, location null, region and city "", and relationship "not_saying".
        if (data.isNull("country_id")) {
            pctx.countryId = 0;
        } else {
            // A non-numeric country_id also gives 0 through the optInt default.
            pctx.countryId = data.optInt("country_id", 0);
        }

        if (data.isNull("location")) {
            pctx.location = null;
        } else {
            pctx.location = data.optString("location", "");
        }

        if (data.isNull("region")) {
            pctx.region = "";
        } else {
            pctx.region = data.optString("region", "");
        }

        if (data.isNull("city")) {
            pctx.city = "";
        } else {
            pctx.city = data.optString("city", "");
        }

        if (data.isNull("relationship")) {
            pctx.relationship = "not_saying";
        } else {
            pctx.relationship = data.optString("relationship", "not_saying");
        }
        pctx.joinDate = com.bumptech.glide.f_2.E(data.optString("join_date", ""));

        // premium and the "verified_account" key default to false when missing or not booleans.
        pctx.premium = data.optBoolean("premium", false);
        pctx.verified = data.optBoolean("verified_account", false);

        JSONArray jsonBadges = data.optJSONArray("badges");
        // badges is replaced only by a non-empty array; an empty or absent array leaves whatever
        // Gson stored.
        if (jsonBadges != null && jsonBadges.length() > 0) {
            pctx.badges = new String[jsonBadges.length()];
            for (int i = 0; i < jsonBadges.length(); i++) {
                String badge = jsonBadges.optString(i);
                pctx.badges[i] = badge;
            }
        }

        return pctx;
    }
}
