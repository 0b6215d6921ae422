/*
 * A Runnable that does one of several jobs, chosen by an integer kind given at construction. Kind
 * 0 sends the selected email notification types to the server, retrying later while a request is
 * still in flight. Kind 15 moves an animated drawable to its next frame and schedules the
 * following frame. Every other kind copies a bookmark flag from a SetBookmarkRequest onto its
 * target.
 */
package app.blocklist;

import android.os.SystemClock;


import app.drawable.AnimatedFrameDrawable;
import com.sylelin.android.ui.setting.EmailNotificationSetting;
import app.image2.GifDecoder;
import app.shortcut4.CallbackDispatcher;
import api.request.MailNotificationsRequest;
import app.bookmark.api.SetBookmarkRequest;

import java.util.ArrayList;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EmailNotificationSetting emailNotificationSetting = (EmailNotificationSetting) this.target;
                // Only one request can be in flight. While emailLoader is set, the run is retried
                // every 200 ms until the field is cleared.
                if (emailNotificationSetting.emailLoader == null) {
                    // The selection is copied, so toggles made after this point do not change what
                    // this request sends.
                    MailNotificationsRequest mailNotificationsRequest = new MailNotificationsRequest(emailNotificationSetting, true, new ArrayList<>(emailNotificationSetting.selectedItems), new CallbackDispatcher(3, this));
                    emailNotificationSetting.emailLoader = mailNotificationsRequest;
                    mailNotificationsRequest.execute();
                    return;
                }
                emailNotificationSetting.mainHandler.postDelayed(this, 200L);
                return;
            case 15:
                AnimatedFrameDrawable animatedFrameDrawable = (AnimatedFrameDrawable) this.target;
                int i = animatedFrameDrawable.frameIndex + 1;
                animatedFrameDrawable.frameIndex = i;
                GifDecoder gifDecoder = animatedFrameDrawable.source;
                // Wraps past the last frame. With frameCount 3 the index goes 2, then 3, then back
                // to 0.
                if (i > gifDecoder.frameCount - 1) {
                    animatedFrameDrawable.frameIndex = 0;
                }
                animatedFrameDrawable.invalidateSelf();
                // The delay is read for the new frame, and the next tick is scheduled for that
                // long after the current uptime.
                animatedFrameDrawable.frameDelay = gifDecoder.getDelay(animatedFrameDrawable.frameIndex);
                animatedFrameDrawable.scheduleSelf(animatedFrameDrawable.frameCallback, SystemClock.uptimeMillis() + animatedFrameDrawable.frameDelay);
                return;
            default:
                // Any kind other than 0 or 15 ends up here, so its target must be a
                // SetBookmarkRequest.
                SetBookmarkRequest setBookmarkRequest = (SetBookmarkRequest) this.target;
                // Copies the requested state onto the sylelin object.
                setBookmarkRequest.sylelin.isBookmark = setBookmarkRequest.isBookmark;
                return;
        }
    }
}
