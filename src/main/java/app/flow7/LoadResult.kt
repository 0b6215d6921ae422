package app.flow7

/** How a load of the EvbeRia responses ended: LoadSuccess or LoadFailure. */
abstract class LoadResult

/** The load succeeded; the screen scrolls back to the top. */
object LoadSuccess : LoadResult() {
    override fun toString(): String = "LoadSuccess"
}

/** The load failed; the screen only logs it. */
object LoadFailure : LoadResult() {
    override fun toString(): String = "LoadFailure"
}
