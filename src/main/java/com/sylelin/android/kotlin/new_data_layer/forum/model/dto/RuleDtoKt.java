/*
 * Maps a RuleDto to a RuleEntity carrying the same raw content, id and title, without any
 * conversion.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.RuleEntity;

public final class RuleDtoKt {
    public static final RuleEntity toEntity(RuleDto dto) {
        return new RuleEntity(dto.getContentRaw(), dto.getId(), dto.getTitle());
    }
}
