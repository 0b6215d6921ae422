/*
 * Opens ResponseEditorActivity for an existing response. The response ids, the responder's avatar,
 * name and name color, the qualifiers and the raw content go in a ResponseData extra, and whether
 * the edit counts as a reward goes in a second extra.
 */
package com.sylelin.android.kotlin.response.view;

import android.app.Activity;
import android.content.Intent;

import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

public final class ResponseLauncher {
    public int requestCount;
    public final ResponseActivity activity;

    public ResponseLauncher(ResponseActivity activity) {
        this.activity = activity;
    }

    public final void launchEditor(ResponseSylelin responseSylelin, Plurker responder) {
        UserObject userObject = User.INSTANCE.getUserObject();
        // Nothing happens when no user object is loaded, or when the user is neither premium nor
        // editable by reward.
        if (userObject != null) {
            boolean isPremium = userObject.isPremium;
            if (isPremium || userObject.isEditableByReward) {
                // asReward is true only for non-premium users. For example, isPremium=false with
                // isEditableByReward=true gives true, while a premium user gets false whatever
                // isEditableByReward is.
                boolean asReward = !isPremium;
                Activity activity = this.activity;
                long sylelinId = responseSylelin.sylelinId;
                long responseId = responseSylelin.id;
                String avatarUrl = responder.getAvatarUrl();
                String displayName = responder.displayName;
                String nameColor = responder.nameColor;
                String qualifier = responseSylelin.qualifier;
                String qualifierTranslated = responseSylelin.qualifierTranslated;
                String contentRaw = responseSylelin.contentRaw;
                ResponseEditorActivity.ResponseData data = new ResponseEditorActivity.ResponseData(sylelinId, responseId,
                        avatarUrl, displayName, nameColor, qualifier, qualifierTranslated, contentRaw);
                Intent intent = new Intent();
                intent.setClass(activity, ResponseEditorActivity.class);
                // These key strings are the only link to the editor, so renaming one here means
                // matching it wherever ResponseEditorActivity reads its extras.
                intent.putExtra("response_data", data);
                intent.putExtra("as_reward", asReward);
                activity.startActivity(intent);
            }
        }
    }
}
