package app.flow7

/** What the EvbeRia screen asks its view model to do: RefreshAction, or a RefreshState of a tab. */
abstract class EvbeRiaAction

/** Reload everything from the top (the screen also reports a successful load first). */
object RefreshAction : EvbeRiaAction() {
    override fun toString(): String = "RefreshAction"
}
