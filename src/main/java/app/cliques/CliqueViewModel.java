/*
 * View model behind the clique list. It holds the loading flag and the clique list that
 * CliqueListFragment observes, plus the clique and friend controllers, a main-thread handler and
 * the refresh task the fragment posts on each start.
 */
package app.cliques;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.M_2;

import app.shared.RefreshRunnable;

import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.data.friends.FriendController;

import java.util.ArrayList;

public final class CliqueViewModel extends AndroidViewModel {
    /**
     * Read by CliqueObserver kind 0 as a Boolean.
     */
    public final M_2 loadingState = new M_2();
    /**
     * Read by CliqueObserver kind 1 as a List of CliqueItem.
     */
    public final M_2 cliques = new M_2();
    public final CliqueController cliqueController = CliqueController.INSTANCE;
    public final ArrayList cliqueItems = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted through handler, so it runs on the main looper.
     */
    public final RefreshRunnable refreshTask = new RefreshRunnable(this);
    public final FriendController friendController;

    public CliqueViewModel(Application application) {
        super(application);
        friendController = FriendController.getInstance(application);
    }
}
