/*
 * Three predicates classify a possibly null ForumRole. isJoinedMember is true for MEMBER, ADMIN
 * and OWNER. isBannedMember is true only for BANNED. isAdminMember is true for ADMIN and OWNER.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum;

public final class ForumRoleKt {
    public static final boolean isJoinedMember(ForumRole forumRole) {
        // A null role counts as not joined and is never passed to the switch.
        if (forumRole == null) {
            return false;
        }
        switch (forumRole) {
            case MEMBER:
            case ADMIN:
            case OWNER:
                return true;
            // GUEST and BANNED reach this branch and count as not joined.
            default:
                return false;
        }
    }

    public static final boolean isBannedMember(ForumRole forumRole) {
        // Comparing with == makes a null role yield false without an explicit check.
        return forumRole == ForumRole.BANNED;
    }

    public static final boolean isAdminMember(ForumRole forumRole) {
        // A null role counts as not admin.
        if (forumRole == null) {
            return false;
        }
        switch (forumRole) {
            case MEMBER:
            case GUEST:
            case BANNED:
                return false;
            // Any constant not listed above, currently ADMIN and OWNER, reaches this branch and
            // counts as admin.
            default:
                return true;
        }
    }
}
