/*
 * Copies a UserDto's profile fields into a UserEntity and turns its role name into a ForumRole.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity;

import id.k;

public final class UserDtoKt {
    public static final UserEntity toEntity(UserDto userDto) {
        k.f(userDto, "<this>");
        String avatar = userDto.getAvatar();
        String displayColor = userDto.getDisplayColor();
        String displayName = userDto.getDisplayName();
        // Both id and userId are kept; the article mappers key users by id and match it against
        // the article owner id.
        Long id = userDto.getId();
        Boolean isAnonymous = userDto.isAnonymous();
        Long joinDate = userDto.getJoinDate();
        String nickName = userDto.getNickName();
        Long userId = userDto.getUserId();
        Long forumId = userDto.getForumId();
        Boolean isIgnored = userDto.isIgnored();
        ForumRole forumRole;
        try {
            String role = userDto.getRole();
            // A null role stays null in the entity rather than becoming GUEST. Only a name that
            // valueOf rejects is printed and replaced by GUEST, e.g. one whose letters differ in
            // case from the constant.
            forumRole = role != null ? ForumRole.valueOf(role) : null;
        } catch (Exception e) {
            e.printStackTrace();
            forumRole = ForumRole.GUEST;
        }
        return new UserEntity(avatar, displayColor, displayName, id, isAnonymous, joinDate, nickName, userId, forumId, isIgnored, forumRole);
    }
}
