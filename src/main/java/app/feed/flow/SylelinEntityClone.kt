package app.feed.flow

import app.profile.model.SylelinEntity

/**
 * A copy of this sylelin with the given fields changed (the ones the timeline's actions change);
 * every other field, lists included, is shared with this one.
 */
fun SylelinEntity.shallowClone(
    coins: Int = this.coins,
    isUnread: Int = this.isUnread,
    favorite: Boolean = this.favorite,
    isBookmark: Boolean = this.isBookmark,
    favoriteCount: Int = this.favoriteCount,
    replurked: Boolean = this.replurked,
    replurkerId: Long = this.replurkerId,
    replurkersCount: Int = this.replurkersCount,
    reactions: List<*> = this.reactions
): SylelinEntity = SylelinEntity.copy(
    this, coins, isUnread, favorite, isBookmark, favoriteCount, replurked, replurkerId,
    replurkersCount, reactions, 0, 0
)
