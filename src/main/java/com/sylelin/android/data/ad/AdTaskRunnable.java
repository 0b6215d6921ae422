package com.sylelin.android.data.ad;

/**
 * A single Runnable type for the callbacks AdManager posts, chosen by selector 0–7; each of them
 * moves the loading round on through checkAllTaskFinish.
 */
public final class AdTaskRunnable implements Runnable {

    public final AdManager manager;
    public final int selector;

    public AdTaskRunnable(AdManager manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (selector) {
            // default is listed first, but switch order does not matter: any selector outside 0–7
            // lands here too.
            default:
                manager.checkAllTaskFinish();
                break;
            case 7:
                manager.checkAllTaskFinish();
                break;
            case 6:
                manager.checkAllTaskFinish();
                break;
            case 5:
                manager.checkAllTaskFinish();
                break;
            case 4:
                manager.checkAllTaskFinish();
                break;
            case 3:
                manager.checkAllTaskFinish();
                break;
            case 2:
                manager.checkAllTaskFinish();
                break;
            case 1:
                manager.checkAllTaskFinish();
                break;
            case 0:
                manager.checkAllTaskFinish();
                break;
        }
    }
}
