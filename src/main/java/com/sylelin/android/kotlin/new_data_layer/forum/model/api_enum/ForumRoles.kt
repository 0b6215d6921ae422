package com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum

// The role checks stand as Java statics in ForumRoleKt; these let Kotlin callers use them as the
// extension functions they are.

fun ForumRole?.isJoinedMember(): Boolean = ForumRoleKt.isJoinedMember(this)

fun ForumRole?.isBannedMember(): Boolean = ForumRoleKt.isBannedMember(this)

fun ForumRole?.isAdminMember(): Boolean = ForumRoleKt.isAdminMember(this)
