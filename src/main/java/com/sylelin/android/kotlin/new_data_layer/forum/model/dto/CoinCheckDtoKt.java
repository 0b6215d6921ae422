/*
 * Copies the daily remaining count, daily limit and wallet from a CoinCheckDto into a new
 * CoinCheckEntity, unchanged.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.CoinCheckEntity;

public final class CoinCheckDtoKt {
    public static final CoinCheckEntity toEntity(CoinCheckDto dto) {
        return new CoinCheckEntity(dto.getDailyLeft(), dto.getDailyLimit(), dto.getWallet());
    }
}
