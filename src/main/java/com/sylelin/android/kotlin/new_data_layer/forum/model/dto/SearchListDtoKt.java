/*
 * Turns a search response into article entities by joining each article with its owner, the member
 * info for its forum and the forum itself. mappingToArticleEntities first indexes the response's
 * users by id, its member infos by forum id and its forums by forum id. It then walks the articles
 * once and looks each one up in those maps. A missing member or forum does not drop the article:
 * it only leaves member-role and forum fields at their defaults. The returned list keeps the
 * articles' iteration order, minus the articles whose owner has no match.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import crash.CrashReporter;

import Tc.C_2;
import Tc.o_2;
import Tc.v_2;
import Tc.w_2;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.PermissionEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchListDtoKt {
    /**
     * searchListDto may be null; each of the four sections then takes the w_2.t or v_2.t fallback
     * instead of being built.
     */
    public static final List<ArticleEntity> mappingToArticleEntities(SearchListDto searchListDto) {
        Iterable sylelinUsers;
        Map usersById;
        if (searchListDto == null || (sylelinUsers = searchListDto.getSylelinUsers()) == null) {
            usersById = w_2.t;
        } else {
            // The map is sized from o_2.T over the users (with 10) passed through C_2.A, and never
            // below 16 slots; sizing only affects resizing, not the contents.
            int capacity = C_2.A(o_2.T(sylelinUsers, 10));
            usersById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object user : sylelinUsers) {
                // Users are keyed by getId, not getUserId; if two users share an id, the later one
                // replaces the earlier.
                usersById.put(((UserDto) user).getId(), user);
            }
        }
        Iterable userMemberInfos;
        Map membersByForumId;
        if (searchListDto == null || (userMemberInfos = searchListDto.getUserMemberInfos()) == null) {
            membersByForumId = w_2.t;
        } else {
            int capacity = C_2.A(o_2.T(userMemberInfos, 10));
            membersByForumId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object member : userMemberInfos) {
                // Member infos are keyed by forum id, so only one entry per forum survives and a
                // later duplicate wins; lookups below use the article's forum id.
                membersByForumId.put(((SearchListDto.MemberDto) member).getForumId(), member);
            }
        }
        Iterable forums;
        Map forumsById;
        if (searchListDto == null || (forums = searchListDto.getForums()) == null) {
            forumsById = w_2.t;
        } else {
            int capacity = C_2.A(o_2.T(forums, 10));
            forumsById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object forum : forums) {
                // Forums are keyed the same way, so a later forum with a repeated forum id
                // replaces the earlier one.
                forumsById.put(((ForumDto) forum).getForumId(), forum);
            }
        }
        Iterable articles;
        List articleEntities;
        if (searchListDto == null || (articles = searchListDto.getArticles()) == null) {
            articleEntities = v_2.t;
        } else {
            // A new list is filled in the order the articles iterate; entities are only appended,
            // never reordered.
            articleEntities = new ArrayList<>();
            Iterator it = articles.iterator();
            while (it.hasNext()) {
                ArticleDto articleDto = (ArticleDto) it.next();
                // The article's owner id is matched against the getId keys built above, so the two
                // ids must be of the same kind.
                UserDto userDto = (UserDto) usersById.get(articleDto.getOwnerId());
                ArticleEntity articleEntity;
                // Articles whose owner is not among the returned users are skipped.
                if (userDto != null) {
                    // Both lookups can return null; every later use checks for that, so a missing
                    // member or forum only changes field values.
                    SearchListDto.MemberDto memberDto = (SearchListDto.MemberDto) membersByForumId.get(articleDto.getForumId());
                    ForumDto forumDto = (ForumDto) forumsById.get(articleDto.getForumId());
                    String content = articleDto.getContent();
                    String contentRaw = articleDto.getContentRaw();
                    Long posted = articleDto.getPosted();
                    Long lastEdited = articleDto.getLastEdited();
                    Long latestResponsePosted = articleDto.getLatestResponsePosted();
                    Long lastSeenResponseId = articleDto.getLastSeenResponseId();
                    String lastSeenResponseToken = articleDto.getLastSeenResponseToken();
                    String latestResponseToken = articleDto.getLatestResponseToken();
                    String attachment = articleDto.getAttachment();
                    Boolean isPorn = articleDto.isPorn();
                    // A missing porn flag counts as false: isPorn null gives porn false.
                    boolean porn = isPorn != null ? isPorn.booleanValue() : false;
                    Boolean isLocked = articleDto.isLocked();
                    Boolean isUnread = articleDto.isUnread();
                    // A missing unread flag counts as unread: isUnread null gives unread true,
                    // which makes the later !unread argument false.
                    boolean unread = isUnread != null ? isUnread.booleanValue() : true;
                    PermissionDto permission = articleDto.getPermission();
                    PermissionEntity permissionEntity = permission != null ? PermissionDtoKt.toEntity(permission) : null;
                    List<String> reactions = articleDto.getReactions();
                    Iterable reactionCount = articleDto.getReactionCount();
                    ArrayList reactionEntities;
                    // A null reaction count stays null instead of becoming an empty list;
                    // otherwise each EmojiDto is converted in order.
                    if (reactionCount != null) {
                        reactionEntities = new ArrayList<>(o_2.T(reactionCount, 10));
                        for (EmojiDto emojiDto : (Iterable<EmojiDto>) reactionCount) {
                            reactionEntities.add(EmojiDtoKt.toEntity(emojiDto));
                        }
                    } else {
                        reactionEntities = null;
                    }
                    Integer responseCount = articleDto.getResponseCount();
                    // Missing response and coin counts become 0, while isLocked and isMute keep
                    // null.
                    int responseCountValue = responseCount != null ? responseCount.intValue() : 0;
                    Integer coinCount = articleDto.getCoinCount();
                    int coinCountValue = coinCount != null ? coinCount.intValue() : 0;
                    Long articleId = articleDto.getArticleId();
                    Long forumId = articleDto.getForumId();
                    Long ownerId = articleDto.getOwnerId();
                    String avatar = userDto.getAvatar();
                    String displayColor = userDto.getDisplayColor();
                    String displayName = userDto.getDisplayName();
                    Boolean isAnonymous = userDto.isAnonymous();
                    Long joinDate = userDto.getJoinDate();
                    String nickName = userDto.getNickName();
                    Long userId = userDto.getUserId();
                    Boolean isIgnored = userDto.isIgnored();
                    // isMute is read from the article, not from the user, even though it sits
                    // among the user fields.
                    Boolean isMute = articleDto.isMute();
                    String userRoleName = userDto.getRole();
                    ForumRole userRole;
                    // valueOf needs the exact constant name. An unknown name is passed to
                    // CrashReporter and becomes GUEST, but a null role becomes GUEST without being
                    // reported.
                    if (userRoleName != null) {
                        try {
                            userRole = ForumRole.valueOf(userRoleName);
                        } catch (Exception e) {
                            e.toString();
                            CrashReporter.getInstance().recordException(e);
                            userRole = ForumRole.GUEST;
                        }
                    } else {
                        userRole = ForumRole.GUEST;
                    }
                    ForumRole memberRole;
                    // The member role comes from the forum's member info. With no member info it
                    // is null and becomes GUEST without a report, like a null user role.
                    String memberRoleName = memberDto != null ? memberDto.getRole() : null;
                    if (memberRoleName != null) {
                        try {
                            memberRole = ForumRole.valueOf(memberRoleName);
                        } catch (Exception e) {
                            e.toString();
                            CrashReporter.getInstance().recordException(e);
                            memberRole = ForumRole.GUEST;
                        }
                    } else {
                        memberRole = ForumRole.GUEST;
                    }
                    String title = forumDto != null ? forumDto.getTitle() : null;
                    String name = forumDto != null ? forumDto.getName() : null;
                    // rules stays null when the forum is missing or has no rules list; it is not
                    // replaced by an empty list.
                    ArrayList rules = null;
                    if (forumDto != null) {
                        Iterable forumRules = forumDto.getRules();
                        if (forumRules != null) {
                            rules = new ArrayList<>(o_2.T(forumRules, 10));
                            for (RuleDto ruleDto : (Iterable<RuleDto>) forumRules) {
                                rules.add(RuleDtoKt.toEntity(ruleDto));
                            }
                        }
                    }
                    // porn is passed twice, and the read state is passed both as unread and
                    // negated (unread true also gives false in the later slot).
                    // latestResponseToken comes before lastSeenResponseToken here, the reverse of
                    // the order in which they were read.
                    articleEntity = new ArticleEntity(articleId, forumId, ownerId, content, contentRaw, posted, lastEdited,
                            latestResponsePosted, lastSeenResponseId, latestResponseToken, lastSeenResponseToken,
                            attachment, porn, isLocked, unread, isMute, permissionEntity, avatar, displayColor,
                            displayName, isAnonymous, joinDate, nickName, userId, isIgnored, userRole, memberRole,
                            title, name, rules, !unread, porn, reactions, reactionEntities, responseCountValue,
                            coinCountValue);
                } else {
                    articleEntity = null;
                }
                // articleEntity is null only on the skipped-owner path, so this check is what
                // drops those articles.
                if (articleEntity != null) {
                    articleEntities.add(articleEntity);
                }
            }
        }
        return articleEntities;
    }
}
