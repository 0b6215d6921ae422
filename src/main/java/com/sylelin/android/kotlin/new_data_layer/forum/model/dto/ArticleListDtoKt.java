/*
 * Builds ArticleEntity objects from a list response that carries articles and their authors side
 * by side. Users are first indexed by id in a LinkedHashMap, then each article looks up its owner
 * there and takes the author fields, ignored flag and forum role from that user; articles without
 * a matching user are dropped. A null dto, or one without articles, yields an immutable empty
 * list, while a dto with articles always returns a new mutable list, possibly empty.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EmojiEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.PermissionEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ArticleListDtoKt {
    public static final List<ArticleEntity> mappingToArticleEntities(ArticleListDto dto) {
        Iterable<UserDto> users;
        Map<Object, UserDto> usersById;
        // With a null dto or no users the index is an immutable empty map, so every lookup below
        // misses and every article is skipped.
        if (dto != null && (users = dto.getUsers()) != null) {
            int userCount = users instanceof Collection ? ((Collection<?>) users).size() : 10;
            // Hash capacity for the expected number of users, at least 16
            int capacity = (int) (userCount / 0.75f) + 1;
            if (capacity < 16) {
                capacity = 16;
            }
            usersById = new LinkedHashMap<>(capacity);
            for (UserDto user : users) {
                // A later user with the same id replaces the earlier one, while the map's order
                // still follows the first occurrence of that id.
                usersById.put(user.getId(), user);
            }
        } else {
            usersById = Collections.emptyMap();
        }
        if (dto != null) {
            Iterable<ArticleDto> articles = dto.getArticles();
            if (articles != null) {
                List<ArticleEntity> articleEntities = new ArrayList<>();
                for (ArticleDto article : articles) {
                    // A match needs the article's owner id to equal a stored user id under equals;
                    // a null owner id finds something only if a user was stored under a null id.
                    UserDto owner = usersById.get(article.getOwnerId());
                    ArticleEntity articleEntity = null;
                    // Articles whose owner is not among the listed users are skipped
                    if (owner != null) {
                        Long articleId = article.getArticleId();
                        Long forumId = article.getForumId();
                        Long ownerId = article.getOwnerId();
                        String avatar = owner.getAvatar();
                        String displayColor = owner.getDisplayColor();
                        String displayName = owner.getDisplayName();
                        Boolean anonymous = owner.isAnonymous();
                        Long joinDate = owner.getJoinDate();
                        String nickName = owner.getNickName();
                        Long userId = owner.getUserId();
                        String content = article.getContent();
                        String contentRaw = article.getContentRaw();
                        Long posted = article.getPosted();
                        Long lastEdited = article.getLastEdited();
                        Long latestResponsePosted = article.getLatestResponsePosted();
                        Long lastSeenResponseId = article.getLastSeenResponseId();
                        String lastSeenResponseToken = article.getLastSeenResponseToken();
                        String latestResponseToken = article.getLatestResponseToken();
                        String attachment = article.getAttachment();
                        boolean isPorn;
                        boolean unread;
                        Boolean isPorn2 = article.isPorn();
                        if (isPorn2 != null) {
                            isPorn = isPorn2.booleanValue();
                        } else {
                            isPorn = false;
                        }
                        Boolean isLocked = article.isLocked();
                        Boolean isUnread = article.isUnread();
                        if (isUnread != null) {
                            unread = isUnread.booleanValue();
                        } else {
                            // Unlike ArticleDtoKt, a missing unread flag counts as unread here.
                            unread = true;
                        }
                        PermissionDto permission = article.getPermission();
                        PermissionEntity permission2 = permission != null ? PermissionDtoKt.toEntity(permission) : null;
                        Boolean ignored = owner.isIgnored();
                        Boolean isMute = article.isMute();
                        // The role is matched against enum constant names through valueOf, not an
                        // API string; a null role becomes the empty string, which no constant name
                        // can equal, so valueOf throws, the stack trace is printed and the role
                        // falls back to GUEST, as for any unknown name.
                        ForumRole role;
                        try {
                            String roleName = owner.getRole();
                            if (roleName == null) {
                                roleName = "";
                            }
                            role = ForumRole.valueOf(roleName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            role = ForumRole.GUEST;
                        }
                        List<String> reactions = article.getReactions();
                        Iterable<EmojiDto> reactionCount = article.getReactionCount();
                        ArrayList<EmojiEntity> reactionEntities;
                        if (reactionCount != null) {
                            // Reactions are mapped in order into a list presized to the source
                            // size or 10, and the list stays null when the article has none.
                            reactionEntities = new ArrayList<>(
                                    reactionCount instanceof Collection ? ((Collection<?>) reactionCount).size() : 10);
                            for (EmojiDto emoji : reactionCount) {
                                reactionEntities.add(EmojiDtoKt.toEntity(emoji));
                            }
                        } else {
                            reactionEntities = null;
                        }
                        Integer responseCount = article.getResponseCount();
                        // Missing response and coin counts become 0.
                        int responseCount2 = responseCount != null ? responseCount.intValue() : 0;
                        Integer coinCount = article.getCoinCount();
                        // The entity's defaults: userRole GUEST, no forum title, name or rules, readState
                        // from unread and showPornMask from isPorn
                        articleEntity = new ArticleEntity(articleId, forumId, ownerId, content, contentRaw, posted, lastEdited, latestResponsePosted, lastSeenResponseId, latestResponseToken, lastSeenResponseToken, attachment, isPorn, isLocked, unread, isMute, permission2, avatar, displayColor, displayName, anonymous, joinDate, nickName, userId, ignored, role, ForumRole.GUEST, null, null, null, !unread, isPorn, reactions, reactionEntities, responseCount2, coinCount != null ? coinCount.intValue() : 0);
                    }
                    // Only articles whose owner was found reach the result, in the order they
                    // arrived.
                    if (articleEntity != null) {
                        articleEntities.add(articleEntity);
                    }
                }
                return articleEntities;
            }
        }
        // Reached when the dto or its article list is null; Collections.emptyList() is immutable,
        // so callers cannot add to it.
        return Collections.emptyList();
    }
}
