package Fd;

/** The IO dispatcher as the app's code names it: v runs blocks on Dispatchers.IO. */
public final class d_2 extends scheduling.IoDispatcher {
    public static final d_2 v = new d_2();
}
