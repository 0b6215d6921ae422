/*
 * Builds one ArticleEntity from a single-article response by finding the article's owner among the
 * response's users and copying article and owner fields into it. Users are first indexed by id,
 * then the owner is looked up; if none matches, the method returns null. The response carries no
 * member info or forum, so the member role is always GUEST and forum title, name and rules are
 * always null. Article fields get the same defaults as in the search-list mapping.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import Tc.C_2;
import Tc.o_2;
import Tc.w_2;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.PermissionEntity;

import id.k;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SingleArticleDtoKt {
    public static final ArticleEntity toEntity(SingleArticleDto singleArticleDto) {
        k.f(singleArticleDto, "<this>");
        Iterable users = singleArticleDto.getUsers();
        Map usersById;
        if (users != null) {
            // Sizing has a floor of 16 slots; users are keyed by getId, and a later user with a
            // repeated id replaces the earlier one.
            int capacity = C_2.A(o_2.T(users, 10));
            usersById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object user : users) {
                usersById.put(((UserDto) user).getId(), user);
            }
        } else {
            usersById = w_2.t;
        }
        ArticleDto article = singleArticleDto.getArticle();
        // With no article the lookup key is null; the LinkedHashMap built above accepts null keys,
        // so a match then needs a user whose id is null.
        UserDto userDto = (UserDto) usersById.get(article != null ? article.getOwnerId() : null);
        if (userDto == null) {
            // Callers get null, not an exception, when the owner is not among the users.
            return null;
        }
        // article can still be null here when a user with a null id matched, so every field read
        // guards it.
        Long articleId = article != null ? article.getArticleId() : null;
        Long forumId = article != null ? article.getForumId() : null;
        Long ownerId = article != null ? article.getOwnerId() : null;
        String content = article != null ? article.getContent() : null;
        String contentRaw = article != null ? article.getContentRaw() : null;
        Long posted = article != null ? article.getPosted() : null;
        Long lastEdited = article != null ? article.getLastEdited() : null;
        Long latestResponsePosted = article != null ? article.getLatestResponsePosted() : null;
        Long lastSeenResponseId = article != null ? article.getLastSeenResponseId() : null;
        String lastSeenResponseToken = article != null ? article.getLastSeenResponseToken() : null;
        String latestResponseToken = article != null ? article.getLatestResponseToken() : null;
        String attachment = article != null ? article.getAttachment() : null;
        Boolean isPorn = article != null ? article.isPorn() : null;
        boolean porn = isPorn != null ? isPorn.booleanValue() : false;
        Boolean isLocked = article != null ? article.isLocked() : null;
        Boolean isUnread = article != null ? article.isUnread() : null;
        // A missing unread flag counts as unread and a missing porn flag counts as false, e.g.
        // both null give unread true and porn false.
        boolean unread = isUnread != null ? isUnread.booleanValue() : true;
        PermissionDto permission = article != null ? article.getPermission() : null;
        PermissionEntity permissionEntity = permission != null ? PermissionDtoKt.toEntity(permission) : null;
        List reactions = article != null ? article.getReactions() : null;
        Iterable reactionCount = article != null ? article.getReactionCount() : null;
        ArrayList reactionEntities;
        // A null reaction count, including one from a null article, stays null rather than
        // becoming an empty list.
        if (reactionCount != null) {
            reactionEntities = new ArrayList<>(o_2.T(reactionCount, 10));
            for (EmojiDto emojiDto : (Iterable<EmojiDto>) reactionCount) {
                reactionEntities.add(EmojiDtoKt.toEntity(emojiDto));
            }
        } else {
            reactionEntities = null;
        }
        Integer responseCount = article != null ? article.getResponseCount() : null;
        int responseCountValue = responseCount != null ? responseCount.intValue() : 0;
        Integer coinCount = article != null ? article.getCoinCount() : null;
        int coinCountValue = coinCount != null ? coinCount.intValue() : 0;
        Boolean isMute = article != null ? article.isMute() : null;
        ForumRole forumRole;
        // The role name must match a ForumRole constant name exactly. Any exception from valueOf
        // is only printed, not sent to CrashReporter as in the search mapping, and the role
        // becomes GUEST.
        try {
            String role = userDto.getRole();
            forumRole = ForumRole.valueOf(role == null ? "" : role);
        } catch (Exception e) {
            e.printStackTrace();
            forumRole = ForumRole.GUEST;
        }
        // Member role is fixed to GUEST and title, name and rules are null. Otherwise the argument
        // order matches the search mapping, including the repeated porn, the negated unread and
        // the swapped response tokens.
        return new ArticleEntity(articleId, forumId, ownerId, content, contentRaw, posted, lastEdited, latestResponsePosted, lastSeenResponseId, latestResponseToken, lastSeenResponseToken, attachment, porn, isLocked, unread, isMute, permissionEntity, userDto.getAvatar(), userDto.getDisplayColor(), userDto.getDisplayName(), userDto.isAnonymous(), userDto.getJoinDate(), userDto.getNickName(), userDto.getUserId(), userDto.isIgnored(), forumRole, ForumRole.GUEST, null, null, null, !unread, porn, reactions, reactionEntities, responseCountValue, coinCountValue);
    }
}
