/*
 * Maps a possibly null BlockUserDto to a BlockUserEntity.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.dto;

import com.sylelin.android.kotlin.new_data_layer.common.model.entity.BlockUserEntity;

public final class BlockUserDtoKt {
    public static final BlockUserEntity toEntity(BlockUserDto dto) {
        // A null dto yields an entity whose fields are all null. The sixth argument is always null
        // here, whereas ShadowBlockDtoKt passes a target id.
        return new BlockUserEntity(
                dto != null ? dto.getAvatar() : null,
                dto != null ? dto.getDisplayName() : null,
                dto != null ? dto.getDisplayColor() : null,
                dto != null ? dto.getNickName() : null,
                dto != null ? dto.getId() : null,
                null);
    }
}
