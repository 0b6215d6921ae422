package app.shared;

import android.util.LongSparseArray;

import com.sylelin.android.data.clique.Clique;
import com.sylelin.android.data.friends.Friend;

import app.cliques.CliqueItem;
import app.cliques.CliqueViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the clique list of a CliqueViewModel from the clique and friend caches. While either is
 * still empty its fetch is running, so the loading view shows and the refresh looks again shortly,
 * up to MAX_TRIES times; after that an empty list is shown.
 */
public final class RefreshRunnable implements Runnable {
    public static final int MAX_TRIES = 20;
    public static final long RETRY_DELAY_MS = 500L;

    public final CliqueViewModel viewModel;
    public int tries = 0;

    public RefreshRunnable(CliqueViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        CliqueViewModel model = this.viewModel;
        List<Clique> cliqueList = model.cliqueController.getCliqueList(model.getApplication());
        // The members are shown from the friend cache, which is fetched the same way while empty.
        boolean friendsReady = model.friendController.checkFriendData(model.getApplication());
        if ((cliqueList.isEmpty() || !friendsReady) && this.tries < MAX_TRIES) {
            this.tries++;
            model.loadingState.setValue(Boolean.TRUE);
            model.handler.postDelayed(this, RETRY_DELAY_MS);
            return;
        }
        this.tries = 0;
        LongSparseArray<Friend> friendsById = friendsReady
                ? model.friendController.getFriendsAsMapWithIntegerKey(true) : new LongSparseArray<>();
        model.cliqueItems.clear();
        for (Clique clique : cliqueList) {
            model.cliqueItems.add(new CliqueItem(clique, friendsById));
        }
        model.loadingState.setValue(Boolean.FALSE);
        model.cliques.setValue(new ArrayList(model.cliqueItems));
    }
}
