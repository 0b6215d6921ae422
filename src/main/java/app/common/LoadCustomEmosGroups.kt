package app.common

import app.dispatch.AppComponent
import com.sylelin.android.data.emoticon.CustomEmosGroup
import kotlinx.coroutines.flow.firstOrNull

/**
 * Returns a snapshot of groups as id, order and thumbnail hash; a failure or no emission gives an
 * empty list.
 */
internal suspend fun LoadCustomEmosGroups(): List<CustomEmosGroup> {
    val repo = KoinAccess.resolveRepository()
    return AppComponent.observeGroups(repo).firstOrNull()?.getOrElse { ArrayList() }?.map { entity ->
        CustomEmosGroup(
            entity.id,
            entity.order,
            entity.thumbnailEid,
        )
    }?.toMutableList() ?: ArrayList()
}
