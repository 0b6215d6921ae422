/*
 * Converts a SetNotificationLevelDto into a SetNotificationLevelEntity, copying the member's
 * profile fields and decoding its notification level and forum role.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity;

import id.k;

public final class SetNotificationLevelDtoKt {
    public static final SetNotificationLevelEntity toEntity(SetNotificationLevelDto setNotificationLevelDto) {
        k.f(setNotificationLevelDto, "<this>");
        String avatar = setNotificationLevelDto.getAvatar();
        String displayColor = setNotificationLevelDto.getDisplayColor();
        String displayName = setNotificationLevelDto.getDisplayName();
        Long memberId = setNotificationLevelDto.getMemberId();
        String joinDate = setNotificationLevelDto.getJoinDate();
        String nickName = setNotificationLevelDto.getNickName();
        // The raw level goes to NotificationLevel.Companion.fromValue; how unknown values are
        // handled is decided there.
        NotificationLevel fromValue = NotificationLevel.Companion.fromValue(setNotificationLevelDto.getNotificationLevel());
        ForumRole forumRole = null;
        // Unlike the valueOf lookups in the other mappers, the role is matched against each
        // constant's getApiString. The scan goes through ForumRole.values() in declaration order
        // and stops at the first constant that k.a accepts against the DTO's role.
        ForumRole[] roles = ForumRole.values();
        int length = roles.length;
        int index = 0;
        while (index < length) {
            ForumRole candidate = roles[index];
            if (k.a(candidate.getApiString(), setNotificationLevelDto.getRole())) {
                forumRole = candidate;
                break;
            }
            index++;
        }
        // When no constant matches, forumRole is still null and falls back to GUEST, with nothing
        // reported.
        if (forumRole == null) {
            forumRole = ForumRole.GUEST;
        }
        // joinDate is carried as a String here, and userId and forumId are read straight from the
        // DTO.
        return new SetNotificationLevelEntity(avatar, displayColor, displayName, memberId, joinDate, nickName, fromValue, forumRole, setNotificationLevelDto.getUserId(), setNotificationLevelDto.getForumId());
    }
}
