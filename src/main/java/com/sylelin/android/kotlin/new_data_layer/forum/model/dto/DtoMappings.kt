/*
 * Gives forum DTOs toEntity-style extensions that delegate straight to the static mappers and add
 * no logic. Callers turn a network DTO or a list DTO into the entity types that the repository
 * layer returns.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.CoinCheckEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity

// The DTO-to-entity mappings stand as Java statics in the *DtoKt classes beside each DTO; these
// let Kotlin callers use them as the extension functions they are.

fun ArticleDto.toEntity(): ArticleEntity = ArticleDtoKt.toEntity(this)

/**
 * Unlike ArticleDto.toEntity, the mapped article here may be null, so callers must handle a
 * missing article.
 */
fun SingleArticleDto.toEntity(): ArticleEntity? = SingleArticleDtoKt.toEntity(this)

/**
 * The receiver is nullable, so a null list DTO can be passed in directly, and the declared result
 * is still a non-null list.
 */
fun ArticleListDto?.mappingToArticleEntities(): List<ArticleEntity> = ArticleListDtoKt.mappingToArticleEntities(this)

/**
 * Search results map to the same ArticleEntity type as article lists, so both paths yield one
 * entity type.
 */
fun SearchListDto?.mappingToArticleEntities(): List<ArticleEntity> = SearchListDtoKt.mappingToArticleEntities(this)

fun ResponseDto.toEntity(): ResponseEntity = ResponseDtoKt.toEntity(this)

/**
 * A null ResponseListDto is accepted here too, and the declared result is a non-null list.
 */
fun ResponseListDto?.mapToResponseEntities(): List<ResponseEntity> = ResponseListDtoKt.mapToResponseEntities(this)

fun CoinCheckDto.toEntity(): CoinCheckEntity = CoinCheckDtoKt.toEntity(this)

fun ForumDto.toEntity(): ForumEntity = ForumDtoKt.toEntity(this)

fun ForumInfoDto.toEntity(): ForumInfoEntity = ForumInfoDtoKt.toEntity(this)

fun MemberDto.toEntity(): MemberEntity = MemberDtoKt.toEntity(this)

fun UserDto.toEntity(): UserEntity = UserDtoKt.toEntity(this)

fun SetNotificationLevelDto.toEntity(): SetNotificationLevelEntity = SetNotificationLevelDtoKt.toEntity(this)
