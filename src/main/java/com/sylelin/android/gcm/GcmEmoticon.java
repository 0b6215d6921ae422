/*
 * Handles push messages about the signed-in user's custom emoticons. Both methods act only when
 * the message's user_id matches the signed-in user's id, ignoring case, and both url and keyword
 * are present. Each wraps the keyword in square brackets, builds a custom Emoticon, and caches or
 * uncaches it. It then broadcasts a moticon event carrying the bracketed keyword and the url, with
 * action 0 for added and 1 for deleted.
 */
package com.sylelin.android.gcm;

import android.content.Context;
import android.content.Intent;

import com.sylelin.android.broadcast.SylelinBroadcast;
import com.sylelin.android.data.emoticon.Emoticon;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;

public class GcmEmoticon {
    public static void emoticonAdded(Context context, Intent intent) {
        String user_id = intent.getStringExtra("user_id");
        Plurker user = User.getInstance(context).getUser();
        // The null check must come first because equalsIgnoreCase is called on the user's own id;
        // for example, "ABC" matches "abc".
        if (user_id != null && user.id.equalsIgnoreCase(user_id)) {
            String url = intent.getStringExtra("url");
            if (url != null) {
                String keyword = intent.getStringExtra("keyword");
                if (keyword != null) {
                    // For example, keyword "smile" becomes "[smile]", and that bracketed form is
                    // both cached and broadcast.
                    keyword = "[" + keyword + "]";
                    Emoticon emo = new Emoticon(keyword, "custom", url, 0, 0);
                    emo.cacheEmoticon(context);
                    Intent emoticon_broadcast_intent = new Intent();
                    emoticon_broadcast_intent.putExtra("keyword", keyword);
                    emoticon_broadcast_intent.putExtra("url", url);
                    // action 0: emoticon added
                    SylelinBroadcast sylelin_broadcast = new SylelinBroadcast("SYLELIN_BROADCAST_TYPE_MOTICON", 0, emoticon_broadcast_intent);
                    sylelin_broadcast.send(context);
                }
            }
        }
    }

    public static void emoticonDeleted(Context context, Intent intent) {
        String user_id = intent.getStringExtra("user_id");
        Plurker user = User.getInstance(context).getUser();
        if (user_id != null && user.id.equalsIgnoreCase(user_id)) {
            String url = intent.getStringExtra("url");
            if (url != null) {
                String keyword = intent.getStringExtra("keyword");
                if (keyword != null) {
                    keyword = "[" + keyword + "]";
                    // Built the same way as in emoticonAdded, so it has the same keyword, type and
                    // url as the emoticon that was cached.
                    Emoticon emo = new Emoticon(keyword, "custom", url, 0, 0);
                    emo.uncacheEmoticon(context);
                    Intent emoticon_broadcast_intent = new Intent();
                    emoticon_broadcast_intent.putExtra("keyword", keyword);
                    emoticon_broadcast_intent.putExtra("url", url);
                    // action 1: emoticon deleted
                    SylelinBroadcast sylelin_broadcast = new SylelinBroadcast("SYLELIN_BROADCAST_TYPE_MOTICON", 1, emoticon_broadcast_intent);
                    sylelin_broadcast.send(context);
                }
            }
        }
    }
}
