/*
 * Receives push messages for a logged-in user and routes each one by its "event" string. Friend
 * and sylelin events become stored SylelinNotification entries plus system notifications, edits
 * and deletions update the cached sylelins, and realtime-response and device-revocation messages
 * are passed to other handlers. Control runs from onMessageReceived to handleEvent, then to one
 * handler. Each notifying branch builds a string key, stores the entry, builds a back-stack
 * PendingIntent and calls showNotification. showNotification reads NotificationSettings and shares
 * the last-alert time through NotificationTimeStore, so the sound and vibration limit applies
 * across every event type that reaches it.
 */
package com.sylelin.android.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.sylelin.android.PlurkerTimeline;
import com.sylelin.android.R;
import com.sylelin.android.Response;
import com.sylelin.android.util.NotificationTimeStore;
import com.sylelin.android.broadcast.FriendEvent;
import com.sylelin.android.broadcast.NotificationEvent;
import com.sylelin.android.broadcast.SylelinEvent;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.data.notification.SylelinNotification;
import com.sylelin.android.data.notification.SylelinNotifications;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.Plurks;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.profile.Profile;
import com.sylelin.android.data.setting.NotificationSettings;
import com.sylelin.android.data.user.User;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library calls onMessageReceived for each incoming message, and every other method here is
 * reached from that call. The class keeps no fields; its shared state lives in the settings,
 * time-store, notification and user singletons it calls.
 */
public class GcmIntentService extends GcmListenerService {

    /**
     * The shared posting step. notify is the per-type setting, or true for friendConfirmed.
     * soundRes is the raw sound resource and notiId the system notification id. The context
     * argument is used for settings and the builder, while the colour, package name, time store
     * and NotificationManager come from the service itself.
     */
    private void showNotification(final Context context, boolean notify, final int soundRes, final int notiId,
                                  String title, CharSequence content, PendingIntent intent) {

        // Runs before any setting is checked, so NotificationEvent(0) is handed to a.a.a.c_2.a().c
        // even when nothing gets posted.
        a.a.a.c_2.a().c(new NotificationEvent(0));

        NotificationSettings setting = NotificationSettings.getInstance(context);
        // The global switch and the per-type flag must both be on. For example, with the switch on
        // but getNotiLiked false, the caller has already stored the like entry but no system
        // notification appears.
        boolean shouldShowNow = setting.getNotiSwitch() && notify;
        if (shouldShowNow) {
            // Auto-cancel removes the notification once it is tapped. The small icon is the white
            // drawable on Lollipop (API 21) and later, and the default drawable below that.
            final NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setColor(ContextCompat.getColor(this, R.color.sylelin_theme_color))
                            .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.system_icons_white : R.drawable.system_icons_default)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setAutoCancel(true);
            // The tap action is the caller's back-stack PendingIntent, which is built per event.
            mBuilder.setContentIntent(intent);

            // Sound and vibration only when the last alert was more than 5 seconds ago
            boolean soundTooClose = false;
            final Date now = new Date();
            final Date lastTS = NotificationTimeStore.getLastNotificationTime(this);
            // Integer division truncates to whole seconds. A gap of 5,999 ms gives 5, which counts
            // as too close, while 6,000 ms gives 6 and allows sound.
            final long interval = (now.getTime() - lastTS.getTime()) / 1000;
            soundTooClose = (interval > 5) ? false : true;

            if (!soundTooClose) {
                if (setting.getNotiSound()) {
                    mBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + soundRes));
                }
                if (setting.getNotiVibra()) {
                    mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
                // The stored time moves only when an alert was allowed, even if the sound and
                // vibration settings are both off, so silent posts don't extend the quiet window.
                // Posts at 0 s, 3 s and 6 s alert at 0 and 6 and stay silent at 3.
                NotificationTimeStore.setLastNotificationTime(this, now);
            }

            // The notification is posted only inside the shouldShowNow branch. Otherwise the
            // method's only effect is the event sent at its start.
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with an id that is already on screen replaces that notification. Ids are
            // hashCodes of the string keys, so events with equal keys overwrite each other.
            mNotificationManager.notify(notiId, mBuilder.build());
        }
    }

    /**
     * Event names are matched case-insensitively, so "NewSylelin" and "newsylelin" both match. An
     * unknown name falls through every branch and nothing happens.
     */
    private void handleEvent(Bundle message) {

        // A bundle without an "event" entry gives null here.
        String event = message.getString("event");
        // The event name is logged under the "gcm" tag before routing.
        Log.d("gcm", "event:" + event);

        // The empty branch ignores a missing event and keeps the null check ahead of the
        // equalsIgnoreCase calls. A "test" event is also matched further down and does nothing.
        if (event == null) {
        } else if (event.equalsIgnoreCase("friendConfirmed")
                || event.equalsIgnoreCase("friendRequest")
                || event.equalsIgnoreCase("fanRequest")) {
            // handleFriendEvent reads "event" again and branches on these same three names, so the
            // two lists must be kept in step.
            handleFriendEvent(message);
        } else if (event.equalsIgnoreCase("userMentioned")
                || event.equalsIgnoreCase("sylelinIsReplurked")
                || event.equalsIgnoreCase("sylelinIsLiked")
                || event.equalsIgnoreCase("mySylelinResponded")) {
            // handleSylelinEvent reads "event" again and branches on each of these four names
            // itself.
            handleSylelinEvent(message);
        } else if (event.equalsIgnoreCase("newSylelin")) {
            // This goes to the same method as the group above; its own newSylelin branch is the
            // one that handles it.
            handleSylelinEvent(message);
        } else if (event.equalsIgnoreCase("realtimeResponse")) {
            // Realtime response payloads are processed by RealtimeResponseHandler; this class only
            // forwards the bundle.
            RealtimeResponseHandler.handleRealtimeResponse(message);
        } else if (event.equalsIgnoreCase("realtimeResponseDelete")) {
            // Realtime response deletions are forwarded in the same way, with the whole bundle.
            RealtimeResponseHandler.handleRealtimeResponseDelete(message);
        } else if (event.equalsIgnoreCase("deletedSylelin")) {
            handleDeletedSylelin(message);
        } else if (event.equalsIgnoreCase("editedSylelin")) {
            handleEditedSylelin(message);
        } else if (event.equalsIgnoreCase("deviceRevoked")) {
            // Passes the service itself as the context.
            DeviceRevocationHandler.onDeviceRevoked(this);
        } else if (event.equalsIgnoreCase("test")) {
        }
    }

    /**
     * Removes stored notifications tied to the deleted sylelin, then reports the deletion. Nothing
     * happens without sylelin_id.
     */
    private void handleDeletedSylelin(Bundle message) {

        // A missing sylelin_id reads as null, and the method then does nothing.
        String sylelinId = message.getString("sylelin_id");
        if (sylelinId != null) {
            // Stored entries tied to the id are removed first. After that, SylelinEvent(9) is
            // sent.
            SylelinNotifications.getInstance(this).removeSylelinRelatedNotifications(this, sylelinId);

            // The sylelin is first looked up by id in the Plurks instance.
            Plurks plurks = com.sylelin.android.data.sylelin.Plurks.getInstance();
            Sylelin sylelin = plurks.get(sylelinId);
            // Falls back to Sylelin.getSylelin when the sylelin is not cached.
            if (sylelin == null) {
                sylelin = Sylelin.getSylelin(sylelinId);
            }
            SylelinEvent e = new SylelinEvent(9);
            // The event carries only the id, taken from the sylelin object that was resolved
            // above.
            e.sylelinId = sylelin.sylelinId;
            // The deletion event is handed to a.a.a.c_2.a().c, the same call the other handlers
            // use for their events.
            a.a.a.c_2.a().c(e);
        }
    }

    private void handleEditedSylelin(Bundle message) {

        // The three values are read as plain strings from the bundle. Any key that is absent
        // yields null, which fails the check below.
        String sylelinId = message.getString("sylelin_id");
        String content = message.getString("content");
        String contentRaw = message.getString("content_raw");

        // All three fields are required. Only a sylelin already in the cache is edited; an uncached
        // one is left alone.
        if (sylelinId != null && content != null && contentRaw != null) {
            Plurks plurks = com.sylelin.android.data.sylelin.Plurks.getInstance();
            Sylelin sylelin = plurks.get(sylelinId);

            if (sylelin != null) {
                // Both text forms are replaced together, so content and contentRaw stay matched.
                sylelin.content = content;
                sylelin.contentRaw = contentRaw;
                // Called only after both text fields are replaced and before the object is written
                // back.
                sylelin.clearSpannedContent();
                // Writes the edited object back into the Plurks store under its id.
                plurks.put(sylelin);

                // SylelinEvent(2) carries only the id. The new text is read from the cached
                // object, not from the event.
                SylelinEvent e = new SylelinEvent(2);
                e.sylelinId = sylelin.sylelinId;
                a.a.a.c_2.a().c(e);
            }
        }
    }

    private void handleFriendEvent(Bundle message) {

        // Not null here, because handleEvent calls this method only for the three friend event
        // names.
        String event = message.getString("event");
        // Settings are read through the application context rather than the service.
        final NotificationSettings setting = NotificationSettings.getInstance(getApplicationContext());

        // All three branches parse the same by_user shape and skip the event unless both a Plurker
        // and a Profile come out of it.
        if (event.equalsIgnoreCase("friendConfirmed")) {
            try {
                // by_user arrives as a JSON string inside the bundle. A malformed string throws
                // JSONException, which is caught below and drops the event.
                JSONObject by_user = new JSONObject(message.getString("by_user"));
                // optJSONObject returns null when user_info is absent or is not an object.
                JSONObject user_info = by_user.optJSONObject("user_info");
                Plurker plurker = Plurker.parsePlurker(user_info);
                // The profile is parsed only once a plurker exists. It uses user_info, the outer
                // by_user object and the plurker's id.
                Profile profile = plurker != null ? Profile.parseProfile(user_info, by_user, plurker.id) : null;
                if (plurker != null && profile != null) {
                    plurker.profile = profile;
                    // friendConfirmed is the only friend event that saves a Friend and sends a
                    // FriendEvent(3).
                    Friend.saveFriend(this, new Friend(plurker.id, plurker));

                    FriendEvent e = new FriendEvent(3);
                    e.plurkerId = plurker.id;
                    a.a.a.c_2.a().c(e);

                    final String title = String.format(getResources().getString(R.string.someone_has_confirmed_your_request), plurker.displayName);
                    final String content = String.format(getResources().getString(R.string.say_hi_to_someone), plurker.displayName);
                    // The key has the form "0-<plurker id>", for example "0-123". Its hashCode
                    // becomes the notification id, so a repeat from the same user replaces the one
                    // on screen.
                    final String notiId = String.valueOf(0) + "-" + plurker.id;
                    // Passes an empty string where the sylelin events pass a sylelin id, since no
                    // sylelin is involved.
                    SylelinNotification pn = new SylelinNotification(notiId, 0, plurker.id, plurker.bigImageUrl, "", title, content);
                    SylelinNotifications.getInstance(this).putNotification(this, pn);

                    // A tap opens PlurkerTimeline for this user through the PLURKER_ID extra.
                    final Intent finalIntent = new Intent(this, PlurkerTimeline.class);
                    finalIntent.putExtra("PLURKER_ID", plurker.id);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    // addParentStack adds the parent activities declared for PlurkerTimeline, so
                    // Back moves up from the timeline instead of leaving the app.
                    stackBuilder.addParentStack(PlurkerTimeline.class);
                    stackBuilder.addNextIntent(finalIntent);
                    // The request code is the current time in milliseconds cast to int, which
                    // keeps its low 32 bits. Each post therefore gets its own PendingIntent, and
                    // FLAG_UPDATE_CURRENT does not rewrite the extras of an earlier one.
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);

                    // notify is passed as true, so only the global switch can suppress this alert;
                    // no per-type setting applies.
                    showNotification(this, true, R.raw.new_notification, notiId.hashCode(), title, content, resultPendingIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.equalsIgnoreCase("friendRequest")) {
            try {
                JSONObject by_user = new JSONObject(message.getString("by_user"));
                JSONObject user_info = by_user.optJSONObject("user_info");
                Plurker plurker = Plurker.parsePlurker(user_info);
                Profile profile = plurker != null ? Profile.parseProfile(user_info, by_user, plurker.id) : null;
                if (plurker != null && profile != null) {
                    plurker.profile = profile;

                    final String title = String.format(getResources().getString(R.string.someone_wants_to_add_you_as_a_friend), plurker.displayName);
                    final String content = String.format(getResources().getString(R.string.is_someone_your_friend), plurker.displayName);
                    // Uses prefix 1, for example "1-123", so a request and a confirmation from the
                    // same user are kept as separate entries.
                    final String notiId = String.valueOf(1) + "-" + plurker.id;
                    SylelinNotification pn = new SylelinNotification(notiId, 1, plurker.id, plurker.bigImageUrl, "", title, content);
                    SylelinNotifications.getInstance(this).putNotification(this, pn);

                    final Intent finalIntent = new Intent(this, PlurkerTimeline.class);
                    finalIntent.putExtra("PLURKER_ID", plurker.id);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(PlurkerTimeline.class);
                    stackBuilder.addNextIntent(finalIntent);
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);

                    // Gated by the new-friend setting.
                    showNotification(this, setting.getNotiNewFriend(), R.raw.new_notification, notiId.hashCode(), title, content, resultPendingIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.equalsIgnoreCase("fanRequest")) {
            try {
                JSONObject by_user = new JSONObject(message.getString("by_user"));
                JSONObject user_info = by_user.optJSONObject("user_info");
                Plurker plurker = Plurker.parsePlurker(user_info);
                Profile profile = plurker != null ? Profile.parseProfile(user_info, by_user, plurker.id) : null;
                if (plurker != null && profile != null) {
                    plurker.profile = profile;

                    // The fan notice uses the app name as its title and puts the fan's name in the
                    // body.
                    final String title = getResources().getString(R.string.app_name);
                    final String content = String.format(getResources().getString(R.string.someone_is_now_a_fan_of_you), plurker.displayName);
                    // Uses prefix 2 for fans, keyed by the plurker alone.
                    final String notiId = String.valueOf(2) + "-" + plurker.id;
                    SylelinNotification pn = new SylelinNotification(notiId, 2, plurker.id, plurker.bigImageUrl, "", title, content);
                    SylelinNotifications.getInstance(this).putNotification(this, pn);

                    final Intent finalIntent = new Intent(this, PlurkerTimeline.class);
                    finalIntent.putExtra("PLURKER_ID", plurker.id);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(PlurkerTimeline.class);
                    stackBuilder.addNextIntent(finalIntent);
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);

                    // Fan notices share the new-friend setting with friend requests.
                    showNotification(this, setting.getNotiNewFriend(), R.raw.new_notification, notiId.hashCode(), title, content, resultPendingIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles sylelin-related events. Each branch parses its own payload keys, stores a
     * SylelinNotification, then posts a notification that opens the Response screen. A JSONException
     * drops just that event.
     */
    private void handleSylelinEvent(Bundle message) {

        // Not null, because handleEvent routes only the five named sylelin events here.
        String event = message.getString("event");
        // Settings are read through the application context, as in handleFriendEvent.
        final NotificationSettings setting = NotificationSettings.getInstance(getApplicationContext());

        if (event.equalsIgnoreCase("userMentioned")) {
            try {
                // Here by_user itself is parsed as the plurker, not its user_info object as in the
                // friend events.
                Plurker plurker = Plurker.parsePlurker(new JSONObject(message.getString("by_user")));
                JSONObject sylelinData = new JSONObject(message.getString("sylelin_data"));
                // The sylelin is built from the "sylelin" object nested in the sylelin_data
                // string.
                Sylelin sylelin = Sylelin.getSylelin(this, sylelinData.optJSONObject("sylelin"));
                if (plurker != null && sylelin != null) {
                    String title = String.format(getResources().getString(R.string.someone_mentioned_you_on_a_sylelin), plurker.displayName);
                    // Both the mentioner and the sylelin are in the key, so each person mentioning
                    // you on a sylelin gets a separate entry.
                    final String notiId = String.valueOf(3) + "-" + plurker.id + "-" + sylelin.sylelinId;
                    // Uses the shorter constructor, without a count or names, as the other
                    // single-actor events do.
                    SylelinNotification pn = new SylelinNotification(notiId, 3, plurker.id, plurker.bigImageUrl, sylelin.sylelinId, title, sylelin.contentRaw);
                    SylelinNotifications.getInstance(this).putNotification(this, pn);

                    // A tap opens the Response screen for this sylelin, with IS_FROM_TIMELINE set
                    // to true.
                    Intent intent = Response
                            .createIntent(this, sylelin.sylelinId)
                            .putExtra(Response.IS_FROM_TIMELINE, true);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(Response.class);
                    stackBuilder.addNextIntent(intent);
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);

                    // Gated by the mention setting. The body is the sylelin's raw content.
                    showNotification(this, setting.getNotiMentioned(), R.raw.new_notification, notiId.hashCode(), title, sylelin.contentRaw, resultPendingIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.equalsIgnoreCase("sylelinIsReplurked")) {
            try {
                Plurker plurker = Plurker.parsePlurker(new JSONObject(message.getString("by_user")));
                JSONObject sylelinData = new JSONObject(message.getString("sylelin_data"));
                Sylelin sylelin = Sylelin.getSylelin(this, sylelinData.optJSONObject("sylelin"));
                if (plurker != null && sylelin != null) {
                    final String title;
                    String lastName = "";
                    String nextToLastName = "";
                    // The title depends on the replurk count of the parsed sylelin. Only count 2
                    // reads extra names from the bundle.
                    switch (sylelin.replurkersCount) {
                        case 1:
                            title = String.format(getResources().getString(R.string.someone_has_replurked_your_sylelin), plurker.displayName);
                            break;
                        case 2:
                            // actors_names_two is a separate JSON array string. It needs at least
                            // two objects, since getJSONObject throws otherwise and the event is
                            // dropped.
                            JSONArray names = new JSONArray(message.getString("actors_names_two"));
                            JSONObject next = names.getJSONObject(0);
                            // optString returns "" when display_name is absent, so an empty or
                            // missing display name falls back to nick_name.
                            nextToLastName = next.optString("display_name");
                            if (nextToLastName.isEmpty()) {
                                nextToLastName = next.optString("nick_name");
                            }
                            JSONObject last = names.getJSONObject(1);
                            lastName = last.optString("display_name");
                            if (lastName.isEmpty()) {
                                lastName = last.optString("nick_name");
                            }
                            // The second array entry's name is passed first. For names [A, B], the
                            // format receives B then A.
                            title = String.format(getResources().getString(R.string.someone_and_someone_have_replurked_your_sylelin), lastName, nextToLastName);
                            break;
                        default:
                            // Covers every other count. For example, a count of 4 formats the
                            // actor's name with 3 others.
                            title = String.format(getResources().getString(R.string.someone_and_other_number_people_have_replurked_your_sylelin), plurker.displayName, sylelin.replurkersCount - 1);
                            break;
                    }
                    // No plurker id in this key, so every replurk of one sylelin reuses the same key
                    // and notification id. The newest title and count replace the earlier entry
                    // instead of stacking.
                    final String notiId = String.valueOf(4) + "--" + sylelin.sylelinId;
                    // For count 1 and the default case, lastName and nextToLastName stay empty
                    // strings.
                    SylelinNotification pn = new SylelinNotification(notiId, 4, plurker.id, plurker.bigImageUrl, sylelin.sylelinId, sylelin.replurkersCount, lastName, nextToLastName, title, sylelin.contentRaw);
                    SylelinNotifications.getInstance(this).putNotification(this, pn);

                    Intent intent = Response
                            .createIntent(this, sylelin.sylelinId)
                            .putExtra(Response.IS_FROM_TIMELINE, true);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(Response.class);
                    stackBuilder.addNextIntent(intent);
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);

                    // Gated by the replurk setting.
                    showNotification(this, setting.getNotiReplurked(), R.raw.new_notification, notiId.hashCode(), title, sylelin.contentRaw, resultPendingIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.equalsIgnoreCase("sylelinIsLiked")) {
            try {
                Plurker plurker = Plurker.parsePlurker(new JSONObject(message.getString("by_user")));
                JSONObject sylelinData = new JSONObject(message.getString("sylelin_data"));
                Sylelin sylelin = Sylelin.getSylelin(this, sylelinData.optJSONObject("sylelin"));
                if (plurker != null && sylelin != null) {
                    final String title;
                    String lastName = "";
                    String nextToLastName = "";
                    // Same three-way title rule as replurks, keyed on favoriteCount.
                    switch (sylelin.favoriteCount) {
                        case 1:
                            title = String.format(getResources().getString(R.string.someone_has_liked_your_sylelin), plurker.displayName);
                            break;
                        case 2:
                            // Reads from the same actors_names_two bundle key that replurks use.
                            JSONArray names = new JSONArray(message.getString("actors_names_two"));
                            JSONObject next = names.getJSONObject(0);
                            nextToLastName = next.optString("display_name");
                            if (nextToLastName.isEmpty()) {
                                nextToLastName = next.optString("nick_name");
                            }
                            JSONObject last = names.getJSONObject(1);
                            lastName = last.optString("display_name");
                            if (lastName.isEmpty()) {
                                lastName = last.optString("nick_name");
                            }
                            // The second array entry is named first, as for replurks.
                            title = String.format(getResources().getString(R.string.someone_and_someone_have_liked_your_sylelin), lastName, nextToLastName);
                            break;
                        default:
                            // For example, a favoriteCount of 7 formats the actor's name with 6
                            // others.
                            title = String.format(getResources().getString(R.string.someone_and_other_number_people_have_liked_your_sylelin), plurker.displayName, sylelin.favoriteCount - 1);
                            break;
                    }
                    // Same collapsing rule as replurks: one entry per liked sylelin, rewritten with
                    // each new like.
                    final String notiId = String.valueOf(5) + "--" + sylelin.sylelinId;
                    SylelinNotification pn = new SylelinNotification(notiId, 5, plurker.id, plurker.bigImageUrl, sylelin.sylelinId, sylelin.favoriteCount, lastName, nextToLastName, title, sylelin.contentRaw);
                    SylelinNotifications.getInstance(this).putNotification(this, pn);

                    Intent intent = Response
                            .createIntent(this, sylelin.sylelinId)
                            .putExtra(Response.IS_FROM_TIMELINE, true);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(Response.class);
                    stackBuilder.addNextIntent(intent);
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);

                    // Gated by the like setting.
                    showNotification(this, setting.getNotiLiked(), R.raw.new_notification, notiId.hashCode(), title, sylelin.contentRaw, resultPendingIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.equalsIgnoreCase("mySylelinResponded")) {
            try {
                // The sylelin id comes straight from the bundle and is used for the key, the
                // stored entry and the Response intent.
                final String sylelinId = message.getString("sylelin_id");
                Plurker plurker = Plurker.parsePlurker(new JSONObject(message.getString("by_user")));
                // The response payload is its own JSON string in the bundle.
                JSONObject response = new JSONObject(message.getString("response"));
                // Parsed from the response object, so the notification body is the response text,
                // not the original sylelin.
                Sylelin sylelin = Sylelin.getSylelin(this, response);
                // This return leaves the method from inside the try, with no entry stored and
                // nothing posted.
                if (plurker == null || sylelin == null) {
                    return;
                }
                // Count and names come from a separate actors JSON string. optInt yields 0 when
                // count is absent.
                JSONObject actors = new JSONObject(message.getString("actors"));
                int count = actors.optInt("count");
                final String title;
                String lastName = "";
                String nextToLastName = "";
                switch (count) {
                    case 1:
                        title = String.format(getResources().getString(R.string.someone_responded_your_sylelin), plurker.displayName);
                        break;
                    case 2:
                        // The two names come from the actors object's "two" array, not from a
                        // separate bundle key as for likes and replurks. Fewer than two entries
                        // throws and drops the event.
                        JSONArray names = actors.optJSONArray("two");
                        JSONObject next = names.getJSONObject(0);
                        nextToLastName = next.optString("display_name");
                        if (nextToLastName.isEmpty()) {
                            nextToLastName = next.optString("nick_name");
                        }
                        JSONObject last = names.getJSONObject(1);
                        lastName = last.optString("display_name");
                        if (lastName.isEmpty()) {
                            lastName = last.optString("nick_name");
                        }
                        title = String.format(getResources().getString(R.string.someone_and_someone_responded_your_sylelin), lastName, nextToLastName);
                        break;
                    default:
                        // For example, a count of 3 formats the actor's name with 2 others.
                        title = String.format(getResources().getString(R.string.someone_and_other_number_people_responded_your_sylelin), plurker.displayName, count - 1);
                        break;
                }
                // One entry per sylelin. Unlike the other sylelin events, the id comes from the
                // message's own sylelin_id, not from the parsed sylelin.
                final String notiId = String.valueOf(6) + "--" + sylelinId;
                SylelinNotification pn = new SylelinNotification(notiId, 6, plurker.id, plurker.bigImageUrl, sylelinId, count, lastName, nextToLastName, title, sylelin.contentRaw);
                SylelinNotifications.getInstance(this).putNotification(this, pn);

                Intent intent = Response
                        .createIntent(this, sylelinId)
                        .putExtra(Response.IS_FROM_TIMELINE, true);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(Response.class);
                stackBuilder.addNextIntent(intent);
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);

                // Gated by the responded setting. The body is the response text parsed above.
                showNotification(this, setting.getNotiResponded(), R.raw.new_notification, notiId.hashCode(), title, sylelin.contentRaw, resultPendingIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.equalsIgnoreCase("newSylelin")) {
            try {
                JSONObject sylelinData = new JSONObject(message.getString("sylelin_data"));
                JSONObject sylelinJson = sylelinData.optJSONObject("sylelin");
                JSONObject userJson = sylelinData.optJSONObject("user");
                // Both nested objects are required. Without either one, nothing happens, not even
                // the SylelinEvent below.
                if (sylelinJson != null && userJson != null) {
                    // The target value is read from the bundle as a raw string, and the check is
                    // done directly on that string.
                    final String target = message.getString("target");
                    if (target != null) {
                        Sylelin sylelin = Sylelin.getSylelin(this, sylelinJson);
                        Plurker author = Plurker.parsePlurker(userJson);
                        // Looks up the logged-in user, so the author can be compared against it.
                        Plurker user = User.getInstance(this).getUser();

                        // A notice is shown only when the target string contains the author's id
                        // and the author is not the logged-in user, compared case-insensitively,
                        // so your own private sylelins raise no alert.
                        if (target.contains(author.id) && !author.id.equalsIgnoreCase(user.id)) {
                            String title = String.format(getResources().getString(R.string.someone_sent_you_a_private_sylelin), author.displayName);
                            // The key includes both the author and the sylelin, so each private
                            // sylelin gets its own entry.
                            final String notiId = String.valueOf(7) + "-" + author.id + "-" + sylelin.sylelinId;
                            SylelinNotification pn = new SylelinNotification(notiId, 7, author.id, author.bigImageUrl, sylelin.sylelinId, title, sylelin.contentRaw);
                            SylelinNotifications.getInstance(this).putNotification(this, pn);

                            Intent intent = Response
                                    .createIntent(this, sylelin.sylelinId)
                                    .putExtra(Response.IS_FROM_TIMELINE, true);

                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                            stackBuilder.addParentStack(Response.class);
                            stackBuilder.addNextIntent(intent);
                            // The request code here is time-based, like the codes in the other
                            // branches.
                            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);

                            // Uses the new_private_message sound and the private-sylelin setting,
                            // unlike the other events here.
                            showNotification(this, setting.getNotiNewPrivateSylelin(), R.raw.new_private_message, notiId.hashCode(), title, sylelin.contentRaw, resultPendingIntent);
                        }
                    }

                    // Built for every newSylelin payload that has both sylelin and user objects,
                    // whether or not a private-sylelin notification was shown above.
                    SylelinEvent e = new SylelinEvent(0);
                    // The event carries the raw JSON text of both objects rather than the parsed
                    // Sylelin and Plurker.
                    e.sylelinJson = sylelinJson.toString();
                    e.userJson = userJson.toString();
                    a.a.a.c_2.a().c(e);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The library calls this for each received message. from is used only for logging.
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        final User user = User.getInstance(this);
        // Messages that arrive while logged out are dropped entirely: no notifications, cache
        // updates or forwarding.
        if (user.isLogin()) {
            Log.d("gcm", "from:" + from);
            // Logs the whole bundle before it is routed.
            Log.d("gcm", "message:" + data.toString());

            handleEvent(data);
        }
    }
}
