package adult;

import android.view.View;

import com.sylelin.android.ui.adult.AdultContentNoticeActivity;

/**
 * The two buttons of the adult content notice: kind 0 (cancel) keeps adult posts hidden, kind 1
 * (view) shows them. Either saves the choice and closes the notice.
 */
public final class AdultNoticeClickListener implements View.OnClickListener {
    public final AdultContentNoticeActivity activity;
    public final int kind;

    public AdultNoticeClickListener(AdultContentNoticeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.viewModel.saveChoice(kind == 1);
        activity.finish();
    }
}
