/*
 * Builds ResponseEntity objects from a list response that holds responses and their authors
 * separately. Users are indexed by id in a LinkedHashMap, and each response then looks up its
 * owner and takes the author fields, ignored flag, forum id and forum role from that user, while
 * the response fields are read defensively because elements may be null. Responses without a
 * matched owner are dropped; a null dto or null response list gives an immutable empty list, and
 * otherwise a new mutable list is returned.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ResponseEnumType;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EmojiEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.PermissionEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ResponseListDtoKt {
    public static final List<ResponseEntity> mapToResponseEntities(ResponseListDto dto) {
        Iterable<UserDto> users;
        Map<Object, UserDto> usersMap;
        // With no dto or no users the index is an immutable empty map, so every response is
        // skipped.
        if (dto != null && (users = dto.getUsers()) != null) {
            int userCount = users instanceof Collection ? ((Collection<?>) users).size() : 10;
            // Hash capacity for the expected number of users, at least 16
            int capacity = (int) (userCount / 0.75f) + 1;
            if (capacity < 16) {
                capacity = 16;
            }
            usersMap = new LinkedHashMap<>(capacity);
            for (UserDto user : users) {
                // A null user is stored under the null key with a null value, and a user with a
                // repeated id replaces the earlier one.
                usersMap.put(user != null ? user.getId() : null, user);
            }
        } else {
            usersMap = Collections.emptyMap();
        }
        if (dto != null) {
            Iterable<ResponseDto> responses = dto.getResponses();
            if (responses != null) {
                List<ResponseEntity> responseEntities = new ArrayList<>();
                for (ResponseDto response : responses) {
                    // A null response looks up the null key, so it is kept only when that key ends
                    // up holding a non-null user; its response fields then come out null or 0, and
                    // its type resolves as for a null type string.
                    UserDto owner = usersMap.get(response != null ? response.getOwnerId() : null);
                    ResponseEntity responseEntity;
                    // Responses whose owner is not among the listed users are skipped
                    if (owner != null) {
                        String avatar = owner.getAvatar();
                        String displayColor = owner.getDisplayColor();
                        String displayName = owner.getDisplayName();
                        Boolean anonymous = owner.isAnonymous();
                        Long joinDate = owner.getJoinDate();
                        String nickName = owner.getNickName();
                        Long userId = owner.getUserId();
                        Boolean isIgnored = owner.isIgnored();
                        // The forum id comes from the owner's UserDto, not from the response.
                        Long forumId = owner.getForumId();
                        String attachment = response != null ? response.getAttachment() : null;
                        Integer coinCount = response != null ? response.getCoinCount() : null;
                        // A missing coin count becomes 0.
                        int coinCount2 = coinCount != null ? coinCount.intValue() : 0;
                        String content = response != null ? response.getContent() : null;
                        String contentRaw = response != null ? response.getContentRaw() : null;
                        Long deleterId = response != null ? response.getDeleterId() : null;
                        Long responseId = response != null ? response.getResponseId() : null;
                        Boolean isHide = response != null ? response.isHide() : null;
                        Long lastEdited = response != null ? response.getLastEdited() : null;
                        Long ownerId = response != null ? response.getOwnerId() : null;
                        Long articleId = response != null ? response.getArticleId() : null;
                        Long posted = response != null ? response.getPosted() : null;
                        Iterable<EmojiDto> reactionCount;
                        ArrayList<EmojiEntity> reactionEntities;
                        if (response != null && (reactionCount = response.getReactionCount()) != null) {
                            reactionEntities = new ArrayList<>(
                                    reactionCount instanceof Collection ? ((Collection<?>) reactionCount).size() : 10);
                            for (EmojiDto emoji : reactionCount) {
                                // Null reaction elements stay as null entries; the list is
                                // presized to the source size or 10, and is null when there are no
                                // reactions.
                                reactionEntities.add(emoji != null ? EmojiDtoKt.toEntity(emoji) : null);
                            }
                        } else {
                            reactionEntities = null;
                        }
                        // Match the response type by its API string, falling back to RESPONSE
                        ResponseEnumType[] values = ResponseEnumType.values();
                        ResponseEnumType responseEnumType = null;
                        int i = 0;
                        int length = values.length;
                        while (i < length) {
                            ResponseEnumType candidate = values[i];
                            String type = candidate.getType();
                            // The response's type is read again on each pass, and the first enum
                            // type whose string equals it under Objects.equals is taken.
                            String type2 = response != null ? response.getType() : null;
                            if (Objects.equals(type, type2)) {
                                responseEnumType = candidate;
                                break;
                            }
                            i++;
                        }
                        if (responseEnumType == null) {
                            responseEnumType = ResponseEnumType.RESPONSE;
                        }
                        PermissionDto permission;
                        PermissionEntity permission2;
                        if (response != null && (permission = response.getPermission()) != null) {
                            permission2 = PermissionDtoKt.toEntity(permission);
                        } else {
                            permission2 = null;
                        }
                        ForumRole role;
                        try {
                            // Unlike the API-string lookup used for members, the role here is
                            // matched by enum constant name through valueOf; a null role becomes
                            // the empty string, which no constant name can equal, so valueOf
                            // throws, the trace is printed and GUEST is used.
                            String roleName = owner.getRole();
                            if (roleName == null) {
                                roleName = "";
                            }
                            role = ForumRole.valueOf(roleName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            role = ForumRole.GUEST;
                        }
                        // The plain reactions list is always empty here, whereas ResponseDtoKt
                        // passes the dto's list.
                        responseEntity = new ResponseEntity(avatar, displayColor, displayName, anonymous, joinDate, nickName, userId, isIgnored, forumId, role, attachment, coinCount2, content, contentRaw, deleterId, responseId, isHide, lastEdited, ownerId, articleId, posted, reactionEntities, Collections.emptyList(), responseEnumType, permission2);
                    } else {
                        responseEntity = null;
                    }
                    // Only entities built for a found owner are added, keeping the order of the
                    // responses.
                    if (responseEntity != null) {
                        responseEntities.add(responseEntity);
                    }
                }
                return responseEntities;
            }
        }
        return Collections.emptyList();
    }
}
