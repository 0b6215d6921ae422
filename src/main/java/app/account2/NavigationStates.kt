package app.account2

/*
 * The emoticon pack search screen's states, as KeywordSearchViewModel sends them on its events
 * flow and app.collector.ActionCollector (kind 1) applies them to EmoticonPacksFragment.
 */

/** Search field focused with no result shown: the hot packs and the search history. */
object RefreshState : NavigationCommand()

/** Back to the pack list: the search result is hidden. */
object IdleState : NavigationCommand()

/** The search could not run: the result page is closed. */
object ErrorState : NavigationCommand()

/** A search is running. */
object LoadingState : NavigationCommand()

/** The search found nothing. */
object EmptyState : NavigationCommand()

/** A message from the server is shown instead of a result. */
data class MessageState(val message: String) : NavigationCommand()

/** The signed-in user has not verified the e-mail address, so the search is refused. */
object UnverifiedState : NavigationCommand()

/** The signed-in user may search. */
object VerifiedState : NavigationCommand()

/** Text typed into the search field. */
data class TextState(val text: String) : NavigationCommand()

/** The name taken out of a pasted share link, to search for. */
data class NameState(val name: String) : NavigationCommand()

/** A search started for token by a verified user. */
data class TokenState(val token: String) : NavigationCommand()
