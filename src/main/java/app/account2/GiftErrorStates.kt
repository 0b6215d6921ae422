package app.account2

/** A failure of the gift sheet, as SearchResultViewModel sends it on errorFlow. */
abstract class AccountState

/** The gift check could not be made. */
object ClearedState : AccountState()

/** The gift could not be sent. */
object DismissedState : AccountState()
