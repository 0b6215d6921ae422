package app.bookmark.sync

/** A repository of sylelin actions whose successful results are announced through its notifier. */
interface SylelinActionSource {
    /** A SylelinChangeNotifier. */
    val notifier: Any
}
