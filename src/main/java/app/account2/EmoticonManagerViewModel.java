package app.account2;

import androidx.lifecycle.ViewModel;
import app.user.refresh.ApiRepository;

/**
 * The emoticon manager screen's view model. It holds the session repository, through which each
 * start of the screen refreshes the signed-in user (PrefetchCoroutine).
 */
public final class EmoticonManagerViewModel extends ViewModel {
    public final ApiRepository source;

    public EmoticonManagerViewModel(ApiRepository source) {
        this.source = source;
    }
}
