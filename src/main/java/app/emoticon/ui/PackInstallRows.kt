package app.emoticon.ui

import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity
import java.util.Date

/*
 * The rows of the emoticon pack install screen, as EmoticonPackInstallViewModel builds them
 * (EmoticonPackCollector) and emoticon.ui.EmoticonPackListAdapter shows them.
 */

/** A row of the pack install screen; two rows are the same row when they are equal. */
abstract class ModelItem

/** The pack itself: its title, author, description, thumbnail and how often it was installed. */
data class PackHeader(
    @JvmField val id: Long,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val thumbnail: EmoticonPackEntity.ThumbnailEntity?,
    @JvmField val author: EmoticonPackEntity.AuthorEntity?,
    @JvmField val createdAt: Date?,
    @JvmField val lastEdited: Date?,
    @JvmField val installationCount: Int,
    @JvmField val isPublic: Boolean,
) : ModelItem()

/** One emoticon of the pack; dimmed when the user has it installed already. */
data class EmoticonItem(
    @JvmField val entity: EmoticonPackEntity.EmoticonEntity,
    @JvmField val dimmed: Boolean,
) : ModelItem()

/** The pack's emoticons, shown as a grid. */
data class EmoticonList(@JvmField val emoticons: List<EmoticonItem>) : ModelItem()

/** Offers to add only the emoticons not installed yet (installedCount of them are). */
data class ExpandItem(@JvmField val installedCount: Int) : ModelItem()

/** The install button, in its state. */
data class InstallButton(@JvmField val state: InstallState) : ModelItem()

/** Why the pack cannot be installed as it is. */
data class LimitNotice(@JvmField val message: String) : ModelItem()

/** What the install button does. */
enum class InstallState {
    /** Installs the pack. */
    INSTALL,

    /** Every emoticon of the pack is installed; nothing to do. */
    INSTALLED,

    /** Too many emoticons even for Premium; nothing to do. */
    INSTALL_UNAVAILABLE,

    /** Too many emoticons for a free account; opens the bone store for Premium. */
    EXPAND_EXCEED_LIMIT,
}
