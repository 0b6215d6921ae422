package Fd;

/** The default dispatcher as the app's code names it: runs blocks on Dispatchers.Default. */
public final class e_2 extends scheduling.DefaultDispatcher {
}
