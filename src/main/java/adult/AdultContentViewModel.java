package adult;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.model5.MaskVisibility;

import com.sylelin.android.data.user.User;

/**
 * The adult content notice's choice: whether posts marked as adult are shown, saved as the
 * account's adult-content filter.
 */
public final class AdultContentViewModel extends AndroidViewModel {

    public AdultContentViewModel(Application application) {
        super(application);
    }

    /** Saves the choice on the account (shown, or hidden); returns the id of the request task. */
    public int saveChoice(boolean show) {
        MaskVisibility filter = show ? MaskVisibility.SHOWING : MaskVisibility.Hiding;
        return User.INSTANCE.updateFilter(getApplication(), null, filter);
    }
}
