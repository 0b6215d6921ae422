/*
 * Converts a MemberDto into a MemberEntity, passing the profile fields through, resolving the
 * notification level through NotificationLevel.Companion.fromValue and finding the forum role by
 * comparing each role's API string.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity;

import java.util.Objects;

public final class MemberDtoKt {
    public static final MemberEntity toEntity(MemberDto dto) {
        ForumRole forumRole;
        String avatar = dto.getAvatar();
        String displayColor = dto.getDisplayColor();
        String displayName = dto.getDisplayName();
        String handle = dto.getHandle();
        long id = dto.getId();
        Long memberId = dto.getMemberId();
        String joinDate = dto.getJoinDate();
        String nickName = dto.getNickName();
        NotificationLevel notificationLevel = NotificationLevel.Companion.fromValue(dto.getNotificationLevel());
        // Match the role by its API string, falling back to GUEST
        ForumRole[] values = ForumRole.values();
        int i = 0;
        int length = values.length;
        // The loop stops at the first role whose API string equals dto.getRole() under
        // Objects.equals; a null role matches only a role whose API string is null, and running
        // off the end leaves null, which is then replaced, e.g. an unknown string gives GUEST.
        while (true) {
            if (i >= length) {
                forumRole = null;
                break;
            }
            ForumRole candidate = values[i];
            if (Objects.equals(candidate.getApiString(), dto.getRole())) {
                forumRole = candidate;
                break;
            }
            i++;
        }
        if (forumRole == null) {
            forumRole = ForumRole.GUEST;
        }
        return new MemberEntity(avatar, displayColor, displayName, handle, memberId, id, joinDate, nickName, notificationLevel, forumRole, dto.getUserId(), dto.getForumId(), dto.isIgnored());
    }
}
