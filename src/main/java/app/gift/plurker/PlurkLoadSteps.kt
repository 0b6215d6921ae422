package app.gift.plurker

import kotlinx.coroutines.flow.FlowCollector

/*
 * The steps of the profile's four plurk loads (FetchPlurksByIdFlow, FetchPlurksByDateFlow,
 * FetchUserPlurksFlow, FetchUserPlurksByDateFlow) under the names those flows give them. The newer
 * loads report in loadingState, the older ones in plurkerState.
 */

internal typealias NewerPlurksLoadStart = PostLoadingStartUpdater
internal typealias NewerUserPlurksLoadStart = PostLoadingStartCopyUpdater
internal typealias OlderPlurksLoadStart = PostLoadingStopUpdater
internal typealias OlderUserPlurksLoadStart = PostLoadingStopCopyUpdater
internal typealias PlurksLoadEnd = LoadErrorHandler

/** The collector of a load's results (MultiCollector of the same kind); the values are Results. */
@Suppress("UNCHECKED_CAST")
internal fun PlurksLoadCollector(owner: PlurkerProfileViewModel, kind: Int): FlowCollector<Any?> =
    MultiCollector(kind, owner) as FlowCollector<Any?>
