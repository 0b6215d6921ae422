package app.flow

import app.shortcut3.ShortcutEntity
import app.shortcut3.ShortcutType

/**
 * One of the user's shortcuts on the search page: the bookmarks (ForumEvent), the time machine
 * (ForumPatch), a forum (LinkContent) or a plurker's timeline (GifContent). It is stored as a
 * ShortcutEntity (toEntity, fromEntity).
 */
sealed class ContentBase(
    @JvmField val updatedTime: Long,
    @JvmField val title: String,
    private val pinned: Boolean,
) {
    abstract val type: ShortcutType

    /** The picture the row shows. */
    abstract val image: String

    /** What the shortcut opens (the forum's name, the plurker's id); null for a fixed page. */
    open val key: String? get() = null

    fun isPinned(): Boolean = pinned

    /** A forum's title and picture are the server's, so its shortcut is refreshed from there. */
    fun isRemote(): Boolean = type == ShortcutType.FORUM

    /** The same shortcut, pinned or not. */
    fun withPinned(pinned: Boolean): ContentBase =
        fromEntity(ShortcutEntity(updatedTime, type, title, image, key, pinned))!!

    fun toEntity(): ShortcutEntity = ShortcutEntity(updatedTime, type, title, image, key, pinned)

    override fun equals(other: Any?): Boolean =
        other is ContentBase && other.javaClass == javaClass && other.toEntity() == toEntity()

    override fun hashCode(): Int = toEntity().hashCode()

    override fun toString(): String = "${javaClass.simpleName}(${toEntity()})"

    companion object {
        /** The shortcut an entity stores; null for an entity of an unknown type. */
        @JvmStatic
        fun fromEntity(entity: ShortcutEntity): ContentBase? = when (entity.type) {
            ShortcutType.BOOKMARKS -> ForumEvent(entity.updatedTime, entity.title, entity.imageSource, entity.isPinned)
            ShortcutType.TIME_MACHINE -> ForumPatch(entity.updatedTime, entity.title, entity.imageSource, entity.isPinned)
            ShortcutType.FORUM -> LinkContent(entity.keyValue.orEmpty(), entity.updatedTime, entity.title, entity.imageSource, entity.isPinned)
            ShortcutType.PLURKER -> entity.keyValue?.toLongOrNull()?.let {
                GifContent(it, entity.updatedTime, entity.title, entity.imageSource, entity.isPinned)
            }
            else -> null
        }
    }
}

/** The shortcut to the bookmarks. */
class ForumEvent(updatedTime: Long, title: String, @JvmField val imageUrl: String, pinned: Boolean) :
    ContentBase(updatedTime, title, pinned) {
    override val type: ShortcutType get() = ShortcutType.BOOKMARKS
    override val image: String get() = imageUrl
}

/** The shortcut to the time machine. */
class ForumPatch(updatedTime: Long, title: String, @JvmField val imageUrl: String, pinned: Boolean) :
    ContentBase(updatedTime, title, pinned) {
    override val type: ShortcutType get() = ShortcutType.TIME_MACHINE
    override val image: String get() = imageUrl
}

/** The shortcut to a forum; url is the forum's name, snapshot its picture. */
class LinkContent(@JvmField val url: String, updatedTime: Long, title: String, @JvmField val snapshot: String, pinned: Boolean) :
    ContentBase(updatedTime, title, pinned) {
    override val type: ShortcutType get() = ShortcutType.FORUM
    override val image: String get() = snapshot
    override val key: String get() = url
}

/** The shortcut to a plurker's timeline; snapshot is the plurker's avatar. */
class GifContent(@JvmField val userId: Long, updatedTime: Long, title: String, @JvmField val snapshot: String, pinned: Boolean) :
    ContentBase(updatedTime, title, pinned) {
    override val type: ShortcutType get() = ShortcutType.PLURKER
    override val image: String get() = snapshot
    override val key: String get() = userId.toString()
}
