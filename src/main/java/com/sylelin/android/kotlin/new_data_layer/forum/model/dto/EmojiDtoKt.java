/*
 * Maps an EmojiDto to an EmojiEntity holding the same emoji and count, without any conversion.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EmojiEntity;

public final class EmojiDtoKt {
    public static final EmojiEntity toEntity(EmojiDto dto) {
        return new EmojiEntity(dto.getEmoji(), dto.getCount());
    }
}
