/*
 * Wraps one notification JSON payload. The constructor reads the sender uid, the type code, the
 * posted time and the optional sylelin and response ids, and keeps the raw object for keys that
 * only some types use. getDisplayTitle builds a localized HTML-styled title from a string resource
 * chosen by type, bolding the sender name that it looks up by uid in a map of NotificationPlurker
 * entries. The title is cached until clearDisplayTitle is called. onClick starts an activity
 * chosen by whether a sylelin id is present and whether the type is a forum type, and
 * getDisplayDate renders the event time in coarser formats the older it is.
 */
package com.sylelin.android.data.notification;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.LongSparseArray;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.sylelin.android.R;

import app.report.ErrorReporter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import prefs.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationObject {
    /**
     * Kept so getDisplayTitle can read per-type keys such as "num_others", "amount" and "note"
     * after construction.
     */
    public final JSONObject rawObject;
    /**
     * The sender id from "other_uid", used as the key into the plurker map in getDisplayTitle and
     * passed to d_2.z when there is no sylelin id.
     */
    public final long uid;
    /**
     * Cached title; null means it has not been built yet, so getDisplayTitle computes it again on
     * its next call.
     */
    private Spanned displayTitle = null;
    /**
     * Comes from fromValue, so an unknown code becomes NONE, which has no case in getDisplayTitle
     * and therefore never gets a title.
     */
    public final NotificationType type;
    public final Date eventDate;
    public final long sylelinId;
    /**
     * Read only in onClick, where -1 is turned into null for the forum intent.
     */
    private final long responseId;

    /**
     * "other_uid", "type" and "posted" are required and throw JSONException when missing; a sylelin
     * or response id that is absent is stored as -1.
     */
    public NotificationObject(JSONObject json) throws JSONException {
        this.rawObject = json;
        this.uid = json.getLong("other_uid");
        this.type = NotificationType.Companion.fromValue(json.getInt("type"));
        this.eventDate = f_2.E(json.getString("posted"));
        this.sylelinId = json.optLong("sylelin_id", -1);
        this.responseId = json.optLong("response_id", -1);
    }

    public Spanned getDisplayTitle(Context context, LongSparseArray<NotificationPlurker> plurkerLongSparseArray) {
        if (this.displayTitle == null) {
            String tag = "<b>";
            String endTag = "</b>";

            // The map is keyed by user id, so a sender whose profile has not been loaded yet gives
            // null here.
            NotificationPlurker notificationPlurker = plurkerLongSparseArray.get(this.uid);

            String displayName = null;

            if (notificationPlurker != null) {
                // The name is HTML-escaped before it is wrapped in the <b> tags, so Html.fromHtml
                // bolds it but shows any markup inside the name as plain text.
                displayName = TextUtils.htmlEncode(notificationPlurker.getDisplayName());
            } else if (this.type != NotificationType.MY_POLL_END) {
                // No plurker entry yet: set no title, so this returns null and the next call
                // tries again.
                return null;
            }


            // Types without a case here, such as NONE, leave displayTitle null, so the method
            // returns null and tries again on every call.
            switch (this.type) {

                case FRIEND_REQUEST_FROM_OTHER: {
                    if (notificationPlurker != null) {
                        // The sender's relationship picks the wording: IS_FRIEND gives the
                        // accepted text, IS_FAN gives the add-to-friends text, and NO_RELATIONSHIP
                        // or INVALIDATE_RELATIONSHIP gives the request text.
                        int relationShip = notificationPlurker.getFriendShip();
                        if (relationShip == NotificationPlurker.IS_FRIEND) {
                            this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_accept_friendship), tag + displayName + endTag));
                        } else if (relationShip == NotificationPlurker.IS_FAN) {
                            this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_add_to_my_friend), tag + displayName + endTag));
                        } else {
                            this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_request_friendship), tag + displayName + endTag));
                        }
                    }
                    break;
                }

                case FRIEND_REQUEST_BY_ME: {
                    this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_request_friendship_to_others), tag + displayName + endTag));
                    break;
                }
                case PRIVATE_SYLELIN: {
                    this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_add_private_sylelin), tag + displayName + endTag));
                    break;
                }
                case MENTIONED: {
                    this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_mentioned_you), tag + displayName + endTag));
                    break;
                }
                case BECAME_FRIEND: {
                    this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_become_friend), tag + displayName + endTag));
                    break;
                }

                case BECAME_FAN: {
                    this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_add_to_my_friend), tag + displayName + endTag));
                    break;
                }

                case FAVORED: {
                    // num_others counts other users besides the sender. A value of 0, or a missing
                    // key, picks the single-sender wording; otherwise the count is a second format
                    // argument, so 3 fills the count slot of favored_the_buffer.
                    int favoredCount = this.rawObject.optInt("num_others", 0);

                    if (favoredCount == 0) {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.buffer_who_has_favored_the_buffer), tag + displayName + endTag));
                    } else {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.favored_the_buffer), tag + displayName + endTag, favoredCount));
                    }
                    break;

                }

                case REPLURKED: {
                    // Same num_others rule as FAVORED: 0 or missing gives the single-sender text.
                    int replurkedCount = this.rawObject.optInt("num_others", 0);

                    if (replurkedCount == 0) {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.buffer_who_has_replurked_the_buffer), tag + displayName + endTag));

                    } else {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.replurked_the_buffer), tag + displayName + endTag, replurkedCount));
                    }
                    break;

                }

                case RESPONDED: {
                    // Same num_others rule as FAVORED.
                    int respondedCount = this.rawObject.optInt("num_others", 0);

                    if (respondedCount == 0) {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.buffer_who_has_responded_the_buffer), tag + displayName + endTag));
                    } else {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.responded_the_buffer), tag + displayName + endTag, respondedCount));
                    }
                    break;

                }


                case SYLELIN_COIN: {
                    // Amount defaults to 1 when missing. A sylelin id other than -1 selects the
                    // wording that names a specific sylelin.
                    int coinAmount = this.rawObject.optInt("amount", 1);
                    String sylelinString;
                    if(this.sylelinId != -1) {
                        sylelinString = String.format(context.getString(R.string.buffer_gave_you_sylelin_coin_to_one_sylelin), tag + displayName + endTag, coinAmount);
                    } else {
                        sylelinString = String.format(context.getString(R.string.buffer_gave_you_sylelin_coin), tag + displayName + endTag, coinAmount);
                    }

                    // isNull is true for a missing key or a JSON null, and only then is the note
                    // left off. Any other note, even an empty one, is escaped and appended after
                    // the colon string and a space.
                    if(!this.rawObject.isNull("note")){
                        String note = TextUtils.htmlEncode(this.rawObject.optString("note"));
                        this.displayTitle = Html.fromHtml(sylelinString + context.getString(R.string.colon) + " " + note);
                    }else {
                        this.displayTitle = Html.fromHtml(sylelinString);
                    }

                    break;
                }

                case POLL_END: {
                    this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_poll_end), tag + displayName + endTag));
                    break;
                }

                case MY_POLL_END: {
                    // The only type whose title has no sender name, which is why it gets past the
                    // missing-plurker check above; the resource is formatted with no arguments.
                    this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.notification_my_poll_end)));
                    break;
                }

                case FORUM_MENTIONED: {
                    // Same num_others rule as FAVORED, applied to forum wording.
                    int mentionedCount = this.rawObject.optInt("num_others", 0);
                    if (mentionedCount == 0) {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_mentioned_notification), tag + displayName + endTag));
                    } else {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_mentioned_by_notification), tag + displayName + endTag, mentionedCount));
                    }
                    break;
                }

                case FORUM_FAVORED: {
                    int favoredCount = this.rawObject.optInt("num_others", 0);
                    if (favoredCount == 0) {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_favored_notification), tag + displayName + endTag));
                    } else {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_favored_by_notification), tag + displayName + endTag, favoredCount));
                    }
                    break;
                }

                case FORUM_RESPONDED: {
                    int respondedCount = this.rawObject.optInt("num_others", 0);
                    if (respondedCount == 0) {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_responded_notification), tag + displayName + endTag));
                    } else {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_responded_by_notification), tag + displayName + endTag, respondedCount));
                    }
                    break;
                }

                case FORUM_COIN: {
                    int coinAmount = this.rawObject.optInt("amount", 1);
                    // Unlike SYLELIN_COIN, an empty note string is treated the same as no note here.
                    String note = this.rawObject.optString("note", "");
                    if (note.isEmpty()) {
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_coin_by_notification), tag + displayName + endTag, coinAmount));
                    } else {
                        // The note is escaped just like the display name, so markup inside it is
                        // shown as text rather than rendered.
                        this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_coin_by_notification_with_message), tag + displayName + endTag, coinAmount, TextUtils.htmlEncode(note)));
                    }
                    break;
                }

                case FORUM_RESPONDED_FOR_PARTICIPANT: {
                    this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_responded_for_participant_notification), tag + displayName + endTag));
                    break;
                }

                case FORUM_NEW_SYLELIN: {
                    this.displayTitle = Html.fromHtml(String.format(context.getString(R.string.forum_new_sylelin_in_audit_queue_notification), tag + displayName + endTag));
                    break;
                }
            }
        }
        return displayTitle;
    }

    public String getPostedDateString() {
        return f_2.D(this.eventDate);
    }

    public void onClick(Context context) {
        // A sylelin id of -1 means the notification points at a user rather than a sylelin, so only
        // the uid is passed on.
        if (this.sylelinId != -1) {
            if (NotificationType.Companion.isForumNotification(this.type)) {
                // A missing response id (-1) is passed as null. NEW_TASK is added so that the
                // start also works when context is not an Activity.
                Intent i = AppPreferences.createForumIntent(context, null, this.sylelinId, this.responseId == -1 ? null : this.responseId);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {
                context.startActivity(ErrorReporter.responseIntent(context, this.sylelinId));
            }
        } else {
            d_2.z(context, uid);
        }
    }

    /**
     * Drops the cached title so the next getDisplayTitle rebuilds it, for example after
     * setRelationShip changes the sender's relationship.
     */
    public void clearDisplayTitle() {
        this.displayTitle = null;
    }

    /**
     * Compares calendar fields of the current time and eventDate, both taken from default Calendar
     * instances, to choose a format that gets coarser as the event gets older.
     */
    public String getDisplayDate(Context context) {

        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();

        date.setTime(this.eventDate);

        int nowYear = now.get(Calendar.YEAR);
        int dateYear = date.get(Calendar.YEAR);

        int nowDay = now.get(Calendar.DAY_OF_YEAR);
        int dateDay = date.get(Calendar.DAY_OF_YEAR);

        String result;
        // A different calendar year always uses the short date and time, even one day apart: Dec
        // 31 seen on Jan 1 shows the full date rather than a weekday.
        if (nowYear != dateYear) {
            result = DateFormat.getDateFormat(context).format(this.eventDate) + " " + DateFormat.getTimeFormat(context).format(this.eventDate);
        } else {
            // Day-of-year difference within the same year. More than 5 days back shows the medium
            // date; 1 to 5 days shows the short weekday name plus time, so an event 3 days ago
            // shows as weekday and time.
            int diffDate = nowDay - dateDay;
            if (diffDate > 5)
                result = DateFormat.getMediumDateFormat(context).format(this.eventDate) + " " + DateFormat.getTimeFormat(context).format(this.eventDate);
            else if (diffDate > 0)
                result = date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) + " " + DateFormat.getTimeFormat(context).format(this.eventDate);
            else {
                // Same day: relative hours, or minutes when the hour is the same
                int diffHour = now.get(Calendar.HOUR_OF_DAY) - date.get(Calendar.HOUR_OF_DAY);
                int diffMinutes = now.get(Calendar.MINUTE) - date.get(Calendar.MINUTE);
                // Hours win whenever the hour fields differ. With now 15:10 and the event at
                // 13:50, diffHour is 2. With the event at 15:02, diffHour is 0, so diffMinutes 8
                // is shown instead.
                if (diffHour > 0) {
                    result = context.getString(R.string.n_hrs_ago, diffHour);
                } else {
                    result = context.getString(R.string.n_minutes_ago, diffMinutes);
                }
            }
        }

        return result;
    }
}
