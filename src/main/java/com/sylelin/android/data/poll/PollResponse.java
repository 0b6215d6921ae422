/*
 * Turns a poll-result JSON object into per-option tallies, the viewer's own choices, the voter ids
 * per option and a map from participant user id to Plurker. Each section is read on its own with
 * opt calls, so a missing key just leaves its collection empty and totalCount at zero. The
 * no-argument constructor gives the same empty state without any JSON.
 */
package com.sylelin.android.data.poll;

import com.sylelin.android.data.plurker.Plurker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PollResponse {
   public static final int $stable = 8;
   private static final String TAG = "PollResponse";
   public static final PollResponse.Companion Companion = new PollResponse.Companion();
   public Set<Integer> myResponse;
   public Map<Integer, List<Long>> responses;
   public Map<Long, Plurker> participants;
   public List<Integer> counts;
   public long totalCount;

   public PollResponse() {
      this.myResponse = new HashSet();
      this.responses = new LinkedHashMap();
      this.participants = new LinkedHashMap();
      this.counts = new ArrayList();
   }

   public PollResponse(JSONObject jsonPollResult) {
      this.myResponse = new HashSet<>();
      this.responses = new LinkedHashMap<>();
      this.participants = new LinkedHashMap<>();
      this.counts = new ArrayList<>();

      // counts keeps the array order, so counts.get(i) is the tally for option index i; an entry
      // that is not a number becomes 0 through optInt.
      JSONArray array = jsonPollResult.optJSONArray("response_stats");
      if (array != null && array.length() > 0) {
         int length = array.length();

         for(int i = 0; i < length; i++) {
            this.counts.add(array.optInt(i));
         }
      }

      array = jsonPollResult.optJSONArray("my_response");
      if (array != null && array.length() > 0) {
         int length = array.length();

         for(int i = 0; i < length; i++) {
            this.myResponse.add(array.optInt(i));
         }
      }

      JSONObject responsesObject = jsonPollResult.optJSONObject("responses");
      if (responsesObject != null) {
         Iterator<String> keys = responsesObject.keys();

         while(keys.hasNext()) {
            String key = keys.next();
            // Keys are option numbers written as strings, so "2" maps to option 2; a non-numeric
            // key throws NumberFormatException out of the constructor.
            int option = Integer.parseInt(key);
            if (!this.responses.containsKey(option)) {
               this.responses.put(option, new ArrayList());
            }

            List<Long> voters = this.responses.get(option);
            JSONArray votersArray = responsesObject.optJSONArray(key);
            // An option whose value is not an array still gets an empty list, so every key under
            // "responses" appears in the map.
            if (voters != null && votersArray != null && votersArray.length() > 0) {
               int length = votersArray.length();

               for(int i = 0; i < length; i++) {
                  voters.add(votersArray.optLong(i));
               }
            }
         }
      }

      // optInt reads the count as an int before it widens into the long field, and gives 0 when
      // the key is missing.
      this.totalCount = jsonPollResult.optInt("response_count");
      array = jsonPollResult.optJSONArray("participants");
      if (array != null && array.length() > 0) {
         int length = array.length();

         for(int i = 0; i < length; i++) {
            JSONObject participant = array.optJSONObject(i);
            if (participant != null) {
               long userId = participant.optLong("user_id", -1L);
               if (userId != -1L) {
                  try {
                     // The caller's participant object is changed in place, gaining an "id" copied
                     // from user_id before parsing; a later entry with the same user id replaces
                     // the earlier one in participants.
                     participant.put("id", userId);
                     Plurker plurker = Plurker.parsePlurker(participant);
                     this.participants.put(userId, plurker);
                  } catch (JSONException e) {
                     // Participants that cannot be parsed are skipped.
                  }
               }
            }
         }
      }

   }

   public static final class Companion {
      private Companion() {
      }
   }
}
