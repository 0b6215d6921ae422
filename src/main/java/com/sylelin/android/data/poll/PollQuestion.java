/*
 * Holds one poll's settings and option texts, built either from explicit values or from a JSON
 * poll object whose timestamps are in seconds. Both constructors fill the same final fields, and
 * options is always a fresh ArrayList, so a caller's list is copied rather than shared.
 */
package com.sylelin.android.data.poll;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Immutable description of a poll attached to one sylelin.
 */
public final class PollQuestion {
    public static final int $stable = 8;
    public final String sylelinId;
    public final String description;
    public final List<String> options;
    public final boolean isAnonymous;
    public final boolean isMultipleOptionsAllowed;
    public final boolean isOpen;
    private final Date startTime;
    public final Date endTime;

    public PollQuestion(
            String sylelinId,
            String description,
            boolean isAnonymous,
            boolean isMultipleOptionsAllowed,
            Date startTime,
            Date endTime,
            List<String> options,
            boolean isOpen) {
        // The list is created before the other fields so that addAll below has a target; passing a
        // null options list makes addAll throw NullPointerException.
        this.options = new ArrayList<>();

        this.sylelinId = sylelinId;
        this.description = description;
        this.isAnonymous = isAnonymous;
        this.isMultipleOptionsAllowed = isMultipleOptionsAllowed;
        this.startTime = startTime;
        this.endTime = endTime;
        this.options.addAll(options);
        this.isOpen = isOpen;
    }

    public final Date getStartTime() {
        return this.startTime;
    }

    public PollQuestion(String sylelinId, JSONObject jsonPoll) {
        this.options = new ArrayList<>();

        this.sylelinId = sylelinId;
        // optString and optBoolean give an empty string and false when a key is absent, so a
        // sparse poll object still builds.
        this.description =
                jsonPoll.optString("description");
        this.isAnonymous = jsonPoll.optBoolean("is_secret");
        this.isMultipleOptionsAllowed =
                jsonPoll.optBoolean("is_multi_option");
        this.isOpen = jsonPoll.optBoolean("is_open");

        // Times are given in seconds; -1 marks a missing value.
        long start = jsonPoll.optLong("start_time", -1);
        // Seconds are scaled to milliseconds for Date, so 60 becomes 60000; a stored -1 cannot be
        // told apart from absence and also yields null.
        if (start != -1) this.startTime = new Date(start * 1000);
        else this.startTime = null;

        long end = jsonPoll.optLong("end_time", -1);
        if (end != -1) this.endTime = new Date(end * 1000);
        else this.endTime = null;

        JSONArray optionsArray = jsonPoll.optJSONArray("options");
        if (optionsArray != null) {
            int length = optionsArray.length();
            for (int i = 0; i < length; i++) {
                String str = optionsArray.optString(i);
                // Empty strings are dropped, so ["a", "", "b"] gives two options and later indexes
                // shift down by one; a missing array leaves the list empty.
                if (str.length() > 0) options.add(str);
            }
        }
    }
}
