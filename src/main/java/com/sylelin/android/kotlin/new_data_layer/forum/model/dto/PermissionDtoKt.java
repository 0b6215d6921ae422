/*
 * Copies the editable, respondable, lockable, removable and giftable values of a PermissionDto
 * into a new PermissionEntity in that order.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.PermissionEntity;

public final class PermissionDtoKt {
    public static final PermissionEntity toEntity(PermissionDto dto) {
        return new PermissionEntity(dto.getEditable(), dto.getRespondable(), dto.getLockable(), dto.getRemovable(), dto.getGiftable());
    }
}
