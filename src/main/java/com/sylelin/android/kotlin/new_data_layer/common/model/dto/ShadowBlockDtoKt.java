/*
 * Flattens a ShadowBlockDto and its nested user into one BlockUserEntity.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.dto;

import com.sylelin.android.kotlin.new_data_layer.common.model.entity.BlockUserEntity;

public final class ShadowBlockDtoKt {
    public static final BlockUserEntity toEntity(ShadowBlockDto dto) {
        // The dto itself must be non-null. If only its user is null, the five user fields become
        // null while getTargetId is still copied.
        return new BlockUserEntity(
                dto.getUser() != null ? dto.getUser().getAvatar() : null,
                dto.getUser() != null ? dto.getUser().getDisplayName() : null,
                dto.getUser() != null ? dto.getUser().getDisplayColor() : null,
                dto.getUser() != null ? dto.getUser().getNickName() : null,
                dto.getUser() != null ? dto.getUser().getId() : null,
                dto.getTargetId());
    }
}
