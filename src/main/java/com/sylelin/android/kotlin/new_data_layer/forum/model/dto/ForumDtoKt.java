/*
 * Converts a ForumDto into a ForumEntity, copying its descriptive fields, mapping each rule
 * through RuleDtoKt and turning the numeric visibility into a ForumProperty.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumProperty;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.RuleEntity;

import java.util.ArrayList;
import java.util.Collection;

public final class ForumDtoKt {
    public static final ForumEntity toEntity(ForumDto dto) {
        Long forumId = dto.getForumId();
        String name = dto.getName();
        String title = dto.getTitle();
        String description = dto.getDescription();
        String avatar = dto.getAvatar();
        String backgroundColor = dto.getBackgroundColor();
        String backgroundImage = dto.getBackgroundImage();
        Iterable<RuleDto> rules = dto.getRules();
        ArrayList<RuleEntity> ruleEntities;
        if (rules != null) {
            // Rules are mapped in order into a list presized to the collection size, or to 10 for
            // a plain Iterable; a null rule list stays null.
            ruleEntities = new ArrayList<>(rules instanceof Collection ? ((Collection<?>) rules).size() : 10);
            for (RuleDto rule : rules) {
                ruleEntities.add(RuleDtoKt.toEntity(rule));
            }
        } else {
            ruleEntities = null;
        }
        // Visibility 0 is a private forum, anything else is public
        Integer visibility = dto.getVisibility();
        // Only the value 0 selects PRIVATE; 1 and every other value, null included, land on PUBLIC
        // through either inner branch, e.g. 1 gives PUBLIC and 2 gives PUBLIC.
        ForumProperty property = visibility == null || visibility.intValue() != 0
                ? visibility == null || visibility.intValue() != 1 ? ForumProperty.PUBLIC : ForumProperty.PUBLIC
                : ForumProperty.PRIVATE;
        // Member count and owner id pass through as nullable values.
        Integer memberCount = dto.getMemberCount();
        Long ownerId = dto.getOwnerId();
        return new ForumEntity(forumId, name, title, description, avatar, backgroundColor, backgroundImage, ruleEntities, property, memberCount, ownerId);
    }
}
