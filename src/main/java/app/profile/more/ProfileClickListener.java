/*
 * Dispatches clicks on the profile header for a ProfileHeader, with the kind from construction
 * deciding what a click means. Kind 0 reads the clicked view's id. On one's own profile it opens a
 * screen; otherwise it sends a follow request, opens messaging, or fills the shared actionSheet
 * with items that fit the current friend or follow state. Kind 1 opens the friend list of
 * header.userId for the category matching the view id. Any other kind shows the sheet with only
 * the overflow item. The sheet is created lazily and passed through
 * ProfileHeader.prepareActionSheet before each use.
 */
package app.profile.more;

import app.adapter.DialogUtils;


import app.emoticon.EmoticonNavigator;

import app.friends.FriendCategory;

import app.friends.request.SetFollowingRequest;

import app.sheet.BonesListPanel;

import app.util3.AppUtils;
import app.blocklist.SlideTransitionActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.profile.Profile;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import com.sylelin.android.ui.friend.FriendListActivity;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;
import com.sylelin.android.ui.setting.PersonalPage;

import java.util.LinkedList;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileHeader header;

    public ProfileClickListener(ProfileHeader profileHeader, int i) {
        this.kind = i;
        this.header = profileHeader;
    }

    @Override
    public final void onClick(View view) {
        ProfileHeader header = this.header;
        switch (this.kind) {
            case 0:
                {
                    int id = view.getId();
                    boolean isOwnProfile = header.isOwnProfile;
                    Context context = header.context;
                    // On one's own profile, ids 0 to 4 open personal settings, the emoticon
                    // manager, the QR reader, bookmarks and bone manager. Other ids do nothing.
                    if (isOwnProfile) {
                        if (id != 0) {
                            if (id != 2) {
                                if (id != 1) {
                                    if (id != 3) {
                                        if (id == 4) {
                                            SlideTransitionActivity.launchActivity(context, BoneManagerActivity.class, true);
                                        }
                                    } else {
                                        AppUtils.openBookmarkTimeline(context);
                                    }
                                } else {
                                    EmoticonNavigator.openManager(context);
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(context, ReadFriendQrcodeActivity.class);
                                context.startActivity(intent);
                            }
                        } else {
                            SlideTransitionActivity.launchActivity(context, PersonalPage.class, true);
                        }
                    } else {
                        // The sheet is built once from the clicked view's context and kept on the
                        // header, so later clicks reuse the same panel.
                        if (header.actionSheet == null) {
                            header.actionSheet = new BonesListPanel(view.getContext());
                        }
                        ProfileHeader.prepareActionSheet(header);
                        // Here id 0 shows the friendship sheet, 1 handles following and 2 opens
                        // messaging.
                        if (id != 0) {
                            if (id != 1) {
                                if (id != 2) {
                                    if (id == 3) {
                                        throw null;
                                    }
                                } else {
                                    Plurker plurker = header.plurker;
                                    // Messaging is refused only when the two are not friends and
                                    // the plurker also disallows messages. For example, areFriends
                                    // false with isAllowSendMessage true still reaches the else
                                    // branch.
                                    if (!plurker.profile.areFriends && !plurker.isAllowSendMessage) {
                                        DialogUtils.showSimpleDialog(context, null,
                                                String.format(context.getString(2131886267), header.plurker.displayName),
                                                context.getString(2131886318));
                                    } else {
                                        // Stores the plurker in the shared Plurkers.instance
                                        // before the next call, which receives only userId and
                                        // context, not the Plurker object.
                                        Plurkers.instance.put(plurker);
                                        long userId = header.userId;
                                        com.bumptech.glide.c_2.I(userId, context, null);
                                    }
                                }
                            } else if (header.followStatus == 0) {
                                // ReloadFinishListener kind 1 reloads the header once resultCode
                                // is 0.
                                new SetFollowingRequest(context, header.plurker, true, new ReloadFinishListener(header, 1)).send();
                            } else {
                                LinkedList list = new LinkedList<>();
                                list.add(header.unfollowItem);
                                list.add(header.plurker.profile.isFollowingReplurk
                                        ? header.stopReplurkItem
                                        : header.followReplurkItem);
                                header.actionSheet.setItems(list);
                                header.actionSheet.show();
                            }
                        } else {
                            // profile is read before the null checks below, so header.plurker
                            // itself must be non-null. A null profile falls through to the last
                            // branch.
                            Profile profile = header.plurker.profile;
                            LinkedList list = new LinkedList<>();
                            // friendStatus 0 gives one item and 3 gives four; otherwise areFriends
                            // picks unfriendItem. Any remaining state, including a null profile,
                            // offers cancelRequestItem. For example, friendStatus 1 with
                            // areFriends false shows only cancelRequestItem.
                            if (profile != null && profile.friendStatus == 0) {
                                list.add(header.addFriendItem);
                            } else if (profile != null && profile.friendStatus == 3) {
                                list.add(header.acceptRequestItem);
                                list.add(header.acceptAsFanItem);
                                list.add(header.declineRequestItem);
                                list.add(header.blockRequestItem);
                            } else if (profile != null && profile.areFriends) {
                                list.add(header.unfriendItem);
                            } else {
                                list.add(header.cancelRequestItem);
                            }
                            header.actionSheet.setItems(list);
                            header.actionSheet.show();
                        }
                    }
                    return;
                }
            case 1:
                // Each listed view id maps to one FriendCategory; other ids are ignored.
                switch (view.getId()) {
                    case 2131296483:
                        FriendListActivity.start(header.context, FriendCategory.CLIQUE, header.userId);
                        break;
                    case 2131296654:
                        FriendListActivity.start(header.context, FriendCategory.FAN, header.userId);
                        break;
                    case 2131296680:
                        FriendListActivity.start(header.context, FriendCategory.FOLLOWING, header.userId);
                        break;
                    case 2131296704:
                        FriendListActivity.start(header.context, FriendCategory.FRIEND, header.userId);
                        break;
                    default:
                        break;
                }
                return;
            default:
                {
                    // Uses the same lazy creation and preparation as kind 0, but this sheet holds
                    // only overflowItem.
                    if (header.actionSheet == null) {
                        header.actionSheet = new BonesListPanel(view.getContext());
                    }
                    ProfileHeader.prepareActionSheet(header);
                    LinkedList list = new LinkedList<>();
                    list.add(header.overflowItem);
                    header.actionSheet.setItems(list);
                    header.actionSheet.show();
                    return;
                }
        }
    }
}
