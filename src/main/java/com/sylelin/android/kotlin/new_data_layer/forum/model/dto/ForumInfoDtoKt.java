/*
 * Builds a ForumInfoEntity from a ForumInfoDto by mapping its forum through ForumDtoKt and its
 * owners through UserDtoKt, tolerating a null dto or missing parts.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity;

import java.util.ArrayList;
import java.util.Collection;

public final class ForumInfoDtoKt {
    public static final ForumInfoEntity toEntity(ForumInfoDto dto) {
        ForumEntity forumEntity;
        ForumDto forum;
        // A null dto or a missing forum both give a null forum entity; a null dto then returns at
        // once with null owners.
        if (dto != null && (forum = dto.getForum()) != null) {
            forumEntity = ForumDtoKt.toEntity(forum);
        } else {
            forumEntity = null;
        }
        if (dto == null) {
            return new ForumInfoEntity(forumEntity, null);
        }
        Iterable<UserDto> owners = dto.getOwners();
        if (owners != null) {
            // Owners are mapped in order into a list presized to the collection size, or 10 for a
            // plain Iterable; a missing owners list gives null, not an empty list.
            ArrayList<UserEntity> ownerEntities = new ArrayList<>(
                    owners instanceof Collection ? ((Collection<?>) owners).size() : 10);
            for (UserDto owner : owners) {
                ownerEntities.add(UserDtoKt.toEntity(owner));
            }
            return new ForumInfoEntity(forumEntity, ownerEntities);
        }
        return new ForumInfoEntity(forumEntity, null);
    }
}
