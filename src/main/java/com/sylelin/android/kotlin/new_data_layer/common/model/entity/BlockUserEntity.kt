/*
 * Wraps nullable user fields and exposes non-null getters that substitute an empty string or -1
 * when a field is missing.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.entity

data class BlockUserEntity(
    private val _avatar: String?,
    private val _displayName: String?,
    private val _displayColor: String?,
    private val _nickName: String?,
    private val _userId: Long?,
    private val _targetId: String?
) {
    val avatar: String
        get() = _avatar ?: ""

    val displayName: String
        get() = _displayName ?: ""

    /**
     * Null or empty gives the fixed default; otherwise "#" is prefixed, so "FF0000" becomes
     * "#FF0000".
     */
    val displayColor: String
        get() = if (_displayColor.isNullOrEmpty()) "#FF000000" else "#$_displayColor"

    val nickname: String
        get() = if (_nickName.isNullOrEmpty()) "" else "@$_nickName"

    val userId: Long
        get() = _userId ?: -1L

    val targetId: String
        get() = _targetId ?: ""
}
