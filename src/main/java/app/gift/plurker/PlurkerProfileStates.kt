package app.gift.plurker

/*
 * The plurker profile's states and events: loadingState (LoadingFailed or StartLoadingEvent),
 * plurkerState (PlurkerFailed or StartLoadingResult) and what the gift and load calls send on
 * eventChannel.
 */

/** A state of the plurker's sylelin loading. */
abstract class LoadingEvent

/** The sylelin load failed, or none ran yet. */
object LoadingFailed : LoadingEvent()

/** A state of the plurker's profile loading. */
abstract class LoadingResult

/** The profile load failed, or none ran yet. */
object PlurkerFailed : LoadingResult()

/** The answer of a gift check. */
abstract class GiftCheckResult

/** The gift check could not be made. */
object SendGiftCheckFailed : GiftCheckResult()

/** The gift was sent. */
object RecordsUpdated

/** The gift could not be sent. */
object RecordsUpdateFailed

/** A page of sylelins could not be loaded. */
object ObfuscationSortingSpinner
