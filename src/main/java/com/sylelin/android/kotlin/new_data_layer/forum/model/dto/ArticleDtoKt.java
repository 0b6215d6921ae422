/*
 * Converts a single ArticleDto into an ArticleEntity, copying the article's own fields but filling
 * every author field from the signed-in user held by User.INSTANCE rather than from the dto.
 * Nullable flags and counts are collapsed to primitives with fixed fallbacks, and nested
 * permission and reaction dtos are mapped through PermissionDtoKt and EmojiDtoKt.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EmojiEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.PermissionEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class ArticleDtoKt {
    public static final ArticleEntity toEntity(ArticleDto dto) {
        boolean porn;
        boolean unread;
        boolean porn2;
        Date joinDate;
        Long articleId = dto.getArticleId();
        Long forumId = dto.getForumId();
        Long ownerId = dto.getOwnerId();
        String content = dto.getContent();
        String contentRaw = dto.getContentRaw();
        Long posted = dto.getPosted();
        Long lastEdited = dto.getLastEdited();
        Long latestResponsePosted = dto.getLatestResponsePosted();
        Long lastSeenResponseId = dto.getLastSeenResponseId();
        String lastSeenResponseToken = dto.getLastSeenResponseToken();
        String latestResponseToken = dto.getLatestResponseToken();
        String attachment = dto.getAttachment();
        // A missing porn or unread flag becomes false; isLocked and isMute stay nullable and are
        // passed through as they are.
        Boolean isPorn = dto.isPorn();
        if (isPorn != null) {
            porn = isPorn.booleanValue();
        } else {
            porn = false;
        }
        Boolean isLocked = dto.isLocked();
        Boolean isUnread = dto.isUnread();
        if (isUnread != null) {
            unread = isUnread.booleanValue();
        } else {
            unread = false;
        }
        PermissionDto permission = dto.getPermission();
        // Permission stays null when the dto carries none; otherwise it is mapped field by field.
        PermissionEntity permission2 = permission != null ? PermissionDtoKt.toEntity(permission) : null;
        // The article is attributed to the currently signed-in user
        User user = User.INSTANCE;
        // getUser() is called anew for each author field, so with no signed-in user every one of
        // them is null; joinDate is turned into epoch milliseconds through Date.getTime(), e.g. a
        // Date at 1000 ms gives 1000L.
        Plurker user2 = user.getUser();
        String avatarUrl = user2 != null ? user2.getAvatarUrl() : null;
        Plurker user3 = user.getUser();
        String nameColor = user3 != null ? user3.nameColor : null;
        Plurker user4 = user.getUser();
        String displayName = user4 != null ? user4.displayName : null;
        Plurker user5 = user.getUser();
        Boolean anonymous = user5 != null ? Boolean.valueOf(user5.isAnonymousUser()) : null;
        Plurker user6 = user.getUser();
        Long time = (user6 == null || (joinDate = user6.joinDate) == null) ? null : joinDate.getTime();
        Plurker user7 = user.getUser();
        String nickName = user7 != null ? user7.nickName : null;
        Plurker user8 = user.getUser();
        Long userId = user8 != null ? Long.valueOf(user8.id) : null;
        // The porn flag is read a second time with the same null-to-false rule, so both porn
        // arguments of the entity are derived the same way.
        Boolean isPorn2 = dto.isPorn();
        if (isPorn2 != null) {
            porn2 = isPorn2.booleanValue();
        } else {
            porn2 = false;
        }
        List<String> reactions = dto.getReactions();
        Iterable<EmojiDto> reactionCount = dto.getReactionCount();
        ArrayList<EmojiEntity> reactionEntities;
        if (reactionCount != null) {
            // Reactions are mapped one to one in order, into a list presized to the collection's
            // size or to 10 when only an Iterable is known; a null source gives a null list rather
            // than an empty one.
            reactionEntities = new ArrayList<>(
                    reactionCount instanceof Collection ? ((Collection<?>) reactionCount).size() : 10);
            for (EmojiDto emoji : reactionCount) {
                reactionEntities.add(EmojiDtoKt.toEntity(emoji));
            }
        } else {
            reactionEntities = null;
        }
        Integer responseCount = dto.getResponseCount();
        // Missing response and coin counts both become 0.
        int responseCount2 = responseCount != null ? responseCount.intValue() : 0;
        // Besides the counts, the constructor below gets false both for the ignored flag and for
        // the flag that ArticleListDtoKt fills with !unread.
        Integer coinCount = dto.getCoinCount();
        // Both roles are GUEST and the forum title, name and rules null, as the entity's defaults
        return new ArticleEntity(articleId, forumId, ownerId, content, contentRaw, posted, lastEdited, latestResponsePosted, lastSeenResponseId, latestResponseToken, lastSeenResponseToken, attachment, porn, isLocked, unread, dto.isMute(), permission2, avatarUrl, nameColor, displayName, anonymous, time, nickName, userId, false, ForumRole.GUEST, ForumRole.GUEST, null, null, null, false, porn2, reactions, reactionEntities, responseCount2, coinCount != null ? coinCount.intValue() : 0);
    }
}
