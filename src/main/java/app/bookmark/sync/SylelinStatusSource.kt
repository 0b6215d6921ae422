package app.bookmark.sync

/** A repository of sylelin status changes whose successful results are announced through its notifier. */
interface SylelinStatusSource {
    /** A SylelinChangeNotifier. */
    val notifier: Any
}
