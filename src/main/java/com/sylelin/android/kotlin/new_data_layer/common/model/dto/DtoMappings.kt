package com.sylelin.android.kotlin.new_data_layer.common.model.dto

import com.sylelin.android.kotlin.new_data_layer.common.model.entity.SingleWayBlockListEntity

// The mapping stands as a Java static in SingleWayBlockListDtoKt; this lets Kotlin callers use it
// as the extension function it is.
fun SingleWayBlockListDto.toEntity(): SingleWayBlockListEntity = SingleWayBlockListDtoKt.toEntity(this)
