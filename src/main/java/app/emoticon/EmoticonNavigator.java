package app.emoticon;

import android.content.Context;
import android.content.Intent;

import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;

/** Opens the emoticon screens from elsewhere in the app. */
public final class EmoticonNavigator {
    private EmoticonNavigator() {
    }

    /** Opens the emoticon manager (the user's packs and custom emoticons). */
    public static void openManager(Context context) {
        context.startActivity(new Intent(context, EmoticonManagerActivity.class));
    }
}
