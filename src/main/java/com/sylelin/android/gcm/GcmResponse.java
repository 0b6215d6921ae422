/*
 * Turns push messages about responses into response broadcasts. responseAdded forwards sylelin_id,
 * the response and the responder with action 0. responseDeleted forwards sylelin_id and
 * response_id with action 1. Each method sends nothing when its required extras are missing.
 */
package com.sylelin.android.gcm;

import android.content.Context;
import android.content.Intent;

import com.sylelin.android.broadcast.SylelinBroadcast;

public class GcmResponse {
    /**
     * Only response and by_user are required. sylelin_id is forwarded even when null, and by_user is
     * sent under the key "responder".
     */
    public static void responseAdded(Context context, Intent intent) {
        String sylelin_id = intent.getStringExtra("sylelin_id");

        String response = intent.getStringExtra("response");
        String by_user = intent.getStringExtra("by_user");
        if (response != null && by_user != null) {
            Intent broadcast_intent = new Intent();
            broadcast_intent.putExtra("sylelin_id", sylelin_id);

            broadcast_intent.putExtra("response", response);
            broadcast_intent.putExtra("responder", by_user);
            // action 0: response added
            SylelinBroadcast broadcast = new SylelinBroadcast("SYLELIN_BROADCAST_TYPE_RESPONSE", 0, broadcast_intent);
            broadcast.send(context);
        }
    }


    /**
     * Unlike responseAdded, this also requires sylelin_id and sends only when both ids are
     * present.
     */
    public static void responseDeleted(Context context, Intent intent) {
        String sylelin_id = intent.getStringExtra("sylelin_id");

        String response_id = intent.getStringExtra("response_id");
        if (sylelin_id != null && response_id != null) {
            Intent broadcast_intent = new Intent();
            broadcast_intent.putExtra("sylelin_id", sylelin_id);

            broadcast_intent.putExtra("response_id", response_id);
            // action 1: response deleted
            SylelinBroadcast broadcast = new SylelinBroadcast("SYLELIN_BROADCAST_TYPE_RESPONSE", 1, broadcast_intent);
            broadcast.send(context);
        }
    }
}
