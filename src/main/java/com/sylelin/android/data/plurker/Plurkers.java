/*
 * Process-wide cache of Plurker objects keyed by user id, held in one ConcurrentHashMap reached
 * through the static instance. Creating the singleton seeds the map with an anonymous user parsed
 * from built-in JSON, whose id 99999 matches Plurker.isAnonymousUser. Lookups go by numeric id, by
 * id in string form, or by a case-insensitive scan of nick names. put replaces entries by id and
 * sends failures to the crash reporter.
 */
package com.sylelin.android.data.plurker;

import crash.CrashReporter;

import report.LogMessage;
import report.ReportLogger;
import report.ReportSession;

import com.google.android.gms.internal.measurement.n2_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Plurkers {

    public static final Plurkers instance = new Plurkers();
    private static final String TAG = "Plurkers";

    /**
     * ConcurrentHashMap allows reads and writes from several threads without extra locking, and it
     * rejects null keys and values.
     */
    private final Map<Long, Plurker> plurkers = new ConcurrentHashMap<Long, Plurker>();

    public static Plurkers getInstance() {
        return instance;
    }

    private Plurkers() {
        // Only the constructor adds the anonymous user, so clear removes it for the rest of the
        // process.
        addAnonymousPlurker();
    }

    // Registers the built-in anonymous plurker with id 99999.
    private void addAnonymousPlurker() {
        try {
            JSONObject user = new JSONObject(
                "{" +
                    "\"verified_account\": false," +
                    "\"default_lang\": \"tr_ch\"," +
                    "\"premium\": true," +
                    "\"dateformat\": 0," +
                    "\"has_profile_image\": 1," +
                    "\"full_name\": \"ಠ_ಠ\"," +
                    "\"timeline_privacy\": 0," +
                    "\"timezone\": null," +
                    "\"show_ads\": true," +
                    "\"id\": 99999," +
                    "\"name_color\": \"AE00B0\"," +
                    "\"display_name\": \"ಠ_ಠ\"," +
                    "\"nick_name\": \"anonymous\"," +
                    "\"gender\": 2," +
                    "\"location\": \"\"," +
                    "\"background_id\": 0," +
                    "\"date_of_birth\": null," +
                    "\"avatar\": 4626258," +
                    "\"bday_privacy\": 0," +
                    "\"karma\": 99.99" +
                "}"
            );
            // Goes through the same parsePlurker path as server data, so its avatar URL and
            // defaults are derived the same way.
            Plurker plurker = Plurker.parsePlurker(user);
            plurkers.put(plurker.id, plurker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        plurkers.clear();
    }

    public Plurker get(long userId) {
        Plurker p = plurkers.get(userId);

        String.format("got %s by long id %d", p, userId);
        return p;
    }

    public Plurker get(String userId) {
        try {
            // A non-numeric string such as "abc" returns null instead of throwing.
            long longId = Long.parseLong(userId);
            Plurker p = plurkers.get(longId);

            String.format("got %s by string id %s", p, userId);
            return p;
        } catch (NumberFormatException e) {
            new StringBuilder("Failed to get plurker for ").append(userId);
            return null;
        }
    }

    // Get the plurkers by nickname
    public Plurker getByNickname(String nickname) {
        // Scans a snapshot of the values in a linear pass. If two users share a nick name, which
        // one is returned depends on the map's iteration order.
        for (Plurker p : new ArrayList<Plurker>(plurkers.values())) {
            if (p.nickName.equalsIgnoreCase(nickname)) {
                new StringBuilder("got plurker for nickname ").append(nickname);
                return p;
            }
        }

        new StringBuilder("Couldn't find plurker for nickname ").append(nickname);
        return null;
    }

    public void put(Plurker plurker) {
        try {
            String.format("put %s for id %d", plurker, plurker.id);
            // An existing entry with the same id is replaced.
            plurkers.put(plurker.id, plurker);
        } catch(Exception ex) {
            String userId = plurker == null ? "null" : String.valueOf(plurker.id);
            CrashReporter reporter = CrashReporter.getInstance();
            String message = n2_2.w("Plurkers: Failed to put plurker for ", userId);

            // Write the message to the crash log, then record the exception.
            ReportSession session = reporter.session;
            // The log timestamp is milliseconds since the crash-report session started.
            long timestamp = System.currentTimeMillis() - session.startTime;
            ReportLogger logger = session.logger;
            LogMessage logMessage = new LogMessage(logger, timestamp, message);
            logger.worker.submit(logMessage);

            reporter.recordException(ex);
        }
    }
}
