/*
 * Stores the user's notification switches as booleans in AppPreferences.sharedPreferences, reached
 * through the single INSTANCE. Six per-category switches are described by NotifyType entries that
 * tie a channel id and a resource id to a preference key, while sound, vibration and the master
 * switch use plain keys. Every getter defaults to true, so a setting never written counts as on,
 * and every setter writes with apply, which updates the in-memory preferences at once and saves to
 * disk in the background.
 */
package com.sylelin.android.data.setting;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPreferences;

public class NotificationSettings {
    private static final String NOTIFICATION_SOUND = "NOTIFICATION_SOUND";
    private static final String NOTIFICATION_SWITCH = "NOTIFICATION_SWITCH";
    private static final String NOTIFICATION_VIBRATION = "NOTIFICATION_VIBRATION";

    public static final NotificationSettings INSTANCE = new NotificationSettings();

    /**
     * One notification category: CHANNEL_ID is what getTurnOnNotificationNames returns,
     * CHANNEL_NAME_RS_ID is a resource id kept alongside it, and LOCAL_PREFERENCE_NAME is the
     * preference key that turns it on or off.
     */
    public static class NotifyType {
        public final String CHANNEL_ID;
        public final Integer CHANNEL_NAME_RS_ID;
        public final String LOCAL_PREFERENCE_NAME;

        public NotifyType(String CHANNEL_ID, Integer CHANNEL_NAME_RS_ID, String LOCAL_PREFERENCE_NAME) {
            this.CHANNEL_ID = CHANNEL_ID;
            this.CHANNEL_NAME_RS_ID = CHANNEL_NAME_RS_ID;
            this.LOCAL_PREFERENCE_NAME = LOCAL_PREFERENCE_NAME;
        }
    }

    private static final NotifyType NOTIFICATION_LIKED = new NotifyType("liked", 2131886878, "NOTIFICATION_LIKED");
    private static final NotifyType NOTIFICATION_REPLURKED = new NotifyType("replurked", 2131886887, "NOTIFICATION_REPLURKED");
    private static final NotifyType NOTIFICATION_MENTIONED = new NotifyType("mention", 2131886880, "NOTIFICATION_MENTIONED");
    /**
     * The preference key here differs from the constant's name, so the key cannot be derived from
     * the constant name and is read through the entry.
     */
    private static final NotifyType NOTIFICATION_PRIVATE = new NotifyType("private", 2131886886, "NOTIFICATION_NEW_PRIVATE_SYLELIN");
    private static final NotifyType NOTIFICATION_RESPONDED = new NotifyType("responded", 2131886888, "NOTIFICATION_RESPONDED");
    private static final NotifyType NOTIFICATION_FRIEND_FAN = new NotifyType("friend", 2131886883, "NOTIFICATION_FRIEND");

    /**
     * Array order fixes the order of names from getTurnOnNotificationNames and the search order of
     * isNotificationSettings; a category left out of this array is skipped by both.
     */
    private static final NotifyType[] NOTIFICATIONS = new NotifyType[]{
            NOTIFICATION_LIKED,
            NOTIFICATION_REPLURKED,
            NOTIFICATION_MENTIONED,
            NOTIFICATION_PRIVATE,
            NOTIFICATION_RESPONDED,
            NOTIFICATION_FRIEND_FAN
    };

    private NotificationSettings() {
    }

    public boolean getNotiLiked() {
        // Reads the same key that setNotiLiked writes, giving true when the key was never stored.
        return AppPreferences.sharedPreferences.getBoolean(NOTIFICATION_LIKED.LOCAL_PREFERENCE_NAME, true);
    }

    public boolean getNotiMentioned() {
        return AppPreferences.sharedPreferences.getBoolean(NOTIFICATION_MENTIONED.LOCAL_PREFERENCE_NAME, true);
    }

    public boolean getNotiNewFriend() {
        return AppPreferences.sharedPreferences.getBoolean(NOTIFICATION_FRIEND_FAN.LOCAL_PREFERENCE_NAME, true);
    }

    public boolean getNotiNewPrivateSylelin() {
        return AppPreferences.sharedPreferences.getBoolean(NOTIFICATION_PRIVATE.LOCAL_PREFERENCE_NAME, true);
    }

    public boolean getNotiReplurked() {
        return AppPreferences.sharedPreferences.getBoolean(NOTIFICATION_REPLURKED.LOCAL_PREFERENCE_NAME, true);
    }

    public boolean getNotiResponded() {
        return AppPreferences.sharedPreferences.getBoolean(NOTIFICATION_RESPONDED.LOCAL_PREFERENCE_NAME, true);
    }

    /**
     * Sound, switch and vibration are not in NOTIFICATIONS, so they never appear in the channel
     * list.
     */
    public boolean getNotiSound() {
        return AppPreferences.sharedPreferences.getBoolean(NOTIFICATION_SOUND, true);
    }

    public boolean getNotiSwitch() {
        return AppPreferences.sharedPreferences.getBoolean(NOTIFICATION_SWITCH, true);
    }

    public boolean getNotiVibra() {
        return AppPreferences.sharedPreferences.getBoolean(NOTIFICATION_VIBRATION, true);
    }

    /**
     * Collects the channel ids of categories whose key is true or absent; with only
     * NOTIFICATION_LIKED stored as false, the result is replurked, mention, private, responded,
     * friend.
     */
    public String[] getTurnOnNotificationNames() {
        List<String> names = new ArrayList<>();
        SharedPreferences appSharePrefs = AppPreferences.sharedPreferences;
        for (NotifyType notificationName : NOTIFICATIONS) {
            if (appSharePrefs.getBoolean(notificationName.LOCAL_PREFERENCE_NAME, true)) {
                names.add(notificationName.CHANNEL_ID);
            }
        }
        return names.toArray(new String[0]);
    }

    /**
     * Matches preference keys, not channel ids: "NOTIFICATION_LIKED" gives true, "liked" gives
     * false, and "NOTIFICATION_SOUND" gives false because sound is not a category.
     */
    public Boolean isNotificationSettings(String name) {
        for (NotifyType notificationName : NOTIFICATIONS) {
            if (notificationName.LOCAL_PREFERENCE_NAME.equals(name)) return true;
        }
        return false;
    }

    public void setNotiLiked(boolean value) {
        // Each setter opens its own editor, so two setter calls in a row issue two separate apply
        // writes.
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_LIKED.LOCAL_PREFERENCE_NAME, value);
        editor.apply();
    }

    public void setNotiMentioned(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_MENTIONED.LOCAL_PREFERENCE_NAME, value);
        editor.apply();
    }

    public void setNotiNewFriend(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_FRIEND_FAN.LOCAL_PREFERENCE_NAME, value);
        editor.apply();
    }

    public void setNotiNewPrivateSylelin(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_PRIVATE.LOCAL_PREFERENCE_NAME, value);
        editor.apply();
    }

    public void setNotiReplurked(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_REPLURKED.LOCAL_PREFERENCE_NAME, value);
        editor.apply();
    }

    public void setNotiResponded(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_RESPONDED.LOCAL_PREFERENCE_NAME, value);
        editor.apply();
    }

    public void setNotiSound(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_SOUND, value);
        editor.apply();
    }

    public void setNotiSwitch(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_SWITCH, value);
        editor.apply();
    }

    public void setNotiVibra(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean(NOTIFICATION_VIBRATION, value);
        editor.apply();
    }
}
