/*
 * Runs one profile action for a ProfileHeader when invoked as a no-argument Kotlin function; the
 * kind passed at construction fixes which action. Each case reads the header's context and either
 * its userId or its plurker, then starts a request or a Plurker block or unblock call. It attaches
 * a finish listener that carries the header, so the result can update it. invoke returns Unit as
 * soon as the call is started, without waiting for the outcome. What happens on completion depends
 * on the listener type and its own kind number, so the pairing in each case must match that
 * listener's branches.
 */
package app.profile.more;

import app.friends.request.FriendRequestReply;
import app.api.request.PlurkerProfileRequest;
import app.friends.request.SetFollowingReplurkRequest;
import app.friends.request.SetFollowingRequest;
import app.plurker.PlurkerActionRequest;

import api.request.UserActionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.sylelin.android.data.plurker.Plurker;

public final class ActionInvoker implements Function0 {
    /**
     * Chooses the case in invoke. Any value outside 0 to 9 falls to the default case, which sends
     * a PlurkerProfileRequest for header.plurker and reloads through ReloadFinishListener kind 0
     * on success.
     */
    public final int kind;
    public final ProfileHeader header;

    public ActionInvoker(ProfileHeader profileHeader, int i) {
        this.kind = i;
        this.header = profileHeader;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Sends SetFollowingReplurkRequest with false. PlurkerActionListener kind 0
                    // then clears isFollowingReplurk and reloads when resultCode is 0.
                    ProfileHeader header = this.header;
                    long userId = header.userId;
                    PlurkerActionListener listener = new PlurkerActionListener(header, 0);
                    Context context = header.context;
                    new SetFollowingReplurkRequest(context, userId, false, listener).send();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // This is the counterpart of kind 0: it sends true, and ActionFinishListener
                    // kind 1 sets isFollowingReplurk once resultCode is 0.
                    ProfileHeader header = this.header;
                    long userId = header.userId;
                    ActionFinishListener listener = new ActionFinishListener(header, 1);
                    Context context = header.context;
                    new SetFollowingReplurkRequest(context, userId, true, listener).send();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Sends SetFollowingRequest with false for header.plurker.
                    // ReloadFinishListener kind 1 only reloads on success.
                    ProfileHeader header = this.header;
                    Plurker plurker = header.plurker;
                    ReloadFinishListener listener = new ReloadFinishListener(header, 1);
                    Context context = header.context;
                    new SetFollowingRequest(context, plurker, false, listener).send();
                    return Unit.INSTANCE;
                }
            // Kind 3 declines their friend request and reloads on success.
            case 3:
                {
                    ProfileHeader header = this.header;
                    Plurker plurker = header.plurker;
                    ActionFinishListener listener = new ActionFinishListener(header, 3);
                    Context context = header.context;
                    // Cases 6 and 7 call the same FriendRequestReply constructor, passing 0 and 1
                    // as the last argument where this case passes 2.
                    new FriendRequestReply(context, plurker, listener, 2).send();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ProfileHeader header = this.header;
                    long userId = header.userId;
                    PlurkerActionListener listener = new PlurkerActionListener(header, 1);
                    // Unblocks by header.userId. PlurkerActionListener kind 1 handles the outcome:
                    // its onPlurkerFinish clears isBlocked before reloading.
                    Plurker.unblock(header.context, userId, listener);
                    return Unit.INSTANCE;
                }
            // Kind 5 ends the friendship (or withdraws the request) and reloads on success.
            case 5:
                {
                    ProfileHeader header = this.header;
                    Plurker plurker = header.plurker;
                    ReloadFinishListener listener = new ReloadFinishListener(header, 2);
                    Context context = header.context;
                    new PlurkerActionRequest(context, plurker, listener).send();
                    return Unit.INSTANCE;
                }
            // Kind 6 accepts their friend request and reloads on success.
            case 6:
                {
                    ProfileHeader header = this.header;
                    Plurker plurker = header.plurker;
                    // PlurkerActionListener kind 3 reaches the default branch of onFinish, which
                    // reloads when resultCode is 0.
                    PlurkerActionListener listener = new PlurkerActionListener(header, 3);
                    Context context = header.context;
                    new FriendRequestReply(context, plurker, listener, 0).send();
                    return Unit.INSTANCE;
                }
            // Kind 7 accepts them as a fan and reloads on success.
            case 7:
                {
                    ProfileHeader header = this.header;
                    Plurker plurker = header.plurker;
                    // ActionFinishListener kind 4 has no case of its own, so it reaches the
                    // default branch and reloads only on resultCode 0.
                    ActionFinishListener listener = new ActionFinishListener(header, 4);
                    Context context = header.context;
                    new FriendRequestReply(context, plurker, listener, 1).send();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ProfileHeader header = this.header;
                    // The unblock case uses header.userId, but this case reads the id from
                    // header.plurker, so header.plurker must be set here. PlurkerActionListener
                    // kind 2 takes the default onPlurkerFinish branch, which sets isBlocked to
                    // true.
                    long id = header.plurker.id;
                    PlurkerActionListener listener = new PlurkerActionListener(header, 2);
                    Plurker.block(header.context, id, listener);
                    return Unit.INSTANCE;
                }
            // Kind 9 sends a friend request and reloads on success.
            case 9:
                {
                    ProfileHeader header = this.header;
                    Plurker plurker = header.plurker;
                    ReloadFinishListener listener = new ReloadFinishListener(header, 3);
                    Context context = header.context;
                    // Sends UserActionRequest for header.plurker. ReloadFinishListener kind 3
                    // takes its default branch, which reloads on success.
                    new UserActionRequest(context, plurker, listener).send();
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProfileHeader header = this.header;
                    Plurker plurker = header.plurker;
                    ReloadFinishListener listener = new ReloadFinishListener(header, 0);
                    Context context = header.context;
                    new PlurkerProfileRequest(context, plurker, listener).send();
                    return Unit.INSTANCE;
                }
        }
    }
}
