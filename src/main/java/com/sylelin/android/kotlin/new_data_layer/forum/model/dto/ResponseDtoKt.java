/*
 * Converts a single ResponseDto into a ResponseEntity whose author fields come from the signed-in
 * user in User.INSTANCE, not from the dto. The response's own fields are copied, reactions and
 * permission are mapped through EmojiDtoKt and PermissionDtoKt, and the response's type string is
 * resolved to a ResponseEnumType.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ResponseEnumType;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EmojiEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.PermissionEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ResponseDtoKt {
    public static final ResponseEntity toEntity(ResponseDto dto) {
        Date joinDate;
        // The response is attributed to the currently signed-in user
        User user = User.INSTANCE;
        // getUser() is called anew for each author field; with no signed-in user all of them are
        // null, and joinDate becomes epoch milliseconds through Date.getTime().
        Plurker plurker1 = user.getUser();
        String avatarUrl = plurker1 != null ? plurker1.getAvatarUrl() : null;
        Plurker plurker2 = user.getUser();
        String nameColor = plurker2 != null ? plurker2.nameColor : null;
        Plurker plurker3 = user.getUser();
        String displayName = plurker3 != null ? plurker3.displayName : null;
        Plurker plurker4 = user.getUser();
        Boolean anonymous = plurker4 != null ? Boolean.valueOf(plurker4.isAnonymousUser()) : null;
        Plurker plurker5 = user.getUser();
        Long time = (plurker5 == null || (joinDate = plurker5.joinDate) == null) ? null : joinDate.getTime();
        Plurker plurker6 = user.getUser();
        String nickName = plurker6 != null ? plurker6.nickName : null;
        Plurker plurker7 = user.getUser();
        Long userId = plurker7 != null ? Long.valueOf(plurker7.id) : null;
        // The role is fixed to MEMBER, and the constructor also gets false for the ignored flag
        // and null for the forum id, both of which ResponseListDtoKt takes from the owner.
        ForumRole forumRole = ForumRole.MEMBER;
        String attachment = dto.getAttachment();
        Integer coinCount = dto.getCoinCount();
        // A missing coin count becomes 0, while isHide and the other values stay nullable.
        int coinCount2 = coinCount != null ? coinCount.intValue() : 0;
        String content = dto.getContent();
        String contentRaw = dto.getContentRaw();
        Long deleterId = dto.getDeleterId();
        Long responseId = dto.getResponseId();
        Boolean isHide = dto.isHide();
        Long lastEdited = dto.getLastEdited();
        Long ownerId = dto.getOwnerId();
        Long articleId = dto.getArticleId();
        Long posted = dto.getPosted();
        Iterable<EmojiDto> reactionCount = dto.getReactionCount();
        ArrayList<EmojiEntity> reactionEntities;
        if (reactionCount != null) {
            // Null reaction elements are kept as null entries instead of being mapped, so the
            // result has one slot per source element; a null source gives a null list.
            reactionEntities = new ArrayList<>(
                    reactionCount instanceof Collection ? ((Collection<?>) reactionCount).size() : 10);
            for (EmojiDto emoji : reactionCount) {
                reactionEntities.add(emoji != null ? EmojiDtoKt.toEntity(emoji) : null);
            }
        } else {
            reactionEntities = null;
        }
        // The plain reactions list is passed through as is, whereas the list mapping always passes
        // an empty list.
        List<String> reactions = dto.getReactions();
        // Match the response type by its API string, falling back to RESPONSE
        ResponseEnumType[] values = ResponseEnumType.values();
        ResponseEnumType responseEnumType = null;
        int i = 0;
        int length = values.length;
        // The first type whose getType() equals dto.getType() under Objects.equals wins; a null
        // dto type matches only a type whose string is null, and an unrecognised string ends the
        // loop with null, which is then replaced.
        while (i < length) {
            ResponseEnumType candidate = values[i];
            if (Objects.equals(candidate.getType(), dto.getType())) {
                responseEnumType = candidate;
                break;
            }
            i++;
        }
        if (responseEnumType == null) {
            responseEnumType = ResponseEnumType.RESPONSE;
        }
        PermissionDto permission = dto.getPermission();
        // Permission is null when the dto has none.
        PermissionEntity permission2 = permission != null ? PermissionDtoKt.toEntity(permission) : null;
        return new ResponseEntity(avatarUrl, nameColor, displayName, anonymous, time, nickName, userId, false, null, forumRole, attachment, coinCount2, content, contentRaw, deleterId, responseId, isHide, lastEdited, ownerId, articleId, posted, reactionEntities, reactions, responseEnumType, permission2);
    }
}
