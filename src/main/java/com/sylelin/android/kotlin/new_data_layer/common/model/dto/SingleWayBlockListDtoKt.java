/*
 * Converts a SingleWayBlockListDto into a SingleWayBlockListEntity, mapping each shadow block in
 * order and passing getNext through unchanged.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.dto;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.sylelin.android.kotlin.new_data_layer.common.model.entity.SingleWayBlockListEntity;

import java.util.ArrayList;
import java.util.List;

public final class SingleWayBlockListDtoKt {
    public static final SingleWayBlockListEntity toEntity(SingleWayBlockListDto dto) {
        Iterable<ShadowBlockDto> shadowBlocks = dto.getShadowBlocks();
        List data;
        if (shadowBlocks != null) {
            // Presizes the list to the collection's size, or to 10 when the iterable is not a
            // Collection.
            data = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shadowBlocks, 10));
            for (ShadowBlockDto shadowBlock : shadowBlocks) {
                // A null element fails here, because ShadowBlockDtoKt.toEntity dereferences its
                // argument.
                data.add(ShadowBlockDtoKt.toEntity(shadowBlock));
            }
        } else {
            // A missing list becomes Kotlin's shared empty list, so the entity never holds null
            // data.
            data = EmptyList.INSTANCE;
        }
        return new SingleWayBlockListEntity(dto.getNext(), data);
    }
}
