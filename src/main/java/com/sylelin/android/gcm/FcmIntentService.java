/*
 * Turns Firebase Cloud Messaging data messages for a logged-in user into app actions. A message
 * with an "event" key and a numeric "pid" starts FcmRegistrationCoroutine on the IO scheduler
 * before any other handling. A "realtimeResponse" event becomes a TimedEntry posted on EventBus.
 * Any other event may build a localized notification from its *_loc_key and *_loc_args fields,
 * with a tap target chosen by event name, and always marks the user as having new notifications.
 * Payloads that are malformed or missing keys go to CrashReporter and are not shown, and refreshed
 * tokens go to HttpUtils while logged in.
 */
package com.sylelin.android.gcm;

import org.koin.core.component.KoinComponent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import app.event.model.ActionRemovePage;
import app.event.model.TimedEntry;

import crash.CrashReporter;

import fcmtask.DependencyInitializer;
import app.fcm.FcmRegistrationCoroutine;

import app.util.HttpUtils;

import kotlin.LazyThreadSafetyMode;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sylelin.android.R;
import com.sylelin.android.data.setting.NotificationSettings;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.zip.DataFormatException;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.json.JSONArray;
import org.json.JSONException;

import push.ForumInfoBinding;

import kotlin.text.StringsKt;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import app.util3.AppUtils;

import org.koin.core.Koin;

import loader.BitmapLoader;

import androidx.core.content.ContextCompat;

import prefs.AppPreferences;

import app.report.ErrorReporter;

import org.greenrobot.eventbus.EventBus;

public final class FcmIntentService extends FirebaseMessagingService implements KoinComponent {

    /**
     * Shared zero constant, used below as both the index and the value of the one-element
     * vibration pattern.
     */
    public static final int NO_FLAGS = 0;

    /**
     * Created with LazyThreadSafetyMode.SYNCHRONIZED, so concurrent first accesses run the
     * DependencyInitializer only once.
     */
    public final Object koinLazy = BitmapLoader.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyInitializer(0));

    @Override
    public final Koin getKoin() {
        // Satisfies KoinComponent by handing back the application-wide Koin instance held by
        // AppUtils rather than a per-service container.
        return AppUtils.getKoinApp();
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // A logged-out user gets nothing from a message: no coroutine launch, no notification and
        // no new-notification flag.
        if (!User.INSTANCE.isLogin()) {
            return;
        }
        Map<String, String> map = remoteMessage.getData();
        String event = (String) map.get("event");
        // Messages without an "event" key are dropped entirely, even if they carry a pid.
        if (event == null) {
            return;
        }
        map.toString();

        String pid = (String) map.get("pid");
        // This runs for every event type, realtimeResponse included. toLongOrNull yields null for
        // text such as "abc" or an out-of-range number, and then nothing is launched.
        if (pid != null) {
            Number parsedPid = StringsKt.toLongOrNull(pid);
            if (parsedPid != null) {
                long sylelinId = parsedPid.longValue();
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), null, null, new FcmRegistrationCoroutine(this, sylelinId, null), 3);
            }
        }

        if (event.equalsIgnoreCase("realtimeResponse")) {
            String pidString = (String) map.get("pid");
            String ridString = (String) map.get("rid");
            String uidString = (String) map.get("uid");

            // All three ids must be present and non-empty; if any is missing the realtime event is
            // silently ignored.
            if (pidString != null && pidString.length() != 0 && ridString != null && ridString.length() != 0 && uidString != null && uidString.length() != 0) {
                // The pid goes into startTime and the rid into endTime. Each parseLong throws
                // NumberFormatException out of this method on non-numeric text. The uid is parsed
                // too, so a bad uid also throws, but its value is discarded.
                TimedEntry timedEntry = new TimedEntry(0);
                timedEntry.startTime = Long.parseLong(pidString);
                Long.parseLong(uidString);
                timedEntry.endTime = Long.parseLong(ridString);
                EventBus.getDefault().post(timedEntry);
            }
        } else {
            // From API 26 on, the in-app switch is not consulted here and a notification is
            // attempted regardless of it. On older versions the switch alone decides.
            if ((Build.VERSION.SDK_INT >= 26 || NotificationSettings.INSTANCE.getNotiSwitch())) {
                String titleLocKey = (String) map.get("title_loc_key");
                String titleLocArgs = (String) map.get("title_loc_args");
                String bodyLocKey = (String) map.get("body_loc_key");
                String bodyLocArgs = (String) map.get("body_loc_args");
                String uid = (String) map.get("uid");
                String pid2 = (String) map.get("pid");
                String rid = (String) map.get("rid");
                String tid = (String) map.get("tid");
                ForumInfoBinding notificationData = null;
                // Both localization keys are required. Absent values are recorded as the literal
                // text "null" so the crash report shows every field, and notificationData stays
                // null so no notification is shown.
                if (titleLocKey == null || bodyLocKey == null) {
                    CrashReporter crashReporter = CrashReporter.getInstance();
                    crashReporter.setCustomKey("event", event);
                    crashReporter.setCustomKey("title_loc_key", titleLocKey == null ? "null" : titleLocKey);
                    crashReporter.setCustomKey("title_loc_args", titleLocArgs == null ? "null" : titleLocArgs);
                    crashReporter.setCustomKey("body_loc_key", bodyLocKey == null ? "null" : bodyLocKey);
                    crashReporter.setCustomKey("body_loc_args", bodyLocArgs == null ? "null" : bodyLocArgs);
                    crashReporter.setCustomKey("uid", uid == null ? "null" : uid);
                    crashReporter.setCustomKey("pid", pid2 == null ? "null" : pid2);
                    crashReporter.setCustomKey("rid", rid == null ? "null" : rid);
                    crashReporter.recordException(new DataFormatException("Wrong notification data"));
                } else {
                    try {
                        JSONArray bodyArgsJson = null;
                        // Each args field is optional but, when present, must be JSON array text.
                        // For example, '["a","3"]' becomes the list [a, 3], and a missing field
                        // leaves an empty list.
                        JSONArray titleArgsJson = titleLocArgs != null ? new JSONArray(titleLocArgs) : null;
                        if (bodyLocArgs != null) {
                            bodyArgsJson = new JSONArray(bodyLocArgs);
                        }
                        ArrayList titleArgs = new ArrayList();
                        ArrayList bodyArgs = new ArrayList();
                        if (titleArgsJson != null) {
                            int length = titleArgsJson.length();
                            for (int i = 0; i < length; i++) {
                                String locArg = titleArgsJson.getString(i);
                                titleArgs.add(locArg);
                            }
                        }
                        if (bodyArgsJson != null) {
                            int length2 = bodyArgsJson.length();
                            for (int i2 = 0; i2 < length2; i2++) {
                                String locArg2 = bodyArgsJson.getString(i2);
                                bodyArgs.add(locArg2);
                            }
                        }
                        // The raw uid, pid, rid and tid strings go to ForumInfoBinding. Its
                        // userId, sylelinId and topicId fields are read back below as Long.
                        notificationData = new ForumInfoBinding(event, titleLocKey, titleArgs, bodyLocKey, bodyArgs, uid, pid2, rid, tid);
                    } catch (JSONException e) {
                        CrashReporter crashReporter = CrashReporter.getInstance();
                        crashReporter.setCustomKey("event", event);
                        crashReporter.setCustomKey("title_loc_key", titleLocKey);
                        crashReporter.setCustomKey("title_loc_args", titleLocArgs == null ? "null" : titleLocArgs);
                        crashReporter.setCustomKey("body_loc_key", bodyLocKey);
                        crashReporter.setCustomKey("body_loc_args", bodyLocArgs == null ? "null" : bodyLocArgs);
                        crashReporter.recordException(e);
                    }
                }
                // getIdentifier returns 0 when the package has no string resource with that name,
                // so both keys must name existing strings. Otherwise nothing is shown, though the
                // flag and event below still fire.
                if (notificationData != null && getResources().getIdentifier(titleLocKey, "string", getPackageName()) != 0 && getResources().getIdentifier(bodyLocKey, "string", getPackageName()) != 0) {
                    Resources resources = getResources();
                    String packageName = getPackageName();
                    int identifier = resources.getIdentifier((String) notificationData.titleLocKey, "string", packageName);
                    Object[] titleFormatArgs = new Object[0];
                    // The args fill the string's format specifiers in order. A resource "%1$s
                    // liked" with args [a] yields "a liked".
                    String title = getString(identifier, (Object[]) ((ArrayList) notificationData.titleLocArgs).toArray(titleFormatArgs));

                    int identifier2 = resources.getIdentifier((String) notificationData.bodyLocKey, "string", getPackageName());
                    Object[] bodyFormatArgs = new Object[0];
                    String body = getString(identifier2, (Object[]) ((ArrayList) notificationData.bodyLocArgs).toArray(bodyFormatArgs));

                    NotificationCompat.Builder notificationCompatBuilderPackageName = new NotificationCompat.Builder(this, "notification");
                    notificationCompatBuilderPackageName.setSmallIcon(R.drawable.ic_stat_notification);
                    notificationCompatBuilderPackageName.setColor(ContextCompat.getColor(this, R.color.colorGreenBg));
                    notificationCompatBuilderPackageName.setContentTitle(title);
                    notificationCompatBuilderPackageName.setContentText(body);
                    notificationCompatBuilderPackageName.setPriority(1);
                    notificationCompatBuilderPackageName.setAutoCancel(true);

                    // Below API 23 only FLAG_UPDATE_CURRENT is passed; newer versions use a
                    // combined flag value. Either way a later intent with the same request code
                    // refreshes the existing PendingIntent's extras.
                    int request_code_flags = Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT : 201326592;
                    // The id stays 0 when the event matches no branch below or its user or sylelin
                    // id is missing. Such notifications share id 0, get no content intent, and
                    // each replaces the last one with id 0.
                    int id = 0;
                    Intent intent;
                    // Friend and fan events target a user and read userId, while every other
                    // branch below targets a post and reads sylelinId.
                    if (event.equalsIgnoreCase("friendConfirmed") || event.equalsIgnoreCase("friendRequest") || event.equalsIgnoreCase("fanRequest")) {
                        Long l = (Long) notificationData.userId;
                        if (l != null) {
                            long plurkerId = l.longValue();
                            // The id hashes the event name plus the target id, so a repeat of the
                            // same event for the same target replaces its notification instead of
                            // stacking. For example, "newSylelin" with sylelin 42 hashes
                            // "newSylelin-42". The event keeps its received case, so "NewSylelin"
                            // passes the case-insensitive match but gets a different id.
                            id = (event + "-" + Long.valueOf(plurkerId)).hashCode();
                            intent = new Intent();
                            intent.putExtra("PLURKER_ID", plurkerId);
                            intent.setFlags(268435456);
                            intent.setClass(this, PlurkerTimelineActivity.class);
                            // Every PendingIntent here uses the notification id as its request
                            // code, so intents for different targets stay distinct even though
                            // extras are not part of the match.
                            notificationCompatBuilderPackageName.setContentIntent(PendingIntent.getActivity(this, id, intent, request_code_flags));
                        }
                    } else if (event.equalsIgnoreCase("newSylelin")) {
                        Long l2 = (Long) notificationData.sylelinId;
                        if (l2 != null) {
                            long newSylelinId = l2.longValue();
                            // Appending the char '-' gives the same text as the "-" string in the
                            // friend branch, so ids are built the same way across branches.
                            id = (event + '-' + Long.valueOf(newSylelinId)).hashCode();
                            int responseRequestCode = ResponseActivity.EMPTY_REQUEST;
                            // The intent comes from ErrorReporter.createIntent for this id.
                            // setFlags returns that same intent, so it is flagged in place inside
                            // the getActivity call.
                            intent = ErrorReporter.createIntent(this, Long.valueOf(newSylelinId));
                            notificationCompatBuilderPackageName.setContentIntent(PendingIntent.getActivity(this, id, intent.setFlags(268435456), request_code_flags));
                        }
                    } else if (event.equalsIgnoreCase("mySylelinResponded") || event.equalsIgnoreCase("userMentioned") || event.equalsIgnoreCase("sylelinIsReplurked") || event.equalsIgnoreCase("sylelinIsLiked") || event.equalsIgnoreCase("privateSylelin")) {
                        Long l3 = (Long) notificationData.sylelinId;
                        if (l3 != null) {
                            long respondedSylelinId = l3.longValue();
                            id = (event + '-' + Long.valueOf(respondedSylelinId)).hashCode();
                            int responseRequestCode = ResponseActivity.EMPTY_REQUEST;
                            // This handles the same way as the newSylelin branch, but for five
                            // event names. Because the event name is part of the hash, a like and
                            // a mention on the same post get separate notifications.
                            intent = ErrorReporter.createIntent(this, Long.valueOf(respondedSylelinId));
                            notificationCompatBuilderPackageName.setContentIntent(PendingIntent.getActivity(this, id, intent.setFlags(268435456), request_code_flags));
                        }
                    } else if (event.equalsIgnoreCase("forumSylelinIsLiked") || event.equalsIgnoreCase("forumSylelinHasNewResponse") || event.equalsIgnoreCase("forumUserMentioned") || event.equalsIgnoreCase("forumSylelinHasNewResponseForParticipant") || event.equalsIgnoreCase("forumHasNewSylelin")) {
                        Long forumSylelinId = (Long) notificationData.sylelinId;
                        if (forumSylelinId != null) {
                            long forumSylelinIdValue = forumSylelinId.longValue();
                            id = (event + '-' + Long.valueOf(forumSylelinIdValue)).hashCode();
                            int forumRequestCode = ForumActivity.DEFAULT_INDEX;
                            // Forum intents also carry the topicId, which may be null, and pass an
                            // empty string as the first value.
                            intent = AppPreferences.createIntent(this, "", Long.valueOf(forumSylelinIdValue), (Long) notificationData.topicId);
                            notificationCompatBuilderPackageName.setContentIntent(PendingIntent.getActivity(this, id, intent.setFlags(268435456), request_code_flags));
                        }
                    }

                    // From Android O on, sound and vibration are configured on the notification channel
                    if (Build.VERSION.SDK_INT < 26) {
                        if (NotificationSettings.INSTANCE.getNotiSound()) {
                            Uri soundUri = Uri.parse("android.resource://" + getPackageName() + '/' + R.raw.announcement);
                            // Stream 5 is AudioManager.STREAM_NOTIFICATION.
                            notificationCompatBuilderPackageName.setSound(soundUri, 5);
                        }
                        // With vibration turned off, an explicit pattern replaces the defaults.
                        // The pattern [0] has no vibrate segments, so the device stays still.
                        if (NotificationSettings.INSTANCE.getNotiVibra()) {
                            notificationCompatBuilderPackageName.setDefaults(2);
                        } else {
                            long[] noVibration = new long[1];
                            noVibration[NO_FLAGS] = NO_FLAGS;
                            notificationCompatBuilderPackageName.setVibrate(noVibration);
                        }
                    }
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
                    // Without the POST_NOTIFICATIONS grant the built notification is dropped, and
                    // no error is reported.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                        notificationManagerCompat.notify(id, notificationCompatBuilderPackageName.build());
                    }
                }
            }
            // This runs for every non-realtime event, even when no notification was built. A null
            // user object is skipped, but the ActionRemovePage(1) event is still posted.
            UserObject userObject = User.INSTANCE.getUserObject();
            if (userObject != null) {
                userObject.hasNewNotification = true;
            }
            EventBus.getDefault().post(new ActionRemovePage(1));
        }
    }

    @Override
    public final void onNewToken(String newToken) {
        // A token issued while logged out is not forwarded here. It only reaches HttpUtils if it
        // is refreshed again later while logged in.
        if (User.INSTANCE.isLogin()) {
            HttpUtils.showNotificationSettings(getApplicationContext(), newToken);
        }
    }
}
