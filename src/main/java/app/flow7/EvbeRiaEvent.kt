package app.flow7

/** What the EvbeRia view model tells its screen: LoadingStart, or ScrollToTopEvent. */
abstract class EvbeRiaEvent

/** The list was replaced: the screen hides its empty state and updates the load-more footer. */
object ScrollToTopEvent : EvbeRiaEvent() {
    override fun toString(): String = "ScrollToTopEvent"
}
